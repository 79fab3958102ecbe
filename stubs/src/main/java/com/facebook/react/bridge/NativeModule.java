// Stand-in for React Native's NativeModule (the RN runtime is not served as an engine here).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
