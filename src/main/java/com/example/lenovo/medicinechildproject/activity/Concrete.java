/*
 * Shows one category's products from a paged server endpoint, either as a two-column grid or as a
 * single-column list, with infinite scroll and sorting. onCreate reads the category from the
 * Intent and calls requestDaohang for the first page. Once data arrives, NagivationAdapetr is
 * built over nagavitionData's list and loadMore hooks up paging. Sorting, from either the popup
 * menu or the sales toggle, goes through nagavation_selectData. That method swaps in a fresh first
 * page, resets morePage and stores the sort code in stord, so later pages keep the same order.
 * Every request is tagged with the activity and cancelled in onDestroy.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Concrete extends AppCompatActivity {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;

    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    private Unbinder bind;
    /**
     * True while the sort popup counts as open and its icon shows the raised state. The three sort
     * views toggle it, and the popup's dismiss listener resets it to false.
     */
    private boolean zongheImageview = false;
    /**
     * Sales sort toggle: when false, the next tap sends sort code 4; when true, it sends 3.
     */
    private boolean isClickSales = false;
    /**
     * Sort code sent with each request. Only nagavation_selectData changes it, and only after a
     * successful non-empty page, so load-more pages follow the order on screen.
     */
    private int stord = 0;
    /**
     * Page passed to the first request. Nothing here changes it, so the first load always asks for
     * page 0.
     */
    private int page = 0;
    /**
     * Count of pages appended by load-more since the last full load. The next request asks for
     * morePage + 1, so right after a fresh load it asks for page 1.
     */
    private int morePage = 0;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    private RecyclerView popwindow_recyclerView;
    private PopupWindow popupWindow;
    /**
     * True while the grid layout is shown; the filter button flips it.
     */
    private boolean mIsGridManager=true;
    /**
     * Latest full response. Its data list is the one handed to each adapter and the one load-more
     * appends to.
     */
    private ToDayRecommendEntity nagavitionData;
    private TodayRecommendAdapter adapter;
    private int classId;
    private String headname;
    private String fromPage;
    private NagivationAdapetr nagivationAdapetr;
    private int class_one_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉Activity上面的标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        // Binding needs the inflated layout, so it must follow setContentView.
        bind = ButterKnife.bind(this);
        // Missing extras fall back to class 11 and first-level class 16.
        classId = getIntent().getIntExtra("classId", 11);
        headname = getIntent().getStringExtra("headname");
        fromPage = getIntent().getStringExtra("fromPage");
        class_one_id = getIntent().getIntExtra("class_one_Id", 16);

        name.setText(headname);
        //网络请求
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        // The first load uses the Intent's category, page 0 and sort code 0.
        requestDaohang(classId, page);
    }


    /**
     * 网络请求服务器数据
     *
     * @param classTwo
     * @param currentPage
     */
    private void requestDaohang(int classTwo, int currentPage) {
        // The URL is built from the category, the current stord and the given page. Tagging with
        // the activity lets onDestroy cancel the request.
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_pro_page&class_two=" + classTwo + "&stortord=" + stord + "&currentPage=" + currentPage).tag(this).execute(new StringDialogCallback(this, "") {

            @Override
            public void onSuccess(Response<String> response) {

                // If the response check fails, no adapter or load-more listener is attached, so
                // the list stays empty.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                nagavitionData = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);


                // The code is compared as a string. An error code or an empty list leaves the
                // adapter unset, which also makes the filter button do nothing.
                if (ObjectUtils.equals(nagavitionData.getCode(), "200") && ObjectUtils.isNotEmpty(nagavitionData.getData())) {
                    // Layout type 2 with the two-column item layout matches the grid manager set
                    // in onCreate.
                    nagivationAdapetr = new NagivationAdapetr(Concrete.this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    nagivationAdapetr.notifyDataSetChanged();
                    // Paging hooks onto this adapter only, so every later adapter swap calls
                    // loadMore again.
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
     * 设置加载更多
     */
    private void loadMore() {
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // classId, stord and morePage are read each time a load is triggered, not when the
                // listener is set, so a later sort change is used here.
                OkGo.<String>get("https://api1.shop.example:808/product/?op=get_pro_page&class_two=" + classId + "&stortord=" + stord + "&currentPage=" + (morePage + 1)).tag(Concrete.this).execute(new StringDialogCallback(Concrete.this, "正在加载数据中,请稍后...") {

                    @Override
                    public void onSuccess(Response<String> response) {

                        // Ending the loading state without marking the end lets the adapter ask
                        // for the same page again on the next scroll.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            nagivationAdapetr.loadMoreComplete();
                            return;
                        }

                        ToDayRecommendEntity data = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);


                        if (ObjectUtils.equals(data.getCode(), "200") && ObjectUtils.isNotEmpty(data.getData())) {
                            if (data.getData().size() > 0) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    ToDayRecommendEntity.DataBean bean = data.getData().get(i);
                                    // New items go onto the list in nagavitionData, the one the
                                    // current adapter was built with, and notifyDataSetChanged
                                    // below refreshes the view.
                                    nagavitionData.getData().add(bean);
                                }
                                morePage++;
                                // A full page is taken to be 20 items: exactly 20 means more may
                                // follow, and fewer ends paging. Trace: after a fresh load, page 1
                                // returns 20, so morePage becomes 1 and loading completes; page 2
                                // returns 13, so morePage becomes 2 and loadMoreEnd stops further
                                // requests.
                                if (data.getData().size() == 20) {
                                    nagivationAdapetr.loadMoreComplete();
                                } else {
                                    nagivationAdapetr.loadMoreEnd();
                                }

                                nagivationAdapetr.notifyDataSetChanged();

                            } else {
                                nagivationAdapetr.loadMoreEnd();
                            }
                        } else {
                            // An error code or an empty page ends paging for this adapter.
                            nagivationAdapetr.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // morePage is not advanced on error, so the next scroll retries the same
                        // page.
                        nagivationAdapetr.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound and every request tagged with this activity is cancelled, so late
        // callbacks are not delivered to a finished screen.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);

    }

    @OnClick({2131296605, 2131296597, 2131296602, 2131296862, 2131296851, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        // The three sort views share one behaviour and the three sales views share another, so
        // tapping the label, the icon or the layout acts the same.
        switch (view.getId()) {
            case R.id.head_layout:
                finish();

                break;
            case R.id.chinese_westrn_paixu_layout:
                // Opening raises the icon and shows the popup. A second tap only lowers the icon
                // here, while the popup's dismiss listener lowers it when the popup closes.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // Trace: isClickSales starts false, so the first tap shows sales_top and requests
                // sort 4, and the second shows sales_low and requests 3. The flag and icon change
                // before the request finishes, whatever its result.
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
            case R.id.shouye_sales_layout:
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
            case R.id.shouye_sales_imageview:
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
            case R.id.chinese_westrn_zonghe_Imageview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.gouwuche_right:
                startActivity(new Intent(this, ShopCar.class));

                break;
            case R.id.chinese_westrn_select_fillter:
                // No adapter means no data has loaded, so nagavitionData may be null. Leaving here
                // avoids rebuilding over a missing list.
                if (nagivationAdapetr == null) break;
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Switching to the list view removes the first item decoration. That is the
                    // spacing added in onCreate, the only one added here, and the grid branch adds
                    // it back.
                    if(recyclerView.getItemDecorationCount() > 0 && recyclerView.getItemDecorationAt(0) != null){
                        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

                      // A type 1 adapter with the single-row layout is built over the same data
                      // list, so items already loaded stay. The load-more listener belonged to the
                      // old adapter, so loadMore is called again.
                      nagivationAdapetr = new NagivationAdapetr(this, 1, R.layout.chinest_westrn_onetype, nagavitionData.getData());

                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    loadMore();
                }else {
                    mIsGridManager = true;
                    recyclerView.setLayoutManager(new GridLayoutManager(this,2));
                    recyclerView.addItemDecoration(new SpaceItemDecoration(3));

                   nagivationAdapetr = new NagivationAdapetr(this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData());

                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }


                break;


        }
    }

    /**
     * 根据排序条件网络请求
     *
     * @param stord
     * @param currentPage
     */
    private void nagavation_selectData(int stord, int currentPage) {
        // The parameter stord shadows the field, so the URL uses the requested sort while
        // load-more keeps the old one until this request succeeds.
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_pro_page&class_two=" + classId + "&stortord=" + stord + "&currentPage=" + currentPage).tag(this).execute(new StringDialogCallback(Concrete.this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                ToDayRecommendEntity data = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);


                if (ObjectUtils.equals(data.getCode(), "200") && ObjectUtils.isNotEmpty(data.getData())) {
                    nagavitionData = data;

                    // An adapter exists only after an earlier successful load. If none succeeded,
                    // a grid adapter is built here and paging attached; otherwise the new list
                    // replaces the shown one.
                    if (nagivationAdapetr == null) {
                        nagivationAdapetr = new NagivationAdapetr(Concrete.this, 2, R.layout.chindes_weserntypetwo, nagavitionData.getData());
                        recyclerView.setAdapter(nagivationAdapetr);
                        loadMore();
                    } else {
                        nagivationAdapetr.setNewData(nagavitionData.getData());
                    }
                    nagivationAdapetr.notifyDataSetChanged();
                    // Paging restarts: morePage 0 makes the next load-more ask for page 1 under
                    // the new sort, which is stored on the next line.
                    morePage = 0;
                    Concrete.this.stord = stord;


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
     * 初始化popwindow
     */
    private void initPopwindow() {
        // The popup, its list and the four labels are built once and reused. On later calls a
        // popup that is showing is dismissed and then shown again below paixLayout.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //能否点击
            popupWindow.setTouchable(true);
            //能否聚焦
            popupWindow.setFocusable(true);
            //能否外部点击
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set, together with the outside-touchable flag, so that
            // touches outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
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
        popupWindow.showAsDropDown(paixLayout);
        // The click and dismiss listeners are set again on each call, replacing the earlier ones.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                // Dismissing fires the dismiss listener, which resets the sort icon and flag.
                popupWindow.dismiss();

                // Each row maps to a server sort code: row 0 sends 0, row 1 (price low to high)
                // sends 2, row 2 (price high to low) sends 1, and row 3 (most good reviews first)
                // sends 5. Every choice reloads from page 0.
                switch (position) {
                    case 0:
                        nagavation_selectData(0, 0);

                        break;
                    case 1:
                        nagavation_selectData(2, 0);

                        break;
                    case 2:

                        nagavation_selectData(1, 0);
                        break;
                    case 3:

                        nagavation_selectData(5, 0);
                        break;
                }

            }

        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting the flag here means the next tap on a sort view opens the popup again
                // rather than only lowering the icon.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                zongheImageview = false;

            }
        });
    }
}
