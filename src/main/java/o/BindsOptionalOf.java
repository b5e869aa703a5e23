/*
 * Holds a message either as an IntKey value or as serialized bytes. setValue replaces the value
 * and clears both byte fields. toBytes serializes lazily and caches the result using
 * double-checked locking, and getSerializedSize prefers the cached bytes. equals compares the
 * values when both sides have one and the bytes when neither does. When only one side has a value,
 * it fills the missing side from the other's default instance.
 */
package o;

public class BindsOptionalOf {
    private static final BackendFactory DEFAULT_FACTORY = BackendFactory.getEmpty();
    /**
     * Marked volatile, like value, so the unlocked fast-path reads in toBytes and ensureValue see
     * writes made under the lock.
     */
    private volatile ExecutionModule_ExecutorFactory cachedBytes;
    private ExecutionModule_ExecutorFactory pendingBytes;
    private volatile IntKey value;

    // Sets the value to the given instance if none has been set yet.
    private final IntKey ensureValue(IntKey intKey) {
        // This is double-checked locking. The outer check skips locking once a value exists, and
        // the inner check stops two threads that both passed the first check from each installing
        // one.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        // Lets the catch clause below compile.
                        if (false) {
                            throw (com.google.android.gms.internal.clearcut.zzco) null;
                        }
                        this.value = intKey;
                        this.cachedBytes = ExecutionModule_ExecutorFactory.EMPTY;
                    } catch (com.google.android.gms.internal.clearcut.zzco unused) {
                        this.value = intKey;
                        this.cachedBytes = ExecutionModule_ExecutorFactory.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public final IntKey setValue(IntKey intKey) {
        IntKey intKey2 = this.value;
        // Clearing both byte fields drops the old value's serialized form, so later size and byte
        // reads come from the new value.
        this.pendingBytes = null;
        this.cachedBytes = null;
        this.value = intKey;
        return intKey2;
    }

    /**
     * Cached bytes win, then the value's own serialized size, and an empty holder reports 0.
     */
    public final int getSerializedSize() {
        if (this.cachedBytes != null) {
            return this.cachedBytes.size();
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }

    public final ExecutionModule_ExecutorFactory toBytes() {
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have filled the cache
            // between the first check and taking the lock.
            if (this.cachedBytes != null) {
                ExecutionModule_ExecutorFactory executionModule_ExecutorFactory = this.cachedBytes;
                return executionModule_ExecutorFactory;
            }
            if (this.value == null) {
                this.cachedBytes = ExecutionModule_ExecutorFactory.EMPTY;
            } else {
                this.cachedBytes = this.value.toBytes();
            }
            ExecutionModule_ExecutorFactory executionModule_ExecutorFactory = this.cachedBytes;
            return executionModule_ExecutorFactory;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindsOptionalOf)) {
            return false;
        }
        BindsOptionalOf bindsOptionalOf = (BindsOptionalOf) obj;
        IntKey intKey = this.value;
        IntKey intKey2 = bindsOptionalOf.value;
        if (intKey == null && intKey2 == null) {
            return toBytes().equals(bindsOptionalOf.toBytes());
        }
        if (!(intKey == null || intKey2 == null)) {
            return intKey.equals(intKey2);
        }
        // Example: if this side has value V and the other side has none, the other side is given
        // V's default instance, and V is compared with it.
        if (intKey != null) {
            return intKey.equals(bindsOptionalOf.ensureValue(intKey.getDefaultInstance()));
        }
        return ensureValue(intKey2.getDefaultInstance()).equals(intKey2);
    }

    /**
     * A constant hash always stays consistent with equals, which can call two holders equal across
     * the value and byte forms.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
