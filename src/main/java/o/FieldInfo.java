/*
 * Metadata for one field: its type, its name, an array of values, and a flags integer that the
 * constructor decodes from the name's characters. isRepeated and getCardinality read single bits
 * of that integer.
 */
package o;

final class FieldInfo implements FieldMeta {

  private final int flags;
  private final Object[] values;
  private final String name;
  private final FieldType type;

  FieldInfo(FieldType fieldType, String name, Object[] values) {
    this.type = fieldType;
    this.name = name;
    this.values = values;


    int flags = 0;
    char firstValue;
    // An empty name fails every retry below and ends in IllegalStateException.
    try {
      firstValue = name.charAt(0);
    } catch (StringIndexOutOfBoundsException e) {
      // Retry on fresh copies of the string before giving up
      char[] charArray = name.toCharArray();
      name = new String(charArray);
      try {
        firstValue = name.charAt(0);
      } catch (StringIndexOutOfBoundsException e1) {
        try {
          char[] charArray2 = new char[name.length()];
          name.getChars(0, name.length(), charArray2, 0);
          name = new String(charArray2);
          firstValue = name.charAt(0);
        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
          throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d",
                  new Object[]{name, charArray.length}), e2);
        }
      }
    }

    // A first char below 0xD800 is the whole flags value. Otherwise each char from 0xD800 up adds
    // its low 13 bits, and the first smaller char ends the run as the top bits. For example,
    // 0xD801 followed by 0x0003 gives 0x1801 | (3 << 13) = 0x7801. A name made only of such high
    // chars throws StringIndexOutOfBoundsException.
    if (firstValue < Character.MIN_HIGH_SURROGATE) {
      flags = firstValue;
    } else {
      // Chars from the high-surrogate range on carry 13 more bits each
      int result = firstValue & 0x1fff;
      int shift = 13;
      char next;
      int index = 1;
      while ((next = name.charAt(index)) >= Character.MIN_HIGH_SURROGATE) {
        result |= (next & 0x1fff) << shift;
        shift += 13;
        index++;
      }

      flags = result | (next << shift);
    }

    this.flags = flags;
  }

  @Override
  public final boolean isRepeated() {
    return (flags & 2) == 2;
  }

  @Override
  public final int getCardinality() {
    // Bit 0 set gives 1, clear gives 2.
    final boolean oneofFlag = (flags & 1) == 1;
    return oneofFlag ? 1 : 2;
  }

  final String getName() {
    return name;
  }

  @Override
  public final FieldType getFieldType() {
    return type;
  }

  final Object[] getValues() {
    return values;
  }
}
