package com.evlavo.config;

import android.content.Context;

/**
 * Keeps the app's identity for the ad library and the app's requests (channel, package, version).
 * The original also fetched the ad slots of this app from the ad-config backend and stored them as
 * AdvMsgBean rows; there is no such server here, so no rows are stored and each ad flow goes on
 * without an ad.
 */
public class AdConfigInit {
    public static String mChannel = "";
    public static String mPkg = "";
    public static String mVersionName = "";
    public static int mVersionCode;
    public static String mBrand = "";

    public static void init(Context context, String channel, String pkg, String versionName, int versionCode, String brand) {
        mChannel = channel;
        mPkg = pkg;
        mVersionName = versionName;
        mVersionCode = versionCode;
        mBrand = brand;
    }
}
