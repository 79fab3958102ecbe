// Stand-in for React Native's Promise: how a native module answers a JS call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, Throwable throwable);

    default void reject(Throwable throwable) {
        reject("E_UNKNOWN", throwable.getMessage(), throwable);
    }
}
