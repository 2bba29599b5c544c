/*
 * Shows a list of brands and lets the user search them by keyword, paging in further results as
 * the list reaches its end. onCreate binds the views, sets up the list and fetches page 0 of the
 * brand list, then installs pull-to-refresh and the keyboard search action. A successful list
 * fetch builds a new adapter. A successful search only swaps that adapter's data. Both reset
 * morepage and set searchKey, which decides whether load-more pages through the brand list or the
 * search. Every request is tagged with the activity, so onDestroy can cancel any that are still
 * running.
 */
package com.example.lenovo.medicinechildproject.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewBrandAdapter;
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The activity itself serves as the header's distance listener and as the adapter's load-more
 * listener.
 */
public class Brand extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    private NewBrandAdapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;
    @BindView(R.id.searchmore_back)
    ImageView searchmoreBack;
    @BindView(R.id.brand_headview)
    JDHeaderView headerView;
    @BindView(R.id.searchmore_edittext)
    EditText editText;

    private Unbinder bind;
    /**
     * Index of the last page appended to the list; 0 means only the first page is shown. It is
     * raised before a load-more request and lowered again if that request fails, so the same page
     * is asked for next time.
     */
    private int morepage = 0;
    /**
     * Set by every successful requestData or searchData. Load-more appends each new page to this
     * entity's data list.
     */
    private BrandEntity brandEntity;
    /** The key of the search shown, or null while the brand list is shown. */
    private String searchKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //头一行 隐藏信息栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.brand);
        // Binding must follow setContentView because it looks views up in that layout; initview,
        // initSearch and initRefreshLayout all use the fields it fills.
        bind = ButterKnife.bind(this);

        //初始化recycleview
        initview();

        //联网请求数据
        requestData(0, 0);

        //初始化下拉刷新
        initRefreshLayout();

        //初始化调用软键盘搜索功能
        initSearch();
    }


    /**
     * 初始化调用软键盘搜索功能
     */
    private void initSearch() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; other
                // actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CheckUtils.hideKeyboard(editText);
                    // Because of trim, whitespace-only input counts as empty, so typing "  " shows
                    // the prompt instead of searching.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        searchData();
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
     * 搜索数据
     * key	搜索关键字
     * currentPage 从0 开始
     */
    private void searchData() {
        // A search always asks for page 0 and only replaces the adapter's data. It does not create
        // a new adapter. Load-more then pages through the same search.
        OkGo.<String>post("https://api1.pharmacy.example:808/product/?op=brand_search")
                .tag(this)
                .params(("key"), editText.getText().toString().trim())
                .params("currentPage", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        BrandEntity returnbean = GsonUitl.GsonToBean(response.body(), BrandEntity.class);
                        // A "200" answer with an empty data list is treated like a failure: the
                        // list keeps what it showed and searchKey stays unchanged.
                        if (ObjectUtils.equals(returnbean.getCode(), "200") && ObjectUtils.isNotEmpty(returnbean.getData())) {
                            brandEntity = returnbean;
                            morepage = 0;
                            // The key is read from the box when the answer arrives, not when the
                            // request was sent.
                            searchKey = editText.getText().toString().trim();
                            adapter.setNewData(returnbean.getData());
                            adapter.notifyDataSetChanged();
                            // The listener is attached again after each data swap.
                            // disableLoadMoreIfNotFullPage turns load-more off when the first page
                            // does not fill the screen.
                            adapter.setOnLoadMoreListener(Brand.this, recycleview);
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            ToastUtils.showShort("查询无结果");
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
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        // The handler only starts updateData; the header's refresh state is ended there.
        headerView.setPtrHandler(new PtrHandler() {

            //下拉刷新动作
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }


    /**
     * 延迟1秒后重新请求数据并结束刷新
     */
    private void updateData() {
        // The request runs after a one-second delay. The null check skips it if onDestroy unbound
        // the views in the meantime.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerView == null) {
                    return;
                }
                requestData(0, 0);
                // refreshComplete runs right after the request is issued, so the header closes
                // without waiting for the answer.
                headerView.refreshComplete();
            }
        }, 1000);
    }

    //初始化recycleview
    private void initview() {
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets RecyclerView skip relaying out itself when only its items change.
        recycleview.setHasFixedSize(true);
        //关闭recycleview嵌套滚动
        recycleview.setNestedScrollingEnabled(false);
    }


    /**
     * @param stortOrder  排序
     * @param currentPage 页码
     */
    private void requestData(int stortOrder, int currentPage) {
        OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_brand_list" + "&stortord=" + stortOrder + "&Page=" + currentPage)

                .tag(this)
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BrandEntity returnbean = GsonUitl.GsonToBean(response.body(), BrandEntity.class);

                        // Only a "200" answer with a non-empty list replaces the screen. Anything
                        // else leaves the previous adapter and data in place, and an error answer
                        // shows no message.
                        if (ObjectUtils.equals(returnbean.getCode(), "200") && ObjectUtils.isNotEmpty(returnbean.getData())) {
                            brandEntity = returnbean;
                            morepage = 0;
                            // Clearing searchKey makes load-more page through the brand list
                            // again, so a refresh also leaves search mode.
                            searchKey = null;
                            // The list handed to the adapter comes from brandEntity, whose list
                            // loadMoreData appends later pages to.
                            adapter = new NewBrandAdapter(R.layout.brandadapter, brandEntity.getData());
                            recycleview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setOnLoadMoreListener(Brand.this, recycleview);
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.search_back, R.id.searchmore_back})
    public void onViewClicked(View view) {
        // Both back controls simply close the screen.
        switch (view.getId()) {
            case R.id.search_back:
            case R.id.searchmore_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Load-more always uses sort order 0.
        loadMoreData(0);
    }

    private void loadMoreData(int stortOrder) {
        // Example: after the first page morepage is 0, so the first load-more asks for page 1. If
        // that fails, morepage drops back to 0 and the next attempt asks for page 1 again.
        morepage = morepage + 1;
        // After a search the next page is the search's, asked for as searchData asks for page 0.
        Request<String, ?> request = searchKey == null
                ? OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_brand_list" + "&stortord=" + stortOrder + "&currentPage=" + morepage).tag(this)
                : OkGo.<String>post("https://api1.pharmacy.example:808/product/?op=brand_search").tag(this).params("key", searchKey).params("currentPage", morepage);
        request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed check undoes the page increment and only ends the loading
                        // state, which leaves load-more enabled for a retry.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            morepage = morepage - 1;
                            adapter.loadMoreComplete();
                            return;
                        }

                        BrandEntity returnbean = GsonUitl.GsonToBean(response.body(), BrandEntity.class);
                        if (ObjectUtils.equals(returnbean.getCode(), "200") && ObjectUtils.isNotEmpty(returnbean.getData())) {
                            // New items are added to brandEntity's list one by one;
                            // notifyDataSetChanged then redraws the whole list.
                            for (int i = 0; i < returnbean.getData().size(); i++) {
                                brandEntity.getData().add(returnbean.getData().get(i));
                            }
                            //满20条视为还有下一页
                            if (returnbean.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page or a code other than "200" also ends paging, without
                            // undoing the increment.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error undoes the increment just as a failed check does, so the
                        // same page is retried on the next load-more.
                        morepage = morepage - 1;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * activity销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled by tag before unbinding, so their callbacks stop reaching views
        // whose fields are about to be nulled.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onPositionChange(int position) {

    }


}
