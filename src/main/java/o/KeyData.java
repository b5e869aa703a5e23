package o;

/**
 * Holds a permutation of 0..n-1 and converts it to and from bytes: a 4-byte count, then each value
 * in a fixed width derived from n-1. The only constructor rejects any encoding whose length or
 * contents are not a valid permutation, so every instance holds one.
 */
public final class KeyData {

  private int[] values;

  public byte[] toBytes() {
    int size = values.length;
    int byteWidth = IntBytes.byteWidth(size - 1);
    byte[] b = new byte[4 + byteWidth * size];
    ByteCodec.writeInt(size, b, 0);
    for (int i = 0; i < size; ++i) {
      int v = values[i];
      int start = 4 + byteWidth * i;
      for (int j = byteWidth - 1; j >= 0; --j) {
        // Writes each value's bytes low-order first: j = 0 puts bits 0-7 at start, so with a width
        // of 2 the value 300 becomes 44 and then 1.
        b[start + j] = (byte) (v >>> (j << 3));
      }
    }
    return b;
  }

  public KeyData(byte[] b) {
    if (b.length <= 4) {
      throw new IllegalArgumentException("invalid encoding");
    }
    int size = ByteCodec.readInt(b, 0);
    int byteWidth = IntBytes.byteWidth(size - 1);
    if (b.length != 4 + byteWidth * size) {
      throw new IllegalArgumentException("invalid encoding");
    }
    values = new int[size];
    for (int i = 0; i < size; ++i) {
      values[i] = ByteCodec.readIntOfWidth(b, 4 + byteWidth * i, byteWidth);
    }
    if (!isPermutation(values)) {
      throw new IllegalArgumentException("invalid encoding");
    }
  }

  private static boolean isPermutation(int[] perm) {
    int size = perm.length;
    boolean[] seen = new boolean[size];
    for (int val : perm) {
      // Rejects out-of-range values and duplicates; for {0, 0, 2}, the second 0 finds seen[0]
      // already set.
      if (val < 0 || val >= size || seen[val]) {
        return false;
      }
      seen[val] = true;
    }
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof KeyData)) {
      return false;
    }
    KeyData other = (KeyData) obj;
    return ByteCodec.arraysEqual(values, other.values);
  }

  @Override
  public int hashCode() {
    return ArrayHashes.hash(values);
  }

  @Override
  public String toString() {
    String toReturn = "[" + values[0];
    for (int i = 1; i < values.length; ++i) {
      toReturn += ", " + values[i];
    }
    return toReturn + "]";
  }

}
