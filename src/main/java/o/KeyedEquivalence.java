/*
 * Implements message sizing, merging, freezing, writing, equality and hashing by delegating to the
 * unknown-field accessor, and to the extension accessor when it applies. Whether extensions are
 * involved is fixed once at construction from the given message, so every later call branches on
 * that stored flag.
 */
package o;

/**
 * {@link MessageCodec} that sizes, merges, compares and hashes messages through
 * {@code keyFunction}; the extension path is only entered when {@code hasFallback} is set.
 */
final class KeyedEquivalence<T> implements MessageCodec<T> {
    private final UnknownFieldAccess<?, ?> keyFunction;
    private final ExtensionAccess<?> fallback;
    private final boolean hasFallback;
    private final ProtoMessage fallbackStrategy;

    private KeyedEquivalence(UnknownFieldAccess<?, ?> keyFunction, ExtensionAccess<?> fallback,
            ProtoMessage fallbackStrategy) {
        this.keyFunction = keyFunction;
        // Asks the extension accessor once, using fallbackStrategy, and caches the answer for all
        // later calls.
        this.hasFallback = fallback.hasExtensions(fallbackStrategy);
        this.fallback = fallback;
        this.fallbackStrategy = fallbackStrategy;
    }

    static <T> KeyedEquivalence<T> of(UnknownFieldAccess<?, ?> keyFunction,
            ExtensionAccess<?> equivalence, ProtoMessage fallbackStrategy) {
        return new KeyedEquivalence<T>(keyFunction, equivalence, fallbackStrategy);
    }

    @Override
    public final int getSerializedSize(T input) {
        // The size starts as the unknown-field set's own serialized size, read from the message.
        int size = ((UnknownFieldAccess) keyFunction).getSerializedSize(keyFunction.getFromMessage(input));
        if (hasFallback) {
            fallback.getExtensions(input);
            throw null;
        }
        return size;
    }

    @Override
    public final void mergeFrom(T input1, T input2) {
        // Unknown fields are merged first; extensions are merged only when the flag is set.
        CodecHelpers.mergeUnknownFields(keyFunction, input1, input2);
        if (hasFallback) {
            CodecHelpers.mergeExtensions(fallback, input1, input2);
        }
    }

    @Override
    public final void makeImmutable(T input) {
        keyFunction.makeImmutable(input);
        // Both parts are made immutable whatever hasFallback holds.
        fallback.makeImmutable(input);
    }

    @Override
    public final void writeTo(T input, ProtoWriter writer) {
        fallback.getExtensions(input);
        throw null;
    }

    @Override
    public final boolean equals(T input1, T input2) {
        // Compares the two unknown-field sets with equals; any difference returns false before
        // extensions are looked at.
        if (!keyFunction.getFromMessage(input1).equals(keyFunction.getFromMessage(input2))) {
            return false;
        }
        if (hasFallback) {
            fallback.getExtensions(input1);
            fallback.getExtensions(input2);
            throw null;
        }
        return true;
    }

    @Override
    public final int hashCode(T input) {
        // The hash starts from the unknown-field set's hash.
        int h = keyFunction.getFromMessage(input).hashCode();
        if (hasFallback) {
            fallback.getExtensions(input);
            throw null;
        }
        return h;
    }

}
