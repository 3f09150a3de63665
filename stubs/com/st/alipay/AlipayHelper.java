// Stand-in for com.st.alipay.AlipayHelper (private Alipay wrapper). No Alipay app runs here: the payment
// answers cancelled unless a test set it paid (PayStandIn).
package com.st.alipay;

import android.app.Activity;

import com.st.helper.PayStandIn;

public class AlipayHelper {
    private final OnAliPayListener listener;

    public AlipayHelper(Activity activity, OnAliPayListener listener) {
        this.listener = listener;
    }

    public void startAliPay(String orderInfo) {
        if (orderInfo == null || !PayStandIn.isPaid()) {
            listener.payFailure(new Exception("支付已取消"));
            return;
        }
        listener.paySuccess();
    }
}
