/*
 * Wraps a TTFeedAd.VideoRewardListener as a Bridge, so the reward countdown sent by id through
 * call reaches the listener as the int at index 0 of the ValueSet. Other ids are ignored apart
 * from the hook.
 */
package com.bytedance.sdk.openadsdk.ve.o.o.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * 视频激励回调
 */
public class d_2 implements Bridge {

    private final TTFeedAd.VideoRewardListener d;
    private ValueSet o;

    public d_2(TTFeedAd.VideoRewardListener listener) {
        this.d = listener;
        this.o = com.bykv.o.o.o.o.d_2.o;
    }

    @Override
    public ValueSet values() {
        return o;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnCls) {
        if (d == null) {
            return null;
        }

        switch (methodId) {
            case 163101: //onFeedRewardCountDown
                int countDown = valueSet.intValue(0);
                d.onFeedRewardCountDown(countDown);
                break;
            default:
                break;
        }
        // The protected hook o is empty here; a subclass can override it to see every call made
        // while a listener is set.
        o(methodId, valueSet, returnCls);
        return null;
    }

    protected void o(int methodId, ValueSet valueSet, Class returnCls) {

    }

}
