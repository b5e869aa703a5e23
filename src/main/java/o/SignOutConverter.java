/*
 * Converts a StoredKey into a KeyedPrimitive built from its raw key bytes and its parameter size.
 */
package o;

import java.security.GeneralSecurityException;

final class SignOutConverter extends PrimitiveConverter {
    SignOutConverter(Class cls) {
        super(cls);
    }

    @Override
    public final Object convert(Object obj) throws GeneralSecurityException {
        // Any object other than a StoredKey fails this cast.
        StoredKey key = (StoredKey) obj;
        return new KeyedPrimitive(key.getKeyMaterial().toBytes(), key.getParameters().getSize());
    }
}
