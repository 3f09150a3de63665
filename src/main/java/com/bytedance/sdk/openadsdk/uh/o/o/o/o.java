/*
 * Adapts a TTAdDislike.DislikeInteractionCallback to the Bridge interface: call takes a method id
 * and a ValueSet, reads the arguments by position and invokes the matching callback method. After
 * dispatch, every call made while a callback is set goes to the overridable no-op hook o, and call
 * always returns null.
 */
package com.bytedance.sdk.openadsdk.uh.o.o.o;

import com.bykv.o.o.o.o.d_2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class o implements Bridge {

    private final TTAdDislike.DislikeInteractionCallback d;
    private ValueSet o;

    public o(TTAdDislike.DislikeInteractionCallback callback) {
        this.d = callback;
        this.o = d_2.o;
    }

    @Override
    public ValueSet values() {
        return o;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnCls) {
        // With no callback, call returns before the hook o runs.
        if (d == null) {
            return null;
        }

        switch (methodId) {
            case 244101: //onShow
                d.onShow();
                break;
            case 244102: //onSelected
                int position = valueSet.intValue(0);
                String strValues = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                d.onSelected(position, strValues, enforce);
                break;
            case 244103: //onCancel
                d.onCancel();
                break;
            default:
                break;
        }
        // Unrecognised ids still reach this hook.
        o(methodId, valueSet, returnCls);
        return null;
    }

    protected void o(int methodId, ValueSet valueSet, Class returnCls) {

    }
}
