// Stand-in for com.bykv.vk.openvk.api.proto.ValueSet (Pangle ad SDK, not served): indexed arguments.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> cls);
}
