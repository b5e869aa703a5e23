/*
 * Declares the write side of a field-by-field serializer: every write method takes the target
 * field number first and declares zzc. Scalars, strings, nested messages, groups and maps each
 * have their own call, and list methods cover repeated values. Several methods share one Java
 * parameter type, so the method chosen, not the argument type, decides how a value is encoded.
 */
package app;

import com.google.android.gms.internal.clearcut.zzbn.zzc;
import java.util.List;
import java.util.Map;

public interface FieldWriter {
    void writeBool(int fieldNumber, boolean value) throws zzc;

    /**
     * Deprecated along with writeStartGroup, writeGroupList and writeGroupField; in protobuf's
     * wire format a group is bracketed by a start tag and an end tag.
     */
    @Deprecated
    void writeEndGroup(int fieldNumber) throws zzc;

    void writeEnum(int fieldNumber, int value) throws zzc;

    void writeFixed32(int fieldNumber, int value) throws zzc;

    void writeFixed64(int fieldNumber, long value) throws zzc;

    void writeFloat(int fieldNumber, float value) throws zzc;

    /**
     * Takes a Schema alongside the object, whereas writeMessage takes a Message alone and
     * writeObject an untyped Object.
     */
    void writeGroup(int fieldNumber, Object obj, Schema schema) throws zzc;

    @Deprecated
    void writeGroupList(int fieldNumber, List<?> list, Schema schema) throws zzc;

    void writeGroupsList(int fieldNumber, List<?> list, Schema schema) throws zzc;

    <K, V> void writeMap(int fieldNumber, MapField<K, V> mapField, Map<K, V> map) throws zzc;

    void writeMessage(int fieldNumber, Message message) throws zzc;

    void writeMessages(int fieldNumber, List<Message> list) throws zzc;

    void writeObject(int fieldNumber, Object obj) throws zzc;

    /**
     * Each list-of-scalars method carries a packed flag; in protobuf's format packed repeated
     * values share one length-delimited record instead of one tagged record per element.
     */
    void writePackedBool(int fieldNumber, List<Boolean> list, boolean packed) throws zzc;

    void writePackedDouble(int fieldNumber, List<Double> list, boolean packed) throws zzc;

    void writePackedEnum(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedFixed32(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedFixed64(int fieldNumber, List<Long> list, boolean packed) throws zzc;

    void writePackedFloat(int fieldNumber, List<Float> list, boolean packed) throws zzc;

    void writePackedInt32(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedInt64(int fieldNumber, List<Long> list, boolean packed) throws zzc;

    void writePackedSFixed32(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedSFixed64(int fieldNumber, List<Long> list, boolean packed) throws zzc;

    void writePackedSInt32(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedSInt64(int fieldNumber, List<Long> list, boolean packed) throws zzc;

    void writePackedUInt32(int fieldNumber, List<Integer> list, boolean packed) throws zzc;

    void writePackedUInt64(int fieldNumber, List<Long> list, boolean packed) throws zzc;

    void writeSFixed64(int fieldNumber, long value) throws zzc;

    /**
     * writeInt32, writeUInt32, writeSInt32, writeFixed32 and writeSFixed32 all take an int, so
     * only the method name tells them apart.
     */
    void writeSInt32(int fieldNumber, int value) throws zzc;

    void writeSInt64(int fieldNumber, long value) throws zzc;

    void writeString(int fieldNumber, String str) throws zzc;

    void writeStrings(int fieldNumber, List<String> list) throws zzc;

    @Deprecated
    void writeStartGroup(int fieldNumber) throws zzc;

    void writeUInt32(int fieldNumber, int value) throws zzc;

    void writeSFixed32(int fieldNumber, int value) throws zzc;

    void writeDouble(int fieldNumber, double value) throws zzc;

    void writeInt32(int fieldNumber, int value) throws zzc;

    void writeInt64(int fieldNumber, long value) throws zzc;

    void writeUInt64(int fieldNumber, long value) throws zzc;

    @Deprecated
    void writeGroupField(int fieldNumber, Object obj, Schema schema) throws zzc;

    /**
     * The only member that takes no arguments and declares no zzc.
     */
    int fieldNumber();
}
