/*
 * Shows the feedback thread for the stored member and lets the user add replies. initview posts a
 * request for the thread, builds a CommendExpandAdapter from the first data entry's user list,
 * expands every group and keeps groups from collapsing. When the adapter reports a reply click,
 * showReplyDialog opens a bottom sheet. A non-empty reply is added to group 0 at once and sent by
 * uploadService. Both requests are tagged with the activity, so onDestroy cancels whatever is
 * still pending and also releases the view bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.CommendExpandAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CommentDetailBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 描述：意见回复
 */
public class Repaly extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    /**
     * Set only in the load's success callback; showReplyDialog is opened only from this adapter's
     * callback, so the adapter exists whenever a reply is added.
     */
    private CommendExpandAdapter adapter;
    private BottomSheetDialog dialog;
    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because a window feature cannot be
        // requested after content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaly);
        bind = ButterKnife.bind(this);
        helpYouFindName.setText("意见反馈");
        initview();
    }

    private void initview() {
        // A null indicator hides the expand and collapse arrow, which fits groups that are always
        // kept open.
        expandlistview.setGroupIndicator(null);
        /**
         * 留言接口
         */
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://app-server.example:808/help/city/?op=feedback_reply");
        // The tag lets onDestroy cancel this request through cancelTag(this).
        stringPostRequest.tag(this);
        // member_id is read from SPUtils' default preferences.
        stringPostRequest.params("member_id", SPUtils.getInstance().getString("member_id"));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When the check fails, the method returns before any parsing, so the list keeps
                // no adapter.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                CommentDetailBean commentDetailBean = GsonUitl.GsonToBean(response.body(), CommentDetailBean.class);
                // Only the first data entry is used, and its user list becomes the adapter's
                // groups.
                adapter = new CommendExpandAdapter(Repaly.this, commentDetailBean.getData().get(0).getUser());
                expandlistview.setAdapter(adapter);
                // Expands every group: with 3 users, groups 0, 1 and 2 are opened.
                for (int i = 0; i < commentDetailBean.getData().get(0).getUser().size(); i++) {
                    expandlistview.expandGroup(i);
                }
                // The listener is registered only after the adapter exists, and it opens the
                // dialog only when the adapter passes true.
                adapter.setOnReplayClick(new CommendExpandAdapter.OnReplayClick() {
                    @Override
                    public void onplayClick(boolean isChecked) {
                        if (isChecked) {
                            //显示回复留言的Dialog
                            showReplyDialog();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
        expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the expanded groups cannot be
                // collapsed by a tap.
                return true;
            }
        });
        expandlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LogUtils.a("2222222");
                // Returning false leaves the child click unconsumed, so the list's default
                // handling still runs after the log.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示回复留言的Dialog
     */

    private void showReplyDialog() {
        // A new bottom sheet is built on each call, and the field points to the newest one, which
        // the send button dismisses.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        commentText.setHint("请提交您的回复:");

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a reply of only spaces counts as empty and gets
                // the toast.
                String replyData = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyData)) {
                    //隐藏bottomSheetDialog
                    dialog.dismiss();
                    // The reply is built locally, so it appears at once without waiting for the
                    // server.
                    CommentDetailBean.DataBean.UserBean.MsgBean replyDetailBean = new CommentDetailBean.DataBean.UserBean.MsgBean(replyData, 2);

                    //刷新评论列表
                    adapter.addTheReplyData(replyDetailBean, 0);
                    expandlistview.expandGroup(0);
                    // The upload runs after the local insert, so the reply stays on screen even if
                    // the request fails.
                    uploadService(1, replyData);
                } else {
                    ToastUtils.showShort("回复内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the untrimmed text: typing a single space turns the button to the active
                // color, yet clicking it still gives the empty-reply toast.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FF6F61"));
                } else {
                    // Grey is used while the field is empty.
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * 上传回复接口
     */

    private void uploadService(int city, String s) {
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://app-server.example:808/help/city/?op=feedback");
        stringPostRequest.tag(this);
        // city is sent as the number passed in, and showReplyDialog always passes 1.
        stringPostRequest.params("city", city);
        stringPostRequest.params("member_id", SPUtils.getInstance().getString("member_id"));
        stringPostRequest.params("content", s);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                // Success is counted only when the parsed code equals the string "200"; otherwise
                // the server's own result message is shown.
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    ToastUtils.showShort("回复成功");
                } else {
                    ToastUtils.showShort(bindEntity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; this must happen only once.
        bind.unbind();
        // Cancels any feedback load or reply upload still tagged with this activity, so their
        // callbacks do not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }
}
