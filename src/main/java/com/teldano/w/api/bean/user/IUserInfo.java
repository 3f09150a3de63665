/*
 * Declares how the current UserInfo is saved, updated, cleared and read, including filling it from
 * WeChat or QQ login results; save and update also take an isSync flag.
 */
package com.teldano.w.api.bean.user;

import com.teldano.w.api.bean.response.UserInfo;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

public interface IUserInfo {

    public void saveUserInfo(UserInfo userInfo, boolean isSync);

    public void updateUserInfo(UserInfo userInfo, boolean isSync);

    public void updateUserInfoFromWeChatLogin(WXUserInfo wxUserInfo);

    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo);

    public void clearUserInfo();

    public UserInfo getUserInfo();

}
