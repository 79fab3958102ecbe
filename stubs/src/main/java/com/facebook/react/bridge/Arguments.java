// Stand-in for React Native's Arguments: converts a Bundle into a map for JS, as the runtime's helper does.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Arguments {
    /**
     * Returns a JavaOnlyMap here, where React Native returns a WritableNativeMap backed by native
     * code.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @SuppressWarnings("unchecked")
    public static WritableMap makeNativeMap(java.util.Map<String, Object> objects) {
        WritableMap map = createMap();
        if (objects == null) return map;
        for (java.util.Map.Entry<String, Object> e : objects.entrySet()) {
            Object value = e.getValue();
            // Any other value, lists included, is stored as its toString() here, where React
            // Native turns lists into arrays and throws IllegalArgumentException for types it
            // cannot convert.
            if (value == null) map.putNull(e.getKey());
            else if (value instanceof String) map.putString(e.getKey(), (String) value);
            else if (value instanceof Number) map.putDouble(e.getKey(), ((Number) value).doubleValue());
            else if (value instanceof Boolean) map.putBoolean(e.getKey(), (Boolean) value);
            else if (value instanceof java.util.Map) map.putMap(e.getKey(), makeNativeMap((java.util.Map<String, Object>) value));
            else map.putString(e.getKey(), value.toString());
        }
        return map;
    }

    /** A JS array of the given values (the runtime's native array; a plain list here). */
    public static List<Object> makeNativeArray(List<?> objects) {
        return objects == null ? new ArrayList<>() : new ArrayList<>(objects);
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = createMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) {
                map.putNull(key);
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                map.putMap(key, fromBundle((Bundle) value));
            } else if (value instanceof List || value.getClass().isArray()) {
                List<Object> list = new ArrayList<>();
                if (value instanceof List) {
                    list.addAll((List<?>) value);
                } else {
                    for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) list.add(java.lang.reflect.Array.get(value, i));
                }
                map.putArray(key, list);
            } else {
                throw new IllegalArgumentException("Could not convert " + value.getClass());
            }
        }
        return map;
    }
}
