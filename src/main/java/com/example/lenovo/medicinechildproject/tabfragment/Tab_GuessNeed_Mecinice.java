/*
 * Shows a two-column grid of products fetched page by page over HTTP, inside a scroll view with a
 * pull-to-refresh header and a back-to-top button. request() loads page 0, builds a new
 * GuessAdapter over the returned list and registers this fragment for load-more. Each later
 * load-more goes through loadMoreData(), which fetches the next page and appends it to
 * shouye_entity's data list, the list given to that adapter. Pull-to-refresh waits one second and
 * then calls request() again. Pending requests are tagged with the fragment and cancelled in
 * onDestroyView, together with unbinding the views.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.GuessAdapter;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.recycleview.RecycleviewDecorRation;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class Tab_GuessNeed_Mecinice extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.shouye_guesslike_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollivew)
    ListenNestScrollView scrollivew;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    private View view;
    private Unbinder bind;
    /**
     * Last vertical scroll offset reported by the scroll view. It decides whether the back-to-top
     * button shows, and it is reset to 0 when that button is clicked.
     */
    private int mLastY = 0;
    private List<ShouYeGuessEntity.DataBean> gueess_data;
    /**
     * Response for page 0. Later pages are appended to its data list, so it must be set by
     * request() before any load-more response arrives.
     */
    private ShouYeGuessEntity shouye_entity;
    private GuessAdapter adapter;
    @BindView(R.id.guess_youlike_headview)
    JDHeaderView headview;
    public Tab_GuessNeed_Mecinice() {
        // Required empty public constructor
    }

    /**
     * Page index for load-more requests. It is incremented before each request, so after page 0
     * from request() the first load-more sends currentPage=1, then 2 and so on.
     */
    private int morePage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tab__guess_need__mecinice, container, false);
        // Binding has to come before the init calls below, because they use the bound views. The
        // returned Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        scrollivew.setNestedScrollingEnabled(false);
        initRefreshLayout();
        initScrollview();
        initRecycleview();


        return view;
    }

    private void initRefreshLayout() {
        headview.setOnRefreshDistanceListener(this);

        this.headview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                updateData();
            }
        });

    }

    private void updateData() {
        //模拟刷新
        headview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can still run after onDestroyView has unbound the views,
                // which sets headview to null. This check skips the reload in that case.
                if (headview == null) {
                    return;
                }
                // request() is asynchronous, so the header is closed at once rather than when the
                // new data arrives.
                request();
                headview.refreshComplete();
            }
        }, 1000);//1000毫秒后刷新完成
    }

    private void initScrollview() {
        scrollivew.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // Example: with a screen height of 1920, an offset of 2000 shows the button and an
                // offset of 1900 hides it again.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);

                }
            }
        });
    }

    private void initRecycleview() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        // The grid does not scroll by itself. The whole page scrolls through scrollivew, whose
        // offset drives the back-to-top button.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleviewDecorRation(getActivity(), 8, R.color.shouye_guessyou_like));//间隔
        request();
    }

    private void request() {
        // Always asks for page 0. member_id comes from shared preferences and defaults to "0".
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_pro_app_class&" + "member_id=" + SPUtils.getInstance().getString("member_id", "0") +
                "&pro_class_id=13&stortord=0&currentPage=0").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                    if (ObjectUtils.equals(shouye_entity.getCode(), "200") && ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                        // Resets paging so that the first load-more after a reload asks for
                        // currentPage=1 again.
                        morePage = 0;
                        // A new adapter is made on every reload, so a refresh replaces the list
                        // instead of adding to it.
                        adapter = new GuessAdapter(R.layout.shouye_guesslike, shouye_entity.getData());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        //加载更多
                        loadMore();
                    } else {
                        CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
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

    private void loadMore() {
        // Called again for each new adapter, because the listener belongs to the adapter instance.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @OnClick(R.id.guess_like_totio)
    public void onViewClicked() {
        scrollivew.scrollTo(0, 0);
        layoutTotop.setVisibility(View.GONE);
        mLastY = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Cancels requests tagged with this fragment, so their callbacks do not reach views that
        // are already unbound.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPositionChange(int cur) {
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        loadMoreData();
    }

    private void loadMoreData() {
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_pro_app_class&" + "member_id=" + SPUtils.getInstance().getString("member_id") + "&pro_class_id=13&" +
                "stortord=0&currentPage=" + ++morePage).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    ShouYeGuessEntity entity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                    if (ObjectUtils.equals(entity.getCode(), "200")
                            && ObjectUtils.isNotEmpty(entity.getData())) {
                        if (entity.getData().size() > 0) {
                            //有数据
                            for (int i = 0; i < entity.getData().size(); i++) {
                                shouye_entity.getData().add(entity.getData().get(i));
                            }
                            // A page of exactly 20 items counts as full, so more may follow. Any
                            // other count, for example 13, marks the end of the list.
                            if (entity.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();

                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            adapter.loadMoreEnd();

                        }


                    } else {
                        // A code other than "200" or an empty data list ends paging for this
                        // adapter.
                        adapter.loadMoreEnd();
                    }

                } else {
                    // Steps the counter back so the next try asks for the same page again.
                    // loadMoreComplete lets the adapter request it once more.
                    morePage--;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for a failed check. A network error leaves the page to be
                // fetched again.
                morePage--;
                adapter.loadMoreComplete();
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");


            }
        });
    }
}
