/*
 * Adapts UnknownFieldSetLite2 to UnknownFieldsAccessor for messages that keep unknown fields in
 * LiteMessage.unknownFields, using the same object as both builder and message form. Each add
 * method stores its value under a protobuf wire tag, field number shifted left three bits ORed
 * with the wire type. For example, field 4 as fixed32 gets (4 << 3) | 5 = 37.
 */
package auth;

final class UnknownFieldSetLite2Accessor extends UnknownFieldsAccessor {
    UnknownFieldSetLite2Accessor() {
    }

    @Override
    final Object toImmutable(Object obj) {
        UnknownFieldSetLite2 unknownFieldSetLite2 = (UnknownFieldSetLite2) obj;
        unknownFieldSetLite2.makeImmutable();
        return unknownFieldSetLite2;
    }

    @Override
    final Object merge(Object obj, Object obj2) {
        UnknownFieldSetLite2 empty = UnknownFieldSetLite2.getDefaultInstance();
        UnknownFieldSetLite2 unknownFieldSetLite2 = (UnknownFieldSetLite2) obj2;
        return unknownFieldSetLite2.equals(empty) ? obj : UnknownFieldSetLite2.merge((UnknownFieldSetLite2) obj, unknownFieldSetLite2);
    }

    /**
     * Wire type 3 marks a start-group tag.
     */
    @Override
    final void addGroup(Object obj, int i, Object obj2) {
        ((UnknownFieldSetLite2) obj).storeField((i << 3) | 3, obj2);
    }

    /**
     * Wire type 1 marks a fixed 64-bit value.
     */
    @Override
    final void addFixed64(Object obj, int i, long j) {
        ((UnknownFieldSetLite2) obj).storeField((i << 3) | 1, Long.valueOf(j));
    }

    @Override
    final void setToMessage(Object obj, Object obj2) {
        ((LiteMessage) obj).unknownFields = (UnknownFieldSetLite2) obj2;
    }

    @Override
    final void setBuilderToMessage(Object obj, Object obj2) {
        ((LiteMessage) obj).unknownFields = (UnknownFieldSetLite2) obj2;
    }

    /**
     * Replaces the shared default instance with a fresh set before returning it, so builder writes
     * never modify the default.
     */
    @Override
    final Object getBuilderFromMessage(Object obj) {
        LiteMessage message = (LiteMessage) obj;
        UnknownFieldSetLite2 unknownFieldSetLite2 = message.unknownFields;
        if (unknownFieldSetLite2 != UnknownFieldSetLite2.getDefaultInstance()) {
            return unknownFieldSetLite2;
        }
        unknownFieldSetLite2 = UnknownFieldSetLite2.newInstance();
        message.unknownFields = unknownFieldSetLite2;
        return unknownFieldSetLite2;
    }

    /**
     * Works on the message's current set, which may be the shared default instance.
     */
    @Override
    final void makeImmutable(Object obj) {
        ((LiteMessage) obj).unknownFields.makeImmutable();
    }

    /**
     * Wire type 5 marks a fixed 32-bit value.
     */
    @Override
    final void addFixed32(Object obj, int i, int i2) {
        ((UnknownFieldSetLite2) obj).storeField((i << 3) | 5, Integer.valueOf(i2));
    }

    /**
     * Wire type 2 marks a length-delimited value.
     */
    @Override
    final void addLengthDelimited(Object obj, int i, ByteData data) {
        ((UnknownFieldSetLite2) obj).storeField((i << 3) | 2, data);
    }

    /**
     * Varints use wire type 0, so the tag is just the shifted field number.
     */
    @Override
    final void addVarint(Object obj, int i, long j) {
        ((UnknownFieldSetLite2) obj).storeField(i << 3, Long.valueOf(j));
    }

    @Override
    final void writeTo(Object obj, FieldWriter writer) {
        ((UnknownFieldSetLite2) obj).writeTo(writer);
    }

    @Override
    final Object newBuilder() {
        return UnknownFieldSetLite2.newInstance();
    }

    @Override
    final Object getFromMessage(Object obj) {
        return ((LiteMessage) obj).unknownFields;
    }

    @Override
    final int getSerializedSize(Object obj) {
        return ((UnknownFieldSetLite2) obj).getSerializedSize();
    }

    @Override
    final int getMessageSetSize(Object obj) {
        return ((UnknownFieldSetLite2) obj).getMessageSetSize();
    }

    /**
     * Always false, so unknown fields are kept for every reader.
     */
    @Override
    final boolean shouldDiscardUnknownFields(FieldReader reader) {
        return false;
    }
}
