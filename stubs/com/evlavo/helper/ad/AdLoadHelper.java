// Stand-in for the ad library's com.evlavo.helper.ad.AdLoadHelper (not in the first commit), which
// loads an ad for a stored slot through the ad network's SDK. No ad SDK is here: no ad is served, the
// request is logged as "no ad" and the callback is told the ad is over, so the caller goes on.
package com.evlavo.helper.ad;

import com.evlavo.bean.AdParamsBean;
import com.evlavo.utils.Lg;

public class AdLoadHelper {
    private static final AdLoadHelper INSTANCE = new AdLoadHelper();

    public static AdLoadHelper get() {
        return INSTANCE;
    }

    public void loadAdv(AdParamsBean params, AdLoadCallback callback) {
        Lg.d("no ad: " + (params.getModel() == null ? "no slot" : params.getModel().getAdSite()));
        if (callback != null) {
            callback.onOver();
        }
    }
}
