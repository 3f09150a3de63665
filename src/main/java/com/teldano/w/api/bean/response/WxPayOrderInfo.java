/*
 * Carries the result of placing a WeChat Pay order: the WxOrderInfo parameters handed to the
 * WeChat SDK and the backend's own order number.
 */
package com.teldano.w.api.bean.response;

/**
 * 微信加密返回信息
 */
public class WxPayOrderInfo {
    private WxOrderInfo wechatPayParam;//客户端调用微信官方SDK时需要的几个加密字符串
    private String orderSn;//我们自己后台的订单编号

    public WxOrderInfo getWechatPayParam() {
        return wechatPayParam;
    }

    public void setWechatPayParam(WxOrderInfo wechatPayParam) {
        this.wechatPayParam = wechatPayParam;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
