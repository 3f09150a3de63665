// Stand-in for the Pangle ad SDK's feed-ad wrapper over a Bridge (not served), under the name the
// app's copies of the SDK adapters use.
package com.bytedance.sdk.openadsdk.in.o.o;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class dp implements TTFeedAd {
    private final Bridge bridge;

    public dp(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }
}
