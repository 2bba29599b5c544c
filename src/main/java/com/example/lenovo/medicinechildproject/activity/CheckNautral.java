/*
 * On creation the activity binds its views, reads the list index passed in the intent and posts a
 * request for page 0 of the doctor list. The response fills the head picture, name, getHopital and
 * department text, the be_good text and up to two certificate images for the entry at that index.
 * Only after that load succeeds does the online view get a click listener. That listener posts a
 * second request keyed by the doctor id, caches the returned name and picture and starts Chat.
 * onDestroy cancels requests tagged with the activity before it unbinds the views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.example.lenovo.medicinechildproject.bean.DoctorBean;
import com.example.lenovo.medicinechildproject.bean.DoctorMessageBean;
import com.example.lenovo.medicinechildproject.callback.StringCallback;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shows the qualification details of the doctor at the tapped row's position in the doctor list and
 * opens a chat with that doctor.
 */
public class CheckNautral extends AppCompatActivity {

    /**
     * Sent as the page parameter and never changed in this class, so position indexes into the
     * first page's list.
     */
    private int page = 0;
    /**
     * Index into the returned data list, and 0 when the intent carries no position extra.
     */
    private int position;
    /**
     * Kept from onCreate so that onDestroy can clear the bound views.
     */
    private Unbinder bind;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.check_nautral_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.check_nautral_name)
    TextView doc_name;
    @BindView(R.id.check_nautral_location)
    TextView location;
    @BindView(R.id.check_nautral_single)
    TextView single;
    @BindView(R.id.check_nautral_one)
    ImageView pic_one;
    @BindView(R.id.check_nautral_two)
    ImageView pic_two;
    @BindView(R.id.check_nautral_online)
    TextView online;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content is installed, so this call comes
        // ahead of super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_nautral);
        // ButterKnife needs the inflated layout, so bind follows setContentView, and the annotated
        // fields stay null until this line runs.
        bind = ButterKnife.bind(this);

        name.setText("查看资质");
        position = getIntent().getIntExtra("position", 0);

        initData();
    }

    private void initData() {
        // Tagged with the activity so cancelTag in onDestroy can drop it, and the callback writes
        // straight into the bound views.
        OkGo.<String>post("https://api.example:808/doctor/doctors/ ")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed check ends handling before the body is parsed.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        final DoctorBean doctorBean = GsonUitl.GsonToBean(response.body(), DoctorBean.class);
                        // Success means the string "200" in the code field, and ObjectUtils.equals
                        // gives false for a null code, which skips every update.
                        if (ObjectUtils.equals(doctorBean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(doctorBean.getData())) {
                                // The head picture is set only for a non-empty URL, so an empty
                                // one leaves the view as the layout left it.
                                if (ObjectUtils.isNotEmpty(doctorBean.getData().get(position).getHead_pic())) {
                                    headPic.setImageURI(Uri.parse(doctorBean.getData().get(position).getHead_pic()));
                                }

                                ControlUtil.setControlText(doc_name,doctorBean.getData().get(position).getNickName());
                                // Hospital and department share one TextView, joined by a run of
                                // spaces.
                                ControlUtil.setControlText(location,(doctorBean.getData().get(position).
                                        getHopital() + "          " + doctorBean.getData().get(position).getDepartment()));
                                ControlUtil.setControlText(single,String.valueOf(doctorBean.getData().get(position).getBe_good()));
                                // Certificate images follow the list size: with 2 entries both
                                // slots load, with 1 only pic_one loads, and with 0 or with 3 or
                                // more neither loads.
                                if(ObjectUtils.equals(doctorBean.getData().get(position).getPic_certificate().size(),2)){
                                    GlideUtils.getInstance().shop(doctorBean.getData().get(position).getPic_certificate().get(0),pic_one,CheckNautral.this);
                                    GlideUtils.getInstance().shop(doctorBean.getData().get(position).getPic_certificate().get(1),pic_two,CheckNautral.this);
                                }else if(ObjectUtils.equals(doctorBean.getData().get(position).getPic_certificate().size(),1)){
                                    GlideUtils.getInstance().shop(doctorBean.getData().get(position).getPic_certificate().get(0),pic_one,CheckNautral.this);
                                }

                                /**
                                 * 在線諮詢
                                 */

                                online.setOnClickListener(new View.OnClickListener() {
                                    // The listener is attached only inside a successful load, so a
                                    // tap on online before the list arrives does nothing; it
                                    // captures doctorBean and position from this response.
                                    @Override
                                    public void onClick(View v) {
                                        // An empty doctor id skips the request, so the tap has no
                                        // effect.
                                        if(ObjectUtils.isNotEmpty(doctorBean.getData().get(position).get_id())){
                                            OkGo.<String> post("https://api.example:808/member/?op=get_person_msg")
                                                    .tag(this)
                                                    .params("doctor_id",doctorBean.getData().get(position).get_id())
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                                                return;
                                                            }
                                                            DoctorMessageBean bean = GsonUitl.GsonToBean(response.body(),DoctorMessageBean.class);
                                                            if(ObjectUtils.equals(bean.getCode(),"200")){
                                                                // Only the first entry of the returned data supplies
                                                                // the cached name and picture.
                                                                if(ObjectUtils.isNotEmpty(bean.getData())){
                                                                    // The doctor's name and picture are cached under the
                                                                    // same "doc_" id that Chat receives below.
                                                                    UserCacheManager.save("doc_"+doctorBean.getData().get(position).get_id(), bean.getData().get(0).getNickName(),bean.getData().get(0).getHead_pic());
                                                                    Intent intent = new Intent(CheckNautral.this, Chat.class);
                                                                    // Chat receives only the prefixed id, so the cache
                                                                    // save above must come before this start.
                                                                    intent.putExtra("userId", "doc_"+doctorBean.getData().get(position).get_id());
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        }
                                                        @Override
                                                        public void onError(Response<String> response) {
                                                            super.onError(response);
                                                            // A failed chat lookup shows the same short toast
                                                            // and starts nothing.
                                                            ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                                        }
                                                    });
                                        }
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed list load shows a toast and leaves the views and the online
                        // view without data or a listener.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first means a pending list response is dropped before unbind clears the views
        // its callback writes to.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    /**
     * Only the back area is handled here; searchPageBack is bound as a field but gets no click
     * handler in this class.
     */
    @OnClick(R.id.help_you_find_back)
    public void onViewClicked() {
        finish();
    }
}
