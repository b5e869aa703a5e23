/*
 * Declares the reading side of a protobuf wire-format decoder built on Tink's shaded protobuf
 * classes. Scalar methods return one decoded field value, while list methods fill a list the
 * caller passes in instead of returning one. Message, group and map reads are steered by a schema,
 * a class or entry metadata, together with an extension registry. getTag exposes the current field
 * tag, and every other read may fail with an IOException.
 */
package o;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface CodedReader {
    int readInt32() throws IOException;

    /**
     * Group reads are deprecated along with readGroupOfType and readGroupList; the message reads
     * are the non-deprecated counterparts that take the same schema or type and registry.
     */
    @Deprecated
    <T> T readGroup(ReaderSchema<T> schema,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws IOException;

    /**
     * Void list readers put decoded values into the list passed in, so the caller owns that list
     * and chooses its implementation.
     */
    void readBytesList(List<com.google.crypto.tink.shaded.protobuf.ByteString> target) throws IOException;

    <T> void readMessageList(List<T> target, ReaderSchema<T> schema,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws IOException;

    com.google.crypto.tink.shaded.protobuf.ByteString readBytes() throws IOException;

    @Deprecated
    <T> T readGroupOfType(Class<T> type, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry)
            throws IOException;

    <T> T readMessage(ReaderSchema<T> schema,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws IOException;

    void readIntList(List<Integer> target) throws IOException;

    double readDouble() throws IOException;

    void readFixed32List(List<Integer> target) throws IOException;

    int readFixed32() throws IOException;

    void readStringList(List<String> target) throws IOException;

    String readString() throws IOException;

    long readInt64() throws IOException;

    int readUInt() throws IOException;

    void readUIntList(List<Integer> target) throws IOException;

    String readStringRequired() throws IOException;

    void readInt64List(List<Long> target) throws IOException;

    boolean readBool() throws IOException;

    int readEnum() throws IOException;

    void readLongList(List<Long> target) throws IOException;

    float readFloat() throws IOException;

    void readSInt64List(List<Long> target) throws IOException;

    int readSFixed32() throws IOException;

    void readFixed64List(List<Long> target) throws IOException;

    /**
     * getTag is the only method here that declares no IOException.
     */
    int getTag();

    void readEnumList(List<Integer> target) throws IOException;

    @Deprecated
    <T> void readGroupList(List<T> target, ReaderSchema<T> schema,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws IOException;

    <K, V> void readMap(Map<K, V> map, com.google.crypto.tink.shaded.protobuf.MapEntryLite.Metadata<K, V> metadata,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws IOException;

    <T> T readMessageOfType(Class<T> type, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry)
            throws IOException;

    void readBoolList(List<Boolean> target) throws IOException;

    boolean readBoolean() throws IOException;

    int readSInt32() throws IOException;

    void readFloatList(List<Float> target) throws IOException;

    long readUInt64() throws IOException;

    void readSFixed64List(List<Long> target) throws IOException;

    void readDoubleList(List<Double> target) throws IOException;

    /**
     * readInt, readInt32, readUInt, readSInt32, readFixed32 and readSFixed32 all return int; which
     * wire encoding each one decodes is left to the implementation.
     */
    int readInt() throws IOException;

    void readStringsInto(List<String> target) throws IOException;

    long readSInt64() throws IOException;

    void readSInt32List(List<Integer> target) throws IOException;

    long readVarint64() throws IOException;

    void readFixedInt32List(List<Integer> target) throws IOException;

    long readFixed64() throws IOException;
}
