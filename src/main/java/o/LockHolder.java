/*
 * Holds one Lock, a new ReentrantLock unless one is passed in, and exposes it through acquireLock
 * and releaseLock, which callers must pair; subclasses reach the lock through getLock.
 */
package o;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockHolder implements Lockable {
    private final Lock lock;

    public LockHolder() {
        this((byte) 0);
    }

    public LockHolder(byte b) {
        this(new ReentrantLock());
    }

    public LockHolder(Lock lock) {
        this.lock = lock;
    }

    protected final Lock getLock() {
        return this.lock;
    }

    @Override
    public void acquireLock() {
        this.lock.lock();
    }

    @Override
    public final void releaseLock() {
        this.lock.unlock();
    }
}
