/*
 * Shows the shops the current member follows, loaded with OkGo GET requests, with pull-to-refresh
 * and removal by long press. onCreateView binds the views, and initview sets up the list and the
 * refresh header, then asks for the first page. Each successful load parses the reply with
 * GsonUitl, adds its items to refreshData and attaches a new adapter plus its long-press listener.
 * A confirmed long press sends an unfollow request, and on success the item is removed and the
 * adapter rebuilt. Every request is tagged with this fragment so onDestroyView can cancel it
 * before the views are unbound.
 */
package com.example.lenovo.medicinechildproject.footfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shop_Collection_Adapter;
import com.example.lenovo.medicinechildproject.bean.Collection_Shop_Entity;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class Shop_Collection extends Fragment implements JDHeaderView.RefreshDistanceListener {

    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    private View view;
    private Unbinder bind;
    private int page = 0;

    /**
     * Collects items across successful loads; only updateData clears it, so a refresh replaces the
     * list instead of adding to it.
     */
    List<Collection_Shop_Entity.DataBean> refreshData = new ArrayList<>();
    /**
     * Holds the last parsed list reply; long-press handling and deletion index into its data list,
     * not into refreshData.
     */
    private Collection_Shop_Entity entity;
    private Shop_Collection_Adapter adapter;
    private MessageCode_Entity cancle_entity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mine_fouce, container, false);
        // Binding must come before initview, which uses the bound fields; the Unbinder is kept for
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        initRefreshLayout();
        String category = "1";
        // The first load uses city "1", types "1" and currentPage 0, the same values that a
        // refresh sends.
        requestData(category, "1", 0);
    }

    private void initRefreshLayout() {
        // This fragment is the distance listener, and its onPositionChange does nothing.
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // Reloads after a 1000 ms delay on the header's message queue.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // By then the view may have been unbound, which sets headerView to null, so the
                // reload is skipped.
                if (headerView == null) {
                    return;
                }
                refreshData.clear();
                requestData("1", "1", 0);
                // Runs right after the request is sent, so the header closes without waiting for
                // the reply.
                headerView.refreshComplete();
            }
        }, 1000);
    }


    @Override
    public void onPositionChange(int position) {
    }

    /**
     * The three arguments and the stored member_id are appended unencoded as query parameters.
     */
    private void requestData(String city, String types, int currentPage) {
        GetRequest<String> request = OkGo.get("https://api.app.example:808/member/?op=get_person_focus_shop&"
                + "member_id=" + SPUtils.getInstance().getString("member_id")
                + "&city=" + city
                + "&types=" + types
                + "&currentPage=" + currentPage);
        request.tag(Shop_Collection.this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                entity = GsonUitl.GsonToBean(response.body(), Collection_Shop_Entity.class);
                // Only code "200" is handled; any other code, and any failed request, leaves the
                // screen as it was.
                if (ObjectUtils.equals(entity.getCode(), "200")) {
                    // A non-empty page gets a new adapter over the whole collected list, so the
                    // long-press listener must be attached again; an empty page shows the no-data
                    // image and hides the list's header.
                    if (ObjectUtils.isNotEmpty(entity.getData())) {
                        refreshData.addAll(entity.getData());
                        adapter = new Shop_Collection_Adapter(refreshData, getActivity());
                        recyclerView.setAdapter(adapter);
                        initOnLongClick();
                    } else {
                        nodataLayout.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initOnLongClick() {
        adapter.setOnItemLongClick(new Shop_Collection_Adapter.OnItemLongClick() {
            @Override
            public void itemlongclick(int position) {
                NromalDialog dialog = new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定",
                        new NromalDialog.NormalClick() {
                            @Override
                            public void click(Dialog dialog, boolean choose) {
                                // choose is true for the confirm button; both branches dismiss the
                                // dialog.
                                if (choose) {
                                    dialog.dismiss();
                                    // State "0" is sent with the _id found at the pressed position
                                    // in entity's data list.
                                    ServicedeleteData("0", entity.getData().get(position).get_id(), position);
                                } else
                                    dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
    }

    private void ServicedeleteData(String state, int shopId, int longposition) {
        GetRequest<String> request = OkGo.get("https://api.app.example:808/shop/?op=shop_fans"
                + "&state=" + state
                + "&shop_id=" + shopId
                + "&member_id=" + SPUtils.getInstance().getString("member_id"));
        request.tag(Shop_Collection.this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {
                    // Example: with 3 items and longposition 1, the second item is removed and a
                    // new adapter shows the remaining 2.
                    if (ObjectUtils.isNotEmpty(entity.getData())) {

                        entity.getData().remove(longposition);
                        adapter = new Shop_Collection_Adapter(entity.getData(), getActivity());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // The new adapter starts without a listener, so long presses are wired
                        // again.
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
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks use the bound views, so requests are cancelled before unbind sets
        // those fields to null.
        OkGo.getInstance().cancelTag(Shop_Collection.this);
        bind.unbind();
    }
}
