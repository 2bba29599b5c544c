/*
 * Shows a paged product list for class 12, either as a two-column grid or as a one-column list,
 * with sort controls and a header that closes the screen. onCreate binds the views and fetches
 * page 0. A good response builds the adapter, and loadMore then attaches a listener that appends
 * later pages to the same data list. The sort popup and the sales toggle both go through
 * nagavation_selectData, which replaces the shown data with page 0 in the new order and resets the
 * paging fields that the load-more listener reads. Every request is tagged with the activity so
 * onDestroy can cancel it.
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

public class MusicMedicineActivity extends AppCompatActivity{
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    /**
     * True while the sort popup was opened by the last click. It flips the arrow icon between up
     * and down, and the popup's dismiss listener sets it back to false.
     */
    private boolean zongheImageview = false;
    private Unbinder bind;
    private TodayRecommendAdapter adapter;
    private NagivationAdapetr nagivationAdapetr;
    /**
     * Created on the first call to initPopwindow and reused after that.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    /**
     * Replaced by each parsed response in requestData and nagavation_selectData. Its data list is
     * what the adapters are built over and what load-more appends to.
     */
    private ToDayRecommendEntity taoday_entity;
    /**
     * Starts false, so the first sales click shows the top icon and requests sort code 4. The next
     * click shows the low icon and requests code 3.
     */
    private boolean isClickSales = false;
    /**
     * Index of the last page appended. Page 0 is the page loaded by requestData or
     * nagavation_selectData.
     */
    private int morePage = 0;
    /**
     * Sort code sent with load-more requests. It stays 0 until nagavation_selectData succeeds,
     * which matches the 0 used by the first request.
     */
    private int sortOrder = 0;
    /**
     * Starts true to match the grid manager set in onCreate. The filter button flips it.
     */
    private boolean mIsGridManager = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏，一定要在setContentView之前调用
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        // Must follow setContentView, because the binder looks up every view in the installed
        // layout. The Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        name.setText("乐药");
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // This spacing is the only decoration; the grid branch adds it back. The list-mode branch
        // removes it by index 0.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        // Loads the first page of class 12 with sort code 0.
        requestData(12,0,0);
    }

    /**
     * 加载数据
     */
    private void  requestData(int pro_calas_id,int stortord,int currentPage){
        // All three arguments are concatenated into the query, and tag(this) lets onDestroy cancel
        // the request.
        OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_app_class&pro_class_id="+pro_calas_id+"&stortord="+stortord+"&currentPage="+currentPage)
                .tag(this)
                .execute(new StringDialogCallback(MusicMedicineActivity.this,"正在加载数据中,请稍后...") {
                     @Override
                     public void onSuccess(Response<String> response) {
                         // When responseCheck rejects the response, the method stops: no adapter
                         // is built and load-more is never attached.
                         if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                         taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                         // Only code "200" with a non-empty data list builds the grid adapter.
                         // Otherwise nagivationAdapetr stays null, which the filter button and
                         // nagavation_selectData both check.
                         if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())){
                             nagivationAdapetr = new NagivationAdapetr(MusicMedicineActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                             recyclerView.setAdapter(nagivationAdapetr);
                             nagivationAdapetr.notifyDataSetChanged();
                             // Must come after setAdapter, because the load-more listener is
                             // attached to this particular adapter instance.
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
     * 加载更多
     */
    private void loadMore(){
        // morePage is the last page loaded. The listener requests the next one and advances
        // morePage only when that page arrives with data.
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Always class 12, with the currently selected sort order.
                OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_app_class&pro_class_id=12"+"&stortord="+sortOrder+"&currentPage="+(morePage+1))
                        .tag(MusicMedicineActivity.this)
                        .execute(new StringDialogCallback(MusicMedicineActivity.this,"正在加载数据中,请稍后...") {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Every exit path tells the adapter that loading has stopped.
                                // loadMoreComplete keeps loading enabled, so the same page can be
                                // requested again because morePage is unchanged.
                                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                    nagivationAdapetr.loadMoreComplete();
                                    return;
                                }
                                ToDayRecommendEntity entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                                if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (entity.getData().size()>0){
                                        // Appends to taoday_entity's list, the list the current
                                        // adapter was built over, and then notifies the adapter.
                                        for (int i = 0; i < entity.getData().size(); i++) {
                                           taoday_entity.getData().add(entity.getData().get(i));
                                        }
                                        // Advanced only after data arrives. After page 0 the next
                                        // request asks for currentPage 1. If that returns items,
                                        // morePage becomes 1 and the following request asks for 2.
                                        morePage++;
                                        // A full page of 20 means more may follow, so loading
                                        // stays enabled. A shorter page, for example 13 items, is
                                        // treated as the last one, and loadMoreEnd stops further
                                        // requests.
                                        if (entity.getData().size()==20){
                                            nagivationAdapetr.loadMoreComplete();
                                        }else {
                                            nagivationAdapetr.loadMoreEnd();
                                        }
                                        nagivationAdapetr.notifyDataSetChanged();
                                    }else {
                                        nagivationAdapetr.loadMoreEnd();
                                    }
                                } else {
                                    // A code other than "200", or empty data, also ends paging.
                                    nagivationAdapetr.loadMoreEnd();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Loading stays enabled after a failed request, and since morePage
                                // was not advanced, the next scroll to the end retries the same
                                // page.
                                nagivationAdapetr.loadMoreComplete();
                            }
                        });
                    }
                });
        }

    /**
     * The binder attaches this handler to these six ids.
     */
    @OnClick({R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales, R.id.head_layout, R.id.gouwuche_right, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // The header layout acts as the back control.
                finish();
                break;
            case R.id.chinese_westrn_select_fillter:
                // Switches between grid and list. A fresh adapter is built over taoday_entity's
                // data, which is assigned only in the response handlers, so this does nothing
                // until a page has been shown.
                if (nagivationAdapetr == null) {
                    break;
                }
                // Entering list mode removes the grid spacing, switches to a vertical one-column
                // manager and rebuilds the adapter with span 1 and the one-column item layout.
                if (mIsGridManager){
                    mIsGridManager=false;
                    // Guards index 0 when no decoration remains.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        if (recyclerView.getItemDecorationAt(0) != null) {
                            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                        }
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    nagivationAdapetr = new NagivationAdapetr(MusicMedicineActivity.this,1,R.layout.chinest_westrn_onetype,taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    // The load-more listener belonged to the old adapter, so it is attached again
                    // to the new one. morePage and sortOrder carry over, so paging resumes where
                    // it stopped.
                    loadMore();
                }else {
                    mIsGridManager=true;
                    recyclerView.setLayoutManager(new GridLayoutManager(this,2));
                    // Adds back the spacing that the list branch removed, so grid mode again has
                    // one decoration, at index 0.
                    recyclerView.addItemDecoration(new SpaceItemDecoration(3));
                    nagivationAdapetr = new NagivationAdapetr(MusicMedicineActivity.this,2,R.layout.chindes_weserntypetwo,taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;
            case R.id.chinese_westrn_paixu_layout:
                // When the flag is true, this click only resets the icon and the flag. It does not
                // dismiss the popup. Otherwise the click shows the up icon and opens the popup.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                }else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_paixu_textview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                }else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.chinese_westrn_sales:
                // Each click alternates between sort codes 4 and 3, and each one reloads page 0
                // through nagavation_selectData.
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                }else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                }else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                }else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales){
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3,0);
                }else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4,0);
                }
                break;
            case R.id.gouwuche_right://跳转到购物车页面
                Intent intent1 = new Intent(this, ShopCar.class);
              startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 实现根据搜索不同的项在进行数据请求
     * @param sommething_select
     */
    private void nagavation_selectData(final int sommething_select,int currentPage){
        // Every call site in this class passes currentPage 0. The sort code is stored in sortOrder
        // only after a good response, so a failed request leaves load-more on the previous order.
        OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_app_class&pro_class_id=12"+"&stortord="+sommething_select+"&currentPage="+currentPage)
                .tag(this)
                .execute(new StringDialogCallback(MusicMedicineActivity.this,"正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Builds nagivationAdapetr here if the first load did not show a page.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        if (ObjectUtils.equals(taoday_entity.getCode(),"200") && ObjectUtils.isNotEmpty(taoday_entity.getData())){
                            taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                            if (ObjectUtils.equals(taoday_entity.getCode(),"200") && ObjectUtils.isNotEmpty(taoday_entity.getData())){
                                // Replaces the shown data with the newly sorted first page.
                                // morePage and sortOrder are reset with it.
                                morePage = 0;
                                sortOrder = sommething_select;
                                if (nagivationAdapetr == null) {
                                    // Built in grid form because mIsGridManager cannot have
                                    // changed while no adapter exists: the filter button breaks
                                    // out early in that case.
                                    nagivationAdapetr = new NagivationAdapetr(MusicMedicineActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                                    recyclerView.setAdapter(nagivationAdapetr);
                                    loadMore();
                                } else {
                                    // The new taoday_entity's list is the list handed to the
                                    // adapter here, so later load-more pages append to what is now
                                    // shown.
                                    nagivationAdapetr.setNewData(taoday_entity.getData());
                                }
                                nagivationAdapetr.notifyDataSetChanged();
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

    private void initPopwindow(){
      // The popup, its list and the four labels are created only on the first call. Later calls
      // reuse them and close the popup if it is still open before showing it again.
      if (popupWindow==null){
          View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
          // The final true makes the popup focusable. Together with outside touch and a background
          // drawable, this lets a tap outside close it and fire the dismiss listener.
          popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
          popupWindow.setTouchable(true);
          popupWindow.setFocusable(true);
          popupWindow.setOutsideTouchable(true);
          popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
          popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
          popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
          popwindow_recyclerView.setHasFixedSize(true);
          popwindow_recyclerView.setNestedScrollingEnabled(false);
          // The order of the labels matters, because the click handler below maps each row index
          // to a sort code.
          popwindowData = new ArrayList<>();
          popwindowData.add("综合排序");
          popwindowData.add("价格由低到高");
          popwindowData.add("价格由高到低");
          popwindowData.add("好评最多优先");
          popAdapter = new Shouye_PopAdapter(this, popwindowData);
          popwindow_recyclerView.setAdapter(popAdapter);
      }else {
          if (popupWindow.isShowing()){
              popupWindow.dismiss();
          }
      }
      // Anchored just below the sort layout.
      popupWindow.showAsDropDown(paixLayout);
        // 设置按钮的点击事件
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
             @Override
            public void onclick(int i) {
                // Marks the chosen row, copies its label into the sort text and closes the popup
                // before the new data is requested.
                popAdapter.setSelection(i);
                paixu_textview.setText(popwindowData.get(i));
                popupWindow.dismiss();
                // Row index maps to sort code as follows: 0 sends 0, 1 sends 2, 2 sends 1 and 3
                // sends 5, each for page 0.
                switch (i){
                    case 0:
                        nagavation_selectData(0,0);
                         break;
                    case 1:
                        nagavation_selectData(2,0);
                         break;
                    case 2:
                        nagavation_selectData(1,0);
                         break;
                    case 3:
                        nagavation_selectData(5,0);
                         break;
                    default:
                         break;
                      }
                    }
                  });
        // Whether the popup closes from a row tap or a tap outside, the arrow icon and the flag
        // return to the closed state and stay in step with it.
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
        // Cancelling by the activity tag stops every request started here, load-more requests
        // included, so no callback reaches the views that unbind has just nulled.
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
