/*
 * Lists the member's saved invoice headers and hands the one picked back to the calling screen as
 * its result. onCreate binds the views and sets the header texts. Each onResume posts a request
 * for the member's invoice information; on a "200" code it builds a ReceiptAdapter over the
 * returned list and wires row clicks through initClick. A row click puts the chosen title and id
 * into the result and finishes, while the right-hand header button opens Add_Reicept. Loading in
 * onResume means a header added there appears on return, and the tag on the request lets onDestroy
 * cancel it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ReceiptAdapter;
import com.example.lenovo.medicinechildproject.bean.BillEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 编辑我的发票界面,点击发票头用于订单提交
 * 添加发票功能
 */
public class EditReceipt extends AppCompatActivity {

    @BindView(R.id.shopcar_fanhui)
    ImageView fanhui;
    @BindView(R.id.shopcar_head)
    TextView title;
    @BindView(R.id.shopcar_empty)
    TextView right_btn;
    @BindView(R.id.bill_receipt_Rv)
    RecyclerView Rv;
    private ReceiptAdapter adapter;
    private Unbinder bind;
    private BillEntity billEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set, so this comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_receipt);
        bind = ButterKnife.bind(this);
        title.setText("我的发票");
        right_btn.setText("新增发票");
        fanhui.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        receiptData();
    }

    private void receiptData() {
        // member_id is read from the default SPUtils store, and state is sent as 1; tag(this) ties
        // the call to the cancelTag in onDestroy.
        PostRequest<String> request = OkGo.<String>post("https://api1.pharmacy.example:808/order/?op=invoice_information").tag(this).params("member_id", SPUtils.getInstance().getString("member_id")).params("state", 1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When responseCheck rejects the response the callback stops here, and the list
                // keeps whatever it showed before.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                 billEntity = GsonUitl.GsonToBean(response.body(), BillEntity.class);
                if (ObjectUtils.equals(billEntity.getCode(), "200")) {
                    // A new adapter and layout manager are made on every successful load, so each
                    // resume replaces the whole list instead of updating it.
                    adapter = new ReceiptAdapter(R.layout.receipt_item, billEntity.getData(),EditReceipt.this);
                    Rv.setLayoutManager(new LinearLayoutManager(EditReceipt.this));
                    Rv.setHasFixedSize(true);
                    Rv.setAdapter(adapter);
                    initClick(billEntity);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器出错啦~~");
            }
        });
    }

    /**
     * Must run after adapter is assigned, which is why it is only called from the success path of
     * receiptData.
     */
    private void initClick(final BillEntity billEntity) {
        adapter.setBillOnClick(new ReceiptAdapter.BillOnClick() {
            @Override
            public void onclick(int position) {
                adapter.setSelection(position);
                // The intent that started this screen is reused as the result, so extras the
                // caller sent go back with the chosen header.
                Intent intent = getIntent();
                intent.putExtra("submit_head", billEntity.getData().get(position).getInvoiceTitle());
                // The id is turned into a String by appending "", so the caller reads "submit_id"
                // as a String extra.
                intent.putExtra("submit_id", billEntity.getData().get(position).get_id() + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.shopcar_fanhui, R.id.shopcar_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_fanhui:
                finish();
                break;
            case R.id.shopcar_empty:   //添加发票
                startActivity(new Intent(this, Add_Reicept.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the views and cancelling the tagged request together keeps a late response from
        // touching views that are gone.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
