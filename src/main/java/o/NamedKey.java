/*
 * Wraps a single string value and gives it value-based equality, a hash and a labelled string
 * form. equals and hashCode both depend only on value, so two keys holding equal strings are equal
 * and hash alike. toString passes the value to ToStringSupport.Builder under a label built by
 * convert. The static counters are rewritten on every call and are shared by all instances.
 */
package o;

import java.util.Arrays;

public final class NamedKey {
    private static long key;
    private static int cachedIndex = 1;
    private static int index;
    public String value;

    static {
        key = -1642321220834591810L;
    }

    public NamedKey(String str) {
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        int counter = index + 9;
        cachedIndex = counter % 128;
        int parity = counter % 2;
        if (!(obj instanceof NamedKey)) {
            return false;
        }
        NamedKey namedKey = (NamedKey) obj;
        String str = this.value;
        String other = namedKey.value;
        // Identical references, including both values being null, count as equal; a null value is
        // otherwise never equal to anything.
        if (str == other) {
            return true;
        }
        if (str == null) {
            return false;
        }
        int check = cachedIndex + 49;
        index = check % 128;
        if (check % 2 != 0) {
            boolean equals = str.equals(other);
            ((NamedKey) null).superHashCode();
            if (equals) {
                return true;
            }
        } else if (str.equals(other)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        String result = new ToStringSupport.Builder(this).add(convert(new char[0], android.os.Process.myTid() >> 22).intern(), this.value).toString();
        int counter = index + 63;
        cachedIndex = counter % 128;
        if (counter % 2 == 0) {
            int fault = 95 / 0;
        }
        return result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int counter = cachedIndex + 41;
        index = counter % 128;
        int parity = counter % 2;
        // Hashing a one-element array matches equals, since only value takes part, and a null
        // value hashes without failing.
        int hashCode = Arrays.hashCode(new Object[]{this.value});
        int check = cachedIndex + 57;
        index = check % 128;
        if (check % 2 != 0) {
            ((NamedKey) null).superHashCode();
        }
        return hashCode;
    }

    /**
     * Takes CharCodec's output and rewrites the characters from index 4 on, using the key and
     * earlier characters. It returns everything after the first four characters.
     */
    private static String convert(char[] chars, int i) {
        int counter = cachedIndex + 31;
        index = counter % 128;
        if (counter % 2 != 0) {
        }
        char[] decoded = CharCodec.decode(key, chars, i);
        int check = cachedIndex + 35;
        index = check % 128;
        int parity = check % 2;
        int pos = 4;
        while (pos < decoded.length) {
            int step = index + 103;
            cachedIndex = step % 128;
            if (step % 2 != 0) {
                long mixed = decoded[pos] ^ decoded[pos % 4];
                long offset = pos - 4;
                decoded[pos] = (char) (int) (mixed ^ offset * key);
                pos++;
                continue;
            }
            decoded[pos] = (char) (int) (decoded[pos] ^ decoded[pos >> 5] ^ (pos >>> 5 | key));
            pos += 35;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
