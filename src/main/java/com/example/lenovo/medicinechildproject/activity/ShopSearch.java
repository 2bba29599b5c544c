/*
 * Shows a search page for one shop. It reads the shop id from the launching Intent, loads that
 * shop's product categories over HTTP into a vertical list, and turns the user's search actions
 * into launches of ConcreteSearch. The shop id is the state all paths share: onCreate stores it
 * before initview sends the request, and every path that opens ConcreteSearch forwards it under
 * "shopsearch_shopId". ButterKnife binds the views in onCreate; onDestroy unbinds them and cancels
 * any request still tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopSearchAdapter;
import com.example.lenovo.medicinechildproject.bean.ShopSearchBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ShopSearch extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.search_back)
    LinearLayout searchBack;
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.shouye_search_layout)
    LinearLayout shouyeSearchLayout;
    @BindView(R.id.search_page_textview)
    TextView search_TV;
    @BindView(R.id.shop_search_allgoods)
    RelativeLayout shopSearchAllgoods;
    /**
     * Defaults to 0 when the Intent has no extra; that 0 is then sent to the server and forwarded
     * to ConcreteSearch unchanged.
     */
    private int shopId;
    private Unbinder bind;
    private ShopSearchAdapter adapter;
    @BindView(R.id.shop_search_rv)
    RecyclerView RV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes first in
        // onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        // Must run before initview and initEdit, because they use RV and editText, which stay null
        // until bound.
        bind = ButterKnife.bind(this);
        // The key read here ends in lowercase "shopid", while the key written for ConcreteSearch
        // ends in "shopId"; the two are different keys.
        shopId = getIntent().getIntExtra("shopsearch_shopid", 0);
        initview();
        initEdit();
    }

    /**
     * Makes the keyboard's search key open ConcreteSearch with the typed text and this shop's id.
     */
    private void initEdit() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; any other action
                // returns false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CheckUtils.hideKeyboard(editText);
                    // The text is trimmed before the check, so input made only of spaces counts as
                    // empty and shows a toast instead of opening a search.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        Intent intent = new Intent(ShopSearch.this, ConcreteSearch.class);
                        intent.putExtra("shopsearch_name_edit", editText.getText().toString().trim());
                        intent.putExtra("shopsearch_shopId", shopId);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initview() {
        RV.setLayoutManager(new LinearLayoutManager(this));
        RV.setNestedScrollingEnabled(false);
        initData();
    }

    /**
     * Posts shop_id and fills the list from the response; the adapter is set only when the code is
     * "200" and class_one is non-empty, otherwise the list stays empty. The tag(this) is what lets
     * onDestroy cancel this request.
     */
    private void initData() {
        OkGo.<String>post("https://api1.shopapp.example:808/shop/?op=shop_pro_class").tag(this)
                .params("shop_id", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops here when CheckUtils.responseCheck rejects the response; the
                        // message string is handed to it.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ShopSearchBean bean = GsonUitl.GsonToBean(response.body(), ShopSearchBean.class);
                        // The code is compared as the string "200", not as a number.
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(bean.getClass_one())) {
                                adapter = new ShopSearchAdapter(R.layout.shopsearch_item, bean.getClass_one(), shopId);
                                RV.setAdapter(adapter);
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

    /**
     * Both back views close the page. The search text view opens ConcreteSearch with the current
     * trimmed text, and the all-goods row passes the same fixed label as both name and search
     * text, with the shop id in each case.
     */
    @OnClick({R.id.search_back, R.id.search_page_back, R.id.search_page_textview, R.id.shop_search_allgoods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.search_page_textview:
                Intent intent = new Intent(ShopSearch.this, ConcreteSearch.class);
                intent.putExtra("shopsearch_name_edit", editText.getText().toString().trim());
                intent.putExtra("shopsearch_shopId", shopId);
                startActivity(intent);
                break;
            case R.id.shop_search_allgoods:
                Intent concreate = new Intent(ShopSearch.this, ConcreteSearch.class);
                concreate.putExtra("shopsearch_shopId", shopId);
                concreate.putExtra("shopsearch_name", "全部宝贝");
                concreate.putExtra("shopsearch_name_edit", "全部宝贝");
                startActivity(concreate);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels requests tagged with this activity so their callbacks do not touch views that
        // unbind has just cleared.
        OkGo.getInstance().cancelTag(this);
    }
}
