/*
 * Turns Bridge calls into TTFeedAd.VideoAdListener callbacks. call switches on the method id: the
 * five lifecycle events wrap the Bridge at index 0 of the ValueSet in a new dp before passing it
 * on, while the error and progress events read plain numbers from positions 0 and 1. Every call
 * made while a listener is set then reaches the empty, overridable hook o, and null is always
 * returned.
 */
package com.bytedance.sdk.openadsdk.ve.o.o.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.in.o.o.dp;

public class o implements Bridge {

    private final TTFeedAd.VideoAdListener d;
    private ValueSet o;

    public o(TTFeedAd.VideoAdListener listener) {
        this.d = listener;
        this.o = com.bykv.o.o.o.o.d_2.o;
    }

    @Override
    public ValueSet values() {
        return o;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnCls) {
        // A null listener skips both the dispatch and the hook.
        if (d == null) {
            return null;
        }

        switch (methodId) {
            case 161101: //onVideoLoad
                // A fresh dp wrapper is built for each event, so no wrapper is shared between
                // callbacks.
                dp tadLoadModelImpl = new dp(valueSet.objectValue(0, Bridge.class));
                d.onVideoLoad(tadLoadModelImpl);
                break;
            case 161102: //onVideoError
                int errorCode = valueSet.intValue(0);
                int subErrorCode = valueSet.intValue(1);
                d.onVideoError(errorCode, subErrorCode);
                break;
            case 161103: //onVideoAdPaused
                dp tadLoadModelImpl1 = new dp(valueSet.objectValue(0, Bridge.class));
                d.onVideoAdPaused(tadLoadModelImpl1);
                break;
            case 161104: //onVideoAdStartPlay
                dp tadLoadModelImpl2 = new dp(valueSet.objectValue(0, Bridge.class));
                d.onVideoAdStartPlay(tadLoadModelImpl2);
                break;
            case 161105: //onVideoAdContinuePlay
                dp tadLoadModelImpl3 = new dp(valueSet.objectValue(0, Bridge.class));
                d.onVideoAdContinuePlay(tadLoadModelImpl3);
                break;
            case 161106: //onProgressUpdate
                // Progress arrives as two longs, the current position first and the total duration
                // second, and both are passed through unchanged.
                long current = valueSet.longValue(0);
                long duration = valueSet.longValue(1);
                d.onProgressUpdate(current, duration);
                break;
            case 161107: //onVideoAdComplete
                dp tadLoadModelImpl4 = new dp(valueSet.objectValue(0, Bridge.class));
                d.onVideoAdComplete(tadLoadModelImpl4);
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
