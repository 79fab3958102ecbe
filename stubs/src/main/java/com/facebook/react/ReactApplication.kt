// Stand-in for React Native's ReactApplication (the RN runtime is native code, not served as an engine here).
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
}
