/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to Bridge: call maps the two click ids to onClick and
 * onClickRetry, which take no arguments, so the ValueSet is not read. Other ids are ignored, any
 * call made while a listener is set then goes to the empty hook o, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.y.o.o.o;

import com.bykv.o.o.o.o.d_2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * 视频回调
 */
public class o implements Bridge {

    private final TTDrawFeedAd.DrawVideoListener d;
    private ValueSet o;

    public o(TTDrawFeedAd.DrawVideoListener listener) {
        this.d = listener;
        this.o = d_2.o;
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
            case 171101: //onClick
                d.onClick();
                break;
            case 171102: //onClickRetry
                d.onClickRetry();
                break;
            default:
                break;
        }
        o(methodId, valueSet, returnCls);
        return null;
    }

    protected void o(int methodId, ValueSet valueSet, Class returnCls) {

    }

}
