/*
 * Holds a provider that may not be available yet. Callers added before it becomes available are
 * merged into one pending callback. Once the delegate is no longer the sentinel, new callers are
 * invoked at once.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

/**
 * 持有一个可能尚未可用的 {@link ComponentProvider}；在其可用之前添加的回调被保存在 {@link #pendingCallback} 中。
 */
public final class LazyHolder<T> implements ComponentProvider<T>, LazyComponent<T> {

    public static final CommonHelpers placeholderFactory = new CommonHelpers();
    public static final EmptyProvider sentinel = new EmptyProvider();

    /**
     * 当前的提供者；为 {@link #sentinel} 时表示尚未可用
     */
    public volatile ComponentProvider<T> delegate;
    /**
     * 提供者尚未可用时登记的回调
     */
    @GuardedBy("this")
    public LazyComponent.Callback<T> pendingCallback;

    public LazyHolder(CommonHelpers callback, ComponentProvider<T> delegate) {
        this.pendingCallback = callback;
        this.delegate = delegate;
    }

    /**
     * 提供者已可用时立即回调，否则登记回调。
     */
    public final void addCallback(@NonNull LazyComponent.Callback<T> callback) {

        // The volatile read lets the common, already available path skip locking.
        ComponentProvider<T> localDelegate = delegate;
        EmptyProvider empty = sentinel;
        // 如果已经可用，则直接调用回调并返回
        if (localDelegate != empty) {
            callback.onAvailable(localDelegate);
            return;
        }
        ComponentProvider<T> current;
        ComponentProvider<T> available;
        // Checks again under the lock, because the delegate may have changed since the unlocked
        // read.
        synchronized (this) {
            current = delegate;
            if (current != empty) {
                available = current;
            } else {
                // 仍为占位对象：将新回调与已登记的回调合并
                pendingCallback = new CompositeListener(pendingCallback, callback);
                available = null;
            }
        }
        // The callback runs outside the lock, so a slow callback does not block other callers.
        if (available != null) {
            callback.onAvailable(current);
        }
    }

    @Override
    public final T get() {
        // Before availability this forwards to the sentinel provider.
        return delegate.get();
    }

}
