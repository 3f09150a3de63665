// Stand-in for com.bykv.vk.openvk.api.proto.Bridge (Pangle ad SDK, not served): a call routed by
// numeric method id with its arguments in a ValueSet.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    ValueSet values();

    <T> T call(int methodId, ValueSet valueSet, Class<T> returnCls);
}
