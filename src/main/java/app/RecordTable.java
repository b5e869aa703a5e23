/*
 * Typed accessors over a table held in a ByteBuffer. Each getter asks fieldOffset for a field's
 * slot and reads at position plus the returned offset. An offset of 0 means the field is absent,
 * and the getter then returns 0 or false. init must run first so that position and buffer are set.
 */
package app;

import java.nio.ByteBuffer;

public final class RecordTable extends BufferTable {
    public final int getInt4() {
        int i = fieldOffset(4);
        return i != 0 ? buffer.getInt(i + position) : 0;
    }

    public final boolean getBoolean6() {
        int i = fieldOffset(6);
        return i != 0 && buffer.get(i + position) != 0;
    }

    public final short getShort8() {
        int i = fieldOffset(8);
        return i != 0 ? buffer.getShort(i + position) : 0;
    }

    public final short getShort12() {
        int i = fieldOffset(12);
        return i != 0 ? buffer.getShort(i + position) : 0;
    }

    public final short getShort14() {
        int i = fieldOffset(14);
        return i != 0 ? buffer.getShort(i + position) : 0;
    }

    /**
     * Element i is a 4-byte int at the vector start plus i shifted left by 2, so i = 3 reads at
     * start + 12. Callers keep i between 0 and getVectorLength() - 1.
     */
    public final int getVectorElement(int i) {
        int j = fieldOffset(16);
        return j != 0 ? buffer.getInt(vectorStart(j) + (i << 2)) : 0;
    }

    public final int getVectorLength() {
        int i = fieldOffset(16);
        return i != 0 ? vectorLength(i) : 0;
    }

    /**
     * Returning this lets one instance be re-pointed at another table and used in a chain.
     */
    public final RecordTable init(int i, ByteBuffer bytebuffer) {
        position = i;
        buffer = bytebuffer;
        return this;
    }
}
