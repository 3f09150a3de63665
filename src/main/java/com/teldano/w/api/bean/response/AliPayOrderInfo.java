/*
 * Carries the result of placing an Alipay order: the encrypted parameter string handed to the
 * Alipay client SDK and the backend's own order number.
 */
package com.teldano.w.api.bean.response;

/**
 * 支付宝下单返回信息
 *
 */
public class AliPayOrderInfo {
    private String alipayParam;//客户端调用支付宝客户端SDK时需要的一个加密字符串
    private String orderSn;//我们自己后台的订单编号

    public String getAlipayParam() {
        return alipayParam;
    }

    public void setAlipayParam(String alipayParam) {
        this.alipayParam = alipayParam;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
