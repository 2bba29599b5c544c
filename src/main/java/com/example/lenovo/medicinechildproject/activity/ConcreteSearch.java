/*
 * Shows the product results of a shop search as a paged list, fetched from one server endpoint
 * with the shop id, two category ids and the keyword taken from the launching Intent. initData
 * loads page 0 in the default order and builds the adapter. The sort popup and the sales label
 * call sortData, which fetches page 0 again with a new order code. loadMoreData appends the
 * following pages when the adapter asks for more. The three requests share searchBean, adapter,
 * morePage and sortNumber: sortNumber holds the last order code and morePage the last page
 * fetched, so further pages keep the chosen order. Every request is tagged with the activity so
 * onDestroy can cancel them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopSearchConcertAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.ConcreteSearchBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**药店在搜索框搜索后的详细数据
 */

public class ConcreteSearch extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_TV;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sortpic;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_lauout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_imageview)
    ImageView salespic;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView filterImage;
    @BindView(R.id.shop_concrete_RV)
    RecyclerView RV;
    @BindView(R.id.shopsearch_nodata)
    LinearLayout nodata;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Keyword sent as the "key" parameter of every request; search_name is only displayed.
     */
    private String shopsearch_name_edit;
    private int shopsearch_shopId;
    private int bigId;
    private int smallId;
    private String search_name;
    /**
     * Last accepted response. Its data list is what the adapter shows and what loadMoreData
     * appends to, and the layout toggle does nothing while it is still null.
     */
    private ConcreteSearchBean searchBean;
    /**
     * True while the results use the two-column grid, false for the single-column list.
     */
    private boolean mIsGridManager = true;
    /**
     * Index of the last page requested. loadMoreData increments it before each request and
     * sortData resets it to 0.
     */
    private int morePage = 0;
    private PopupWindow popupWindow;
    private List<String> popwindowData;
    private RecyclerView popwindow_recyclerView;
    /**
     * True while the sort arrow shows its open state. The popup's dismiss listener sets it back to
     * false.
     */
    private boolean zongheImageview = false;
    /**
     * Alternates the sales order code: the first tap sends 4, the next sends 3, then 4 again.
     */
    private boolean isClickSales = false;
    private Shouye_PopAdapter popAdapter;
    private ShopSearchConcertAdapter adapter;
    /**
     * Order code of the last sort request, reused by loadMoreData so appended pages keep the same
     * order. It stays 0 until a sort is picked.
     */
    private int sortNumber = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, so this call
        // comes before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete_search);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        bind = ButterKnife.bind(this);
        // A missing int extra falls back to 0 and a missing string extra to null, and these values
        // are sent unchanged with every request.
        bigId = getIntent().getIntExtra("shopsearch_bidId",0);
        smallId = getIntent().getIntExtra("shopsearch_smallId",0);
        search_name = getIntent().getStringExtra("shopsearch_name");
        shopsearch_shopId = getIntent().getIntExtra("shopsearch_shopId",0);
        shopsearch_name_edit = getIntent().getStringExtra("shopsearch_name_edit");
        helpYouFindName.setText(search_name);
        initview();
    }

    private void initview() {
        //布局管理器
        RV.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with the grid to match the initial true of mIsGridManager, then fetches page 0
        // with order code 0.
        initData(0,0);
    }

    /**
     * Posts the search with order code s and page index page. On a "200" reply with a non-empty
     * list it shows the results in a new two-column grid adapter, otherwise it shows the no-data
     * panel. It is only called with (0, 0), from initview.
     */
    private void initData(int s, int page) {
        OkGo.<String>post("https://api1.medicine.example:808/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",s)
                .params("currentPage",page)
                .params("shop_id",shopsearch_shopId)
                .params("class_shop_two",smallId)
                .params("class_shop_one",bigId)
                .params("city","1")
                .params("key",shopsearch_name_edit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the shared check rejects the response, nothing else happens here,
                        // so the list keeps its current visibility.
                        if(!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            return;
                        }
                        searchBean = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                        // Both tests are needed, because a "200" code with an empty list still
                        // counts as no results.
                        if (ObjectUtils.equals(searchBean.getCode(),"200") && ObjectUtils.isNotEmpty(searchBean.getData())){
                            RV.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            //设置适配器,网格布局
                            adapter = new ShopSearchConcertAdapter(ConcreteSearch.this, 2,R.layout.chindes_weserntypetwo,searchBean.getData(),shopsearch_shopId);
                            RV.setAdapter(adapter);
                            // Registers this activity as the load-more listener on RV.
                            // disableLoadMoreIfNotFullPage then turns paging off when the first
                            // page does not fill the screen.
                            adapter.setOnLoadMoreListener(ConcreteSearch.this,RV);
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            RV.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A request failure only shows a toast, and RV and the no-data panel keep
                        // their state.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Handles the six bound clickable views. The sort label and the sort arrow share the same
     * toggle.
     */
    @OnClick({R.id.chinese_westrn_paixu_textview, R.id.search_page_back, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.chinese_westrn_paixu_textview:
                // If the arrow is already in its open state, the tap only resets the icon and the
                // flag. Otherwise it flips them and shows the sort popup.
                if (zongheImageview){
                    sortpic.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    sortpic.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    //点击出现PopWindow
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                // Same toggle as the sort label above, for taps on the arrow image.
                if (zongheImageview){
                    sortpic.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    sortpic.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    //点击出现PopWindow
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // Each tap flips the sales order. The first tap (flag false) shows the up icon and
                // requests code 4, and the second shows the down icon and requests code 3.
                // sortNumber is set after the call, but the request is asynchronous, so a later
                // load-more sees the new code.
                if (isClickSales){
                    salespic.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    sortData(3,0);
                    sortNumber = 3;
                } else {
                    salespic.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    sortData(4,0);
                    sortNumber = 4;
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // With no loaded response there is no list to rebind, so the toggle does nothing.
                if (searchBean == null){
                    break;
                }
                if (mIsGridManager){
                    mIsGridManager = false;
                    // Both checks guard getItemDecorationAt(0), which throws when RV has no
                    // decorations. Only the first decoration is removed.
                    if (RV.getItemDecorationCount()>0 && RV.getItemDecorationAt(0)!=null){
                        RV.removeItemDecoration(RV.getItemDecorationAt(0));
                    }
                    RV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    //设置适配器
                    adapter = new ShopSearchConcertAdapter(this,1,R.layout.chinest_westrn_onetype,searchBean.getData(),shopsearch_shopId);
                    RV.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(ConcreteSearch.this,RV);
                    adapter.disableLoadMoreIfNotFullPage();
                    filterImage.setImageResource(R.mipmap.liebiaozhanshi);
                } else {
                    //网格布局
                    mIsGridManager = true;
                    // Switching back builds a two-column grid adapter, the same one initData
                    // creates.
                    RV.setLayoutManager(new GridLayoutManager(this, 2));
                    //设置适配器
                    adapter = new ShopSearchConcertAdapter(this, 2,R.layout.chindes_weserntypetwo,searchBean.getData(),shopsearch_shopId);
                    RV.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(ConcreteSearch.this,RV);
                    adapter.disableLoadMoreIfNotFullPage();
                    filterImage.setImageResource(R.mipmap.pubuliu);
                }
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    //点击综合排序的popwindow
    private void initPopwindow() {
        // The popup is inflated and configured only on the first call. Later calls dismiss it if
        // it is open and then show it again under the sort bar.
        if (popupWindow == null){
            //加载布局
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);
            //设置popupwindow事件属性
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A non-null background is needed for outside touches to dismiss a PopupWindow on
            // older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
            //布局管理器
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // RecyclerView大小固定
            popwindow_recyclerView.setHasFixedSize(true);
            // 解除嵌套滑动
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            //数据源
            popwindowData = new ArrayList<>();
            // The order of this list fixes the positions 0, 1 and 2 that the click listener below
            // handles.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(sort_lauout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Highlights the choice in the popup and copies its label into the sort bar before
                // the popup closes.
                popAdapter.setSelection(position);
                sort_TV.setText(popwindowData.get(position));
                //关闭
                popupWindow.dismiss();
                // Each position picks an order code: position 0 sends 0, position 1 sends 2 and
                // position 2 sends 1. The same code is stored in sortNumber for load-more.
                switch (position){
                    case 0:
                        sortData(0, 0);
                        sortNumber = 0;
                        break;
                    case 1:
                        sortData(2, 0);
                        sortNumber = 2;
                        break;
                    case 2:
                        sortData(1, 0);
                        sortNumber = 1;
                        break;
                }
            }
        });

        // Every dismissal, whether by a choice or by an outside touch, returns the arrow to its
        // closed icon and clears zongheImageview, so the next tap on the sort control opens the
        // popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortpic.setImageResource(R.mipmap.zonghexia);
                zongheImageview = false;
            }
        });
    }


    //按所选方式重新排序加载数据
    private void sortData(int sort, int page) {
        // Fetches page 0 again with order code sort. On a "200" reply with data it stores the
        // response and reuses the current adapter, creating a grid adapter only if none exists
        // yet. It then replaces the adapter's data and resets paging. On any other reply the list
        // is left as it is.
        OkGo.<String>post("https://api1.medicine.example:808/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",sort)
                .params("currentPage",page)
                .params("shop_id",shopsearch_shopId)
                .params("class_shop_two",smallId)
                .params("class_shop_one",bigId)
                .params("city","1")
                .params("key",shopsearch_name_edit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            return;
                        }
                        ConcreteSearchBean bean = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                        if (ObjectUtils.equals(bean.getCode(),"200") && ObjectUtils.isNotEmpty(bean.getData())){
                            // searchBean changes only on success, so a failed sort keeps the
                            // earlier list for the layout toggle and for load-more.
                            searchBean = bean;
                            if (adapter == null){
                                RV.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                                adapter = new ShopSearchConcertAdapter(ConcreteSearch.this, 2,R.layout.chindes_weserntypetwo,searchBean.getData(),shopsearch_shopId);
                                RV.setAdapter(adapter);
                            }
                            adapter.setNewData(searchBean.getData());
                            adapter.notifyDataSetChanged();
                            // Reset here so that the next load-more request asks for page 1 in the
                            // new order.
                            morePage = 0;
                            // Registered again and rechecked because the data was replaced. Paging
                            // stops if the new first page does not fill the screen.
                            adapter.setOnLoadMoreListener(ConcreteSearch.this,RV);
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }




    //释放内存
    @Override
    protected void onDestroy() {
        // The views are released by unbind, then every pending request tagged with this activity
        // is cancelled.
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onLoadMoreRequested() {
       // Called by the adapter when the list reaches its end while load-more is enabled.
       loadMoreData();

    }

    //加载下一页数据,满20条时还可继续加载
    private void loadMoreData() {
        // The page index advances before the request. For example, after a sort at page 0 the
        // first load-more asks for page 1 with the stored sortNumber.
        morePage++;
        OkGo.<String>post("https://api1.medicine.example:808/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",sortNumber)
                .params("currentPage",morePage)
                .params("shop_id",shopsearch_shopId)
                .params("class_shop_two",smallId)
                .params("class_shop_one",bigId)
                .params("city","1")
                .params("key",shopsearch_name_edit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // A rejected response rolls the page index back and reports
                            // completion, so the next scroll asks for the same page again.
                            morePage--;
                            adapter.loadMoreComplete();
                            return;
                        }
                        ConcreteSearchBean bean = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                        if (ObjectUtils.equals(bean.getCode(),"200") && ObjectUtils.isNotEmpty(bean.getData())){
                            // Appends each new item to the list of searchBean, which was handed to
                            // the current adapter, then refreshes. A full page of 20 leaves paging
                            // on: 20 items call loadMoreComplete, while 7 items call loadMoreEnd.
                            if (bean.getData().size()>0){
                                for (int i=0; i<bean.getData().size(); i++){
                                    searchBean.getData().add(bean.getData().get(i));
                                }
                                if (bean.getData().size()==20){
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A code other than "200", or an empty list, means there are no
                            // further pages, so paging ends.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                        // After the toast, a request failure also ends paging for the current
                        // adapter.
                        adapter.loadMoreEnd();
                    }
                });
    }
}
