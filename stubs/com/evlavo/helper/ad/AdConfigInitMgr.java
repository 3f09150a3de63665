// Stand-in for the ad library's com.evlavo.helper.ad.AdConfigInitMgr (not in the first commit): builds
// the CSJ and Kuaishou reward-video requests for a stored slot.
package com.evlavo.helper.ad;

import android.app.Activity;
import android.content.Context;

import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.ks.factory.KsAdConfig;

public class AdConfigInitMgr {
    public static final int TYPE_REWARD = 5;
    private static final AdConfigInitMgr INSTANCE = new AdConfigInitMgr();

    public static AdConfigInitMgr get() {
        return INSTANCE;
    }

    public CsjAdConfig getCsjRewardConfig(Context context, Activity activity, String codeId, long index) {
        return new CsjAdConfig.Builder().setType(TYPE_REWARD).setContext(context).setActivity(activity)
                .setPosId(codeId).builder();
    }

    public KsAdConfig getKsRewardAdConfig(Activity activity, boolean useCallback, long posId, long index) {
        return new KsAdConfig.Builder().setType(TYPE_REWARD).setActivity(activity).setUseCallback(useCallback)
                .setPosId(posId).build();
    }
}
