/*
 * Completes a WeChat payment started on another screen. That screen leaves its context in
 * WxContret's static fields and SP "totla_jifen"; onResp reads this context, may post a points
 * deduction, and then resets it. The reset runs after both success and failure, so a later payment
 * never reuses stale points or a stale membership flag. The deduction request outlives the
 * activity, which finishes before its reply arrives.
 */
package com.example.lenovo.medicinechildproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.WxContret;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调。
 * 订单支付成功后扣除订单所用积分（SubmitOrder / 订单列表在发起支付前存的 SP "totla_jifen"，或 WxContret.KOUCHU_JIFE），
 * 然后进入全部订单；WxContret.WXSTATUS == 1 表示会员充值，不扣积分也不进订单。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.wxapi == null || !MyApplication.wxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (MyApplication.wxapi == null || !MyApplication.wxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Non-pay responses close the screen before the stored context is read or cleared, so it
        // stays in place for the pay response.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        boolean membership = WxContret.WXSTATUS == 1;
        //微信支付前存下的本单积分；没有时用 WxContret.KOUCHU_JIFE
        int integral = SPUtils.getInstance().getInt("totla_jifen", -1);
        // -1 marks a missing key. A saved 0 is therefore kept and deducts nothing, and only a
        // missing key falls back; with no SP value and KOUCHU_JIFE 50, 50 is deducted.
        if (integral < 0) {
            integral = WxContret.KOUCHU_JIFE;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShort("支付成功");
            // Points are deducted only after a successful order payment, and only when there is
            // something to deduct.
            if (!membership && integral > 0) {
                deductIntegral(integral);
            }
        } else {
            ToastUtils.showShort("支付失败");
        }
        WxContret.WXSTATUS = 0;
        WxContret.KOUCHU_JIFE = 0;
        SPUtils.getInstance().remove("totla_jifen");
        // An order payment opens the order list even when it failed.
        if (!membership) {
            startActivity(new Intent(this, AllOrder.class));
        }
        finish();
    }

    /** 支付成功之后扣除积分 */
    private void deductIntegral(int integral) {
        // The reply body is not read, so the outcome of the deduction is not shown; the
        // application-context tag keeps the request apart from this activity, which finishes right
        // after starting it.
        OkGo.<String>post(AddressUrl.KOUCHU_JIFEN)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("integral", integral)
                .tag(MyApplication.applicationContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
}
