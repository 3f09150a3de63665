/*
 * Builds the common field set sent with every API request, taking it from the current user's info,
 * app config values and a per-device id. getInstance() builds a fresh snapshot on each call, so a
 * token or user id that changes after login shows up in the next request. getJSONObject() writes
 * these fields into a JSON object and then copies in the caller's own parameters. BaseReq uses the
 * result as the "content" of its request envelopes.
 */
package com.teldano.w.api.bean.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.evlavo.config.AdConfigInit;
import com.evlavo.utils.PackageUtil;
import com.teldano.w.api.bean.response.UserInfo;
import com.teldano.w.api.bean.response.UserInfoHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseContent {
    private String token;
    private int userId;
    private String channel;
    private String deviceId;
    private int deviceType;
    private String version;
    private long versionCode;
    private String packageName;
    private int withoutToken;
    private boolean isLogin;

    /**
     * Reassigned on every getInstance() call and never returned from a cache, so it only holds the
     * most recent snapshot.
     */
    private static BaseContent instance;

    public static JSONObject getJSONObject(Object contentParams) throws JSONException {
        BaseContent baseContent = BaseContent.getInstance();
        JSONObject jsonObject = new JSONObject();
        // TextUtils.isEmpty is true for null or "", so a logged-out user sends no "token" key at
        // all rather than an empty one.
        if (!TextUtils.isEmpty(baseContent.getToken())) {
            jsonObject.put("token", baseContent.getToken());
        }
        jsonObject.put("userId", baseContent.getUserId());
        jsonObject.put("channel", baseContent.getChannel());
        jsonObject.put("deviceId", baseContent.getDeviceId());
        jsonObject.put("deviceType", baseContent.getDeviceType());
        jsonObject.put("packageName", baseContent.getPackageName());
        jsonObject.put("code", baseContent.getVersionCode());
        jsonObject.put("version", baseContent.getVersion());
        jsonObject.put("withoutToken", baseContent.getWithoutToken());

        // Every envelope carries userType 1, no matter which login path the user took.
        jsonObject.put("userType", 1);
        // The params are turned into JSON with Gson and copied key by key, and put() replaces
        // existing keys. A caller field named "userId" or "channel" therefore overrides the common
        // value. A null contentParams leaves only the common fields.
        if (contentParams != null) {
            String content = GsonUtils.toJson(contentParams);
            JSONObject jsonObjectParams = new JSONObject(content);
            Iterator<String> iterator = jsonObjectParams.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                jsonObject.put(key, jsonObjectParams.get(key));
            }

        }
        return jsonObject;
    }

    /**
     * Expects UserInfoHelper to return a user info object, since its token, id and login flag are
     * read without a null check.
     */
    public static BaseContent getInstance() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        instance = new BaseContent();
        instance.token = userInfo.getToken();
        instance.userId = userInfo.getId();
        instance.channel = AdConfigInit.mChannel;
        instance.deviceId = PackageUtil.getCustomDeviceID(Utils.getApp());
        // The device type and withoutToken are fixed values, not read from the device or the user.
        instance.deviceType = 2;
        instance.versionCode = AdConfigInit.mVersionCode;
        instance.version = AdConfigInit.mVersionName;
        instance.packageName = AdConfigInit.mPkg;
        instance.withoutToken = 0;
        instance.isLogin = userInfo.isLogin();
        return instance;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public int getWithoutToken() {
        return withoutToken;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
