// Stand-in for com.st.tencentutils.TencentListener (private QQ wrapper): results of sign-in and share.
package com.st.tencentutils;

public interface TencentListener {
    default void onFailed(Exception e) {
    }

    default void onLoginSuccess(QQUserInfo qqUserInfo, String openId) {
    }

    default void onSuccess(String data) {
    }
}
