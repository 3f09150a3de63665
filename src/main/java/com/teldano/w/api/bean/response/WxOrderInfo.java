/*
 * Holds WeChat Pay order fields parsed from the server reply and copies them one to one into a
 * WxPayInfo through convert2WxPayInfo.
 */
package com.teldano.w.api.bean.response;

import com.google.gson.annotations.SerializedName;
import com.st.wechatutils.bean.WxPayInfo;

/**
 * The signed WeChat Pay parameters of an order, as the server sends them.
 */
public class WxOrderInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so it maps onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WxPayInfo convert2WxPayInfo() {
        WxPayInfo info = new WxPayInfo();
        info.appId = appid;
        info.partnerId = partnerid;
        info.prepayId = prepayid;
        info.packageValue = packageValue;
        info.nonceStr = noncestr;
        info.timeStamp = timestamp;
        info.sign = sign;
        return info;
    }
}
