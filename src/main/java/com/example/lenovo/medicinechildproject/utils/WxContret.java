package com.example.lenovo.medicinechildproject.utils;

/**
 * 微信支付的状态
 * WeChat Pay answers in its own callback screen, after the paying screen has handed over. The paying
 * screens leave here what the payment was for, and the callback reads it when the answer arrives.
 */
public class WxContret {
    /**
     * 扣除积分: points to deduct once the order is paid (SubmitOrder sets the order's total points).
     */
    public static int KOUCHU_JIFE = 0;

    /**
     * 1 when the running WeChat payment is a membership recharge (Huiyuan), 0 otherwise.
     */
    public static int WXSTATUS = 0;
}
