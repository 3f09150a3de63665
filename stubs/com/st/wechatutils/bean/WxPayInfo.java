// Stand-in for com.st.wechatutils.bean.WxPayInfo (private WeChat wrapper): the signed order WeChat Pay is called with.
package com.st.wechatutils.bean;

public class WxPayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
