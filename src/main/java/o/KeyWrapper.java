/*
 * Turns serialized key-format data into a new key by having a KeyTypeFactory parse, validate and
 * create it, in that order.
 */
package o;

import java.security.GeneralSecurityException;

final class KeyWrapper<KeyFormatProtoT extends ProtoMessage, KeyProtoT extends ProtoMessage> {
    final KeyTypeFactory<KeyFormatProtoT, KeyProtoT> delegate;

    final KeyProtoT getKey(SerializedData serializedData) throws GeneralSecurityException {
        KeyFormatProtoT keyFormat = this.delegate.parseKeyFormat(serializedData);
        // createKey runs only if this validation returns without throwing.
        this.delegate.validateKeyFormat(keyFormat);
        return this.delegate.createKey(keyFormat);
    }

    KeyWrapper(KeyTypeFactory<KeyFormatProtoT, KeyProtoT> factory) {
        this.delegate = factory;
    }
}
