/*
 * Collects a feedback text and up to four pictures and submits them. Typing in the EditText
 * updates the counter and the submit button through the inner TextWatcher, while clicks on the
 * ImagePickerAdapter grid open either the picker for the free slots or a preview where pictures
 * can be deleted, and onActivityResult merges what comes back into selImageList. On submit,
 * submitFormer either posts the text at once or, for each picture, compresses it with Luban into
 * the feedback directory and uploads it. Each upload adds a URL to feedPic, and the form is posted
 * when feedPic holds as many entries as selImageList.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.lenovo.medicinechildproject.adapter.ImagePickerAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.HeadPic_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈界面
 */
public class FeedBack extends AppCompatActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.mine_feed)
    EditText mineFeed;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mine_feed_num)
    TextView mineFeedNum;
    @BindView(R.id.mine_feed_submit)
    Button submit;
    private Unbinder bind;
    /**
     * The same list is handed to the adapter in initView and later refilled in place, so the
     * adapter and this activity share its items.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Used both for the adapter and for the picker limit in onItemClick.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    private ImagePickerAdapter adapter;
    /**
     * onItemClick treats this position as the "add" cell and any other position as an existing
     * picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private TextWatcher textWatcher;
    /**
     * Holds only the latest list returned by the picker or the preview.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Recreated at each submit press and filled by the upload callbacks; its size decides when the
     * form is posted.
     */
    private List<String> feedPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back);
        bind = ButterKnife.bind(this);
        titleName.setText("意见反馈");
        initView();
        textWatcher = new TextWatcher();
        mineFeed.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        //创建存放图片集合
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns, so the maximum of four pictures fits on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.mine_feed_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back: //返回
                finish();
                break;
            case R.id.help_you_find_back: //返回键
                finish();
                break;
            case R.id.mine_feed_submit: //提交
                submitFormer();
                break;
        }
    }

    private void submitcontentPic(String s) {
        PostRequest<String> request = OkGo.<String>post("https://api1.pharmacy.example:808/help/city/?op=feedback").tag(this);
        // Both callers pass "1" as city; img_arr is added as URL parameters, one value per
        // uploaded picture URL, and is empty when no picture was chosen.
        request.params("city", s)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("content", mineFeed.getText().toString().trim())
                .addUrlParams("img_arr", feedPic);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    // The server's message is shown on both branches; only "200" closes the
                    // screen, otherwise the user stays and can press submit again.
                    ToastUtils.showShort(bindEntity.getResultMemsage());
                    FeedBack.this.finish();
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
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(FeedBack.this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current images and the tapped position; deletions
            // made there come back through RESULT_CODE_BACK in onActivityResult.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);
        } else {
            // The picker may only add what is left: with one picture already chosen, 4 - 1 = 3
            // more can be picked.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size()); //进入后还可以选择图片的最大数量
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with RESULT_CODE_ITEMS and the preview with RESULT_CODE_BACK; the
        // request code then confirms which screen answered.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New picks are appended, since the picker was limited to the free slots.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    //输出selImageList，有多少张图片
                    LogUtils.a(selImageList.size());
                    LogUtils.a(selImageList.get(0));
                    // Only enables the button; it is never disabled on this path.
                    if (ObjectUtils.isNotEmpty(selImageList) || mineFeed.getText().toString().trim().length() > 0) {
                        submit.setEnabled(true);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // 预览页删除图片后返回
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the whole remaining list, so the list is replaced rather
                    // than appended.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    class TextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button follows the text alone here: clearing the text disables it even when
            // pictures are chosen.
            if (s.length() > 0) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
            // Shows the typed length over 300, e.g. 12 characters gives "您还能输入12/300字".
            mineFeedNum.setText("您还能输入" + s.length() + "/300" + "字");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 提交前,需要先上传图片到服务器的动作
     */

    private void submitFormer() {
        // A fresh list per press keeps URLs from an earlier attempt out of the count checked in
        // upLoadImage.
        feedPic = new ArrayList<>();
        if (selImageList != null && selImageList.size() > 0) {
            // Every picture starts its own compress-and-upload; the callbacks can finish in any
            // order, so feedPic may not follow selImageList order.
            for (int i = 0; i < selImageList.size(); i++) {
                manyFileLoad(selImageList.get(i).path);
            }
        } else {
            // With no pictures the form is posted at once, with an empty img_arr.
            submitcontentPic("1");
        }
    }

    /**
     * 上传图片文件
     */

    private void manyFileLoad(String path) {
        startLuban(path);
    }

    /**
     * 压缩图片
     */
    private void startLuban(String path) {
        // ignoreBy(100) makes Luban leave files under 100 KB uncompressed; results go to the
        // directory from getPath.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A compression that ends after the screen closed starts no upload.
                        if (isDestroyed()) return;
                        upLoadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only shows a message; that picture never reaches
                        // feedPic, so the count in upLoadImage is never met and the form is not
                        // posted.
                        CheckUtils.shortMsg("压缩失败");
                    }
                }).launch();
    }

    /**
     * 压缩图片之后
     */
    private void upLoadImage(File file) {
        // Each compressed file is sent as a multipart "imgfile" field together with the account
        // fields and type "appimg".
        OkGo.<String>post("https://images.pharmacy.example/up_file.aspx")
                .tag(this)
                .params("user", "UPLOAD_USER")
                .params("pwd", "UPLOAD_PASSWORD")
                .params("type", "appimg")
                .params("imgfile", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HeadPic_Entity headPic_entity = GsonUitl.GsonToBean(response.body(), HeadPic_Entity.class);
                        if (ObjectUtils.equals(headPic_entity.getCode(), "200")) {
                            feedPic.add(headPic_entity.getPicurl());
                            // The form is posted when the last URL arrives: with three pictures,
                            // on the third successful upload, whichever picture it was.
                            if (feedPic.size() == selImageList.size()) {
                                submitcontentPic("1"); //图片全部上传后再提交
                            }
                        } else {
                            // A failed upload leaves feedPic short, so the form is not posted for
                            // this press.
                            ToastUtils.showShort("图片上传失败,请稍后再试~~");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    protected String getPath() {
        // The directory lies under the external storage root; mkdirs returns false when it already
        // exists, and the same path is returned in both cases.
        String path = Environment.getExternalStorageDirectory() + "/feedback/image/";
        if (new File(path).mkdirs()) {
            return path;
        } else {
            return path;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads and the form post; compression is not tagged, which is why its
        // onSuccess checks isDestroyed before uploading.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
