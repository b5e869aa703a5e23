/*
 * Builds a frame of typed value slots: five parallel 24-entry arrays, one per primitive kind plus
 * Object, which the constructors fill with their arguments. Positions are shared across the
 * arrays, so each argument takes the next index whatever its type, and that index stays empty in
 * the other arrays. Every constructor also sets count to zero and mark to -1.
 */
package core;

public class SlotFrame {
    public long longValue0, longValue1;
    public double doubleValue0, doubleValue1;
    public float floatValue0, floatValue1;
    public int intValue0, intValue1;
    public Object objectValue0, objectValue1;
    // Typed slot arrays; the constructors store their arguments from slot 15 on.
    private final int[] ints = new int[24];
    private final long[] longs = new long[24];
    private final float[] floats = new float[24];
    private final double[] doubles = new double[24];
    private final Object[] objects = new Object[24];
    private int count;
    /**
     * Starts at -1 in every constructor, a value below any array index.
     */
    private int mark;

    public SlotFrame(Object object0, int intValue0) {
        objects[15] = object0;
        ints[16] = intValue0;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, int intValue0, int int2value0) {
        objects[15] = object0;
        ints[16] = intValue0;
        ints[17] = int2value0;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, int intValue0, int int2value0, int intValue1, Object object1) {
        objects[15] = object0;
        ints[16] = intValue0;
        ints[17] = int2value0;
        ints[18] = intValue1;
        objects[19] = object1;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, int intValue0, Object object1, int int2value0) {
        objects[15] = object0;
        ints[16] = intValue0;
        objects[17] = object1;
        ints[18] = int2value0;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, int intValue0, Object object1, int int2value0, int intValue1, Object object2) {
        objects[15] = object0;
        ints[16] = intValue0;
        objects[17] = object1;
        ints[18] = int2value0;
        ints[19] = intValue1;
        objects[20] = object2;
        count = 0;
        mark = -1;
    }

    /**
     * The long lands in longs[16], so ints[16] stays zero; readers must use the array that matches
     * the constructor used.
     */
    public SlotFrame(Object object0, long longValue) {
        objects[15] = object0;
        longs[16] = longValue;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, Object object1) {
        objects[15] = object0;
        objects[16] = object1;
        count = 0;
        mark = -1;
    }

    public SlotFrame(Object object0, Object object1, long longValue) {
        objects[15] = object0;
        objects[16] = object1;
        longs[17] = longValue;
        count = 0;
        mark = -1;
    }

    /**
     * Seven objects fill indexes 15 through 21, leaving 22 and 23 as the only slots above them.
     */
    public SlotFrame(Object object0, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6) {
        objects[15] = object0;
        objects[16] = object1;
        objects[17] = object2;
        objects[18] = object3;
        objects[19] = object4;
        objects[20] = object5;
        objects[21] = object6;
        count = 0;
        mark = -1;
    }

    /**
     * Only objects[15] is set; every other slot keeps its default zero or null.
     */
    public SlotFrame(Object object0) {
        objects[15] = object0;
        count = 0;
        mark = -1;
    }

}
