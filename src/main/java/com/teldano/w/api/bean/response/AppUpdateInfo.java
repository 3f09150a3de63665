/*
 * Holds version update data and decides whether and how the app should update. convertFrom builds
 * an instance from the update library's AppBean and translates its update flag into the updateMode
 * codes. isNeedUpdate compares versionSn with the running app's version code read from
 * AdConfigInit. isInnerUpdate, isForceUpdate and isMarketUpdate then choose the kind of update by
 * reading updateMode.
 */
package com.teldano.w.api.bean.response;

import android.text.TextUtils;

import apache.rio.kluas_update.bean.AppBean;

import com.evlavo.config.AdConfigInit;

/**
 * 版本更新信息类
 *
 */
public class AppUpdateInfo {
    private int id;
    private int packageId;//ID
    private String channels;//适配的渠道
    private String versionName;//版本名称
    private int versionSn;//版本号
    private String description;//更新内容
    private int isOut;//是否提交市场
    /**
     * These are the codes read by the update checks below; convertFrom only ever produces 1, 2 or
     * 3.
     */
    private int updateMode;//更新方式 1、官网升级2、强制升级3、市场升级
    private String appUrl;//下载地址
    private String updateTime;//更新时间，即此版本提交市场的时间
    private String name;//aapp 中文名称
    private String packageName;//包名
    private String marketNames;//市场包名 多个以 “,”分割
    private String channelArray;//渠道内市场上传包名，无就是没上传
    private String md5;

    /**
     * Copies the version, description, time, URL, MD5 and market package fields, while id,
     * packageId, channels, name, packageName and channelArray keep their defaults. An isUpdate of
     * "1" becomes mode 2 (forced) and "2" becomes mode 3 (market); anything else, null included,
     * becomes mode 1.
     */
    public static AppUpdateInfo convertFrom(AppBean appBean) {
        AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
        appUpdateInfo.setVersionSn(appBean.getVersionCode());
        appUpdateInfo.setVersionName(appBean.getVersion());
        appUpdateInfo.setDescription(appBean.getDescription());
        // If isOut is null or not a number, parseInt throws, the stack trace is printed and isOut
        // stays 0, so that value never blocks isNeedUpdate.
        try {
            appUpdateInfo.setIsOut(Integer.parseInt(appBean.getIsOut()));
        }catch (Exception e){
            e.printStackTrace();
        }
        appUpdateInfo.setUpdateTime(appBean.getVersionTime());
        appUpdateInfo.setAppUrl(appBean.getAppUrl());
        appUpdateInfo.setMd5(appBean.getMd5());
        appUpdateInfo.setMarketNames(appBean.getMarketPackages());
        String isUpdate = appBean.getIsUpdate();
        int updateMode;
        if("1".equalsIgnoreCase(isUpdate)) {
            updateMode = 2;
        }else if("2".equalsIgnoreCase(isUpdate)) {
            updateMode = 3;
        }else {
            updateMode = 1;
        }
        appUpdateInfo.setUpdateMode(updateMode);

        return appUpdateInfo;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionSn() {
        return versionSn;
    }

    public void setVersionSn(int versionSn) {
        this.versionSn = versionSn;
    }

    public String getDescription() {
        // A null or empty description falls back to the default text, so callers always have
        // something to display.
        return TextUtils.isEmpty(description) ? "修复已知Bug" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public void setMarketNames(String marketNames) {
        this.marketNames = marketNames;
    }

    public String getChannelArray() {
        return channelArray;
    }

    public void setChannelArray(String channelArray) {
        this.channelArray = channelArray;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isNeedUpdate(){
        // This is true only when versionSn is higher than the running app's code and isOut is not
        // 1. For example, local code 10 with versionSn 12 and isOut 0 gives true, while versionSn
        // 10 gives false.
        return (AdConfigInit.mVersionCode < versionSn) && (1 != isOut);
    }

    /**
     * The three mode checks exclude each other, and a mode outside 1 to 3 makes all of them false.
     */
    public boolean isInnerUpdate(){
        return 1 == updateMode;
    }

    public boolean isForceUpdate(){
        return 2 == updateMode;
    }

    public boolean isMarketUpdate(){
        return 3 == updateMode;
    }

}
