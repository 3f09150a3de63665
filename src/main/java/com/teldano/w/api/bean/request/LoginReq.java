/*
 * Builds a third-party login request from a QQ or WeChat profile. Avatar and nickname are first
 * written onto the user info from UserInfoHelper, or onto a new UserInfo if there is none. The
 * request then takes id, avatar, nickname and mobile from that object. The userType code sets the
 * login kind: 3 QQ, 2 WeChat, 1 mobile, and the is*Login predicates test it.
 */
package com.teldano.w.api.bean.request;

import com.teldano.w.api.bean.response.UserInfo;
import com.teldano.w.api.bean.response.UserInfoHelper;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

public class LoginReq {

    private long userId;

    private int userType;

    private String openid;
    private String mobile;
    private String avatar;
    private String nickname;

    public static LoginReq createFromQQUserInfo(QQUserInfo qqUserInfo,String openId) {
        // The setters below change whatever object the helper returned, not a copy made here.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();

        }

        userInfo.setAvatar(qqUserInfo.getFigureurl());
        userInfo.setNickname(qqUserInfo.getNickname());

        final LoginReq loginReq = new LoginReq();

        loginReq.setUserId(userInfo.getId());
        loginReq.setAvatar(userInfo.getAvatar());
        loginReq.setNickname(userInfo.getNickname());
        loginReq.setMobile(userInfo.getMobile());
        // For QQ the openid comes from the caller's argument, not from the profile object.
        loginReq.setOpenid(openId);
        // 3 is the code isQQLogin() checks for.
        loginReq.setUserType(3);
        return loginReq;
    }

    public static LoginReq createFromWXUserInfo(WXUserInfo wxUserInfo) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();

        }

        userInfo.setAvatar(wxUserInfo.getHeadimgurl());
        userInfo.setNickname(wxUserInfo.getNickname());

        final LoginReq loginReq = new LoginReq();

        loginReq.setUserId(userInfo.getId());
        loginReq.setAvatar(userInfo.getAvatar());
        loginReq.setNickname(userInfo.getNickname());
        loginReq.setMobile(userInfo.getMobile());
        // Unlike the QQ path, the WeChat openid is read straight from the profile.
        loginReq.setOpenid(wxUserInfo.getOpenid());
        // 2 is the code isWeChatLogin() checks for.
        loginReq.setUserType(2);
        return loginReq;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isQQLogin() {
        return userType == 3;
    }

    public boolean isWeChatLogin() {
        return userType == 2;
    }

    public boolean isMobileLogin() {
        return userType == 1;
    }
}
