// Stand-in for com.bytedance.sdk.openadsdk.TTDrawFeedAd (Pangle ad SDK, not served).
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
