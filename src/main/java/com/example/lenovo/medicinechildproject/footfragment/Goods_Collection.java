/*
 * Shows the current member's followed products in a list with a lazy, once-only first load: page 0
 * is fetched when the fragment is first both created and visible. Pull-to-refresh re-requests page
 * 0 through a delayed runnable kept in refreshRunnable. Scrolling to the end appends further pages
 * to the list the adapter displays. A confirmed long press unfollows the product on the server
 * before its row is removed. onDestroyView removes the pending refresh before the bindings are
 * cleared, then cancels requests tagged with the fragment.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewGoodsCollection_Adapter;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.MyCollection_Goods_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Goods_Collection extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    private NewGoodsCollection_Adapter adapter;
    /**
     * Holds the latest first-page response; its data list is the one the adapter displays, so
     * load-more appends and deletions act on it directly.
     */
    private MyCollection_Goods_Entity entity;
    private MessageCode_Entity cancle_entity;
    private Unbinder bind;
    //下拉刷新控件 的实例化
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    Unbinder unbinder;
    //空数据界面
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    /**
     * Inflated once and reused on later onCreateView calls, keeping loaded rows across view
     * recreation.
     */
    private View view;
    //这些变量用于懒加载
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    private int page = 0;//上拉刷新第一页的页码，以及以后的页码
    /**
     * Kept so onDestroyView can remove the delayed refresh; it stays null until a refresh starts.
     */
    private Runnable refreshRunnable;
    //下拉刷新需要的数据
    List<MyCollection_Goods_Entity.DataBean> refreshData = new ArrayList<>();

    /**
     * Can run before onCreateView, while isInit is false; setParam then waits for the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // isVisible==true显示，isVisible==false隐藏 -->通过系统方法判断当前显示还是隐藏
        this.isVisible = isVisible;
        setParam();
    }


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only the first time; setParam below loads at once if the fragment is already
        // visible.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.mine_fouce, null);
            isInit = true;
            //绑定framgment的初始化配置
            bind = ButterKnife.bind(this, view);

            setParam();

        }
        //初始化butter
        unbinder = ButterKnife.bind(this, view);
        return view;


    }

    /**
     * Sets up the list and refresh header, then loads page 0 with types 1; reached only through
     * setParam.
     */
    private void initview() {
        //设置布局管理器为线性管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置 可以避免多次去调用requestLayout()（如果已知您的配接器内容的更改不会改变RecyclerView的大小）
        recyclerView.setHasFixedSize(true);
        //初始化控件
        initRefreshLayout();
        //填充数据到主页面

        requestData("1",0);


    }

    //请求网络数据
    private void requestData(String types,int currentPage) {

        // The body is parsed directly; a 200 code with data replaces the adapter, so pages
        // appended earlier are dropped.
        OkGo.<String>get("https://api.shop.example:808/member/?op=get_person_focus_pro&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=" + types + "&currentPage=" + currentPage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), MyCollection_Goods_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {

                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                // The new adapter needs the long-press and load-more listeners
                                // attached again; load-more is turned off when the rows do not
                                // fill the screen.
                                adapter = new NewGoodsCollection_Adapter(R.layout.shop_detales_one_layout, entity.getData());
                                recyclerView.setAdapter(adapter);

                                initOnLongClick();
                                adapter.setOnLoadMoreListener(Goods_Collection.this, recyclerView);
                                adapter.disableLoadMoreIfNotFullPage();


                            } else {
                                // No followed products: show the placeholder and hide the refresh
                                // header.
                                nodataLayout.setVisibility(View.VISIBLE);

                                headerView.setVisibility(View.GONE);


                            }

                        }

                    }

                    // Errors go only to the base callback; no message is shown and the list keeps
                    // its contents.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });


    }

    /**
     * Must be re-run for every new adapter instance; the position it reports indexes entity's data
     * list.
     */
    private void initOnLongClick() {
        adapter.setOnItemLongClick(new NewGoodsCollection_Adapter.OnItemLongClick() {
            @Override
            public void itemlongclick(final int position) {

                new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            dialog.dismiss();
                            // Sends state 0 with the product id; the row is removed only after a
                            // 200 answer.
                            ServicedeleteData("0", entity.getData().get(position).get_id(), position);

                        } else {
                            dialog.dismiss();

                        }

                    }
                }).show();

            }
        });

    }

    //请求服务器删除收藏的商品
    private void ServicedeleteData(String state, int proId, final int longposition) {
        //state: 0：取消关注 pro_id:产品id member_id:会员id

        OkGo.<String>get("https://api.shop.example:808/product/?op=pro_fans&state=" + state + "&pro_id=" + proId + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    // On code 200 removes the row from the shared list and rebuilds the adapter
                    // with both listeners re-attached; an empty list swaps in the placeholder and
                    // hides the refresh header.
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {

                            entity.getData().remove(longposition);
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                adapter = new NewGoodsCollection_Adapter(R.layout.shop_detales_one_layout, entity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(Goods_Collection.this, recyclerView);

                                adapter.notifyDataSetChanged();

                                initOnLongClick();
                            } else {

                                nodataLayout.setVisibility(View.VISIBLE);
                                headerView.setVisibility(View.GONE);
                                recyclerView.setItemViewCacheSize(8);
                            }


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }


    //实现懒加载方法
    private void setParam() {
        // Runs initview at most once: the view must exist, the fragment must be visible, and no
        // earlier load may have run.
        if (!isInit || isLoadOver || !isVisible) {
            return;
        } else {
            // Set first so a repeated visibility change cannot start a second initial load.
            isLoadOver = true;
            initview();
        }
    }

    /**
     * Pulling the header calls updateData; onPositionChange gets the pull distance and ignores it.
     */
    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                updateData();


            }
        });

    }

    /**
     * 下拉刷新的数据逻辑方法
     */
    private void updateData() {
        // Stored in the field so onDestroyView can remove it; only the latest runnable is kept.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                //下拉刷新的逻辑方法

                refreshData.clear();//刷新前先执行清空数据
                // Reset so the next scroll-load asks for page 1 again.
                page = 0;
                requestData("1",0);
                // Runs as soon as the request is sent, so the header closes before the reply
                // arrives.
                headerView.refreshComplete();

            }
        };
        headerView.postDelayed(refreshRunnable, 1000);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed before unbind, because the runnable uses headerView, which unbind sets to null.
        headerView.removeCallbacks(refreshRunnable);
        unbinder.unbind();
        //取消网络请求
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Required by the refresh listener interface; nothing is done with the position.
     */
    @Override
    public void onPositionChange(int position) {

    }

    /**
     * Called when the user scrolls to the end. Example: the first call sends currentPage=1;
     * exactly 20 rows keep load-more open, fewer such as 7 end it, and an error rolls page back
     * for a retry of the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        OkGo.<String>get("https://api.shop.example:808/member/?op=get_person_focus_pro&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=" + "1" + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Shadows the field; rows are appended to the field's list, which the
                        // adapter shows.
                        MyCollection_Goods_Entity entity;
                        entity = GsonUitl.GsonToBean(response.body(), MyCollection_Goods_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.equals(entity.getCode(), "200")) {
                            if (entity.getData().size() > 0) {
                                for (int i = 0; i < entity.getData().size(); i++) {
                                    Goods_Collection.this.entity.getData().add(entity.getData().get(i));

                                }
                                if (entity.getData().size() == 20) {
                                    //数据不是空且大于0条，则可以加载为下一页
                                    adapter.loadMoreComplete();

                                } else {
                                    adapter.loadMoreEnd();

                                }

                                // Needed because the list was changed directly rather than through
                                // the adapter.
                                adapter.notifyDataSetChanged();

                            } else {
                                adapter.loadMoreEnd();
                            }
                           // Registers the long-press listener again on the same adapter after
                           // rows were appended.
                           initOnLongClick();


                        } else {
                            adapter.loadMoreEnd();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undo the increment so the retry requests the same page.
                        page--;
                        adapter.loadMoreFail();
                    }
                });


    }
}
