/*
 * Forwards RewardAdPlayAgainController.Callback.onConditionReturn across a Bridge: the Bundle is
 * placed in slot 0 of a one-element value set and sent as call 123101 with no result expected.
 */
package com.bytedance.sdk.openadsdk.vn.o.o.o.o;

import android.os.Bundle;

import com.bykv.o.o.o.o.d_2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class o implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Bridge o;

    public o(Bridge bridge) {
        this.o = bridge == null ? d_2.d : bridge;
    }

    @Override
    public void onConditionReturn(Bundle extras) {
        d_2 valueSet = d_2.o(1);
        valueSet.o(0, extras);
        o.call(123101, valueSet.d(), Void.class);
    }
}
