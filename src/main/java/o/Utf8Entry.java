/*
 * Builds class-file attributes: a linked chain of named raw-byte entries whose sizes are computed
 * and then written, plus Synthetic, Signature and Deprecated attributes chosen from access bits.
 * computeSize and putEntries walk the same chain via next, and computeFlagsSize must agree with
 * putFlags, so each pair's count matches the bytes written. EntryTable gathers entries with
 * distinct values across chains.
 */
package o;

public final class Utf8Entry {
    private byte[] bytes;
    public final String value;
    public Utf8Entry next;

    public Utf8Entry(String value) {
        this.value = value;
    }

    /**
     * Copies length bytes from start of cr.buffer into a new entry with the same value and no
     * next; a range outside the buffer throws.
     */
    public final Utf8Entry slice(ByteArrayBuilder.Source cr, int start, int length) {
        Utf8Entry entry = new Utf8Entry(value);
        entry.bytes = new byte[length];
        System.arraycopy(cr.buffer, start, entry.bytes, 0, length);
        return entry;
    }

    final int computeSize(ConstantPool pool) {
        int size = 0;
        Utf8Entry entry = this;
        while (entry != null) {
            // Each entry costs its byte count plus 6, matching putEntries; e.g. 10 bytes adds 16.
            pool.addUtf8(entry.value);
            // 6 extra bytes for the name index and the length header
            size += new ByteArrayBuilder(entry.bytes).length + 6;
            entry = entry.next;
        }
        return size;
    }

    static final class EntryTable {
        Utf8Entry[] entries = new Utf8Entry[6];
        int count;

        EntryTable() {
        }

        /**
         * Walks the chain and appends each entry whose value is not yet stored, using a linear
         * scan; duplicates are dropped.
         */
        final void add(Utf8Entry entry) {
            boolean found;
            while (entry != null) {
                found = false;
                for (int i = 0; i < count; i++) {
                    if (entries[i].value.equals(entry.value)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    if (count >= entries.length) {
                        // Grows by 6, e.g. capacity 6 becomes 12.
                        int newCapacity = entries.length + 6;
                        Utf8Entry[] newArray = new Utf8Entry[newCapacity];
                        System.arraycopy(entries, 0, newArray, 0, count);
                        entries = newArray;
                    }
                    entries[count++] = entry;
                }
                entry = entry.next;
            }
        }
    }

    static int computeFlagsSize(ConstantPool pool, int access, int signatureIndex) {
        int size = 0;
        // Each size here matches putFlags: name index 2 bytes plus length 4, and Signature adds a
        // 2-byte index, giving 8.
        if ((access & 4096) != 0 && pool.majorVersion < 49) {
            pool.addUtf8("Synthetic");
            size += 6;
        }
        if (signatureIndex != 0) {
            pool.addUtf8("Signature");
            size += 8;
        }
        if ((access & 131072) != 0) {
            pool.addUtf8("Deprecated");
            size += 6;
        }
        return size;
    }

    final void putEntries(ConstantPool pool, ByteArrayBuilder cr) {
        Utf8Entry entry = this;
        while (entry != null) {
            ByteArrayBuilder entryCr = new ByteArrayBuilder(entry.bytes);
            cr.putShort(pool.addUtf8(entry.value)).putInt(entryCr.length);
            cr.putBytes(entryCr.data, 0, entryCr.length);
            entry = entry.next;
        }
    }

    static void putFlags(ConstantPool pool, int access, int signatureIndex, ByteArrayBuilder cr) {
        if ((access & 4096) != 0 && pool.majorVersion < 49) {
            cr.putShort(pool.addUtf8("Synthetic")).putInt(0);
        }
        if (signatureIndex != 0) {
            cr.putShort(pool.addUtf8("Signature")).putInt(2).putShort(signatureIndex);
        }
        if ((access & 131072) != 0) {
            cr.putShort(pool.addUtf8("Deprecated")).putInt(0);
        }
    }
}
