package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps a resource so that recycling is deferred while it is locked. Instances come from POOL and
 * return to it once recycled.
 */
public final class LockedResource<Z> implements Resource<Z>, ObjectPools.Poolable {
    public static final ObjectPools.Pool POOL =
            ObjectPools.newPool(20, new ObjectPools.Factory() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });
    public final ResourceStateVerifier.Default stateVerifier = new ResourceStateVerifier.Default();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    /**
     * Must be called while locked, otherwise it throws. A recycle requested during the lock is
     * carried out now.
     */
    public synchronized void unlock() {
        stateVerifier.checkState();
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
    public ResourceStateVerifier.Default getVerifier() {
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

    /**
     * While locked, this only marks the request. The underlying resource is recycled and cleared,
     * and this wrapper is returned to the pool, only once unlocked.
     */
    @Override
    public synchronized void recycle() {
        stateVerifier.checkState();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }
}
