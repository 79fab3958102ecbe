// Stand-in for React Native's ReactContext: keeps the registered native modules and the current host activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getClass(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        return moduleInterface.cast(nativeModules.get(moduleInterface));
    }

    /** Events sent to JS; with no JS engine here they are kept, in order, for whoever reads them (the wallet bundle's stand-in reads its own). */
    public final java.util.List<Object[]> emittedEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    emittedEvents.add(args == null ? new Object[0] : args);
                    if (args != null && args.length == 2) com.briberex.mimolite.lib.react.js.WalletSdkJsStandIn.onEvent(this, args[0], args[1]);
                    return null;
                });
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The host left the foreground; it stays the current activity until destroyed, as in the runtime. */
    public void onHostPause() {
    }

    public void onHostDestroy() {
        currentActivity = null;
    }
}
