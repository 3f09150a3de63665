// Stand-in for com.st.tencentutils.TencentHelper (private QQ wrapper). No QQ app runs here: sign-in returns
// the profile of the settings (SignInStandIn), share fails.
package com.st.tencentutils;

import android.app.Activity;
import android.os.Bundle;

import com.st.helper.SignInStandIn;

public class TencentHelper {

    public static void toTencentlogin(Activity activity, TencentListener listener) {
        if (!SignInStandIn.hasProfile()) {
            listener.onFailed(new Exception("QQ登录不可用：未设置登录资料"));
            return;
        }
        listener.onLoginSuccess(new QQUserInfo(SignInStandIn.get(SignInStandIn.NICKNAME),
                SignInStandIn.get(SignInStandIn.AVATAR)), SignInStandIn.get(SignInStandIn.OPENID));
    }

    public static void toTencentShare(Activity activity, Bundle params, TencentListener listener) {
        listener.onFailed(new Exception("QQ不可用"));
    }
}
