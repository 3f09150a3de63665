// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (Pangle ad SDK, not served).
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTRewardVideoAd {
    interface RewardAdPlayAgainController {
        interface Callback {
            void onConditionReturn(Bundle extras);
        }
    }
}
