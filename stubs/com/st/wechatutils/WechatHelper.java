// Stand-in for com.st.wechatutils.WechatHelper (private WeChat wrapper). No WeChat app runs here: sign-in
// returns the profile of the settings (SignInStandIn), pay answers cancelled unless a test set it paid
// (PayStandIn), share fails.
package com.st.wechatutils;

import androidx.fragment.app.FragmentManager;

import com.st.helper.PayStandIn;
import com.st.helper.SignInStandIn;
import com.st.wechatutils.bean.WXUserInfo;
import com.st.wechatutils.bean.WxPayInfo;

public class WechatHelper {
    /**
     * Gets the WeChat answers (SendAuth.Resp, PayResp) that the WXEntry/WXPayEntry activities post to
     * WXResultHandler: the listener of the latest sign-in or payment; null (before any) drops them.
     */
    public static WXchatListener resultListener;

    public static void toWechatlogin(FragmentManager fragmentManager, WXchatListener listener) {
        resultListener = listener;
        if (!SignInStandIn.hasProfile()) {
            listener.onFailed(new Exception("微信登录不可用：未设置登录资料"));
            return;
        }
        listener.onLoginSuccess(new WXUserInfo(SignInStandIn.get(SignInStandIn.OPENID),
                SignInStandIn.get(SignInStandIn.NICKNAME), SignInStandIn.get(SignInStandIn.AVATAR)));
    }

    public static void toWechatPay(FragmentManager fragmentManager, WxPayInfo payInfo, WXchatListener listener) {
        resultListener = listener;
        if (payInfo == null || !PayStandIn.isPaid()) {
            listener.onFailed(new Exception("支付已取消"));
            return;
        }
        listener.onSuccess(payInfo.prepayId);
    }

    public static void toWechatShare(FragmentManager fragmentManager, WXchatListener listener) {
        listener.onFailed(new Exception("微信不可用"));
    }
}
