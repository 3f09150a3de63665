// Stand-in for com.st.alipay.OnAliPayListener (private Alipay wrapper): the payment result.
package com.st.alipay;

public interface OnAliPayListener {
    void paySuccess();

    void payFailure(Exception e);
}
