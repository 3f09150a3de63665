// Stand-in for com.st.wechatutils.WXchatListener (private WeChat wrapper): results of sign-in, pay and share.
package com.st.wechatutils;

import com.st.wechatutils.bean.WXUserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class WXchatListener {
    public void onFailed(Exception e) {
    }

    public void onLoginSuccess(WXUserInfo wxUserInfo) {
    }

    public void onSuccess(String result) {
    }

    public void toShare(IWXAPI iwxapi) {
    }
}
