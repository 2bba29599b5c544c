/*
 * Lists doctors and opens a chat with the one tapped. onCreate binds the views and sets the title,
 * then initView prepares the list and initData posts the page number to the doctor-list endpoint.
 * On a "200" code with data, the list gets a fresh adapter and initClick attaches the tap handler.
 * A tap posts the doctor's id to the member endpoint. If that reply is a "200" with data, the
 * first entry's nickname and head picture are cached under a "doc_"-prefixed id, and Chat starts
 * with that id. onDestroy cancels requests tagged with this activity and releases the binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.DoctorAdapter;
import com.example.lenovo.medicinechildproject.bean.DoctorBean;
import com.example.lenovo.medicinechildproject.bean.DoctorMessageBean;
import com.example.lenovo.medicinechildproject.callback.StringCallback;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class DoctorConsult extends AppCompatActivity {


    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.doctor_rv)
    RecyclerView rv;
    private Unbinder bind;
    private DoctorAdapter adapter;
    /**
     * Sent as the page parameter of the doctor-list request. It starts at 0 and is not changed in
     * this class.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_consult);
        bind = ButterKnife.bind(this);
        name.setText("医师咨询");
        initView();

    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        // The request is sent once the layout manager is set, so the adapter created in the
        // callback always has a layout manager to use.
        initData();
    }

    private void initData() {
        OkGo.<String>post("https://api.medicine-shop.example:808/doctor/doctors/ ")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A false result from responseCheck ends handling here, before the body is
                        // parsed.
                        boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        if (!b) {
                            return;
                        }
                        DoctorBean doctorBean = GsonUitl.GsonToBean(response.body(), DoctorBean.class);
                        // The code is compared as the string "200". Any other code, or empty data,
                        // leaves the list without an adapter and shows no message.
                        if (ObjectUtils.equals(doctorBean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(doctorBean.getData())) {
                                // The adapter is created only here, so initClick must run after
                                // this assignment, because it calls setOnClickLisenter on it.
                                adapter = new DoctorAdapter(R.layout.doctor_consult_item,doctorBean.getData());
                                rv.setAdapter(adapter);
                                initClick(doctorBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initClick(final List<DoctorBean.DataBean> data) {
        adapter.setOnClickLisenter(new DoctorAdapter.OnClickLisenter() {
            @Override
            public void onclick(final int position) {

                // One request is sent per tap. position is final so the callback can read the same
                // list entry after the reply arrives.
                OkGo.<String>post("https://api.medicine-shop.example:808/member/?op=get_person_msg")
                        .tag(this)
                        .params("doctor_id", data.get(position).get_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                                if (!b) {
                                    return;
                                }
                                DoctorMessageBean doctorMessageBean = GsonUitl.GsonToBean(response.body(), DoctorMessageBean.class);
                                if (ObjectUtils.equals(doctorMessageBean.getCode(), "200")) {
                                    if (ObjectUtils.isNotEmpty(doctorMessageBean.getData())) {
                                        // Only the first entry in the reply is used. It is cached
                                        // under the same "doc_" + id string that is passed to Chat
                                        // as userId below, so the two keys match.
                                        UserCacheManager.save("doc_"+data.get(position).get_id(), doctorMessageBean.getData().get(0).getNickName(), doctorMessageBean.getData().get(0).getHead_pic());

                                        Intent intent = new Intent(DoctorConsult.this, Chat.class);
                                        intent.putExtra("userId", "doc_"+data.get(position).get_id());
                                        startActivity(intent);
                                    }
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Network or server failures only show a toast. The chat screen is
                                // not opened.
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this activity, such as the doctor-list request,
        // so its callback cannot touch views after unbind.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    /**
     * Only the back layout is wired to this handler. The back image is bound but takes no click
     * here.
     */
    @OnClick(R.id.help_you_find_back)
    public void onViewClicked() {
        finish();
    }
}
