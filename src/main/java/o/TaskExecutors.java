/*
 * Computes the encoded byte sizes of repeated protobuf fields, writes non-empty lists through a
 * FieldWriter, moves rejected enum values into an unknown-field builder, and merges fields from
 * one message into another. Size methods come in pairs: the NoTag form sums the per-element
 * payload sizes through WireSize, and the tagged form adds one tag per element on top. Write
 * methods skip null or empty lists and otherwise pass the whole list to the writer, or loop over
 * it for messages and groups. The static block looks up protobuf runtime classes by name once at
 * load, so the schema accessors and checkMessageClass depend on what was found on the classpath.
 */
package o;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

final class TaskExecutors {
  /**
   * Null when GeneratedMessage cannot be loaded; checkMessageClass then accepts every class.
   */
  private static final Class<?> generatedMessageClass;
  /**
   * Both reflective schemas are null when UnknownFieldSetSchema is missing or cannot be
   * constructed; only emptySchema is always set.
   */
  private static final Barcode<?, ?> fullSchema;
  private static final Barcode<?, ?> liteSchema;
  private static final Barcode<?, ?> emptySchema;

  static {
    Class<?> messageClass = null;
    try {
      // The catch takes any Throwable, not only ClassNotFoundException, so a failed lookup leaves
      // messageClass null instead of aborting class initialization.
      messageClass = Class.forName("com.google.protobuf.GeneratedMessage");
    } catch (Throwable e) {
      // class not available
    }
    generatedMessageClass = messageClass;
    // The two schemas differ only in the boolean passed to the UnknownFieldSetSchema constructor.
    fullSchema = createSchema(/* protoUnknownFieldSetInstance= */ false);
    liteSchema = createSchema(/* protoUnknownFieldSetInstance= */ true);
    emptySchema = new Barcode$Address();
  }

  static int sizeInt32List(int protoTag, List<Integer> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Each element pays its own tag, so a list of n values adds n times tagSize to the summed
    // payload; an empty list returns 0 before any tag is counted.
    return sizeInt32ListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeInt32ListNoTag(List<Integer> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }

    // A SafetyNetStatusCodes list is read through getInt; any other list goes through get and
    // intValue, where a null element throws NullPointerException.
    if (value instanceof SafetyNetStatusCodes) {
      SafetyNetStatusCodes list = (SafetyNetStatusCodes) value;
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.int32Size(list.getInt(i));
      }
    } else {
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.int32Size(value.get(i).intValue());
      }
    }
    return dataSize;
  }

  static int sizeUInt32List(int protoTag, List<Integer> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    return sizeUInt32ListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeUInt32ListNoTag(List<Integer> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    if (value instanceof SafetyNetStatusCodes) {
      SafetyNetStatusCodes list = (SafetyNetStatusCodes) value;
      for (int i = 0; i < size; i++) {
        // Unlike sizeInt32ListNoTag, each value is measured with varint32Size rather than
        // int32Size.
        dataSize += WireSize.varint32Size(list.getInt(i));
      }
    } else {
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.varint32Size(value.get(i).intValue());
      }
    }
    return dataSize;
  }

  static int sizeSInt32List(int protoTag, List<Integer> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    return sizeSInt32ListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeSInt32ListNoTag(List<Integer> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Values are zigzag encoded before their varint size is taken.
    if (value instanceof SafetyNetStatusCodes) {
      SafetyNetStatusCodes list = (SafetyNetStatusCodes) value;
      for (int i = 0; i < size; i++) {
        int v = list.getInt(i);
        // For v = -1, v + v is -2 and v >> 31 is -1, and -2 ^ -1 = 1, while v = 1 maps to 2, so
        // small negative values stay short.
        dataSize += WireSize.varint32Size((v + v) ^ (v >> 31));
      }
    } else {
      for (int i = 0; i < size; i++) {
        int v = value.get(i).intValue();
        dataSize += WireSize.varint32Size((v + v) ^ (v >> 31));
      }
    }
    return dataSize;
  }

  static int sizeFixed32List(int protoTag, List<?> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Each element costs its tag varint plus 4 fixed bytes; for protoTag 1 the tag value is 8, one
    // varint byte, so three elements take 3 * (1 + 4) = 15.
    return size * (WireSize.varint32Size(protoTag << 3) + 4);
  }

  static int sizeInt64List(int protoTag, List<Long> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    return sizeInt64ListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeInt64ListNoTag(List<Long> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // An OnCanceledListener list is read through getLong; any other list goes through get and
    // longValue.
    if (value instanceof OnCanceledListener) {
      OnCanceledListener list = (OnCanceledListener) value;
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.varint64Size(list.getLong(i));
      }
    } else {
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.varint64Size(value.get(i).longValue());
      }
    }
    return dataSize;
  }

  static int sizeUInt64List(int protoTag, List<Long> value, boolean packed) {
    if (value.size() == 0) {
      return 0;
    }
    return sizeUInt64ListNoTag(value) + value.size() * WireSize.tagSize(protoTag);
  }

  static int sizeUInt64ListNoTag(List<Long> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    if (value instanceof OnCanceledListener) {
      OnCanceledListener list = (OnCanceledListener) value;
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.varint64Size(list.getLong(i));
      }
    } else {
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.varint64Size(value.get(i).longValue());
      }
    }
    return dataSize;
  }

  static int sizeSInt64List(int protoTag, List<Long> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    return sizeSInt64ListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeSInt64ListNoTag(List<Long> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Values are zigzag encoded before their varint size is taken.
    if (value instanceof OnCanceledListener) {
      OnCanceledListener list = (OnCanceledListener) value;
      for (int i = 0; i < size; i++) {
        long v = list.getLong(i);
        // The 64-bit form shifts by 63, so for v = -2 the value measured is -4 ^ -1 = 3.
        dataSize += WireSize.varint64Size((v + v) ^ (v >> 63));
      }
    } else {
      for (int i = 0; i < size; i++) {
        long v = value.get(i).longValue();
        dataSize += WireSize.varint64Size((v + v) ^ (v >> 63));
      }
    }
    return dataSize;
  }

  static int sizeFixed64List(int protoTag, List<?> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Same layout as sizeFixed32List with 8 bytes per element; protoTag 16 gives tag value 128, a
    // two-byte varint, so each element takes 10.
    return size * (WireSize.varint32Size(protoTag << 3) + 8);
  }

  static int sizeFloatListNoTag(List<?> list) {
    // Only the element count matters, 4 bytes each, so an empty list gives 0 without a special
    // case.
    return list.size() * 4;
  }

  static int sizeDoubleListNoTag(List<?> list) {
    return list.size() * 8;
  }

  static int sizeBoolList(int protoTag, List<?> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Each bool takes its tag plus a single byte.
    return size * (WireSize.varint32Size(protoTag << 3) + 1);
  }

  static int sizeBoolListNoTag(List<?> list) {
    return list.size();
  }

  static int sizeEnumList(int protoTag, List<Integer> value, boolean packed) {
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    return sizeEnumListNoTag(value) + size * WireSize.tagSize(protoTag);
  }

  static int sizeEnumListNoTag(List<Integer> value) {
    int dataSize = 0;
    int size = value.size();
    if (size == 0) {
      return 0;
    }
    // Enum values are measured exactly as int32 values are.
    if (value instanceof SafetyNetStatusCodes) {
      SafetyNetStatusCodes list = (SafetyNetStatusCodes) value;
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.int32Size(list.getInt(i));
      }
    } else {
      for (int i = 0; i < size; i++) {
        dataSize += WireSize.int32Size(value.get(i).intValue());
      }
    }
    return dataSize;
  }

  static int sizeMessageList(int protoTag, List<?> list, MessageCodec schema) {
    int size = list.size();
    if (size == 0) {
      return 0;
    }
    // Tags are counted once per element up front; each element then adds its lazy field size if it
    // is a CodePackage or its message size through schema otherwise, and any other type fails the
    // cast with ClassCastException.
    int dataSize = size * WireSize.tagSize(protoTag);
    for (int i = 0; i < size; i++) {
      Object message = list.get(i);
      dataSize +=
        (message instanceof CodePackage)
          ? WireSize.lazyFieldSize((CodePackage) message)
          : WireSize.messageSize((SuccessContinuation) message, schema);
    }
    return dataSize;
  }

  static int sizeGroupList(int protoTag, List<SuccessContinuation> list, MessageCodec schema) {
    int dataSize = 0;
    int size = list.size();
    if (size == 0) {
      return 0;
    }
    for (int i = 0; i < size; i++) {
      // No separate tag total is added here; groupSize receives protoTag for each element.
      dataSize += WireSize.groupSize(protoTag, list.get(i), schema);
    }
    return dataSize;
  }

  static int sizeByteStringOrStringList(int protoTag, List<?> list) {
    int dataSize = 0;
    int size = list.size();
    if (size == 0) {
      return 0;
    }
    dataSize = size * WireSize.tagSize(protoTag);
    // Elements are read with getRaw instead of get, and each must be a SafetyNet or a String,
    // since anything else fails the String cast.
    if (list instanceof RawElementList) {
      RawElementList lazyList = (RawElementList) list;
      for (int i = 0; i < size; i++) {
        Object value = lazyList.getRaw(i);
        dataSize +=
          (value instanceof SafetyNet)
            ? WireSize.bytesSize((SafetyNet) value)
            : WireSize.stringSize((String) value);
      }
    } else {
      for (int i = 0; i < size; i++) {
        Object value = list.get(i);
        dataSize +=
          (value instanceof SafetyNet)
            ? WireSize.bytesSize((SafetyNet) value)
            : WireSize.stringSize((String) value);
      }
    }
    return dataSize;
  }

  static int sizeByteStringList(int protoTag, List<SafetyNet> list) {
    int dataSize = 0;
    int size = list.size();
    if (size == 0) {
      return 0;
    }
    dataSize = size * WireSize.tagSize(protoTag);
    for (int i = 0; i < list.size(); i++) {
      SafetyNet value = list.get(i);
      dataSize += WireSize.bytesSize(value);
    }
    return dataSize;
  }

  static int sizeFieldSetMessage(int protoTag, Object object, MessageCodec schema) {
    if (object instanceof CodePackage) {
      CodePackage message = (CodePackage) object;
      int serializedSize = message.serializedSize();
      // Tag, then the length prefix, then the bytes themselves.
      return WireSize.varint32Size(protoTag << 3) + (WireSize.varint32Size(serializedSize) + serializedSize);
    }
    SuccessContinuation message = (SuccessContinuation) object;
    // Any other object is cast to SuccessContinuation, and its size from messageSize with schema
    // is added to the tag size.
    return WireSize.varint32Size(protoTag << 3) + WireSize.messageSize(message, schema);
  }

  static boolean safeEquals(Object a, Object b) {
    // The identity check covers the case where both are null; a null a with a non-null b gives
    // false, and otherwise a.equals decides, so a null b still reaches equals.
    if (a == b) {
      return true;
    }
    if (a == null) {
      return false;
    }
    return a.equals(b);
  }

  /**
   * Like each write method below, a null or empty list writes nothing, so no tag reaches the
   * writer; otherwise the list and the packed flag go to the matching writer method.
   */
  public static void writeInt32List(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeInt32List(protoTag, value, packed);
  }

  public static void writeFixed32List(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeFixed32List(protoTag, value, packed);
  }

  public static void writeUInt32List(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeUInt32List(protoTag, value, packed);
  }

  public static void writeSInt32List(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeSInt32List(protoTag, value, packed);
  }

  public static void writeSFixed32List(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeSFixed32List(protoTag, value, packed);
  }

  public static void writeInt64List(int protoTag, List<Long> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeInt64List(protoTag, value, packed);
  }

  public static void writeUInt64List(int protoTag, List<Long> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeUInt64List(protoTag, value, packed);
  }

  public static void writeSInt64List(int protoTag, List<Long> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeSInt64List(protoTag, value, packed);
  }

  public static void writeFixed64List(int protoTag, List<Long> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeFixed64List(protoTag, value, packed);
  }

  public static void writeSFixed64List(int protoTag, List<Long> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeSFixed64List(protoTag, value, packed);
  }

  public static void writeFloatList(int protoTag, List<Float> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeFloatList(protoTag, value, packed);
  }

  public static void writeDoubleList(int protoTag, List<Double> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeDoubleList(protoTag, value, packed);
  }

  public static void writeBoolList(int protoTag, List<Boolean> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeBoolList(protoTag, value, packed);
  }

  public static void writeEnumList(int protoTag, List<Integer> value, FieldWriter writer, boolean packed) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeEnumList(protoTag, value, packed);
  }

  public static void writeStringList(int protoTag, List<String> value, FieldWriter writer) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeStringList(protoTag, value);
  }

  public static void writeBytesList(int protoTag, List<SafetyNet> value, FieldWriter writer) {
    if (value == null || value.isEmpty()) {
      return;
    }
    writer.writeBytesList(protoTag, value);
  }

  /**
   * Messages are written with one writeMessage call per element rather than as one list.
   */
  public static void writeMessageList(int protoTag, List<?> value, FieldWriter writer, MessageCodec schema) {
    if (value == null || value.isEmpty()) {
      return;
    }
    for (int i = 0; i < value.size(); i++) {
      writer.writeMessage(protoTag, value.get(i), schema);
    }
  }

  /**
   * Groups use the same per-element loop as messages.
   */
  public static void writeGroupList(int protoTag, List<?> value, FieldWriter writer, MessageCodec schema) {
    if (value == null || value.isEmpty()) {
      return;
    }
    for (int i = 0; i < value.size(); i++) {
      writer.writeGroup(protoTag, value.get(i), schema);
    }
  }

  // Removes the values the check rejects from the list and records them as unknown fields.
  static <UT, UB> UB filterUnknownEnums(
    int number,
    List<Integer> enums,
    EnumValueCheck isValidValue,
    UB unknownFields,
    Barcode<UT, UB> unknownFieldSchema) {
    // With no check the list is left untouched and unknownFields is returned as given, possibly
    // null.
    if (isValidValue == null) {
      return unknownFields;
    }
    if (enums instanceof RandomAccess) {
      // Random-access lists are compacted in place and the tail is trimmed once: [1, 9, 2] with 9
      // rejected becomes [1, 2, 2] after set(1, 2), output ends at 2, and clearing from index 2
      // leaves [1, 2] in the original order.
      int output = 0;
      for (int input = 0, size = enums.size(); input < size; input++) {
        int v = enums.get(input);
        if (isValidValue.isValid(v)) {
          if (input != output) {
            enums.set(output, v);
          }
          output++;
        } else {
          // Callers must use the returned builder, because it may be created here on the first
          // rejected value.
          unknownFields = storeUnknownEnum(number, v, unknownFields, unknownFieldSchema);
        }
      }
      if (output != enums.size()) {
        enums.subList(output, enums.size()).clear();
      }
    } else {
      // Other lists drop rejected values through the iterator, which also keeps their order.
      for (Iterator<Integer> it = enums.iterator(); it.hasNext(); ) {
        int e = it.next();
        if (!isValidValue.isValid(e)) {
          unknownFields = storeUnknownEnum(number, e, unknownFields, unknownFieldSchema);
          it.remove();
        }
      }
    }
    // The result is null only if it came in null and every value passed the check.
    return unknownFields;
  }

  static <UT, UB> UB storeUnknownEnum(
    int number, int enumVal, UB unknownFields, Barcode<UT, UB> unknownFieldSchema) {
    // The builder is created lazily, so a list with no rejected values never allocates one.
    if (unknownFields == null) {
      unknownFields = unknownFieldSchema.newBuilder();
    }
    // The rejected value is stored as a varint under the field's number.
    unknownFieldSchema.addVarint(unknownFields, number, enumVal);
    return unknownFields;
  }

  static <T, FT extends ExtensionField<FT>> void mergeFieldSetMessage(ExtensionAccess<FT> schema, T message, T other) {
    schema.extensionsOf(other);
    // This path always ends in a NullPointerException.
    throw null;
  }

  static <T, UT, UB> void mergeUnknownFields(Barcode<UT, UB> schema, T message, T other) {
    // Reads the unknown fields of both messages, merges them, and stores the result back into
    // message.
    schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
  }

  static <T> void mergeObjectField(OnCompleteListener schema, T message, T other, long offset) {
    // Reads the object at the same offset in both messages, combines the two with mergeValues, and
    // writes the result into message at that offset.
    Object mergedObject = OnCompleteListener.mergeValues(Barcode$Email.getObjectAt(message, offset), Barcode$Email.getObjectAt(other, offset));
    Barcode$Email.putObjectAt(message, offset, mergedObject);
  }

  public static void checkMessageClass(Class<?> protoClass) {
    // A LiteMessageRoot subclass always passes; any other class is rejected only when
    // GeneratedMessage was found and the class does not extend it, so if that lookup failed every
    // class passes.
    if (!LiteMessageRoot.class.isAssignableFrom(protoClass)) {
      if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(protoClass)) {
        throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
      }
    }
  }

  private static Barcode<?, ?> createSchema(boolean protoUnknownFieldSetInstance) {
    Class<?> protoUnknownFieldSetSchema = null;
    try {
      protoUnknownFieldSetSchema = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
    } catch (Throwable e) {
      // class not available
    }
    // A missing class yields null rather than an error.
    if (protoUnknownFieldSetSchema == null) {
      return null;
    }
    try {
      // Needs a public constructor taking one boolean; any failure to find or call it also yields
      // null.
      Constructor<?> ctr = protoUnknownFieldSetSchema.getConstructor(boolean.class);
      return (Barcode<?, ?>) ctr.newInstance(protoUnknownFieldSetInstance);
    } catch (Throwable t) {
      return null;
    }
  }

  public static Barcode<?, ?> fullSchema() {
    // May be null, as left by createSchema.
    return fullSchema;
  }

  public static Barcode<?, ?> emptySchema() {
    // Never null, since it is constructed directly in the static block.
    return emptySchema;
  }

  public static Barcode<?, ?> liteSchema() {
    return liteSchema;
  }
}
