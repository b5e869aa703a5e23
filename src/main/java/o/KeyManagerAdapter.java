/*
 * Adapts a KeyTypeInfo to the KeyManager interface, answering type queries from it and building
 * primitives by wrapping it in a PrimitiveWrapper.
 */
package o;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Implements a key manager by wrapping a key-type info.
 */
final class KeyManagerAdapter implements KeyManager {
    final KeyTypeInfo keyTypeInfo;

    KeyManagerAdapter(KeyTypeInfo keyTypeInfo) {
        this.keyTypeInfo = keyTypeInfo;
    }

    @Override
    public final Class<?> getManagerClass() {
        // Returns the class of the wrapped info object itself.
        return keyTypeInfo.getClass();
    }

    @Override
    public final Set<Class<?>> getSupportedKeyTypes() {
        return keyTypeInfo.getSupportedKeyTypes();
    }

    @Override
    public final Class<?> getKeyClass() {
        return null;
    }

    @Override
    public final <Q> o.Primitive<Q> getPrimitive(Class<Q> primitiveClass)
            throws GeneralSecurityException {
        // An IllegalArgumentException from the wrapper, for a class it does not support, is
        // rethrown as the checked GeneralSecurityException the interface declares.
        try {
            return new PrimitiveWrapper<>(keyTypeInfo, primitiveClass);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final o.Primitive<?> getPrimitive() {
        // Uses the info's own primitive class, so no exception conversion is done here.
        return new PrimitiveWrapper<>(keyTypeInfo, keyTypeInfo.getPrimitiveClass());
    }
}
