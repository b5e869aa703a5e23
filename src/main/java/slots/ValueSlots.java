/*
 * Keeps values in five typed arrays of 28 entries each (int, long, float, double, Object), plus
 * separately named public fields of the same types, along with a cursor and a mark. Each
 * constructor writes its arguments into consecutive indices from 15 upward, choosing the array by
 * argument type. All other entries keep Java defaults (0 or null). Every constructor starts cursor
 * at 0 and mark at -1.
 */
package slots;

public class ValueSlots {
   public int intValue;
   public long longValue;
   public double doubleValue;
   public float floatValue;
   public Object objectValue;
   public float secondFloat;
   public long secondLong;
   public Object secondObject;
   public int secondInt;
   public double secondDouble;
   /**
    * An index can hold a value in more than one array, so each read must pick the array that
    * matches the stored type.
    */
   private final int[] intSlots = new int[28];
   private final long[] longSlots = new long[28];
   private final float[] floatSlots = new float[28];
   private final double[] doubleSlots = new double[28];
   private final Object[] objectSlots = new Object[28];
   /**
    * Only the constructors set cursor and mark here; -1 lies outside the 0 to 27 index range of
    * every array.
    */
   private int cursor;
   private int mark;

   /**
    * Only objectSlots[15] is filled; objectSlots[16] and above stay null.
    */
   public ValueSlots(Object slot15) {
      this.objectSlots[15] = slot15;
      this.cursor = 0;
      this.mark = -1;
   }

   public ValueSlots(Object slot15, Object slot16) {
      this.objectSlots[15] = slot15;
      this.objectSlots[16] = slot16;
      this.cursor = 0;
      this.mark = -1;
   }

   /**
    * The float argument goes to floatSlots[17], so objectSlots[17] stays null.
    */
   public ValueSlots(Object slot15, Object slot16, float slot17) {
      this.objectSlots[15] = slot15;
      this.objectSlots[16] = slot16;
      this.floatSlots[17] = slot17;
      this.cursor = 0;
      this.mark = -1;
   }

   public ValueSlots(Object slot15, Object slot16, Object slot17, Object slot18, Object slot19, Object slot20) {
      this.objectSlots[15] = slot15;
      this.objectSlots[16] = slot16;
      this.objectSlots[17] = slot17;
      this.objectSlots[18] = slot18;
      this.objectSlots[19] = slot19;
      this.objectSlots[20] = slot20;
      this.cursor = 0;
      this.mark = -1;
   }

   public ValueSlots(Object slot15, Object slot16, Object slot17, Object slot18, Object slot19, Object slot20, Object slot21, Object slot22, Object slot23, Object slot24, Object slot25) {
      this.objectSlots[15] = slot15;
      this.objectSlots[16] = slot16;
      this.objectSlots[17] = slot17;
      this.objectSlots[18] = slot18;
      this.objectSlots[19] = slot19;
      this.objectSlots[20] = slot20;
      this.objectSlots[21] = slot21;
      this.objectSlots[22] = slot22;
      this.objectSlots[23] = slot23;
      this.objectSlots[24] = slot24;
      this.objectSlots[25] = slot25;
      this.cursor = 0;
      this.mark = -1;
   }

   /**
    * This fills indices 15 to 27, where 27 is the last index of each array; slot 26 is an int, so
    * objectSlots[26] stays null.
    */
   public ValueSlots(Object slot15, Object slot16, Object slot17, Object slot18, Object slot19, Object slot20, Object slot21, Object slot22, Object slot23, Object slot24, Object slot25, int slot26, Object slot27) {
      this.objectSlots[15] = slot15;
      this.objectSlots[16] = slot16;
      this.objectSlots[17] = slot17;
      this.objectSlots[18] = slot18;
      this.objectSlots[19] = slot19;
      this.objectSlots[20] = slot20;
      this.objectSlots[21] = slot21;
      this.objectSlots[22] = slot22;
      this.objectSlots[23] = slot23;
      this.objectSlots[24] = slot24;
      this.objectSlots[25] = slot25;
      this.intSlots[26] = slot26;
      this.objectSlots[27] = slot27;
      this.cursor = 0;
      this.mark = -1;
   }
}
