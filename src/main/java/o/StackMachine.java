/*
 * Runs one instruction per execute call against five parallel 14-slot arrays (int, long, float,
 * double and Object) that share one depth counter. A slot index can therefore hold an int in one
 * array and an object in another, and a pop of either kind moves the same counter. Callers set the
 * public operand fields, call execute with opcodes in sequence, and read the outputs from result,
 * floatResult and objectResult. Slots 11 to 13 act as fixed storage: the constructors seed 11 and
 * 12, opcodes push copies of them, and some opcodes overwrite 12 and 13. Opcode 17 opens an
 * argument window that opcodes 18, 41 and 229 then walk upward through readPos.
 */
package o;

/**
 * Interpreter for a small stack-based instruction set with typed stacks.
 * {@link #execute(int)} runs one opcode and returns 0, or returns the opcode itself when it is unknown.
 */
public class StackMachine {
   /**
    * Int input read by opcode 2, which pushes it, and by opcode 17, which uses it as the number of
    * slots to drop into the argument window.
    */
   public int intOperand;
   public long longOperand;
   public double doubleOperand;
   public float floatOperand;
   /**
    * Object input pushed by opcode 42, and by opcode 44 after that opcode empties the stack.
    */
   public Object objectOperand;
   /**
    * Int output: opcode 36 stores a popped value here, 18 a windowed value, 19 and 68 a 0/1 truth
    * test, and 153 a 0/1 null test.
    */
   public int result;
   public long longResult;
   /**
    * Float output, filled by opcode 215 from the top slot without popping, or by opcode 229 from
    * the argument window.
    */
   public float floatResult;
   public double doubleValue;
   /**
    * Object output, filled by opcode 1 from the top slot or by opcode 41 from the argument window;
    * in both cases the source slot is nulled.
    */
   public Object objectResult;
   /**
    * All five arrays are indexed by the same stackTop, so a pushed int and a pushed object occupy
    * the same slot number in different arrays. A push that reaches index 11, 12 or 13 writes into
    * the cells those fixed slots use. A push past index 13 throws ArrayIndexOutOfBoundsException.
    */
   private final int[] intStack = new int[14];
   private final long[] longStack = new long[14];
   private final float[] floatStack = new float[14];
   private final double[] doubleStack = new double[14];
   private final Object[] objectStack = new Object[14];
   /**
    * Number of occupied slots, so the top element sits at stackTop - 1. Several opcodes briefly
    * write at index stackTop as scratch before incrementing it.
    */
   private int stackTop;
   /**
    * Start of the argument window set by opcode 17. It is -1 until that opcode runs, so a read
    * through it before then throws ArrayIndexOutOfBoundsException.
    */
   private int readPos;

   /**
    * Stores the object in fixed slot 11, where opcodes 40, 203, 228 and 240 read it, and starts
    * with an empty stack and no argument window.
    */
   public StackMachine(Object first) {
      this.objectStack[11] = first;
      this.stackTop = 0;
      this.readPos = -1;
   }

   /**
    * Seeds object slot 11 and float slot 12. Opcode 228 pushes both of them together.
    */
   public StackMachine(Object first, float value) {
      this.objectStack[11] = first;
      this.floatStack[12] = value;
      this.stackTop = 0;
      this.readPos = -1;
   }

   /**
    * Seeds object slots 11 and 12. Opcodes 149, 176, 196 and 203 read slot 12 later.
    */
   public StackMachine(Object first, Object second) {
      this.objectStack[11] = first;
      this.objectStack[12] = second;
      this.stackTop = 0;
      this.readPos = -1;
   }

   /**
    * A single switch handles each opcode and returns 0 once it has run. Any unmatched value comes
    * back unchanged. Throughout, binary operators combine the second element with the top one,
    * write the result into the second slot, and decrement stackTop. For example, with 5 3 on the
    * stack, opcode 82 leaves 2.
    */
   public int execute(int opcode) {
      switch(opcode) {
         // Copies the top object into objectResult and nulls its slot. stackTop is left unchanged,
         // so the slot still counts as occupied.
         case 1:
            this.objectResult = this.objectStack[this.stackTop - 1];
            this.objectStack[this.stackTop - 1] = null;
            return 0;
         case 2:
            this.intStack[this.stackTop++] = this.intOperand;
            return 0;
         // Pushes 51 and then negates it in place, so the net effect is pushing -51.
         case 3:
            this.intStack[this.stackTop++] = 51;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Starting from a b, the first two copies give a b a b. Negating the top gives a b a -b,
         // and the last two copies duplicate the new top pair, so the result is a b a -b a -b.
         case 4:
            // The index stackTop++ is evaluated before the right-hand side, so the read sees the
            // incremented counter. With old top t, this writes slot t from slot t - 2, the second
            // element. The pair of such lines copies the top two values.
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pushes -1 and XORs with it, which is bitwise NOT. For example, 5 becomes -6.
         case 5:
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 6:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pops one slot and nulls its object cell so the reference is released. The int cell
         // keeps its old value above the top.
         case 7:
            this.objectStack[--this.stackTop] = null;
            return 0;
         // ANDs the top pair, then inserts a copy of the result under the two elements below it.
         // For example, w x y z becomes w x (y&z), and then (y&z) w x (y&z).
         case 8:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            // The result is first copied into the scratch slot at stackTop. Shifting the two
            // elements below up by one and placing the copy at the bottom then puts that value
            // under them. The final increment keeps the copy as the new top.
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         case 9:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Starting from a b c, the OR gives a (b|c), the negation gives a -(b|c), and copying the
         // pair gives a -(b|c) a -(b|c).
         case 10:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Negates the top and then XORs, leaving a ^ -b. For example, 6 and 1 give 6 ^ -1 = -7.
         case 11:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // The rotation turns a b c into c a b c. Popping the top copy and nulling its object cell
         // then leaves c a b, so the net effect is moving the top under the next two.
         case 12:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // ANDs the pair and then shifts the result left by one. For example, 6 and 3 give 2, then
         // 4.
         case 13:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Plain int addition, which wraps on overflow. For example, Integer.MAX_VALUE plus 1
         // gives Integer.MIN_VALUE.
         case 14:
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Duplicates the top int: with old top t, slot t is read from t - 1.
         case 15:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         // Takes the second element modulo 128 using Java's %, whose sign follows the dividend.
         // For example, 300 gives 44 and -130 gives -2.
         case 16:
            this.intStack[this.stackTop++] = 128;
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Lowers stackTop by intOperand and starts readPos at that same index, so the values just
         // above the new top become a window read upward. For example, stackTop 5 with intOperand
         // 2 sets both to 3, and reads then take slots 3 and 4.
         case 17:
            this.readPos = this.stackTop -= this.intOperand;
            return 0;
         // Reads the next window slot into result and advances. Each call moves one slot further,
         // with no check against the old top.
         case 18:
            this.result = this.intStack[this.readPos++];
            return 0;
         // Pops the top int and sets result to 1 for any nonzero value, or 0 for zero.
         case 19:
            --this.stackTop;
            this.result = this.intStack[this.stackTop] != 0?1:0;
            return 0;
         // Java remainder by 2, so an odd negative number gives -1. For example, 7 gives 1 and -7
         // gives -1.
         case 20:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Starting from a, pushing 119 gives a 119. The four copy lines repeat that pair twice,
         // giving a 119 a 119 a 119.
         case 21:
            this.intStack[this.stackTop++] = 119;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // AND followed by NOT, so the result is ~(a & b). For example, 6 and 3 give 2, then -3.
         case 22:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Copies the top under the two elements below it: a b c becomes c a b c, one slot deeper.
         case 23:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot first, then ORs the two ints that are now on top.
         case 24:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 25:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // The rotation and pop turn a b c into c a b. The two copy lines then repeat the top
         // pair, giving c a b a b.
         case 26:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         case 27:
            this.intStack[this.stackTop++] = -1;
            return 0;
         // From a b c d, XOR gives a b (c^d). That value is popped, and the AND then leaves a & b.
         case 28:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 29:
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Shifts the second element left by the top. Java uses only the low five bits of the
         // count, so 1 << 33 gives 2.
         case 30:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Copies the pair and XORs the copies, so a b becomes a b (a^b) with the originals kept.
         case 31:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // The rotation and pop turn a b c into c a b, and the AND then leaves c (a&b).
         case 32:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From a b c the shift gives a (b<<c), the addition gives a + (b<<c), and the last line
         // duplicates it. For example, 1 2 3 becomes 1 16, then 17, then 17 17.
         case 33:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         case 34:
            this.intStack[this.stackTop++] = 2;
            return 0;
         // With y x on the stack this computes y (x % 2) and then pops that remainder, so only y
         // remains. The popped slot's object cell is nulled.
         case 35:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // Pops the top int into result.
         case 36:
            this.result = this.intStack[--this.stackTop];
            return 0;
         // Does nothing and reports success.
         case 37:
            return 0;
         // Divides 27 by the 0 just pushed. Java integer division by zero throws
         // ArithmeticException, so the final decrement is never reached and both pushes stay
         // counted.
         case 38:
            this.intStack[this.stackTop++] = 27;
            this.intStack[this.stackTop++] = 0;
            this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 39:
            this.intStack[this.stackTop++] = 21;
            return 0;
         // Pushes the object held in fixed slot 11.
         case 40:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            return 0;
         // Object counterpart of opcode 18: reads the window slot at readPos, nulls it and
         // advances.
         case 41:
            this.objectResult = this.objectStack[this.readPos];
            this.objectStack[this.readPos++] = null;
            return 0;
         case 42:
            this.objectStack[this.stackTop++] = this.objectOperand;
            return 0;
         case 43:
            this.intStack[this.stackTop++] = 17;
            return 0;
         // Nulls every occupied object slot from the top down, resets the depth to zero and pushes
         // objectOperand as the only entry. The int and float cells keep their old values, and
         // readPos is not reset.
         case 44:
            for(int i = this.stackTop - 1; i >= 0; i--) {
               this.objectStack[i] = null;
            }

            this.stackTop = 0;
            this.objectStack[this.stackTop++] = this.objectOperand;
            return 0;
         case 45:
            this.intStack[this.stackTop++] = 75;
            return 0;
         // Negates the top and copies the pair, so a b becomes a -b a -b.
         case 46:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From a b this gives a -b a -b, and the AND then leaves a -b (a & -b).
         case 47:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From w a b c, XOR gives w a (b^c). The rotation gives (b^c) w a (b^c), and the pop
         // leaves (b^c) w a.
         case 48:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // From a b c, the OR gives a (b|c) and the AND gives a & (b|c).
         case 49:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // The rotation and pop turn a b c into c a b, and the last step negates b, leaving c a
         // -b.
         case 50:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Copies the top two values: a b becomes a b a b.
         case 51:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // XORs the top three, leaving a ^ b ^ c.
         case 52:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From a b c, the shift gives a (b<<c). Negating the top gives a -(b<<c), and copying the
         // pair repeats it.
         case 53:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From w a b c, this first computes b ^ -c. It then places a copy of the result under w
         // and a, giving v w a v where v = b ^ -c.
         case 54:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot, nulling its object cell, and negates the int now on top.
         case 55:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // ANDs the top pair and then pushes 1.
         case 56:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // From a b c, the result is a + (b << c). For example, 1 2 3 gives 17.
         case 57:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Java remainder of the second element by the top. A zero divisor throws
         // ArithmeticException before the pop.
         case 58:
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 59:
            this.intStack[this.stackTop++] = 1;
            return 0;
         // NOT of the top followed by AND, giving a & ~b. For example, 7 and 2 give 7 & -3 = 5.
         case 60:
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Swaps the top two ints through a local.
         case 61: {
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            return 0;
         }
         // XOR and then AND, giving a & (b ^ c).
         case 62:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 63:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pops one slot, then ANDs the two ints below it.
         case 64:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Shifts the top left by one, which doubles it with wraparound. For example, 0x40000000
         // becomes Integer.MIN_VALUE.
         case 65:
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From a b, negating and copying the pair gives a -b a -b. Negating the new top again
         // restores b, leaving a -b a b.
         case 66:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Duplicates the top and puts 128 above it.
         case 67:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = 128;
            return 0;
         // Pops the top and sets result to 1 only when it was 0, the inverse of opcode 19.
         case 68:
            --this.stackTop;
            this.result = this.intStack[this.stackTop] == 0?1:0;
            return 0;
         case 69:
            this.intStack[this.stackTop++] = 0;
            return 0;
         // Remainder of the top pair, then pops that remainder, nulling the object cell.
         case 70:
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // Pushes 36 and then 0.
         case 71:
            this.intStack[this.stackTop++] = 36;
            this.intStack[this.stackTop++] = 0;
            return 0;
         // Java int division truncates toward zero (-7 / 2 is -3), and Integer.MIN_VALUE / -1
         // stays Integer.MIN_VALUE. The quotient is then popped, and a zero divisor throws first.
         case 72:
            this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         case 73:
            this.intStack[this.stackTop++] = 69;
            return 0;
         // Copies the top pair twice: a b becomes a b a b a b.
         case 74:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From w a b c, the shift gives w a (b<<c). The rotation and pop then move the shifted
         // value under w and a, giving (b<<c) w a.
         case 75:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // XOR and then subtract, leaving a - (b ^ c). For example, 10 6 3 gives 10 - 5 = 5.
         case 76:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Keeps the value and pushes its remainder by 128 above it: x becomes x (x % 128). For
         // example, 200 gives 200 72.
         case 77:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = 128;
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From w a b c, XOR gives w a v with v = b ^ c, and the rotation leaves v w a v.
         case 78:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot, then computes a | (b & c) from the three ints below. For example, 1 6 3
         // gives 1 | 2 = 3.
         case 79:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From a b c, XOR gives a v. Copying the pair gives a v a v, and the negation leaves a v
         // a -v.
         case 80:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // ORs the top pair, then pushes 1.
         case 81:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         case 82:
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 83:
            this.intStack[this.stackTop++] = 84;
            return 0;
         case 84:
            this.intStack[this.stackTop++] = 41;
            return 0;
         // Pushes 5 and then 0, leaving 0 on top.
         case 85:
            this.intStack[this.stackTop++] = 5;
            this.intStack[this.stackTop++] = 0;
            return 0;
         // From z a, pushing 3 gives z a 3, and copying the pair gives z a 3 a 3. The AND then
         // leaves z a 3 (a & 3); for example, a = 6 gives 2.
         case 86:
            this.intStack[this.stackTop++] = 3;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // The rotation and pop turn a b c into c a b, and the OR leaves c (a|b).
         case 87:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Adds the top pair, then duplicates the sum.
         case 88:
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         case 89:
            this.intStack[this.stackTop++] = 128;
            return 0;
         case 90:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop++] = 2;
            return 0;
         // Occupies a new slot with a null object. The int cell at that index keeps whatever it
         // held.
         case 91:
            this.objectStack[this.stackTop++] = null;
            return 0;
         // Replaces the top object with the length of the int array it holds, then pops that slot.
         // The array reference therefore leaves the stack and the length stays above the top. A
         // null gives NullPointerException, and any other type gives ClassCastException at the
         // cast.
         case 92: {
            Object array = this.objectStack[this.stackTop - 1];
            this.objectStack[this.stackTop - 1] = null;
            this.intStack[this.stackTop - 1] = ((int[]) array).length;
            this.objectStack[--this.stackTop] = null;
            return 0;
         }
         case 93:
            this.intStack[this.stackTop++] = 67;
            return 0;
         // Pushes 71 and negates it, so the net push is -71.
         case 94:
            this.intStack[this.stackTop++] = 71;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // From x this gives x -x, then pushes -1 on top, leaving x -x -1.
         case 95:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // From a b c, the swap gives a c b and the pop drops b. The subtraction then leaves a -
         // c, so b takes no part in the result.
         case 96: {
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         }
         // Subtracts and then duplicates the difference.
         case 97:
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         case 98:
            this.intStack[this.stackTop++] = 37;
            return 0;
         // Pushes -69, then copies the pair: a becomes a -69 a -69.
         case 99:
            this.intStack[this.stackTop++] = 69;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Negates the top, copies the pair and pushes -1: a b becomes a -b a -b -1.
         case 100:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // The rotation and pop turn a b c into c a b, and the swap then leaves c b a, which
         // reverses the three.
         case 101: {
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            return 0;
         }
         // From a b c, this computes a + (b | c) and duplicates it. For example, 1 2 4 gives 7 7.
         case 102:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         case 103:
            this.intStack[this.stackTop++] = 65;
            return 0;
         // Doubles the top and adds it to the element below, giving a + (b << 1). For example, 3 5
         // gives 13.
         case 104:
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Adds 71 to the top and duplicates the sum.
         case 105:
            this.intStack[this.stackTop++] = 71;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         // Pushes 113, then copies the resulting top pair twice.
         case 106:
            this.intStack[this.stackTop++] = 113;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From a b c d, XOR gives a b (c^d), AND gives a (b & (c^d)), and OR leaves a | (b &
         // (c^d)).
         case 107:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Copies the pair and NOTs the copied top: a b becomes a b a ~b.
         case 108:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Keeps the pair and adds their AND above it: a b becomes a b (a & b).
         case 109:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // ORs and then adds, leaving a + (b | c).
         case 110:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 111:
            this.intStack[this.stackTop++] = 2;
            return 0;
         case 112:
            this.intStack[this.stackTop++] = 121;
            return 0;
         // Copies the pair and negates the copy's top: a b becomes a b a -b.
         case 113:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Replaces the top object with the length of its int array in the same slot, so the depth
         // does not change. A null gives NullPointerException, and a non-int[] gives
         // ClassCastException.
         case 114: {
            Object array = this.objectStack[this.stackTop - 1];
            this.objectStack[this.stackTop - 1] = null;
            this.intStack[this.stackTop - 1] = ((int[]) array).length;
            return 0;
         }
         // Pushes 101, then copies that pair: a becomes a 101 a 101.
         case 115:
            this.intStack[this.stackTop++] = 101;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops one slot, ANDs the two ints below, then pushes 1.
         case 116:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // From a b c, the shift gives a (b<<c), and copying the pair repeats it.
         case 117:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops one slot, then XORs the two ints below.
         case 118:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Subtracts, duplicates the difference and pushes 128, leaving d d 128.
         case 119:
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = 128;
            return 0;
         case 120:
            this.intStack[this.stackTop++] = 32;
            return 0;
         // Pushes 57, then copies the resulting pair twice.
         case 121:
            this.intStack[this.stackTop++] = 57;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // NOT of the top followed by XOR, which equals ~(a ^ b). For example, 5 and 3 give 5 ^ -4
         // = -7 = ~6.
         case 122:
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pops one slot and ANDs, then places a copy of the result under the two elements below
         // it.
         case 123:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot, then copies the two ints now on top.
         case 124:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Negates the top and ORs, leaving a | -b.
         case 125:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes the negation of the top above it: x becomes x -x.
         case 126:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Subtracts, then pushes 1.
         case 127:
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Keeps the pair and adds their OR above it: a b becomes a b (a | b).
         case 128:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // From w a b, the shift gives w a (b<<1). The rotation then leaves v w a v with v = b <<
         // 1.
         case 129:
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Negates the top and duplicates it: x becomes -x -x.
         case 130:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         // Swaps and then pops, which drops the second element and keeps the top. For example, 4 9
         // becomes 9 4, then 9.
         case 131: {
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            this.objectStack[--this.stackTop] = null;
            return 0;
         }
         // Negates the top and ANDs, giving a & -b. For example, 12 and 4 give 12 & -4 = 12.
         case 132:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes 1 and copies the pair: a becomes a 1 a 1.
         case 133:
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Computes a & -b, then places a copy of it under the two elements below.
         case 134:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Adds the top pair and then pops the sum, so from a b c only a remains.
         case 135:
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         case 136:
            this.intStack[this.stackTop++] = 18;
            return 0;
         case 137:
            this.intStack[this.stackTop++] = 101;
            return 0;
         // Copies the top pair twice and then pushes -1.
         case 138:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // ORs and negates, leaving -(a | b).
         case 139:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Pushes the int stored in fixed slot 13, as set by opcode 154.
         case 140:
            this.intStack[this.stackTop++] = this.intStack[13];
            return 0;
         // Pushes -59, then copies that pair.
         case 141:
            this.intStack[this.stackTop++] = 59;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From w a b c d, the XOR and the AND give w a (b & (c^d)). The rotation then places a
         // copy of that value under w and a.
         case 142:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // From w a b c, the OR gives w a (b|c). The rotation and pop then move that value under w
         // and a.
         case 143:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // XORs and then pops the result, so from a b c only a remains.
         case 144:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         // Pushes 77 and negates it, so the net push is -77.
         case 145:
            this.intStack[this.stackTop++] = 77;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // AND and then OR, leaving a | (b & c).
         case 146:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 147:
            this.intStack[this.stackTop++] = 4;
            return 0;
         case 148:
            this.intStack[this.stackTop++] = 30;
            return 0;
         // Pushes the object held in fixed slot 12.
         case 149:
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         // Duplicates the top object, then pops that copy into fixed slot 13 and nulls the scratch
         // cell. The net effect stores the top object in slot 13 while leaving it on the stack.
         case 150:
            this.objectStack[this.stackTop++] = this.objectStack[this.stackTop - 2];
            this.objectStack[13] = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            return 0;
         case 151:
            this.intStack[this.stackTop++] = 57;
            return 0;
         case 152:
            this.intStack[this.stackTop++] = 0;
            return 0;
         // Pops an object, sets result to 1 if it was non-null and 0 otherwise, and clears the
         // slot.
         case 153:
            --this.stackTop;
            this.result = this.objectStack[this.stackTop] != null?1:0;
            this.objectStack[this.stackTop] = null;
            return 0;
         // Pops the top int into fixed slot 13, where opcode 140 reads it.
         case 154:
            --this.stackTop;
            this.intStack[13] = this.intStack[this.stackTop];
            return 0;
         case 155:
            this.intStack[this.stackTop++] = 4;
            return 0;
         // Duplicates the top and pushes -1: x becomes x x -1.
         case 156:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // From w a b, XOR gives w v, and the swap leaves v w.
         case 157: {
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            return 0;
         }
         // Keeps the pair, adds their OR above it and then pushes 1: a b becomes a b (a|b) 1.
         case 158:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // The rotation and pop turn a b c into c a b, and the XOR leaves c (a ^ b).
         case 159:
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 160:
            this.intStack[this.stackTop++] = 3;
            return 0;
         case 161:
            this.intStack[this.stackTop++] = 115;
            return 0;
         case 162:
            this.intStack[this.stackTop++] = 15;
            return 0;
         // Keeps the pair, adds their AND above it and then pushes -1.
         case 163:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Pops one slot, then computes a & (b | c) from the ints below.
         case 164:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 165:
            this.intStack[this.stackTop++] = 63;
            return 0;
         // Pushes 115 twice: the second line duplicates the first push.
         case 166:
            this.intStack[this.stackTop++] = 115;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         // NOTs the top, then places a copy of the result under the two elements below.
         case 167:
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot, subtracts the two ints below and pushes 1.
         case 168:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Pushes 111, then copies that pair.
         case 169:
            this.intStack[this.stackTop++] = 111;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops the top object into fixed slot 13 and nulls the vacated cell.
         case 170:
            this.objectStack[13] = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            return 0;
         // Pops the top object and pushes the one from fixed slot 13, so the top is replaced and
         // the depth does not change.
         case 171:
            this.objectStack[--this.stackTop] = null;
            this.objectStack[this.stackTop++] = this.objectStack[13];
            return 0;
         // Pushes the object held in fixed slot 13.
         case 172:
            this.objectStack[this.stackTop++] = this.objectStack[13];
            return 0;
         case 173:
            this.intStack[this.stackTop++] = 71;
            return 0;
         case 174:
            this.intStack[this.stackTop++] = 13;
            return 0;
         // Pushes int 2 and then a null object into two consecutive slots. The code relies on the
         // caller knowing which array each slot uses.
         case 175:
            this.intStack[this.stackTop++] = 2;
            this.objectStack[this.stackTop++] = null;
            return 0;
         // Pushes the object from fixed slot 12 and then a null object.
         case 176:
            this.objectStack[this.stackTop++] = this.objectStack[12];
            this.objectStack[this.stackTop++] = null;
            return 0;
         case 177:
            this.intStack[this.stackTop++] = 16;
            return 0;
         case 178:
            this.intStack[this.stackTop++] = 38;
            return 0;
         // Pushes 91, then copies that pair twice.
         case 179:
            this.intStack[this.stackTop++] = 91;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Computes a | (b & c), then pushes 1.
         case 180:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Negating and then NOTing gives x - 1, because ~(-x) equals x - 1. For example, 5
         // becomes -5, then 4.
         case 181:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = -1;
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Subtracts, then subtracts 1 more, leaving a - b - 1. For example, 9 4 gives 4.
         case 182:
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // ANDs, then pushes -1.
         case 183:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = -1;
            return 0;
         // From w a b c, the AND gives w a (b&c). The rotation and pop then move that value under
         // w and a.
         case 184:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            this.objectStack[--this.stackTop] = null;
            return 0;
         case 185:
            this.intStack[this.stackTop++] = 91;
            return 0;
         // Pushes 25 and negates it, so the net push is -25.
         case 186:
            this.intStack[this.stackTop++] = 25;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Negates the top, then pushes -1.
         case 187:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Copies the top pair, then pushes -1.
         case 188:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Swaps the top pair, then pushes -1.
         case 189: {
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            this.intStack[this.stackTop++] = -1;
            return 0;
         }
         // Swaps and pops, which keeps only the old top, then negates it. For example, 4 9 gives
         // -9.
         case 190: {
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         }
         // From a b, this gives a b (a^b), and the rotation then yields (a^b) a b (a^b).
         case 191:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Adds the top pair, then pushes 1 and negates it, so -1 ends up on top.
         case 192:
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         case 193:
            this.intStack[this.stackTop++] = 59;
            return 0;
         case 194:
            this.intStack[this.stackTop++] = 83;
            return 0;
         case 195:
            this.intStack[this.stackTop++] = 5;
            return 0;
         // Pushes the object from fixed slot 12, then int 1 in the next slot.
         case 196:
            this.objectStack[this.stackTop++] = this.objectStack[12];
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Computes 2 % 2, so the net effect is pushing 0.
         case 197:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop - 2] %= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 198:
            this.intStack[this.stackTop++] = 33;
            return 0;
         // Pushes 73, duplicates it and pushes -1, leaving 73 73 -1.
         case 199:
            this.intStack[this.stackTop++] = 73;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // From w a b c, the AND and the OR give w (a | (b & c)), and the swap leaves that value
         // under w.
         case 200: {
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            return 0;
         }
         // From a b c, this computes a - (b ^ c) and then pushes 1.
         case 201:
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Keeps the pair and adds a | -b above it. For example, 4 1 gives 4 1 -1.
         case 202:
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes the objects from fixed slots 11 and 12, in that order.
         case 203:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         // Pushes 13, then copies that pair.
         case 204:
            this.intStack[this.stackTop++] = 13;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops one slot, copies the ints now on top and pushes -1.
         case 205:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Pushes 121, then copies that pair.
         case 206:
            this.intStack[this.stackTop++] = 121;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops one slot, ORs the ints below and duplicates the result.
         case 207:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            return 0;
         // From w a b, XOR gives w v and the swap gives v w. The pop then drops w, leaving v.
         case 208: {
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            this.objectStack[--this.stackTop] = null;
            return 0;
         }
         case 209:
            this.intStack[this.stackTop++] = 40;
            return 0;
         // Pushes 113, then copies that pair.
         case 210:
            this.intStack[this.stackTop++] = 113;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pushes 3 and then 0, leaving 0 on top.
         case 211:
            this.intStack[this.stackTop++] = 3;
            this.intStack[this.stackTop++] = 0;
            return 0;
         case 212:
            this.intStack[this.stackTop++] = 86;
            return 0;
         case 213:
            this.intStack[this.stackTop++] = 31;
            return 0;
         // Pops one slot, negates the new top and ANDs, leaving a & -b.
         case 214:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Copies the top float into floatResult without popping it.
         case 215:
            this.floatResult = this.floatStack[this.stackTop - 1];
            return 0;
         // Pushes floatOperand onto the float array at the shared top.
         case 216:
            this.floatStack[this.stackTop++] = this.floatOperand;
            return 0;
         // Divides 81 by 0, which throws ArithmeticException before the decrement, as in opcode
         // 38.
         case 217:
            this.intStack[this.stackTop++] = 81;
            this.intStack[this.stackTop++] = 0;
            this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 218:
            this.intStack[this.stackTop++] = 103;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // ORs the top pair and then doubles the result. For example, 1 and 2 give 3, then 6.
         case 219:
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes 35, then copies that pair twice.
         case 220:
            this.intStack[this.stackTop++] = 35;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // From a b, negating and copying the pair gives a -b a -b. The XOR then leaves a -b (a ^
         // -b).
         case 221:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Computes a & -b, then pushes 1.
         case 222:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = 1;
            return 0;
         case 223:
            this.intStack[this.stackTop++] = 43;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // From a b c, negating the top gives a b -c. The OR then gives a (b | -c), and the
         // addition leaves a + (b | -c).
         case 224:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes -21, then copies that pair.
         case 225:
            this.intStack[this.stackTop++] = 21;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Shifts, then places a copy of the shifted value under the two elements below it.
         case 226:
            this.intStack[this.stackTop - 2] <<= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Pops one slot, negates the new top and XORs, leaving a ^ -b.
         case 227:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes the object from fixed slot 11, then the float from fixed slot 12 into the next
         // slot. These are the two values the two-argument float constructor seeds.
         case 228:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.floatStack[this.stackTop++] = this.floatStack[12];
            return 0;
         // Float counterpart of opcode 18: reads the window slot at readPos into floatResult and
         // advances.
         case 229:
            this.floatResult = this.floatStack[this.readPos++];
            return 0;
         case 230:
            this.intStack[this.stackTop++] = 11;
            return 0;
         // Divides the top by 0, which throws ArithmeticException and leaves the pushed 0 counted.
         case 231:
            this.intStack[this.stackTop++] = 0;
            this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pops one slot, then keeps the pair now on top and adds their AND above it.
         case 232:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Adds the top pair, duplicates the sum and pushes 128.
         case 233:
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = 128;
            return 0;
         // From a, pushing 59 and copying the pair gives a 59 a 59. The XOR then leaves a 59 (a ^
         // 59).
         case 234:
            this.intStack[this.stackTop++] = 59;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 2] ^= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         case 235:
            this.intStack[this.stackTop++] = 91;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Pushes 57, then copies that pair.
         case 236:
            this.intStack[this.stackTop++] = 57;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            return 0;
         // Pops one slot, then swaps the two ints now on top.
         case 237: {
            this.objectStack[--this.stackTop] = null;
            int top = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = top;
            return 0;
         }
         // Computes a | (b & c), then places a copy of it under the two elements below.
         case 238:
            this.intStack[this.stackTop - 2] &= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 2] |= this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 3] = this.intStack[this.stackTop];
            ++this.stackTop;
            return 0;
         // Same steps as opcode 150 but stores into fixed slot 12: the top object stays on the
         // stack and a copy goes to slot 12.
         case 239:
            this.objectStack[this.stackTop++] = this.objectStack[this.stackTop - 2];
            this.objectStack[12] = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            return 0;
         // Pushes the object from fixed slot 11, then a null object.
         case 240:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.objectStack[this.stackTop++] = null;
            return 0;
         // Divides 5 by 3, which truncates to 1, so the net effect is pushing 1.
         case 241:
            this.intStack[this.stackTop++] = 5;
            this.intStack[this.stackTop++] = 3;
            this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Pushes 31, duplicates it and pushes -1, leaving 31 31 -1.
         case 242:
            this.intStack[this.stackTop++] = 31;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 2];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Pops one slot, copies the pair now on top and negates the copy's top.
         case 243:
            this.objectStack[--this.stackTop] = null;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Pushes 1, copies the pair and negates the copy's top: a becomes a 1 a -1.
         case 244:
            this.intStack[this.stackTop++] = 1;
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop++] = this.intStack[this.stackTop - 3];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         case 245:
            this.intStack[this.stackTop++] = 43;
            return 0;
         // Any opcode not matched above runs nothing and is returned unchanged, so a nonzero
         // return identifies the unhandled value.
         default:
            return opcode;
      }
   }
}
