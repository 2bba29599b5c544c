/*
 * Shows the second shipment of an order. It uses the same layout, argument keys and lifecycle as
 * TransPortOne but reads index 1 of the reply. newInstance packs three strings and an order id.
 * onCreateView binds the views, hides the header and, only when arguments exist, posts the order
 * id, so each page sends its own request even for the same order. The copy view puts the second
 * string argument on the clipboard. onDestroyView unbinds the views before cancelling the request
 * tagged with this fragment.
 */
package com.example.lenovo.medicinechildproject.transportfrag;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.LogisticeAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * A simple {@link Fragment} subclass. Use the {@link TransPortTwo#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class TransPortTwo extends Fragment {

  @BindView(R.id.transport_type) TextView transportType;//物流种类
  @BindView(R.id.transport_number) TextView transportNumber;//物流编号
  @BindView(R.id.transport_take_address) TextView trans_add;//取货地单位
  @BindView(R.id.transport_recycleview) RecyclerView recyclerView;//物流列表
  @BindView(R.id.transport_copy) TextView transportCopy;//复制物流
  @BindView(R.id.transport_headlayout) RelativeLayout headLayout;//头布局
  private View view;
  private static final String TYPEONE = "param1";
  private static final String TYPETWO = "param2";
  private static final String TYPETHREE = "param3";
  /**
   * Keys shared by newInstance and onCreateView. The last one carries the int order id.
   */
  private static final String TYPEfOUR = "param4";
  /**
   * Defaults survive only when no arguments were set. A bundle without a key yields null.
   */
  private String logisticscompanyCode = "分类";
  private String logisticscompanyNm = "分类2";
  private String logisticsaddress = "分类3";
  private int orderId;
  private Unbinder bind;

  public TransPortTwo() {
  }

  /**
   * Use this factory rather than the constructor: without the bundle no request is sent.
   */
  public static TransPortTwo newInstance(String param1, String param2, String param3,int orderId) {
    TransPortTwo fragment = new TransPortTwo();
    Bundle args = new Bundle();
    args.putString(TYPEONE, param1);
    args.putString(TYPETWO, param2);
    args.putString(TYPETHREE, param3);
    args.putInt(TYPEfOUR, orderId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    view = View.inflate(getActivity(), R.layout.trans_port, null);
    bind = ButterKnife.bind(this, view);
    // The header part of the shared layout stays hidden.
    headLayout.setVisibility(View.GONE);
    // Without arguments the list gets no layout manager and the view stays empty.
    if (getArguments() != null) {
      logisticscompanyCode = getArguments().getString(TYPEONE);
      logisticscompanyNm = getArguments().getString(TYPETWO);
      logisticsaddress = getArguments().getString(TYPETHREE);
      orderId = getArguments().getInt(TYPEfOUR);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.setNestedScrollingEnabled(false);
      initData();//数据请求
    }
    return view;
  }

  //数据请求
  private void initData() {
    PostRequest<String> post = OkGo.<String>post("https://api1.pharmacy.example:808/order/?op=check_the_logistics");
    // Tagging with the fragment lets onDestroyView cancel this request.
    post.tag(this);
    // The order id is sent as a parameter. It is 0 if the bundle lacked the key.
    post.params("order_id",orderId);
    post.execute(new StringCallback() {
      @Override public void onSuccess(Response<String> response) {

        // On a failed check the callback stops before parsing.
        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
          return;
        }

        TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
        // Views are filled only for code "200" with at least two entries in the data list. Other
        // codes change nothing and show no message.
        if (ObjectUtils.equals(transBean.getCode(), "200")) {
          if (transBean.getData() != null && transBean.getData().size() > 1){
            // Index 1 selects the second entry. For example, a reply with entries [A, B] shows B's
            // carrier and number; with only A, the guard above skips all of this.
            ControlUtil.setControlText(transportType,transBean.getData().get(1).getLogisticscompanyName());
            ControlUtil.setControlText(transportNumber,transBean.getData().get(1).getNu());
            // The address text comes from the arguments, not from the reply.
            ControlUtil.setControlText(trans_add,logisticsaddress);
            // The adapter receives 1, the same index as the entry whose step list it shows.
            LogisticeAdapter logisticeAdapter = new LogisticeAdapter(R.layout.logistic_item,
                transBean.getData().get(1).getData(),1);
            recyclerView.setAdapter(logisticeAdapter);
          }

        }

      }

      // Transport or parse errors show a short toast and leave the views unchanged.
      @Override public void onError(Response<String> response) {
        super.onError(response);
        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
      }
    });

  }

  @OnClick(R.id.transport_copy)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.transport_copy:
        // Copies the second argument string. A null or empty value copies nothing and shows no
        // toast.
        if (ObjectUtils.isNotEmpty(logisticscompanyNm)){
          ClipboardManager c=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          c.setText(logisticscompanyNm);
          ToastUtils.showShort("复制成功");
        }
        break;
    }
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding first nulls the views. Cancelling the tag then keeps a late reply from reaching
    // onSuccess.
    bind.unbind();
    /** 一定要在 onDestroyView 中取消回调 */
    OkGo.getInstance().cancelTag(this);
  }

}
