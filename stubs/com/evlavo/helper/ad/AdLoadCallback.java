// Stand-in for the ad library's com.evlavo.helper.ad.AdLoadCallback (not in the first commit): told
// when an ad is over (shown and closed, or none). A Java SAM interface: AtyMain passes a lambda.
package com.evlavo.helper.ad;

public interface AdLoadCallback {
    void onOver();
}
