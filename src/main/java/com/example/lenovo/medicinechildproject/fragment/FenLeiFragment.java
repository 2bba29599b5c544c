/*
 * Category screen that shows top-level classes on the left and, on the right, a three-column grid
 * of the second-level classes belonging to the selected one. onCreateView binds views and styles
 * the status bar, then initlef sets up the left list and requests the class data. On success the
 * left adapter is filled, the first entry is selected and clicks are wired, and each selection
 * rebuilds the right grid from the stored response. Tapping the search bar opens SearchPage.
 * Requests are tagged with the fragment and cancelled in onDestroyView.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.adapter.FenLeiRightAdapter;
import com.example.lenovo.medicinechildproject.adapter.Fenlei_Left_Adapter;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class FenLeiFragment extends Fragment {


    @BindView(R.id.fenlei_search_layout)
    LinearLayout search;
    @BindView(R.id.fenlei_left_recycleview)
    RecyclerView left_Recycleview;
    @BindView(R.id.fenlei_right_recycleview)
    RecyclerView right_Recycleview;
    @BindView(R.id.fenlei_toolbar)
    Toolbar toolbar;
    private FenLeiRightAdapter rightAdapter;
    Unbinder unbinder;
    private Fenlei_Left_Adapter left_adapter;


    private List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one;
    /**
     * Holds the whole parsed reply; initRightData reads both the first-level and second-level
     * lists from it.
     */
    private Fenlei_left_entity leftdata;
    private View view;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fen_lei, container, false);
        unbinder = ButterKnife.bind(this, view);
        /*更改状态栏的颜色*/
        StatusBarUtils.immersiveStatusBar(getActivity(), toolbar, 0.2f);
        // Asks ImmersionBar for dark status bar icons so they stay readable on a light toolbar.
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .init();
        initlef();
        return view;
    }

    //TODO 右边的recycleView
    private void initRightRv() {
        // Three columns; the layout manager is replaced on every selection because initRightData
        // calls this method each time.
        right_Recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        right_Recycleview.setHasFixedSize(true);
        right_Recycleview.setNestedScrollingEnabled(false);
    }

    //左边recycleView的初始化
    private void initlef() {
        //给左边的recycleview设置方向
        left_Recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_Recycleview.setHasFixedSize(true);
        left_Recycleview.setNestedScrollingEnabled(false);
        requestData();
    }

    /*请求数据*/
    private void requestData() {
        GetRequest<String> request = OkGo.get("https://api.app.example:808/product/?op=get_pro_class");
        request.tag(FenLeiFragment.this);
        request.execute(new StringDialogCallback(getActivity(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns early when the response check fails, so no adapters are set and the
                // lists stay empty.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                leftdata = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                pro_class_one = leftdata.getData().getPro_class_one();
                left_adapter = new Fenlei_Left_Adapter(getActivity(), pro_class_one);
                left_Recycleview.setAdapter(left_adapter);
                //TODO 设置右边recycleview的数据,默认是第一条数据
                initRightData(0);
                initLeftClick();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    //TODO 左边的点击事件
    private void initLeftClick() {
        left_adapter.setFenLeiLeftRecycleviewClick(new Fenlei_Left_Adapter.FenLeiLeftRecycleviewClick() {
            @Override
            public void onclick(int position) {
                initRightData(position);
            }
        });
    }

    //TODO 设置右边的recycleview
    private void initRightData(int position) {
        // Any exception, for example an out-of-range position or missing data, is printed and
        // leaves the right grid as it was.
        try {
            left_adapter.setSelection(position);
            List<Fenlei_left_entity.DataBean.ProClassTwoBean> rightist = new ArrayList<>();
            // Example: if the tapped top-level entry has _id 15, only second-level entries whose
            // parent_id is 15 are added to the grid.
            int typeid = leftdata.getData().getPro_class_one().get(position).get_id();
            List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = leftdata.getData().getPro_class_two();
            for (Fenlei_left_entity.DataBean.ProClassTwoBean twoBean : pro_class_two) {
                if (twoBean.getParent_id() == typeid) {
                    rightist.add(twoBean);
                }
            }
            initRightRv();
            rightAdapter = new FenLeiRightAdapter(getActivity(), rightist);
            right_Recycleview.setAdapter(rightAdapter);
            rightAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.fenlei_search_layout)
    public void onViewClicked() {
        // Launched through the host activity, which getActivity returns while the fragment is
        // attached.
        getActivity().startActivity(new Intent(getActivity(), SearchPage.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind so late callbacks do not touch view fields that have been set to
        // null.
        OkGo.getInstance().cancelTag(FenLeiFragment.this);
        unbinder.unbind();
    }


}
