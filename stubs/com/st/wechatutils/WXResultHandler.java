// Stand-in for com.st.wechatutils.WXResultHandler (private WeChat wrapper): takes the WeChat SDK's answer
// (the BaseResp posted by the WXEntry/WXPayEntry activities), hands it to WechatHelper.resultListener and
// closes that activity. A sign-in answer carries no profile here: it is the one of the settings (SignInStandIn).
package com.st.wechatutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.st.helper.SignInStandIn;
import com.st.wechatutils.bean.WXUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXResultHandler extends Handler {
    private final Activity activity;

    public WXResultHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        WXchatListener listener = WechatHelper.resultListener;
        if (listener != null && msg.obj instanceof BaseResp) {
            BaseResp resp = (BaseResp) msg.obj;
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                listener.onFailed(new Exception(resp.errStr == null ? "errCode " + resp.errCode : resp.errStr));
            } else if (resp instanceof SendAuth.Resp) {
                listener.onLoginSuccess(new WXUserInfo(SignInStandIn.get(SignInStandIn.OPENID),
                        SignInStandIn.get(SignInStandIn.NICKNAME), SignInStandIn.get(SignInStandIn.AVATAR)));
            } else {
                listener.onSuccess(String.valueOf(resp.errCode));
            }
        }
        activity.finish();
    }
}
