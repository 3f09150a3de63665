/*
 * Keeps the current user's profile as a JSON string in shared preferences and notifies one
 * optional listener when the profile is saved or cleared. Every read deserializes a fresh
 * UserInfo, so a change only takes effect once saveUserInfo or updateUserInfo writes it back. The
 * QQ and WeChat login handlers and updateUserInfo each read the cached profile, merge the new
 * values into it and save it again, keeping the cached login flag.
 */
package com.teldano.w.api.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.teldano.w.api.bean.user.IUserInfo;
import com.teldano.w.api.util.MLogger;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

public class UserInfoHelper implements IUserInfo {

    private static final String USER_INFO_TAG = "user_info_st";
    private ChangeListener mListener;

    /**
     * Holder idiom: the instance is created the first time getInstance loads Holder, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    }
    public static UserInfoHelper getInstance() {
        return Holder.INSTANCE;
    }

    public interface ChangeListener{
        void onChange(UserInfo userInfo);
        void onClear();
    }

    public ChangeListener getListener() {
        return mListener;
    }

    /**
     * Only one listener is kept, and setting a new one replaces the previous one.
     */
    public void setListener(ChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void updateUserInfoFromQQLogin(QQUserInfo userInfo) {
        MLogger.d("QQ登录返回信息：" + GsonUtils.toJson(userInfo));
        UserInfo mUserInfo = getUserInfo();
        mUserInfo.setAvatar(userInfo.getFigureurl());
        mUserInfo.setNickname(userInfo.getNickname());
        saveUserInfo(mUserInfo,mUserInfo.isLogin());
    }

    @Override
    public void updateUserInfoFromWeChatLogin(WXUserInfo userInfo) {
        MLogger.d("微信登录返回信息：" + GsonUtils.toJson(userInfo));
        UserInfo mUserInfo = getUserInfo();
        mUserInfo.setAvatar(userInfo.getHeadimgurl());
        mUserInfo.setNickname(userInfo.getNickname());
        saveUserInfo(mUserInfo,mUserInfo.isLogin());
    }

    /**
     * get user info from local.
     */
    @Override
    public UserInfo getUserInfo(){
        // When nothing is stored, the default is a serialized empty UserInfo, so a profile object
        // comes back even before any login.
        return GsonUtils.fromJson(SPStaticUtils.getString(USER_INFO_TAG,GsonUtils.toJson(new UserInfo())),UserInfo.class);
    }

    @Override
    public void clearUserInfo() {
        SPStaticUtils.remove(USER_INFO_TAG);

        if (mListener != null) {
            mListener.onClear();
        }
    }

    @Override
    public void saveUserInfo(UserInfo userInfo,boolean isLogin) {
        // The listener runs before isLogin is applied, so it sees the object with the login flag
        // it had before this call.
        if (mListener != null) {
            mListener.onChange(userInfo);
        }
        userInfo.setLogin(isLogin);
        //sync to local.
        SPStaticUtils.put(USER_INFO_TAG,GsonUtils.toJson(userInfo));
    }

    /**
     *
     * update the locally cached user info; a missing id or token is taken from the cache.
     * @param isLogin not used, the login status of the local cache is kept
     */
    @Override
    public void updateUserInfo(UserInfo userInfo,boolean isLogin){
        UserInfo mUserInfo = getUserInfo();
        // Example: an incoming id of 0 with a cached id of 42 is saved as 42; an empty token is
        // filled from the cache in the same way.
        if (userInfo.getId()<= 0){
            userInfo.setId(mUserInfo.getId());
        }
        if (ObjectUtils.isEmpty(userInfo.getToken())){
            userInfo.setToken(mUserInfo.getToken());
        }
        saveUserInfo(userInfo,mUserInfo.isLogin());
    }

}
