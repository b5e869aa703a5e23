/*
 * Typed read operations over an encoded input: single values of each scalar kind, strings, groups
 * and nested messages through a Schema, and list variants that take a caller-supplied list for
 * repeated fields.
 */
package o;

import java.util.List;

interface Reader {

  /**
   * Declares the Firebase library's checked exception, and is the only method here that declares
   * one.
   */
  boolean readRequired() throws com.google.android.gms.internal.firebase_auth_api.zzaai;

  boolean readBool();
  int readEnum();
  float readFloat();
  ByteData readGroup();
  int readInt32();
  int readSInt32();
  int readFixed32();
  int readSFixed32();
  /**
   * The integer reads are split by name, e.g. SInt, Fixed and SFixed, so callers choose the
   * matching method for each field's encoding.
   */
  int readTag();
  int readUInt32();
  int readVarint32();
  long readInt64();
  long readFixed64();
  long readSInt64();
  long readUInt64();
  long readVarint64();
  double readDouble();
  String readBytes();
  String readString();
  <T> T readMessage(Schema<T> schema, ExtensionRegistry extensionRegistry);
  @Deprecated
  <T> T readGroupedMessage(Schema<T> schema, ExtensionRegistry extensionRegistry);

  /**
   * Each list method takes the element list for one repeated field, typed by element kind.
   */
  void readDoubleList(List<Double> target);
  void readFloatList(List<Float> target);
  void readInt64List(List<Long> target);
  void readUInt64List(List<Long> target);
  void readInt32List(List<Integer> target);
  void readFixed64List(List<Long> target);
  void readFixed32List(List<Integer> target);
  void readBoolList(List<Boolean> target);
  void readUInt32List(List<Integer> target);
  void readSFixed32List(List<Integer> target);
  void readSFixed64List(List<Long> target);
  void readSInt32List(List<Integer> target);
  void readSInt64List(List<Long> target);
  void readEnumList(List<Integer> target);
  void readGroupList(List<ByteData> target);
  <T> void readMessageList(List<T> target, Schema<T> schema, ExtensionRegistry extensionRegistry);
  @Deprecated
  <T> void readRepeatedMessageList(List<T> target, Schema<T> schema, ExtensionRegistry extensionRegistry);
}
