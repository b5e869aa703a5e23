/*
 * Key format factory for SymmetricKey: it accepts any format, parses SymmetricKeyFormat bytes with
 * an empty extension registry, and creates version 0 keys.
 */
package auth;

final class MessageIdAdapter extends KeyFormatFactory {
    final SymmetricKeyManager mData;

    MessageIdAdapter(SymmetricKeyManager owner, Class cls) {
        super(cls);
        this.mData = owner;
    }

    @Override
    public final void validateKeyFormat(ProtoMessage format) {
        // No checks are needed for this key format.
    }

    @Override
    public final ProtoMessage parseKeyFormat(ProtoByteString bytes) {
        return SymmetricKeyFormat.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage format) {
        SymmetricKeyBuilder builder = SymmetricKey.newBuilder();
        builder.setVersion(0);
        // The key is always 32 random bytes, 256 bits, whatever the format passed in holds.
        builder.setKeyValue(ProtoByteString.copyFrom(RandomBytes.randBytes(32)));
        return (SymmetricKey) builder.build();
    }
}
