/*
 * Shows the current member's followed brands in a list that loads lazily, once per fragment
 * instance, the first time the fragment is both created and visible. The first page (page 0) comes
 * from one GET request. Pull-to-refresh repeats that request, and scrolling to the end fetches the
 * next page and appends it to the list the adapter shows. A confirmed long press asks the server
 * to unfollow that brand and then removes its row locally. All requests are tagged with the
 * fragment so onDestroyView can cancel them.
 */
package com.example.lenovo.medicinechildproject.footfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewCollectionBrand_Adapter;
import com.example.lenovo.medicinechildproject.bean.Collection_Brand_Entity;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

//我的关注中品牌列表界面
public class Brand_Collection extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    private NewCollectionBrand_Adapter adapter;
    /**
     * Holds the latest first-page response; its data list is the same list handed to the adapter,
     * so appending or removing here changes what is shown once the adapter is notified or rebuilt.
     */
    private Collection_Brand_Entity entity;
    private MessageCode_Entity cancle_entity;
    private Unbinder bind;
    //下拉刷新的控件 实例化
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    Unbinder unbinder;
    //空数据界面
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    /**
     * Cached root view: it is inflated once and returned again on later onCreateView calls, so
     * rows already loaded survive the view being detached.
     */
    private View view;
    //这些变量用于懒加载
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * Starts at 0 to match the first request; onLoadMoreRequested increments before sending, so
     * the first scroll-load asks for page 1.
     */
    private int page = 0;//上拉加载第一页以及以后的页码
    //刷新需要的数据
    List<Collection_Brand_Entity.DataBean> refreshData = new ArrayList<>();
    /**
     * Can run before onCreateView while isInit is still false; setParam then does nothing and the
     * load waits for onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // isVisible==true显示，isVisible==false隐藏 -->通过系统方法判断当前显示还是隐藏
        this.isVisible = isVisible;
        setParam();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and try the lazy load only the first time; if the fragment is already visible
        // setParam loads at once, otherwise the load waits for setUserVisibleHint(true).
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.mine_fouce, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        // Binds again on every call, because onDestroyView unbinds and nulls the view fields even
        // though the cached view is reused.
        unbinder = ButterKnife.bind(this, view);
        return view;


    }

    private void initView() {
        //初始化控件

        //设置布局管理器为线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置可以避免多次去调用requestLayout(）方法//（如果已知您的配接器内容的更改不会改变RecyclerView的大小）
        recyclerView.setHasFixedSize(true);
        //设置下拉刷新
        initRefresh();
        // Page 0 with city and types both 1, the same values onLoadMoreRequested sends.
        brandData("1", "1",0);


    }

    /**
     * Required by the refresh listener interface; the pull distance is not used here.
     */
    @Override
    public void onPositionChange(int position) {

    }

    private void initRefresh() {
        headerView.setOnRefreshDistanceListener(this);//通过headerView来设置刷新控件的回调
        headerView.setPtrHandler(new PtrHandler() {//设置下拉刷新的逻辑
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                updateData();

            }
        });


    }

    //刷新的方法
    private void updateData() {
        // The reload runs after 1000 ms, and onDestroyView may have nulled the view fields by
        // then, hence the null check.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerView == null) {
                    return;
                }
                // Reset so the next scroll-load asks for page 1 again.
                page = 0;
                brandData("1", "1",0);
                // Called right after the request is sent, not when it returns, so the header
                // closes before the new rows arrive.
                headerView.refreshComplete();//刷新完成需要执行此方法表明刷新完成并恢复原状什么的

            }
        }, 1000);
    }

    /**
     * Requests one page of followed brands for the stored member_id; on a 200 response with data
     * it replaces the adapter outright, so rows appended by earlier load-more calls are dropped.
     */
    private void brandData(String city, String types,int currentPage) {
        OkGo.<String>get("https://api.shop.example:808/member/?op=get_person_focus_brand&member_id=" + SPUtils.getInstance().getString("member_id") + "&city=" + city + "&types=" + types+"&currentPage="+currentPage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the response check fails nothing else runs and the list keeps its old
                        // contents.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        entity = GsonUitl.GsonToBean(response.body(), Collection_Brand_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {

                                // A new adapter needs the long-press and load-more listeners
                                // attached again; disableLoadMoreIfNotFullPage turns load-more off
                                // when the rows do not fill the screen.
                                adapter = new NewCollectionBrand_Adapter(R.layout.brandadapter, entity.getData());
                                recyclerView.setAdapter(adapter);
                                initOnLongClick();
                                adapter.setOnLoadMoreListener(Brand_Collection.this, recyclerView);
                                adapter.disableLoadMoreIfNotFullPage();


                            } else {
                                // With no followed brands the placeholder image is shown and the
                                // refresh header hidden, so pull-to-refresh is no longer reachable
                                // in this view.
                                nodataLayout.setVisibility(View.VISIBLE);
                                headerView.setVisibility(View.GONE);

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
     * Must be called after each new adapter is created, because the listener belongs to that
     * adapter instance; the reported position indexes entity's data list, which is the list being
     * displayed.
     */
    private void initOnLongClick() {

        adapter.setOnItemLongClick(new NewCollectionBrand_Adapter.OnItemLongClick() {
            @Override
            public void itemlongclick(final int position) {

                new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            dialog.dismiss();
                            // Sends state 0 with the brand id; the row is removed only after the
                            // server answers with code 200.
                            ServicedeleteData("0", entity.getData().get(position).get_id(), position);


                        } else {
                            dialog.dismiss();

                        }

                    }
                }).show();

            }
        });
    }

    /**
     * On code 200 removes the row at longposition from the shared list and rebuilds the adapter
     * from it; an empty list swaps in the placeholder. Example: deleting position 2 of 5 rows
     * leaves 4, shown by a new adapter with the long-press listener re-attached.
     */
    private void ServicedeleteData(String state, int brandId, final int longposition) {
        OkGo.<String>get("https://api.shop.example:808/product/?op=brand_fans&state=" + state + "&brand_id=" + brandId + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {
                            entity.getData().remove(longposition);
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                adapter = new NewCollectionBrand_Adapter(R.layout.brandadapter, entity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initOnLongClick();
                            } else {
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);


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


    //实现懒加载方法
    private void setParam() {
        // Runs initView at most once: the view must exist (isInit), the fragment must be visible,
        // and no earlier load may have happened (isLoadOver).
        if (!isInit || isLoadOver || !isVisible) {
            return;
        } else {
            // Set before initView so another visibility change cannot start a second initial load.
            isLoadOver = true;
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels the requests that were tagged with this fragment through tag(this).
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Called by the adapter when the user scrolls to the end. Example: with page 0 shown, the
     * first call sends currentPage=1; a batch of exactly 20 rows keeps load-more open, a smaller
     * batch such as 7 ends it, and an error rolls page back.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        OkGo.<String>get("https://api.shop.example:808/member/?op=get_person_focus_brand&member_id=" + SPUtils.getInstance().getString("member_id") + "&city=1" + "&types=1"+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        // This local entity shadows the field; new rows go into the field's list,
                        // which the adapter displays.
                        Collection_Brand_Entity entity;
                        entity = GsonUitl.GsonToBean(response.body(), Collection_Brand_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.equals(entity.getCode(), "200")) {
                            if (entity.getData().size() > 0) {
                                for (int i = 0; i < entity.getData().size(); i++) {
                                    Brand_Collection.this.entity.getData().add(entity.getData().get(i));
                                }

                                if (entity.getData().size() == 20) {
                                    //数据不是空数据且大于0条，则可以加载为一下页数
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();

                                }


                            } else {
                                adapter.loadMoreEnd();

                            }
                            // Needed because the list was changed directly rather than through the
                            // adapter.
                            adapter.notifyDataSetChanged();


                        } else {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undo the increment so the retry asks for the same page.
                        page--;
                        adapter.loadMoreFail();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }
}
