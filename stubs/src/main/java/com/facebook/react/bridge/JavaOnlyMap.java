// Stand-in for React Native's JavaOnlyMap: a WritableMap kept in a plain Java map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.List;

/**
 * Offers only writes, hasKey, toHashMap and toString here; React Native's JavaOnlyMap also reads
 * values back by type, such as getString or getMap.
 */
public class JavaOnlyMap implements WritableMap {
    private final HashMap<String, Object> backingMap = new HashMap<>();

    @Override public void putNull(String key) { backingMap.put(key, null); }

    @Override public void putBoolean(String key, boolean value) { backingMap.put(key, value); }

    @Override public void putDouble(String key, double value) { backingMap.put(key, value); }

    @Override public void putInt(String key, int value) { backingMap.put(key, (double) value); }

    @Override public void putString(String key, String value) { backingMap.put(key, value); }

    @Override public void putMap(String key, WritableMap value) { backingMap.put(key, value); }

    @Override public void putArray(String key, List<Object> value) { backingMap.put(key, value); }

    @Override public boolean hasKey(String key) { return backingMap.containsKey(key); }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new HashMap<>();
        for (java.util.Map.Entry<String, Object> e : backingMap.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof WritableMap ? ((WritableMap) v).toHashMap() : v);
        }
        return out;
    }

    @Override
    public String toString() {
        return backingMap.toString();
    }
}
