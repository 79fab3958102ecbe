// Stand-in for React Native's ReadableMap: the read side of a map passed between native code and JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String key);

    HashMap<String, Object> toHashMap();
}
