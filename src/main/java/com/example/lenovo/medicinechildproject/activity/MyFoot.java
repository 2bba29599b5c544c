/*
 * Shows the signed-in member's footprint list from a paged server query, with pull-to-refresh,
 * load-more on scroll, long-press deletion of one entry and deletion of all entries.
 * requestFootData stores the response in entity, appends its rows to refreshData and builds a new
 * Foot_Adapter over refreshData. loadMoreData appends later pages to both lists. The delete
 * callbacks change entity's list and rebuild the adapter over it. requestFootData, loadMoreData
 * and ServicedeleteData call initLongClick after changing the adapter so long-press deletion stays
 * attached. Every request is tagged with the activity, so onDestroy can cancel the requests along
 * with the timer and the view bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Foot_Adapter;
import com.example.lenovo.medicinechildproject.bean.Foot_Entity;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.EndlessRecyclerOnScrollListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyFoot extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.foot_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nodata_layout)
    LinearLayout noData_layout;
    private Unbinder bind;
    private Foot_Adapter adapter;
    /**
     * Holds the last response from requestFootData. Its data list grows as pages load and is what
     * the delete callbacks change, and its row count decides whether more pages exist.
     */
    private Foot_Entity entity;
    /**
     * Zero-based page index sent as currentPage. It is reset to 0 on refresh and incremented
     * before each load-more request.
     */
    private int page = 0;

    private MessageCode_Entity delete_entity;
    private List<Integer> delete_id;
    /**
     * Delays each load-more by one second. It is replaced on every trigger and cancelled in
     * onDestroy.
     */
    private Timer mTimer;

    /**
     * The list shown by the adapter that requestFootData builds. Refresh clears it so the first
     * page is not appended to old rows.
     */
    List<Foot_Entity.DataBean> refreshData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_foot);
        // Binding must happen before initview, which uses recyclerView.
        bind = ButterKnife.bind(this);
        title_name.setText("我的足迹");
        initview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is asynchronous, so this notify shows an empty list until the
                // response builds a new adapter.
                refreshData.clear();
                page =0;
                requestFootData("1", page);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Stops the spinner after one second whether or not the response has arrived. The
                // null check covers a layout already cleared by unbind in onDestroy.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }
                },1000);
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                adapter.setLoadState(Foot_Adapter.LOADING);
                // More rows exist while loaded rows are fewer than the server's row count. For
                // example, 10 of 25 schedules a load, while 25 of 25 shows the end state.
                if (entity.getData().size() < entity.getRowcount()) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on a background thread, so page and the views are
                            // touched only on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null view means unbind has run and the activity is gone.
                                    if (recyclerView == null) {
                                        return;
                                    }
                                    page++;
                                    loadMoreData("1" ,page);
                                    // The loading state is set to complete as soon as the request
                                    // is sent, not when the response arrives.
                                    adapter.setLoadState(Foot_Adapter.LOADING_COMPLETE);
                                }
                            });
                        }
                    }, 1000);
                } else {
                    //显示加载到底的提示
                    adapter.setLoadState(Foot_Adapter.LOADING_END);
                }
            }
        });
    }
    /**
     * Sends the same query as requestFootData for the given page. On code "200" with non-empty
     * data, each row goes into both entity's list and refreshData, so the size check in onLoadMore
     * and the displayed list grow together. Any other response changes nothing.
     */
    private void loadMoreData(String types  ,int page) {
        ((GetRequest) OkGo.get("https://api.medicine.example:808/member/?op=get_person_foot&member_id="+ SPUtils.getInstance().getString("member_id")+"&types=" + types+ "&currentPage=" + page).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Foot_Entity load_entity =  GsonUitl.GsonToBean(response.body(), Foot_Entity.class);
                        if (ObjectUtils.equals(load_entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(load_entity.getData())) {
                                if (load_entity.getData().size() > 0) {
                                    for (int i = 0 ; i < load_entity.getData().size() ;i++){
                                        entity.getData().add(load_entity.getData().get(i));
                                        refreshData.add(load_entity.getData().get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                initLongClick();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    };

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        String types = "1";
        requestFootData(types, page);
    }

    /**
     * Replaces entity with the response. With rows, it shows the delete-all button, appends the
     * rows to refreshData and sets a fresh adapter. An empty list or a code other than "200" shows
     * the no-data layout and hides the swipe layout.
     */
    private void requestFootData(String types ,int page) {
        ((GetRequest) OkGo.get("https://api.medicine.example:808/member/?op=get_person_foot&member_id="+ SPUtils.getInstance().getString("member_id")+"&types=" + types+ "&currentPage=" + page).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity =  GsonUitl.GsonToBean(response.body(), Foot_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                right_btn.setVisibility(View.VISIBLE);
                                refreshData.addAll(entity.getData());
                                adapter = new Foot_Adapter(refreshData, MyFoot.this);
                                recyclerView.setAdapter(adapter);
                                initLongClick();
                            }else {
                                noData_layout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }else {
                            noData_layout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The listener belongs to the current adapter instance, so it must be set again after every
     * rebuild. Confirming the dialog sends a type "3" request for that entry's id and list
     * position.
     */
    private void initLongClick() {
        adapter.setItemLongClick(new Foot_Adapter.ItemLongClick() {
            @Override
            public void longclick(int position, int del_id) {
                new NromalDialog(MyFoot.this, R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean confim_delete) {
                        if (confim_delete) {
                            dialog.dismiss();
                            ServicedeleteData("3",del_id,position);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });

    }

    /**
     * On code "200", removes the entry at position from entity's list, not from refreshData, and
     * shows entity's list in a new adapter. For example, with three rows, deleting position 1
     * leaves two rows. If none remain, the no-data layout replaces the list.
     */
    private void ServicedeleteData(String types,int del_id ,int position) {
        ((GetRequest) OkGo.get("https://api.medicine.example:808/member/?op=get_person_foot&member_id="+ SPUtils.getInstance().getString("member_id")+"&types="+types+"&del_foot="+del_id).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        delete_entity =  GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(delete_entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                entity.getData().remove(position);
                                if (entity.getData().isEmpty()) {
                                    noData_layout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                adapter = new Foot_Adapter(entity.getData(), MyFoot.this);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                CheckUtils.shortMsg("删除成功");
                                initLongClick();
                            }else {
                                noData_layout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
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
     * Both back views close the activity. The right button asks for confirmation before deleting
     * every entry.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back ,R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                new NromalDialog(this, R.style.dialog, "确认全部删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean confim_delete) {
                        if (confim_delete) {
                            dialog.dismiss();
                            delete_id = new ArrayList<>();
                            // The delete-all request is sent only when the current list has
                            // entries.
                            if (ObjectUtils.isNotEmpty(entity.getData())){
                                for (int i = 0 ; i < entity.getData().size() ;i++) {
                                    int id = entity.getData().get(i).get_id();
                                    delete_id.add(id);
                                }
                                deleteAll("2");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends a type "2" request with only the member id. On code "200` with a non-empty list, it
     * clears entity's list, sets an empty adapter and shows the no-data layout.
     */
    private void deleteAll(String types) {
        ((GetRequest) OkGo.get("https://api.medicine.example:808/member/?op=get_person_foot&member_id="+ SPUtils.getInstance().getString("member_id")+"&types=" + types ).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        delete_entity =  GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(delete_entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                entity.getData().clear();
                                adapter = new Foot_Adapter(entity.getData(), MyFoot.this);
                                recyclerView.setAdapter(adapter);
                                noData_layout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
