// Stand-in control for the sign-in wrappers (com.st.wechatutils / com.st.tencentutils): no WeChat/QQ app runs
// here, so sign-in returns the profile of the settings st.login.nickname, st.login.avatar and st.login.openid
// (system properties); the openid, the account's id on the server, defaults to the nickname. With no nickname
// set, sign-in fails.
package com.st.helper;

public final class SignInStandIn {
    public static final String NICKNAME = "st.login.nickname";
    public static final String AVATAR = "st.login.avatar";
    public static final String OPENID = "st.login.openid";

    private SignInStandIn() {
    }

    public static String get(String key) {
        return System.getProperty(key, OPENID.equals(key) ? System.getProperty(NICKNAME, "") : "");
    }

    public static boolean hasProfile() {
        return !get(NICKNAME).isEmpty();
    }
}
