/*
 * Lets the user find a store. On creation it posts a request for the shop list, using the city and
 * coordinates saved in SPUtils, and shows the result in a vertical RecyclerView. A search action
 * on the keyboard posts the trimmed text as a keyword and swaps the list contents for the matches.
 * Both requests carry the activity as their OkGo tag, and onDestroy cancels that tag before
 * ButterKnife clears the bound views. The adapter field is shared: the list load always builds a
 * new one, while a search reuses it when one exists.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopSelectAdapter;
import com.example.lenovo.medicinechildproject.bean.ShopSelectBean;
import com.example.lenovo.medicinechildproject.callback.StringCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 门店搜索页面
 */
public class Shop_Select extends AppCompatActivity {


    @BindView(R.id.searchmore_back)
    ImageView back;
    @BindView(R.id.search_back)
    AutoLinearLayout back_layout;
    @BindView(R.id.searchmore_edittext)
    EditText editText;
    @BindView(R.id.chufang_shopRV)
    RecyclerView rv;
    /**
     * Sent as currentPage; it starts at 0 and nothing in this class changes it, so the list
     * request always asks for page 0.
     */
    private int page=0;
    /**
     * Created by whichever request first succeeds with data; initSearch reuses it, while initData
     * always replaces it.
     */
    private ShopSelectAdapter adapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroy, which nulls the bound view fields.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏（要写在setContentView前面）
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chufang_select_shop);
        // Binding must come after setContentView so the view ids exist, and before initView and
        // initEdit, which use rv and editText.
        bind = ButterKnife.bind(this);
        initView();
        initEdit();
    }

    private void initEdit() {
        //软键盘事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true marks it as
                // consumed, while returning false leaves every other action to the default
                // handling.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    CheckUtils.hideKeyboard(editText);
                    // Blank or whitespace-only input, e.g. "  ", trims to empty and shows a prompt
                    // instead of sending a request.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        initSearch(editText.getText().toString().trim());
                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts the keyword as param key. On code "200" with a non-empty list it shows the matches;
     * otherwise it toasts the server's message and leaves the current list in place.
     */
    private void initSearch(String s) {
        OkGo.<String>post("https://api1.app.example:808/product/?op=search_shop").tag(this)
                .params("key",s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回json为空
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ShopSelectBean entity = GsonUitl.GsonToBean(response.body(), ShopSelectBean.class);
                        if (ObjectUtils.equals(entity.getCode(),"200")&& ObjectUtils.isNotEmpty(entity.getData())){
                            // 首次加载列表失败时还没有适配器
                            if (adapter == null) {
                                adapter = new ShopSelectAdapter(R.layout.shopselect_item,entity.getData(),Shop_Select.this);
                                rv.setAdapter(adapter);
                            } else {
                                // Keeps the same adapter and layout manager and only replaces the
                                // rows, then redraws the whole list.
                                adapter.setNewData(entity.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // Also reached when the code is "200" but the list is empty, so an
                            // empty result shows whatever message the server sent.
                            ToastUtils.showShort(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        //请求失败
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * The layout manager must be set before any adapter arrives. Nested scrolling is turned off so
     * the list does not take part in a parent's scrolling.
     */
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        initData();
    }

    /**
     * Loads the initial shop list. The city falls back to id 1 when none is saved, and x and y are
     * the stored coordinate strings, sent as given.
     */
    private void initData() {
        OkGo.<String>post("https://api1.app.example:808/shop/?op=get_shop_list").tag(this)
                .params("stortord",0)
                .params("currentPage",page)
                .params("city", SPUtils.getInstance().getInt("city_select_cityID",1))
                .params("x",SPUtils.getInstance().getString("x"))
                .params("y",SPUtils.getInstance().getString("y"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回json为空
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ShopSelectBean entity = GsonUitl.GsonToBean(response.body(), ShopSelectBean.class);
                        // A successful load always builds a fresh adapter, discarding any adapter
                        // an earlier search made.
                        if (ObjectUtils.equals(entity.getCode(),"200")&&ObjectUtils.isNotEmpty(entity.getData())){
                            adapter = new ShopSelectAdapter(R.layout.shopselect_item,entity.getData(),Shop_Select.this);
                            rv.setAdapter(adapter);
                        }else {
                            ToastUtils.showShort(entity.getResultMemsage());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        //请求失败
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by the activity tag drops both kinds of pending request, so their callbacks
        // do not run against the views that unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    /**
     * Only the search_back container is wired to close the page; the searchmore_back image is
     * bound but has no handler of its own.
     */
    @OnClick(R.id.search_back)
    public void onViewClicked() {
        finish();
    }

}
