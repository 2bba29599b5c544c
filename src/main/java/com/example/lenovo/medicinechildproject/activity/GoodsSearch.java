/*
 * Shows product search results for a key passed in the launching intent, and lets the user search
 * again, re-sort, page through results and switch between grid and list layouts. requestData runs
 * a fresh search: it parses the response into entity, fills the shop chip list, builds a new
 * SearchBeanAdapter, then resets paging and arms load-more. requestData_Select re-sorts by
 * swapping data into the existing adapter, and loadMoreData appends later pages to entity's data
 * list, so both depend on requestData having built the adapter first. The sort popup and the sales
 * toggle turn taps into server sort codes. Every request is tagged with the activity and cancelled
 * in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.SearchBeanAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShopList_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's load-more listener through loadMore, so scrolling to the end of the goods
 * list calls onLoadMoreRequested.
 */
public class GoodsSearch extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private Unbinder bind;
    /**
     * Seeded from the "goodsname" intent extra in onCreate and overwritten by every requestData
     * call; the sort popup and the sales taps read it.
     */
    private String goodsname;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.search_back)
    LinearLayout searchBack;
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.shouye_search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_page_textview)
    TextView search;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_text;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    /**
     * True after a tap that opened the sort popup and showed the up arrow; the popup's dismiss
     * listener sets it back to false.
     */
    private boolean zongheImageview = false;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_sales)
    TextView sales;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_image;
    /**
     * Flips on each sales tap; true means the last request used sort code 4 with the sales_top
     * icon, false means code 3 with sales_low.
     */
    private boolean isClickSales=false;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sasles_layout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView switch_imageview;
    @BindView(R.id.search_goods_recycleview)
    RecyclerView text_recycleview;
    @BindView(R.id.search_shop_rv)
    RecyclerView shop_rv;
    /**
     * Last parsed search response, null until a request succeeds. Load-more appends to its data
     * list, and the layout toggle rebuilds the adapter from it.
     */
    private Search_page_Entity entity;
    private ShopList_Adapter shopList_adapter;
    /**
     * Created only in requestData's success path and in the layout toggle; requestData_Select and
     * loadMoreData use it directly, so one of those must have run first.
     */
    private SearchBeanAdapter adapter;
    //普通布局适配器

    private int morePage=0;//当前加载到的页数
    private int currentSort=0;//当前列表的排序方式
    private boolean mIsGridManager = true;//true时为网格布局
    @BindView(R.id.nodata_layout)
    LinearLayout nodata;
    //popwindow相关自定义控件
    private PopupWindow popupWindow;
    private Shouye_PopAdapter popAdapter;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        // Binding has to follow setContentView so every @BindView id already exists in the layout;
        // the returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        // This is null when the launcher sent no extra; it is still shown in the box and used as
        // is for the first search.
        goodsname = getIntent().getStringExtra("goodsname");
        editText.setText(goodsname);
        initlist();
        initEdit();
    }


    /**
     * Treats the keyboard's search action like the search button: it hides the keyboard, then
     * searches the trimmed text with sort 0 and page 0, or shows a toast when the text is empty.
     * Returning true consumes only the search action; other actions fall through to default
     * handling.
     */
    private void initEdit() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
             if (actionId==EditorInfo.IME_ACTION_SEARCH){
                 CheckUtils.hideKeyboard(editText);
                 if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())){
                     requestData(0,editText.getText().toString().trim(),0);
                 }else {
                     ToastUtils.showShort("请输入搜索内容");
                 }
                 return true;
             }
                return false;
            }
        });
    }

    /**
     * Sets up both lists before the first request. Goods go in a two-column grid with
     * SpaceItemDecoration(3), which sits at decoration index 0; the layout toggle relies on that
     * index when it removes it. Shops go in a horizontal chips layout with nested scrolling off,
     * so they scroll with the page.
     */
    private void initlist() {
        // 设置布局管理器
        text_recycleview.setLayoutManager(new GridLayoutManager(this,2));
        text_recycleview.setHasFixedSize(true);
        text_recycleview.addItemDecoration(new SpaceItemDecoration(3));

        ChipsLayoutManager chipsLayoutManager= ChipsLayoutManager.newBuilder(this)
                //设置方向
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        shop_rv.setHasFixedSize(true);
        shop_rv.setLayoutManager(chipsLayoutManager);
        shop_rv.setNestedScrollingEnabled(false);
        //   设置间距的
        shop_rv.addItemDecoration(new SpacingItemDecoration(0,40));


        // The first search uses the default sort 0 and page 0.
        requestData(0,goodsname,0);



    }

    /**
     * Runs a fresh search and rebuilds the goods adapter. On a non-empty goods list it records
     * stortord as currentSort and resets morePage to 0, so the next load-more asks for page 1. On
     * an empty list it hides the grid and shows the nodata view, leaving the old adapter in place.
     * Every caller in this class passes 0 for currentPage.
     */
    private void requestData(final int stortord, final String goodsname, int currentPage) {
        // The sort taps search again by this screen's key: it is the last key searched.
        GoodsSearch.this.goodsname = goodsname;
        // Uri.encode percent-escapes the key, so spaces and non-ASCII characters survive as a
        // query parameter.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_search&stortord="+stortord+"&key="+Uri.encode(goodsname)+"&currentPage="+currentPage)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils.responseCheck rejects the response, the screen keeps its current
                // state.
                if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    return;
                }
                entity=GsonUitl.GsonToBean(response.body(),Search_page_Entity.class);
                // The server code is compared as the string "200". The shop list is hidden when
                // that code matches and the shop list is empty, and shown again when it is not.
                if (ObjectUtils.equals(entity.getCode(),"200") &&ObjectUtils.isNotEmpty(entity)){

                    // 显示店铺列表
                    if (ObjectUtils.isNotEmpty(entity.getShop())){//店铺不空
                        shopList_adapter=new ShopList_Adapter(R.layout.search_shop_tv_item,entity.getShop(), GoodsSearch.this);
                        shop_rv.setAdapter(shopList_adapter);
                        shop_rv.setVisibility(View.VISIBLE);
                    }else {
                        shop_rv.setVisibility(View.GONE);
                    }
                }

                if (ObjectUtils.isNotEmpty(entity.getData())){//商品列表不空
                    text_recycleview.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    // A new adapter is built for each search, always in mode 2 with the two-column
                    // item layout.
                    adapter=new SearchBeanAdapter(GoodsSearch.this,2,R.layout.chindes_weserntypetwo,entity.getData());
                    text_recycleview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Paging restarts with each new result set; together with currentSort, this
                    // fixes what loadMoreData requests next.
                    morePage=0;
                    currentSort=stortord;

                    // The new adapter has no load-more listener yet, so one is attached here.
                    loadMore();
                }else {
                    text_recycleview.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Attaches this activity as the load-more listener of the current adapter. The listener lives
     * on the adapter, so this must be called again after every adapter replacement.
     * disableLoadMoreIfNotFullPage keeps the footer from firing when the first page does not fill
     * the list.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this,text_recycleview);
        //当该页面所有数据加载完毕就不会在执行更多加载了
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Handles every bound click. The two back views finish the activity, and the sort text and its
     * layout open or close the sort popup. The three sales views share one toggle, the search text
     * reruns requestData, and the filter icon swaps grid and list.
     */
    @OnClick({R.id.search_page_back, R.id.search_back, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_sales, R.id.shouye_sales_imageview, R.id.shouye_sales_layout,R.id.search_page_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.chinese_westrn_paixu_textview:
                // A tap while the flag is true only restores the down arrow and clears the flag; a
                // tap while it is false opens the popup.
                if (zongheImageview){
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initPopwindow();
                }

                break;
            case R.id.chinese_westrn_paixu_layout:

                if (zongheImageview){
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // Example: on the first tap the flag is false, so sales_top is shown and sort code
                // 4 is requested; the next tap shows sales_low and requests code 3. Both pass page
                // 0 and reuse goodsname.
                if (isClickSales){
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestData_Select(3,goodsname,0);
                }else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestData_Select(4,goodsname,0);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales){
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestData_Select(3,goodsname,0);
                }else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestData_Select(4,goodsname,0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales){
                    sales_image.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    requestData_Select(3,goodsname,0);
                }else {
                    sales_image.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    requestData_Select(4,goodsname,0);
                }
                break;
            case R.id.search_page_textview://重新请求商品
                if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())){
                    requestData(0,editText.getText().toString().trim(),0);
                }else {
                    ToastUtils.showShort("请输入搜索内容");
                }

                break;
            case R.id.chinese_westrn_select_fillter:
                // Nothing can be laid out until a search has produced entity.
                if (entity == null) {
                    break;
                }
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Removes the grid's spacing decoration at index 0 so it does not pad the
                    // single-column list. The grid branch adds a new one, so at most one
                    // decoration is ever attached.
                    if (text_recycleview.getItemDecorationCount() > 0) {
                        if (text_recycleview.getItemDecorationAt(0) != null) {
                            text_recycleview.removeItemDecoration(text_recycleview.getItemDecorationAt(0));
                        }
                    }
                    text_recycleview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
                    // Mode 1 uses the one-column item layout. The adapter is rebuilt from entity's
                    // data, so items already appended by load-more stay, and loadMore reattaches
                    // paging to the new adapter.
                    adapter=new SearchBeanAdapter(GoodsSearch.this,1,R.layout.chinest_westrn_onetype,entity.getData());
                    text_recycleview.setAdapter(adapter);
                    loadMore();
                    switch_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                } else {
                    mIsGridManager = true;
                    text_recycleview.setLayoutManager(new GridLayoutManager(this, 2));
                    text_recycleview.addItemDecoration(new SpaceItemDecoration(3));
                    adapter=new SearchBeanAdapter(GoodsSearch.this,2,R.layout.chindes_weserntypetwo,entity.getData());
                    text_recycleview.setAdapter(adapter);
                    loadMore();
                    switch_imageview.setImageResource(R.mipmap.pubuliu);

                }
                break;
        }
    }
    /**
     * Builds the sort popup on the first call and reuses it afterwards; a later call dismisses it
     * if it is showing, then shows it again under sort_layout. The click and dismiss listeners are
     * set again on each call, replacing the previous ones.
     */
    private void initPopwindow() {
        if (popupWindow==null){
            View inflate = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow,null);
            popupWindow=new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is needed for the outside-touch dismissal to take effect on
            // older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) inflate.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            //添加数据源
            popwindowData=new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter=new Shouye_PopAdapter(GoodsSearch.this,popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        }else {
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(sort_layout);
        //可以让popwindow子控件获得事件
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                //设置选中效果
                popAdapter.setSelection(position);
                sort_text.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions map to server sort codes out of order: position 0 to code 0, 1 to 2, 2
                // to 1 and 3 to 5. Example: tapping the second row sets the label to that row's
                // text and requests code 2.
                switch (position){
                    case 0:
                        requestData_Select(0,goodsname,0);

                        break;
                    case 1:
                        requestData_Select(2,goodsname,0);
                        break;
                    case 2:
                        requestData_Select(1,goodsname,0);
                        break;
                    case 3:
                        requestData_Select(5,goodsname,0);
                        break;
                }
            }
        });
        // Runs on every dismissal, including the one after a row click above. It returns the arrow
        // to its down image, the sales icon to its neutral image and zongheImageview to false;
        // isClickSales is not reset.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_image.setImageResource(R.mipmap.sales_normal);
                zongheImageview=false;
            }
        });

    }

    /**
     * Re-sorts the current search without rebuilding anything. When the code is "200" and the list
     * is non-empty, it swaps the data into the existing adapter and resets morePage and
     * currentSort the same way requestData does. An empty or rejected response leaves the shown
     * list, shop chips, nodata view and paging state unchanged.
     */
    private void requestData_Select(final int stortord, final String goodsname, int currentPage) {
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_search&stortord="+stortord+"&key="+Uri.encode(goodsname)+"&currentPage="+currentPage)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    return;
                }
                entity=GsonUitl.GsonToBean(response.body(),Search_page_Entity.class);
                if (ObjectUtils.equals(entity.getCode(),"200")){
                    if (ObjectUtils.isNotEmpty(entity.getData())){

                        adapter.setNewData(entity.getData());

                        adapter.notifyDataSetChanged();
                        morePage=0;
                        currentSort=stortord;
                    }

                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Called by the adapter when the user scrolls to the load-more footer.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }
    /**
     * Requests page morePage+1 with the current sort and the key in the edit box at this moment,
     * which is not necessarily goodsname. morePage is advanced before the call and stepped back on
     * a rejected or failed response, so a retry asks for the same page again.
     */
    private void loadMoreData() {
        morePage++;
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_search&stortord="+currentSort+"&key="+Uri.encode(editText.getText().toString().trim())+"&currentPage="+morePage)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    //只要程序不正常，肯定要处理上拉加载取消--》这样不会出现无限加载的情况
                    morePage--;
                    adapter.loadMoreComplete();
                    return;
                }
                Search_page_Entity oneTypeBean = GsonUitl.GsonToBean(response.body(), Search_page_Entity.class);


                //返回的列表数据信息不为空
                if (ObjectUtils.isNotEmpty(oneTypeBean.getData())){
                    for (int i=0;i<oneTypeBean.getData().size();i++){
                        // Items are added to entity's data list, and the adapter is refreshed
                        // after the loop.
                        entity.getData().add(oneTypeBean.getData().get(i));
                    }

                    //满一页则还可以继续加载
                    if (oneTypeBean.getData().size()==20){
                        adapter.loadMoreComplete();

                    }else {
                        adapter.loadMoreEnd();

                    }

                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page ends paging without stepping morePage back.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //结束本次加载
                morePage--;
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity so pending callbacks do not reach views
        // that are unbound on the next line.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        super.onDestroy();
    }



}
