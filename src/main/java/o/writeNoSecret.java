/*
 * Abstract base whose getters each forward to the newKeyData that subclasses return from
 * delegate(). delegate() is called again on every access, so each getter reflects whatever it
 * returns at that moment. toString prints a placeholder instead while isComputed is false.
 */
package o;

import java.util.List;

public abstract class writeNoSecret extends newKeyData {
    public writeNoSecret() {
        super((byte) 0);
    }

    protected abstract newKeyData delegate();

    @Override
    public final withDefaultPort getPort() {
        return delegate().getPort();
    }

    @Override
    public final createKey getKey() {
        return delegate().getKey();
    }

    @Override
    public final List<getKeyFormatClass> getKeyFormats() {
        return delegate().getKeyFormats();
    }

    @Override
    public final boolean isDefaultImpl() {
        return delegate().isDefaultImpl();
    }

    @Override
    public final failed getMetadata() {
        return delegate().getMetadata();
    }

    @Override
    public final generateNew getInterfaceDescriptor() {
        newKeyData delegate = delegate();
        // Follows chained writeNoSecret delegates until one is not a writeNoSecret, then casts
        // that one to generateNew; a last delegate of any other type fails the cast.
        while (true) {
            newKeyData this_delegate = delegate;
            if (!(this_delegate instanceof writeNoSecret)) {
                return (generateNew) this_delegate;
            }
            delegate = ((writeNoSecret) this_delegate).delegate();
        }
    }

    /**
     * Always true here, so toString forwards to delegate() unless a subclass returns false.
     */
    public boolean isComputed() {
        return true;
    }

    @Override
    public String toString() {
        return isComputed() ? delegate().toString() : "<Not computed yet>";
    }
}
