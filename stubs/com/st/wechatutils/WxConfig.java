// Stand-in for com.st.wechatutils.WxConfig (private WeChat wrapper): the app id handed to the WeChat SDK.
package com.st.wechatutils;

public class WxConfig {
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
