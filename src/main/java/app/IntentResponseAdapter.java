/*
 * Turns a symmetric key proto into a KeyPrimitive built from the raw bytes of its key value, and
 * the argument must be a SymmetricKeyProto.
 */
package app;

import java.security.InvalidAlgorithmParameterException;

final class IntentResponseAdapter extends PrimitiveFactory {
    IntentResponseAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Object create(Object key) throws InvalidAlgorithmParameterException {
        return new KeyPrimitive(((SymmetricKeyProto) key).getKeyValue().toByteArray());
    }
}
