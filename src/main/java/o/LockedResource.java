/*
 * Wraps another RecyclableResource so that recycling it can be put off while the wrapper is
 * locked. obtain takes a wrapper from a shared pool of size 20, marks it locked and not recycled,
 * and stores the inner resource. The getters delegate to that resource. recycle marks the wrapper
 * recycled and only releases the inner resource when the wrapper is unlocked. Otherwise unlock
 * later performs the pending recycle. Both are synchronized on the wrapper.
 */
package o;

final class LockedResource<Z> implements RecyclableResource<Z>, ObjectPools.PooledObject {
    private final StateChecker stateVerifier = new StateChecker.DefaultChecker();
    private RecyclableResource<Z> resource;
    private static final PoolSupport.Default<LockedResource<?>> POOL = ObjectPools.threadSafePool(20, new ObjectPools.ObjectFactory() {
        @Override
        public final Object create() {
            return new LockedResource();
        }
    });
    private boolean locked;
    private boolean recycled;

    static <Z> LockedResource<Z> obtain(RecyclableResource<Z> resource) {
        LockedResource resourceLockedResource = (LockedResource)POOL.acquire();
        // Throws NullPointerException with this message if the pool returns null.
        java.util.Objects.requireNonNull(resourceLockedResource, "Argument must not be null");
        LockedResource<Z> lockedResource = resourceLockedResource;
        // Pooled wrappers keep flags from earlier use, so both flags are reset before reuse.
        lockedResource.recycled = false;
        lockedResource.locked = true;
        lockedResource.resource = resource;
        return lockedResource;
    }

    final void unlock() {
        synchronized(this) {
            stateVerifier.throwIfRecycled();
            if (!locked) {
                throw new IllegalStateException("Already unlocked");
            } else {
                locked = false;
                // Finishes a recycle that was requested while locked; recycle, not unlock, does
                // the release.
                if (recycled) {
                    recycle();
                }
            }
        }
    }

    @Override
    public final Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Z get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final void recycle() {
        synchronized(this) {
            stateVerifier.throwIfRecycled();
            recycled = true;
            // While locked, only the flag is set; the inner resource stays alive until unlock.
            if (!locked) {
                resource.recycle();
                // Cleared before returning to the pool so an idle pooled wrapper holds no
                // reference to the recycled resource.
                resource = null;
                POOL.release(this);
            }
        }
    }

    @Override
    public final StateChecker getLock() {
        return stateVerifier;
    }
}
