/*
 * Shows the category-12 product list (header "普药") in a RecyclerView, loading pages from the
 * product endpoint through OkGo. Each response is parsed into a ToDayRecommendEntity, and its list
 * feeds a NagivationAdapetr. requestData does the first load and then calls loadMore, whose
 * listener appends further pages to taoday_entity's list. Sort changes from the popup or the sales
 * toggle go through nagavation_selectData, which replaces the data and resets currentSortOrder and
 * morePage, the two fields the load-more listener reads. The grid/list toggle rebuilds the adapter
 * over the current list, and every request is tagged with the activity so onDestroy can cancel
 * them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.lenovo.medicinechildproject.adapter.NagivationAdapetr;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.adapter.TodayRecommendAdapter;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonMedicine extends AppCompatActivity {
    /**
     * Handle returned by ButterKnife.bind; onDestroy releases it, and the bound view fields must
     * not be used after that.
     */
    private Unbinder bind;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    /**
     * The list currently shown: requestData sets it, load-more appends to its data list, and a
     * successful nagavation_selectData replaces it, so the toggle rebuilds adapters from whatever
     * it holds at that moment.
     */
    private ToDayRecommendEntity taoday_entity;
    private TodayRecommendAdapter adapter;
    /**
     * Stays null until a load succeeds; the filter click case returns early while it is null, and
     * each grid/list toggle replaces it with a new instance.
     */
    private NagivationAdapetr nagivationAdapetr;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    /**
     * True while the sort arrow shows its "open" icon, which is only after the popup was opened;
     * the popup's dismiss listener sets it back to false.
     */
    private boolean zongheImageview = false;
    /**
     * Page index the next load-more request asks for: set to currentPage + 1 after a fresh load
     * and incremented after each appended page.
     */
    private int morePage = 0;
    /**
     * Sort code sent by load-more requests; only a successful nagavation_selectData changes it, so
     * the first load runs with 0.
     */
    private int currentSortOrder = 0;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    /**
     * Chooses which of the two sales sort codes the next sales click sends: false sends 4, true
     * sends 3.
     */
    private boolean isClickSales = false;
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    /**
     * True while the RecyclerView uses the two-column grid with its spacing decoration, false
     * while it uses the one-column list.
     */
    private boolean mIsGridManager = true;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    //箭头文字
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate and setContentView install
        // content; requesting them later throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        // Binding must come after setContentView because the views are looked up in the content
        // just inflated.
        bind = ButterKnife.bind(this);
        name.setText("普药");

        // Starts in grid mode to match mIsGridManager's initial true; the decoration added next is
        // the one the list toggle later removes at index 0.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        // First load: category 12, sort order 0, page 0.
        requestData(12, 0, 0);
    }

    private void requestData(int type, int sortOrder, int currentPage) {
        // Builds the query by string concatenation; the tag(this) ties the call to the activity so
        // onDestroy's cancelTag can abort it.
        GetRequest<String> request = OkGo.<String>get("https://api.medicine-app.example:808/product/?op=get_pro_app_class&pro_class_id=" + type + "&stortord=" + sortOrder + "&currentPage=" + currentPage)
                .tag(this);
        request.execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {
                // When the response check fails, the method returns and leaves the list, the
                // adapter and morePage untouched.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                    return;

                // The parsed entity replaces taoday_entity before the code check, so a non-200
                // reply still overwrites the stored entity even though no adapter is built.
                taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                    // Span/type argument 2 goes with the grid item layout; the list toggle uses 1
                    // with the row layout.
                    nagivationAdapetr = new NagivationAdapetr(CommonMedicine.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    nagivationAdapetr.notifyDataSetChanged();
                    // Example: currentPage 0 gives morePage 1, so the first scroll to the end asks
                    // for page 1.
                    morePage = currentPage + 1;
                    // The load-more listener is attached only after data has arrived.
                    loadMore();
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
     * Attaches a listener that fetches page morePage (category 12, the current sort order)
     * and appends to taoday_entity's list. For example, after the first load morePage is 1. A page
     * of 20 keeps loading open and moves to 2; a page of 7 ends loading.
     */
    private void loadMore() {
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetRequest<String> getRequest = OkGo.<String>get("https://api.medicine-app.example:808/product/?op=get_pro_app_class&pro_class_id=" + 12 + "&stortord=" + currentSortOrder + "&currentPage=" + morePage)
                        .tag(CommonMedicine.this);
                getRequest.execute(new StringDialogCallback(CommonMedicine.this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On a failed check, loadMoreComplete clears the loading state so a later
                        // scroll can retry the same morePage.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            nagivationAdapetr.loadMoreComplete();
                            return;
                        }

                        // The page is parsed into its own entity, and only its items are copied
                        // into taoday_entity's data list, the list that was handed to the adapter.
                        ToDayRecommendEntity entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            if (entity.getData().size() > 0) {
                                for (int i = 0; i < entity.getData().size(); i++) {
                                    taoday_entity.getData().add(entity.getData().get(i));
                                }
                                // next request fetches the following page
                                morePage++;
                                //接口一次最多获取20条数据,如果小于二十 则全部加载完
                                if (entity.getData().size() == 20) {
                                    nagivationAdapetr.loadMoreComplete();
                                } else {
                                    nagivationAdapetr.loadMoreEnd();
                                }
                                // Redraws so the appended rows appear; without it the adapter
                                // would not be told that its list grew.
                                nagivationAdapetr.notifyDataSetChanged();
                            } else {
                                //全部加载完毕
                                nagivationAdapetr.loadMoreEnd();
                            }
                        } else {
                            //全部加载完毕
                            nagivationAdapetr.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error keeps load-more open without touching morePage, so the next
                        // scroll requests the same page again.
                        nagivationAdapetr.loadMoreComplete();
                    }
                });
            }
        });
    }

    /**
     * The binding class forwards clicks from the bound ids to this method.
     */
    @OnClick({R.id.gouwuche_right, R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_sales
            , R.id.head_layout, R.id.chinese_westrn_paixu_layout, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // The header layout acts as the back control and closes the screen.
                finish();
                break;
            case R.id.gouwuche_right:
                startActivity(new Intent(this, ShopCar.class));
                break;
            case R.id.chinese_westrn_paixu_layout:
            case R.id.chinese_westrn_paixu_textview:
            case R.id.chinese_westrn_zonghe_Imageview:
                // First click swaps in the "open" arrow and shows the popup; a click while the
                // flag is true only resets the arrow, because dismissing the popup also resets the
                // flag.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_sales_layout:
            case R.id.chinese_westrn_sales:
            case R.id.shouye_sales_imageview:
                // Alternates sort codes 4 and 3 on successive clicks, each time from page 0, and
                // swaps the sales icon to match.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // Nothing to re-lay-out before the first successful load has created an adapter.
                if (nagivationAdapetr == null) break;
                if (mIsGridManager) {
                    mIsGridManager = false;

                    // Index 0 holds the single spacing decoration added for grid mode; removing it
                    // keeps list rows from getting grid spacing.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        if (recyclerView.getItemDecorationAt(0) != null) {
                            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));

                        }
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // A new adapter is built rather than reusing the grid one because the item
                    // layout and type argument differ per mode.
                    nagivationAdapetr = new NagivationAdapetr(this, 1, R.layout.chinest_westrn_onetype, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    // The new adapter needs its own load-more listener; morePage carries over.
                    loadMore();
                } else {
                    mIsGridManager = true;
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    // Puts back the spacing decoration that switching to list mode removed.
                    recyclerView.addItemDecoration(new SpaceItemDecoration(3));
                    nagivationAdapetr = new NagivationAdapetr(this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;
        }
    }

    /*
   * 顶部导航栏网络请求
   * */
    private void nagavation_selectData(int stortord, int currentPage) {
        // Category is fixed at 12 here; only the sort code and page vary.
        GetRequest<String> reuqest = OkGo.<String>get("https://api.medicine-app.example:808/product/?op=get_pro_app_class&pro_class_id=" + 12 + "&stortord=" + stortord + "&currentPage=" + currentPage)
                .tag(this);
        reuqest.execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {

                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                    return;
                ToDayRecommendEntity entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                // Only a 200 reply with non-empty data replaces taoday_entity; anything else
                // leaves the current list and sort on screen.
                if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                    taoday_entity = entity;
                    if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                        // Covers the case where the first load produced no adapter: a grid adapter
                        // and its load-more listener are created here.
                        if (nagivationAdapetr == null) {
                            nagivationAdapetr = new NagivationAdapetr(CommonMedicine.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                            recyclerView.setAdapter(nagivationAdapetr);
                            loadMore();
                        }
                        // setNewData swaps in the new list. The sort and page are stored
                        // afterwards so load-more continues in the new order. Example: "价格由低到高"
                        // sends stortord 2 with page 0, so currentSortOrder becomes 2 and morePage
                        // 1.
                        nagivationAdapetr.setNewData(taoday_entity.getData());
                        nagivationAdapetr.notifyDataSetChanged();
                        currentSortOrder = stortord;
                        morePage = currentPage + 1;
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

    /*
    * 排序的popupwindow
    * */
    private void initPopwindow() {
        // The popup and its list are built once, on first use, and reused after that.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so the outside-touchable setting can close the popup on
            // a touch outside it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Anchors the popup directly under the sort bar.
        popupWindow.showAsDropDown(paixLayout);
        // The item listener is set again on every call and replaces the one set before.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));

                popupWindow.dismiss();
                // Maps row position to sort code: 0 → 0, 1 (low to high) → 2, 2 (high to low) → 1,
                // 3 → 5, each starting from page 0.
                switch (position) {
                    //综合排序
                    case 0:
                        nagavation_selectData(0, 0);
                        break;
                    //价格由低到高
                    case 1:
                        nagavation_selectData(2, 0);
                        break;
                    //价格由高到低
                    case 2:
                        nagavation_selectData(1, 0);
                        break;
                    //好评最多优先
                    case 3:
                        nagavation_selectData(5, 0);
                        break;
                }
            }
        });
        // Runs on every dismissal, whether from an item click or an outside touch, so the arrow
        // and flag always return to "closed" and the next sort click reopens the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                zongheImageview = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound and then every request tagged with this activity is cancelled.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
