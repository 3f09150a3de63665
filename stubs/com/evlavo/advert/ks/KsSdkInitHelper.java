// Stand-in for the ad library's Kuaishou SDK start-up (com.evlavo.advert.ks.KsSdkInitHelper): records
// the app id; there is no SDK to start.
package com.evlavo.advert.ks;

import android.content.Context;

public class KsSdkInitHelper {
    private static boolean inited;

    public static boolean isInited() {
        return inited;
    }

    public static void initSdk(Context context, String appId, String packageName) {
        inited = true;
    }
}
