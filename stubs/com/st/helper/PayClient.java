// Stand-in for com.st.helper.PayClient (private SDK-wrapper library): the payment channels the app knows.
package com.st.helper;

public enum PayClient {
    UNKNOWN, WeChat, AliPay
}
