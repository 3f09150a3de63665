// Stand-in for the Pangle ad SDK's ValueSet builder (not served), under the name the app's copies of
// the SDK adapters use: o = an empty set, d = a bridge that does nothing, o(n) = a builder of n slots,
// o(key, value) puts a value, d() gives the set.
package com.bykv.o.o.o.o;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class d_2 {
    public static final ValueSet o = new d_2(0).d();
    public static final Bridge d = new Bridge() {
        @Override
        public ValueSet values() {
            return o;
        }

        @Override
        public <T> T call(int methodId, ValueSet valueSet, Class<T> returnCls) {
            return null;
        }
    };

    private final SparseArray<Object> values;

    private d_2(int size) {
        values = new SparseArray<>(size);
    }

    public static d_2 o(int size) {
        return new d_2(size);
    }

    public d_2 o(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet d() {
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object v = values.get(key);
                return v instanceof Number ? ((Number) v).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object v = values.get(key);
                return v instanceof Number ? ((Number) v).longValue() : 0L;
            }

            @Override
            public boolean booleanValue(int key) {
                return Boolean.TRUE.equals(values.get(key));
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object v = values.get(key);
                return cls.isInstance(v) ? cls.cast(v) : null;
            }
        };
    }
}
