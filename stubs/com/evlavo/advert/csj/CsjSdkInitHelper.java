// Stand-in for the ad library's Pangle (CSJ) SDK start-up (com.evlavo.advert.csj.CsjSdkInitHelper):
// records the app id; there is no SDK to start.
package com.evlavo.advert.csj;

import android.content.Context;

public class CsjSdkInitHelper {
    private static boolean inited;

    public static boolean isInited() {
        return inited;
    }

    public static void init(Context context, String appId, String packageName) {
        inited = true;
    }
}
