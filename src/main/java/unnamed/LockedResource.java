/*
 * Wraps a Glide Resource so recycling can be postponed while it is locked: recycle on a locked
 * wrapper only marks it, and unlock then performs the postponed recycle. Wrappers come from a
 * thread-safe pool holding up to 20 instances and go back to it once the wrapped resource is
 * recycled. Accessors delegate to the wrapped resource, which is null after recycling.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import androidx.annotation.NonNull;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<LockedResource<?>> POOL =
            FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        // Unlocking twice throws; an unlock after a recycle request finishes that recycle.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }

        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    @Override
    @NonNull
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }
}
