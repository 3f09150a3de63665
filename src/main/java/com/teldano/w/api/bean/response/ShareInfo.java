package com.teldano.w.api.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.teldano.w.api.constant.SPKey;

/**
 * The app's share settings from the server, kept in preferences under SPKey.SHARE_INFO.
 */
public class ShareInfo {
    private String title;
    private String description;
    private String url;
    private String icon;
    private String content;

    public static void update(ShareInfo shareInfo) {
        SPStaticUtils.put(SPKey.SHARE_INFO, GsonUtils.toJson(shareInfo));
    }

    /**
     * The stored settings, or empty ones before the first update.
     */
    public static ShareInfo getInstance() {
        return GsonUtils.fromJson(SPStaticUtils.getString(SPKey.SHARE_INFO, "{}"), ShareInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getShareContent() {
        return content;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
