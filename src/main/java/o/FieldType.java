/*
 * Lists field kinds, each paired with a default value; ENUM and MESSAGE carry null instead of one.
 */
package o;

public enum FieldType {
  INT(Integer.valueOf(0)),
  LONG(Long.valueOf(0L)),
  FLOAT(Float.valueOf(0.0F)),
  DOUBLE(Double.valueOf(0.0D)),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING(ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null);
  
  private final Object defaultValue;
  
  FieldType(Object defaultValue) {
    this.defaultValue = defaultValue;
  }
}
