/*
 * Interprets integer opcodes one call at a time against five parallel typed arrays that share one
 * stack pointer, so a slot index marks a stack position whichever array holds the value. Callers
 * set the public input fields (objectValue, operand, longValue) and the constructors seed the
 * local slots, then call execute once per opcode and read objectResult, intResult or longResult
 * afterwards. Opcode 2 sets aside the top operand slots as a read window that opcodes 3, 24 and
 * 167 consume in push order, so it has to run before them. Most other opcodes chain several stack
 * primitives (push, dup, swap, rotate, pop) with integer arithmetic on the int array. Many of them
 * null the object entry of a slot they drop, so the object array does not keep a reference past
 * its pop.
 */
package o;

// Small stack machine: each opcode passed to execute() manipulates the typed stacks.
// Slots 11 to 15 of the stacks hold local values.
public class AutoValue_CrashlyticsReport$Builder {

    /**
     * Input read only by opcode 148, which pushes it onto the long array at the current top; set
     * it before that call.
     */
    public long longValue;
    public float floatField;
    /**
     * Output written by opcodes 1 and 3; each call overwrites it, so read it before the next such
     * opcode.
     */
    public Object objectResult;
    public float floatValue;
    public double doubleValue;
    /**
     * Input for two opcodes: opcode 2 subtracts it from sp to open a read window, and opcode 6
     * pushes it as an int. A negative value given to opcode 2 raises sp instead of lowering it.
     */
    public int operand;
    /**
     * Output of opcode 167 only, the long read through the window cursor.
     */
    public long longResult;
    /**
     * Input object pushed by opcode 4, and placed alone at slot 0 by the reset in opcode 31.
     */
    public Object objectValue;
    /**
     * Output of the read and test opcodes 24, 27, 29, 51, 163, 172, 187 and 251; the tests store 1
     * for true and 0 for false.
     */
    public int intResult;
    public double doubleResult;
    /**
     * Int part of the stack; index 13 doubles as an int local, seeded by the third constructor,
     * written by opcodes 196 and 205, and read by 215 and 264.
     */
    private final int[] intStack;
    /**
     * Long part of the stack; indices 13 and 15 act as long locals for opcodes 149, 162, 165 and
     * 166.
     */
    private final long[] longStack;
    private final float[] floatStack;
    private final double[] doubleStack;
    /**
     * Object part of the stack; indices 11 to 15 hold object locals that the constructors and
     * opcodes 130, 173, 197, 240, 246, 248 and 263 write.
     */
    private final Object[] objectStack;
    /**
     * Index of the next free slot, shared by every typed array: a push writes at sp then
     * increments, a pop decrements first. Nothing bounds it, so at 11 a push overwrites the first
     * local slot, and at 17 the array access throws ArrayIndexOutOfBoundsException.
     */
    private int sp;
    /**
     * Cursor into the argument window; it stays -1 until opcode 2 runs, so calling 3, 24 or 167
     * first indexes -1 and throws ArrayIndexOutOfBoundsException.
     */
    private int readPos;

    /**
     * Sizes each typed array to 17 entries, five of them for locals, seeds object local 11, and
     * starts with an empty stack.
     */
    public AutoValue_CrashlyticsReport$Builder(Object first) {
        this.intStack = new int[17];
        this.longStack = new long[17];
        this.floatStack = new float[17];
        this.doubleStack = new double[17];
        this.objectStack = new Object[17];
        this.objectStack[11] = first;
        // sp 0 means the stack is empty, so the first push writes slot 0.
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * Same setup as the one-argument form, plus object local 12, which opcodes 105, 131, 149, 154
     * and 264 read back.
     */
    public AutoValue_CrashlyticsReport$Builder(Object first, Object second) {
        this.intStack = new int[17];
        this.longStack = new long[17];
        this.floatStack = new float[17];
        this.doubleStack = new double[17];
        this.objectStack = new Object[17];
        this.objectStack[11] = first;
        this.objectStack[12] = second;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * Also seeds int local 13, which opcode 215 pushes and opcodes 196 and 205 overwrite.
     */
    public AutoValue_CrashlyticsReport$Builder(Object first, Object second, int third) {
        this.intStack = new int[17];
        this.longStack = new long[17];
        this.floatStack = new float[17];
        this.doubleStack = new double[17];
        this.objectStack = new Object[17];
        this.objectStack[11] = first;
        this.objectStack[12] = second;
        this.intStack[13] = third;
        this.sp = 0;
        this.readPos = -1;
    }

    // Runs one opcode; returns 0 when handled, otherwise the opcode itself.
    public int execute(int opcode) {
        // The three aliases all use the one sp, so popping an int at slot k and nulling o[k] act
        // on the same stack position. In the traces below, a b c lists the int stack from bottom
        // to top.
        int[] s = this.intStack;
        Object[] o = this.objectStack;
        long[] l = this.longStack;
        switch (opcode) {
            // Moves the top object into objectResult and nulls its slot, but sp is not moved, so
            // that slot still counts toward the stack depth.
            case 1: {
                int top = this.sp;
                Object obj = o[top - 1];
                o[top - 1] = null;
                this.objectResult = obj;
                return 0;
            }
            // Pops operand slots in one step and points readPos at the lowest one: with sp 5 and
            // operand 2, both sp and readPos become 3, and reads then return slot 3 and then slot
            // 4, in push order. The popped slots keep their contents until a read or a push
            // replaces them.
            case 2:
                this.readPos = this.sp -= this.operand;
                return 0;
            // Reads the next object in the window and nulls that slot so the array drops its
            // reference; the cursor moves one slot per call.
            case 3: {
                int pos = this.readPos;
                this.readPos = pos + 1;
                Object obj = o[pos];
                o[pos] = null;
                this.objectResult = obj;
                return 0;
            }
            case 4:
                o[this.sp++] = this.objectValue;
                return 0;
            // Pushes object local 11, which the constructors set.
            case 5:
                o[this.sp++] = o[11];
                return 0;
            case 6:
                s[this.sp++] = this.operand;
                return 0;
            case 7:
                o[this.sp++] = null;
                return 0;
            // Pops one slot and nulls its object entry; stale int and long values in that slot
            // stay until a later push overwrites them.
            case 8:
                o[--this.sp] = null;
                return 0;
            case 9:
                s[this.sp++] = 1;
                return 0;
            // Does nothing; the break reaches the final return 0.
            case 10:
                break;
            // Pushes 97, duplicates the top pair and ORs it: x → x 97 (x | 97). With x 2 this
            // gives 2 97 99, and sp ends two above where it started.
            case 11: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 97;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                int r = q - 1;
                this.sp = r;
                s[r - 1] |= s[r];
                break;
            }
            // a b → a << b. Java uses only the low five bits of b, so 1 shifted by 33 gives 2.
            case 12: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                return 0;
            }
            // Copies the top below the next two, like the JVM dup_x2: a b c → c a b c, so 1 2 3
            // becomes 3 1 2 3. At least three ints must be on the stack.
            case 13: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                return 0;
            }
            // Drops the top slot, clearing its object, then duplicates the new top pair: a b c → a
            // b a b.
            case 14: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → (a & b) -1; for 12 and 10 the AND gives 8, and -1 is pushed after it.
            case 15: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // a b → a ^ b, with sp one lower.
            case 16: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                return 0;
            }
            // a b → a | b.
            case 17: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                return 0;
            }
            // a b → a & b.
            case 18: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                return 0;
            }
            // Duplicates the top and negates the copy: 7 → 7 -7. Negating Integer.MIN_VALUE gives
            // it back unchanged, by two's-complement overflow.
            case 19: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // Pushes -1, whose bits are all set, so XOR with it flips every bit.
            case 20:
                s[this.sp++] = -1;
                return 0;
            // Swaps, drops the old top and subtracts: a b c → a c b → a c → a - c. With 10 4 3 the
            // result is 7, and b is discarded with its object slot cleared.
            case 21: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                int p = top - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                return 0;
            }
            // Decrements the top and duplicates it: x → (x-1) (x-1), so 5 becomes 4 4.
            case 22: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                s[q] = s[(this.sp = q + 1) - 2];
                return 0;
            }
            case 23:
                s[this.sp++] = 128;
                return 0;
            // Reads the int at the cursor into intResult and advances; unlike opcode 3 it leaves
            // the slot's contents in place.
            case 24:
                this.intResult = s[this.readPos++];
                return 0;
            // a b → a % b. The sign follows the dividend, so -7 % 3 is -1, and a b of 0 makes Java
            // throw ArithmeticException.
            case 25: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] %= s[p];
                return 0;
            }
            // x → x % 2, which is 1 for 7 but -1 for -7, so a negative odd value does not give 1.
            case 26: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 2;
                int q = p - 1;
                this.sp = q;
                s[q - 1] %= s[q];
                return 0;
            }
            // Pops the top and sets intResult to 1 when it is non-zero, else 0.
            case 27: {
                int p = --this.sp;
                this.intResult = s[p] != 0 ? 1 : 0;
                return 0;
            }
            // Pushes 2 twice and takes the remainder, so the net effect is one push of 0 (2 % 2).
            case 28: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 2;
                int q = this.sp = p + 1;
                s[p] = 2;
                int r = q - 1;
                this.sp = r;
                s[r - 1] %= s[r];
                return 0;
            }
            // Pops the top int straight into intResult.
            case 29:
                this.intResult = s[--this.sp];
                return 0;
            case 30:
                s[this.sp++] = 0;
                return 0;
            // Resets the stack: it nulls object slots 0 to sp-1, leaving locals 11 to 15 alone,
            // and leaves only objectValue at slot 0 with sp 1. Int and long entries are not
            // cleared, but later pushes write over them before any use.
            case 31: {
                for (int i = this.sp - 1; i >= 0; i--) {
                    o[i] = null;
                }
                this.sp = 0;
                this.sp = 1;
                o[0] = this.objectValue;
                return 0;
            }
            case 32:
                s[this.sp++] = 97;
                return 0;
            // Negates the top in place without moving sp.
            case 33: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                return 0;
            }
            // a b → a b (a ^ -b): duplicates the pair, negates the copy of b, XORs. With 5 3 the
            // last value is 5 ^ -3 = -8.
            case 34: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Negates the top, then duplicates the pair: a b → a -b a -b.
            case 35: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                return 0;
            }
            // Flips every bit of the top by XOR with -1, then XORs it into the next one: a b → a ^
            // ~b. With 5 3 this gives -7.
            case 36: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = -1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] ^= s[r];
                return 0;
            }
            // Drops the top slot, clearing its object, and ANDs the next two: a b c → a & b.
            case 37: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                return 0;
            }
            // x → x << 1, so 6 becomes 12.
            case 38: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] <<= s[q];
                return 0;
            }
            // Duplicates the top pair, like the JVM dup2: a b → a b a b. s[top] takes the lower
            // value and s[top+1] the upper.
            case 39: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                return 0;
            }
            // a b → (a | b) << 1; 4 and 1 give 5, then 10.
            case 40: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = this.sp = p + 1;
                s[p] = 1;
                int r = q - 1;
                this.sp = r;
                s[r - 1] <<= s[r];
                return 0;
            }
            // Drops the top, negates the next and XORs it down: a b c → a ^ -b.
            case 41: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // a b → (a-b) (a-b) 128; 9 4 gives 5 5 128.
            case 42: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] -= s[p];
                int q = p + 1;
                this.sp = q;
                s[p] = s[q - 2];
                this.sp = q + 1;
                s[q] = 128;
                return 0;
            }
            case 43:
                s[this.sp++] = 21;
                return 0;
            case 44:
                s[this.sp++] = 87;
                return 0;
            // Pushes 95 and duplicates the resulting pair: x → x 95 x 95.
            case 45: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 95;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → a b a ~b: duplicates the pair, then flips the bits of the copy of b with XOR
            // -1.
            case 46: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = this.sp = p + 1;
                s[p] = -1;
                int r = q - 1;
                this.sp = r;
                s[r - 1] ^= s[r];
                return 0;
            }
            // Rotates the top three, dup_x2 then a pop clearing the object slot: a b c → c a b, so
            // 1 2 3 becomes 3 1 2.
            case 47: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = this.sp = p - 1;
                o[q] = null;
                return 0;
            }
            // a b → a b (a & -b); when a equals b this keeps only the lowest set bit, e.g. 12 12
            // gives 4.
            case 48: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                return 0;
            }
            case 49: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // a b → (a+b) (a+b); the sum wraps on int overflow.
            case 50: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] += s[p];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // Pops the top and sets intResult to 1 when it equals zero, else 0.
            case 51: {
                int p = --this.sp;
                this.intResult = s[p] == 0 ? 1 : 0;
                return 0;
            }
            // Pushes 2 twice, adding two slots.
            case 52: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 2;
                this.sp = p + 1;
                s[p] = 2;
                return 0;
            }
            case 53: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                o[top] = null;
                Object obj = o[p - 1];
                o[p - 1] = null;
                s[p - 1] = ((int[]) obj).length;
                return 0;
            }
            case 54:
                s[this.sp++] = 77;
                return 0;
            // a b → a b (a & b) -1.
            case 55: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                this.sp = q + 1;
                s[q] = -1;
                return 0;
            }
            // XORs the top two, then copies the result below the next two: v w a b → x v w x where
            // x is a ^ b.
            case 56: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                return 0;
            }
            // Drops the top, ORs the next two, then ANDs: a b c d → a & (b | c).
            case 57: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] &= s[r];
                return 0;
            }
            // Rotates the top three, then duplicates the new top pair: a b c → c a b → c a b a b.
            case 58: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int r = q + 2;
                this.sp = r;
                s[r - 1] = s[r - 3];
                s[q] = s[r - 4];
                return 0;
            }
            // Drops the top and ANDs the next two, then pushes 1: a b c → (a & b) 1.
            case 59: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                this.sp = q + 1;
                s[q] = 1;
                return 0;
            }
            // a b → (a << b) (a << b).
            case 60: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // Flips every bit of the top with XOR -1: 5 becomes -6.
            case 61: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = -1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Swaps, then pops the old second value, clearing its object slot: a b → b.
            case 62: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                int p = this.sp = top - 1;
                o[p] = null;
                return 0;
            }
            case 63: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] -= s[p];
                return 0;
            }
            // a b → (a-b) (a-b).
            case 64: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] -= s[p];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // x → x % 128; 300 gives 44, and -5 stays -5 because the sign follows the dividend.
            case 65: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 128;
                int q = p - 1;
                this.sp = q;
                s[q - 1] %= s[q];
                return 0;
            }
            case 66:
                s[this.sp++] = 2;
                return 0;
            case 67:
                s[this.sp++] = 95;
                return 0;
            // a b → a b a -b.
            case 68: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // ANDs the top two, then copies the result under the next two: v w a b → x v w x with
            // x = a & b.
            case 69: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                return 0;
            }
            // Drops the top, negates the next, ORs: a b c → a | -b.
            case 70: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                return 0;
            }
            case 71: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] += s[p];
                return 0;
            }
            // Duplicates the top and reduces the copy: x → x (x % 128), so 300 gives 300 44.
            case 72: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                int q = this.sp = p + 1;
                s[p] = 128;
                int r = q - 1;
                this.sp = r;
                s[r - 1] %= s[r];
                return 0;
            }
            // Writes the array length into the slot and then pops it, so the net effect is a pop
            // that still needs a non-null int[] there, with ClassCastException or
            // NullPointerException otherwise.
            case 73: {
                int top = this.sp;
                Object obj = o[top - 1];
                o[top - 1] = null;
                s[top - 1] = ((int[]) obj).length;
                o[this.sp = top - 1] = null;
                return 0;
            }
            case 74:
                s[this.sp++] = 25;
                return 0;
            // Negates the top, duplicates the pair and negates the copy back: a b → a -b a b.
            case 75: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // Drops the top slot, clearing its object, then ORs: a b c → a | b.
            case 76: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                return 0;
            }
            // x → -(x << 1); 3 gives -6.
            case 77: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] <<= s[q];
                s[q - 1] = -s[q - 1];
                return 0;
            }
            // a b → (a & -b) 1.
            case 78: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            // Duplicates the top int.
            case 79: {
                int top = this.sp;
                s[top] = s[(this.sp = top + 1) - 2];
                return 0;
            }
            // Pushes 45 and duplicates the pair: x → x 45 x 45.
            case 80: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 45;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → a | (b & c).
            case 81: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                return 0;
            }
            // XORs the top two, then sinks the result below the next two: v w a b → x v w with x =
            // a ^ b. The final pop clears the object slot.
            case 82: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // a b → (a & b) 1.
            case 83: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            // a b c → a + (b << c); 1 3 2 gives 1 + 12 = 13.
            case 84: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                return 0;
            }
            // Pushes 29 and negates it, a net push of -29.
            case 85: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 29;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // Swaps, pops and negates: a b → -b, dropping a and clearing its object slot.
            case 86: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                int p = top - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // a b → (a + b) 1.
            case 87: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] += s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            // Same rotation as opcode 82, with AND: v w a b → x v w with x = a & b.
            case 88: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // a b c → y y with y = a + (b | c); 1 4 2 gives 7 7.
            case 89: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                s[q] = s[(this.sp = q + 1) - 2];
                return 0;
            }
            case 90:
                s[this.sp++] = 59;
                return 0;
            case 91:
                s[this.sp++] = 49;
                return 0;
            case 92:
                s[this.sp++] = 3;
                return 0;
            case 93:
                s[this.sp++] = 41;
                return 0;
            case 94:
                s[this.sp++] = 121;
                return 0;
            // x → x x -1.
            case 95: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // XORs the top two, then swaps: a b c → (b ^ c) a.
            case 96: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int tmp = s[p - 1];
                s[p - 1] = s[p - 2];
                s[p - 2] = tmp;
                return 0;
            }
            // Keeps the top and pushes its complement: x → x ~x, so 5 gives 5 -6.
            case 97: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                int q = this.sp = p + 1;
                s[p] = -1;
                int r = q - 1;
                this.sp = r;
                s[r - 1] ^= s[r];
                return 0;
            }
            // Swaps the top two ints without moving sp.
            case 98: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                return 0;
            }
            // x → x x 128.
            case 99: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                this.sp = p + 1;
                s[p] = 128;
                return 0;
            }
            // Pushes 105 and duplicates the pair: x → x 105 x 105.
            case 100: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 105;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → a ^ b ^ c.
            case 101: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Drops the top, ORs the next two, duplicates the pair below: w a b c → w y w y with y
            // = a | b.
            case 102: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                int r = q + 2;
                this.sp = r;
                s[r - 1] = s[r - 3];
                s[q] = s[r - 4];
                return 0;
            }
            case 103: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            // Same rotation as opcode 82, with a shift: v w a b → x v w with x = a << b.
            case 104: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // Pushes object locals 11 and 12 as two new slots, 11 first.
            case 105: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                o[top] = o[11];
                this.sp = p + 1;
                o[p] = o[12];
                return 0;
            }
            case 106:
                s[this.sp++] = 85;
                return 0;
            // a b → (a+b) (a+b) 128.
            case 107: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] += s[p];
                int q = p + 1;
                this.sp = q;
                s[p] = s[q - 2];
                this.sp = q + 1;
                s[q] = 128;
                return 0;
            }
            // Replaces the top object, which has to be an int[], with its length in the same slot
            // and clears the reference; an array of three elements leaves 3.
            case 108: {
                int top = this.sp;
                Object obj = o[top - 1];
                o[top - 1] = null;
                s[top - 1] = ((int[]) obj).length;
                return 0;
            }
            // Pushes -83 and duplicates the pair: x → x -83 x -83.
            case 109: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 83;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → a | -b.
            case 110: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                return 0;
            }
            // Drops the top slot, clearing its object, then swaps: a b c → b a.
            case 111: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int tmp = s[p - 1];
                s[p - 1] = s[p - 2];
                s[p - 2] = tmp;
                return 0;
            }
            // a b c d → a - (b | (c & d)); 10 1 6 3 gives 10 - 3 = 7.
            case 112: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] -= s[r];
                return 0;
            }
            // a b → a b (a | -b).
            case 113: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                return 0;
            }
            // Shifts the top left by one, then copies it below the next two: v w b → x v w x with
            // x = b << 1.
            case 114: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] <<= s[q];
                int r = q + 1;
                this.sp = r;
                int tmp = s[q] = s[r - 2];
                s[r - 2] = s[r - 3];
                s[r - 3] = s[r - 4];
                s[r - 4] = tmp;
                return 0;
            }
            case 115: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 29;
                int q = this.sp = p + 1;
                s[p] = 0;
                int r = q - 1;
                this.sp = r;
                s[r - 1] /= s[r];
                return 0;
            }
            case 116:
                s[this.sp++] = 63;
                return 0;
            // Negates the top, duplicates it, negates the copy: x → -x x.
            case 117: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // Drops the top, swaps the next two, pushes -1: a b c → b a -1.
            case 118: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int tmp = s[p - 1];
                s[p - 1] = s[p - 2];
                s[p - 2] = tmp;
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // a b c d → a | (b & (c ^ d)).
            case 119: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] |= s[r];
                return 0;
            }
            // Keeps the top, drops the one below, then duplicates the pair: w a b → w b w b.
            case 120: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                int p = top - 1;
                this.sp = p;
                o[p] = null;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → a + (b | -c).
            case 121: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                return 0;
            }
            // Pushes 37 and negates it, a net push of -37.
            case 122: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 37;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // a b → a b (a & b).
            case 123: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                return 0;
            }
            // a b c → a + (b | c).
            case 124: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                return 0;
            }
            case 125:
                s[this.sp++] = 73;
                return 0;
            // a b → (a | b) (a | b).
            case 126: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // x → x - 1; Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
            case 127: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                return 0;
            }
            // Computes x % 2 and pops it, so the net effect is dropping x and clearing its object
            // slot.
            case 128: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 2;
                int q = p - 1;
                this.sp = q;
                s[q - 1] %= s[q];
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            case 129:
                s[this.sp++] = 105;
                return 0;
            // Pops the top object into local slot 12, nulling the stack slot.
            case 130: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                o[12] = obj;
                return 0;
            }
            case 131:
                o[this.sp++] = o[12];
                return 0;
            case 132:
                s[this.sp++] = 74;
                return 0;
            // Pushes 74.
            case 133: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 0;
                int q = p - 1;
                this.sp = q;
                s[q - 1] /= s[q];
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            case 134:
                s[this.sp++] = 83;
                return 0;
            // Duplicates the top pair twice: a b → a b a b a b.
            case 135: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → a & (b ^ c).
            case 136: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                return 0;
            }
            // Same rotation as opcode 82, with OR: v w a b → x v w with x = a | b.
            case 137: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // a b → a b a b -1.
            case 138: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // XORs the top two and pops that result, clearing its object slot, then ANDs: a b c d
            // → a & b. The XOR value is never kept.
            case 139: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int r = q - 1;
                this.sp = r;
                s[r - 1] &= s[r];
                return 0;
            }
            // x → x -x -1.
            case 140: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = s[p - 2];
                s[p - 1] = -s[p - 1];
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // a b → a - b - 1; 10 3 gives 6.
            case 141: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] -= s[p];
                int q = this.sp = p + 1;
                s[p] = 1;
                int r = q - 1;
                this.sp = r;
                s[r - 1] -= s[r];
                return 0;
            }
            case 142:
                s[this.sp++] = 115;
                return 0;
            // a b → a -b a -b -1.
            case 143: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                this.sp = p + 1;
                s[p] = -1;
                return 0;
            }
            // Pushes -83 and duplicates it: x → x -83 -83.
            case 144: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 83;
                s[p - 1] = -s[p - 1];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // x → -x -1.
            case 145: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                this.sp = top + 1;
                s[top] = -1;
                return 0;
            }
            // Drops the top, XORs the next two, subtracts: a b c d → a - (b ^ c).
            case 146: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] -= s[r];
                return 0;
            }
            // Pushes -1 (1 negated) and duplicates the pair: x → x -1 x -1.
            case 147: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 1;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // Pushes longValue onto the long array; the slot counts against the shared sp like any
            // other push.
            case 148:
                l[this.sp++] = this.longValue;
                return 0;
            // Pops the top long into long local 13, then reuses that slot for object local 12. sp
            // ends where it started, but the slot now holds an object instead of a long.
            case 149: {
                int p = this.sp - 1;
                this.sp = p;
                l[13] = l[p];
                this.sp = p + 1;
                o[p] = o[12];
                return 0;
            }
            case 150:
                s[this.sp++] = 8;
                return 0;
            case 151: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 103;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            case 152: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                this.sp = q + 1;
                s[q] = 1;
                return 0;
            }
            case 153:
                s[this.sp++] = 90;
                return 0;
            // Replaces the top object with object local 12, nulling it first; sp is unchanged.
            case 154: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                this.sp = p + 1;
                o[p] = o[12];
                return 0;
            }
            case 155:
                s[this.sp++] = 65;
                return 0;
            case 156:
                s[this.sp++] = 78;
                return 0;
            case 157:
                s[this.sp++] = 35;
                return 0;
            case 158:
                s[this.sp++] = 53;
                return 0;
            case 159:
                s[this.sp++] = 0;
                return 0;
            // a b → a / b, truncated toward zero, then pops that quotient, so both operands are
            // dropped. A zero b still throws ArithmeticException before the pop.
            case 160: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] /= s[p];
                int q = this.sp = p - 1;
                o[q] = null;
                return 0;
            }
            case 161:
                s[this.sp++] = 16;
                return 0;
            // Duplicates the top long, pops the copy into long local 15, then pushes long local
            // 13: x → x l13, with local 15 now x.
            case 162: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                l[top] = l[p - 2];
                int q = p - 1;
                this.sp = q;
                l[15] = l[q];
                this.sp = q + 1;
                l[q] = l[13];
                return 0;
            }
            // Pops the top and sets intResult to 1 only when it is strictly positive; 0 and
            // negatives give 0.
            case 163: {
                int p = --this.sp;
                this.intResult = s[p] > 0 ? 1 : 0;
                return 0;
            }
            // Compares two longs like the JVM lcmp and leaves an int in the lower slot: -1 when
            // less, 0 when equal, 1 when greater, so 3 and 7 give -1. sp drops by one because two
            // longs become one int.
            case 164: {
                int p = this.sp - 1;
                this.sp = p;
                long left = l[p - 1];
                long right = l[p];
                s[p - 1] = left < right ? -1 : left == right ? 0 : 1;
                return 0;
            }
            // Pushes long local 15, which opcode 162 writes.
            case 165:
                l[this.sp++] = l[15];
                return 0;
            // Pushes long local 13, which opcode 149 writes.
            case 166:
                l[this.sp++] = l[13];
                return 0;
            // Reads the long at the cursor into longResult and advances, the long form of opcode
            // 24.
            case 167:
                this.longResult = l[this.readPos++];
                return 0;
            // Pushes 111, a copy of it and -1: three new slots 111 111 -1.
            case 168: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 111;
                int q = p + 1;
                this.sp = q;
                s[p] = s[q - 2];
                this.sp = q + 1;
                s[q] = -1;
                return 0;
            }
            case 169:
                s[this.sp++] = 29;
                return 0;
            // Swaps, then flips the new top's bits: a b → b ~a.
            case 170: {
                int top = this.sp;
                int tmp = s[top - 1];
                s[top - 1] = s[top - 2];
                s[top - 2] = tmp;
                int p = this.sp = top + 1;
                s[top] = -1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Duplicates the top object reference, leaving two slots that point to the same
            // object.
            case 171: {
                int top = this.sp;
                o[top] = o[(this.sp = top + 1) - 2];
                return 0;
            }
            // Pops the top object, clearing its slot, and sets intResult to 1 when it was null.
            case 172: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                this.intResult = obj == null ? 1 : 0;
                return 0;
            }
            // Stores the top object into local 12 through a dup and a pop, so the stack ends as it
            // was and only local 12 changes.
            case 173: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                o[top] = o[p - 2];
                int q = p - 1;
                this.sp = q;
                Object obj = o[q];
                o[q] = null;
                o[12] = obj;
                return 0;
            }
            // Pushes -37 and duplicates the pair: x → x -37 x -37.
            case 174: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 37;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // Rotates the top three, then negates the new top: a b c → c a -b.
            case 175: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                s[q - 1] = -s[q - 1];
                return 0;
            }
            // a b → a b (a ^ b).
            case 176: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            case 177:
                s[this.sp++] = 44;
                return 0;
            case 178: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 83;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → y y -1 with y = a | b.
            case 179: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p + 1;
                this.sp = q;
                s[p] = s[q - 2];
                this.sp = q + 1;
                s[q] = -1;
                return 0;
            }
            // Drops the top and subtracts the next two, then pushes 1: a b c → (a - b) 1.
            case 180: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                this.sp = q + 1;
                s[q] = 1;
                return 0;
            }
            // a b → a % b, then pops it, so both operands are dropped; a zero b still throws
            // ArithmeticException first.
            case 181: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] %= s[p];
                int q = this.sp = p - 1;
                o[q] = null;
                return 0;
            }
            case 182:
                s[this.sp++] = 17;
                return 0;
            case 183:
                s[this.sp++] = 91;
                return 0;
            // Pushes 55 and negates it, a net push of -55.
            case 184: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 55;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // a b → a & -b.
            case 185: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                return 0;
            }
            case 186:
                s[this.sp++] = 61;
                return 0;
            // Pops the top object, clearing its slot, and sets intResult to 1 when it was not
            // null.
            case 187: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                this.intResult = obj != null ? 1 : 0;
                return 0;
            }
            // Pushes 3 and 5 and reduces, a net push of 3 (3 % 5).
            case 188: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 3;
                int q = this.sp = p + 1;
                s[p] = 5;
                int r = q - 1;
                this.sp = r;
                s[r - 1] %= s[r];
                return 0;
            }
            case 189:
                s[this.sp++] = 48;
                return 0;
            case 190:
                s[this.sp++] = 75;
                return 0;
            case 191:
                s[this.sp++] = 9;
                return 0;
            // Rotates the top three, then swaps the new top pair: a b c → c a b → c b a, reversing
            // them.
            case 192: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int swap = s[q - 1];
                s[q - 1] = s[q - 2];
                s[q - 2] = swap;
                return 0;
            }
            // XORs the top three into one and then pops it, clearing that object slot: a b c →
            // nothing, with sp three lower.
            case 193: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // Drops the top, negates the next, ANDs: a b c → a & -b.
            case 194: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                return 0;
            }
            case 195:
                s[this.sp++] = 68;
                return 0;
            // Pops the top int into int local 13.
            case 196: {
                int p = --this.sp;
                s[13] = s[p];
                return 0;
            }
            // Pops the top object into local 13, nulling the stack slot.
            case 197: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                o[13] = obj;
                return 0;
            }
            case 198:
                s[this.sp++] = 71;
                return 0;
            // ANDs, ORs, then swaps: w a b c → y w with y = a | (b & c).
            case 199: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                int tmp = s[q - 1];
                s[q - 1] = s[q - 2];
                s[q - 2] = tmp;
                return 0;
            }
            // Overwrites the top with a copy of the one below and clears the top's object entry: a
            // b → a a, with sp unchanged.
            case 200: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // Negates the top and then flips its bits, and ~(-x) equals x - 1, so 5 becomes -5 and
            // then 4.
            case 201: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = this.sp = top + 1;
                s[top] = -1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Pushes object local 13, which opcode 197 writes.
            case 202:
                o[this.sp++] = o[13];
                return 0;
            case 203:
                s[this.sp++] = 86;
                return 0;
            case 204:
                s[this.sp++] = 5;
                return 0;
            // Pushes 0 and pops it straight into int local 13, so the net effect is s[13] = 0 with
            // sp unchanged.
            case 205: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 0;
                s[13] = s[this.sp = p - 1];
                return 0;
            }
            case 206:
                s[this.sp++] = 11;
                return 0;
            // a b → x a b x with x = a & b: dup2, AND, then dup_x2 on the top three.
            case 207: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                int r = q + 1;
                this.sp = r;
                int tmp = s[q] = s[r - 2];
                s[r - 2] = s[r - 3];
                s[r - 3] = s[r - 4];
                s[r - 4] = tmp;
                return 0;
            }
            // Drops the top slot, clearing its object, duplicates the pair and XORs: w a b → w a
            // (w ^ a).
            case 208: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                int r = q - 1;
                this.sp = r;
                s[r - 1] ^= s[r];
                return 0;
            }
            // a b → a b (a | b) 1.
            case 209: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                this.sp = q + 1;
                s[q] = 1;
                return 0;
            }
            // Rotates the top three, clearing the popped object slot, then XORs: a b c → c (a ^
            // b).
            case 210: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int r = q - 1;
                this.sp = r;
                s[r - 1] ^= s[r];
                return 0;
            }
            case 211:
                s[this.sp++] = 57;
                return 0;
            case 212:
                s[this.sp++] = 67;
                return 0;
            // Pushes -1, duplicates the resulting pair, pushes -1 again: x → x -1 x -1 -1.
            case 213: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = -1;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                this.sp = q + 1;
                s[q] = -1;
                return 0;
            }
            // Drops the top slot, clearing its object, then subtracts: a b c → a - b.
            case 214: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                return 0;
            }
            // Pushes int local 13, which the third constructor or opcodes 196 and 205 set.
            case 215:
                s[this.sp++] = s[13];
                return 0;
            // Pushes -19 and duplicates the pair: x → x -19 x -19.
            case 216: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 19;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // Negates the top, duplicates the pair, XORs: a b → a -b (a ^ -b).
            case 217: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                return 0;
            }
            // Drops the top, ANDs, then ORs: a b c d → a | (b & c).
            case 218: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] |= s[r];
                return 0;
            }
            // Rotates the top three and ANDs: a b c → c (a & b).
            case 219: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int r = q - 1;
                this.sp = r;
                s[r - 1] &= s[r];
                return 0;
            }
            // a b → a + (b << 1); 1 3 gives 7.
            case 220: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] <<= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] += s[r];
                return 0;
            }
            case 221:
                s[this.sp++] = 38;
                return 0;
            case 222:
                s[this.sp++] = 93;
                return 0;
            // Pushes -45 and duplicates the pair: x → x -45 x -45.
            case 223: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 45;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → (a | -b) 1.
            case 224: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            // a b → a ^ -b.
            case 225: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                return 0;
            }
            // x → (x+5) (x+5).
            case 226: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 5;
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                s[q] = s[(this.sp = q + 1) - 2];
                return 0;
            }
            // Pushes 4 then 3 as two slots.
            case 227: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 4;
                this.sp = p + 1;
                s[p] = 3;
                return 0;
            }
            case 228:
                s[this.sp++] = 69;
                return 0;
            case 229:
                s[this.sp++] = 55;
                return 0;
            case 230:
                s[this.sp++] = 109;
                return 0;
            // Drops the top, negates the next, duplicates the pair: w a b → w -a w -a.
            case 231: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → -(a | (b & c)).
            case 232: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] |= s[q];
                s[q - 1] = -s[q - 1];
                return 0;
            }
            // Negates the top, XORs it down, then copies the result below the next two: v w a b →
            // x v w x with x = a ^ -b.
            case 233: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                return 0;
            }
            // Pushes -13 and duplicates the pair: x → x -13 x -13.
            case 234: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 13;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → x a b x with x = a ^ b; same shape as opcode 207 with XOR.
            case 235: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                int r = q + 1;
                this.sp = r;
                int tmp = s[q] = s[r - 2];
                s[r - 2] = s[r - 3];
                s[r - 3] = s[r - 4];
                s[r - 4] = tmp;
                return 0;
            }
            // Pushes 91 and negates it, a net push of -91.
            case 236: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 91;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // Pushes 67 then 0 as two slots.
            case 237: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 67;
                this.sp = p + 1;
                s[p] = 0;
                return 0;
            }
            case 238:
                s[this.sp++] = 28;
                return 0;
            case 239:
                s[this.sp++] = 1;
                return 0;
            // Pops the top object into local 14, then puts object local 11 in that same slot; sp
            // ends unchanged.
            case 240: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                o[14] = obj;
                this.sp = p + 1;
                o[p] = o[11];
                return 0;
            }
            // Pushes -85 and duplicates it: x → x -85 -85.
            case 241: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 85;
                s[p - 1] = -s[p - 1];
                s[p] = s[(this.sp = p + 1) - 2];
                return 0;
            }
            // a b → (a - b) 1.
            case 242: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] -= s[p];
                this.sp = p + 1;
                s[p] = 1;
                return 0;
            }
            case 243:
                s[this.sp++] = 12;
                return 0;
            case 244:
                s[this.sp++] = 54;
                return 0;
            // XORs the top two, swaps, then pops: w a b → a ^ b, dropping w and clearing its
            // object slot.
            case 245: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int tmp = s[p - 1];
                s[p - 1] = s[p - 2];
                s[p - 2] = tmp;
                int q = this.sp = p - 1;
                o[q] = null;
                return 0;
            }
            // Stores the top object into local 14 through a dup and a pop; the stack is left as it
            // was.
            case 246: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                o[top] = o[p - 2];
                int q = p - 1;
                this.sp = q;
                Object obj = o[q];
                o[q] = null;
                o[14] = obj;
                return 0;
            }
            case 247: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 65;
                int q = this.sp = p + 1;
                s[p] = 0;
                int r = q - 1;
                this.sp = r;
                s[r - 1] /= s[r];
                return 0;
            }
            // Pops the top object into local 15.
            case 248: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                o[15] = obj;
                return 0;
            }
            // Replaces the top object with object local 15, nulling it first; sp is unchanged.
            case 249: {
                int p = this.sp - 1;
                this.sp = p;
                o[p] = null;
                this.sp = p + 1;
                o[p] = o[15];
                return 0;
            }
            // Pushes object local 14, which opcodes 240, 246 and 263 write.
            case 250:
                o[this.sp++] = o[14];
                return 0;
            // Pops two ints at once and sets intResult to 1 when they differ, 0 when equal.
            case 251: {
                int p = this.sp - 2;
                this.sp = p;
                this.intResult = s[p] != s[p + 1] ? 1 : 0;
                return 0;
            }
            case 252:
                s[this.sp++] = 81;
                return 0;
            case 253:
                s[this.sp++] = 34;
                return 0;
            // Pushes the int 4, then a slot whose object entry is null: two slots.
            case 254: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 4;
                this.sp = p + 1;
                o[p] = null;
                return 0;
            }
            // Pushes 61 and duplicates the pair: x → x 61 x 61.
            case 255: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 61;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // Rotates the top three and ORs: a b c → c (a | b).
            case 256: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                int tmp = s[top] = s[p - 2];
                s[p - 2] = s[p - 3];
                s[p - 3] = s[p - 4];
                s[p - 4] = tmp;
                int q = p - 1;
                this.sp = q;
                o[q] = null;
                int r = q - 1;
                this.sp = r;
                s[r - 1] |= s[r];
                return 0;
            }
            // Pushes 61 and negates it, a net push of -61.
            case 257: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 61;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // ORs the top two, then copies the result below the next two: v w a b → x v w x with x
            // = a | b.
            case 258: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                return 0;
            }
            // Shifts, then copies the result below the next two: v w a b → x v w x with x = a <<
            // b.
            case 259: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                int q = p + 1;
                this.sp = q;
                int tmp = s[p] = s[q - 2];
                s[q - 2] = s[q - 3];
                s[q - 3] = s[q - 4];
                s[q - 4] = tmp;
                return 0;
            }
            // Pushes -105 and duplicates the pair: x → x -105 x -105.
            case 260: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 105;
                s[p - 1] = -s[p - 1];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b → a & ~b; 7 2 gives 5.
            case 261: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = -1;
                int q = p - 1;
                this.sp = q;
                s[q - 1] ^= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] &= s[r];
                return 0;
            }
            // a b → (a & b) << 1; 6 3 gives 4.
            case 262: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] &= s[p];
                int q = this.sp = p + 1;
                s[p] = 1;
                int r = q - 1;
                this.sp = r;
                s[r - 1] <<= s[r];
                return 0;
            }
            // Pops the top object into local 14.
            case 263: {
                int p = this.sp - 1;
                this.sp = p;
                Object obj = o[p];
                o[p] = null;
                o[14] = obj;
                return 0;
            }
            // Pushes object local 12 and then int local 13, taking two slots.
            case 264: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                o[top] = o[12];
                this.sp = p + 1;
                s[p] = s[13];
                return 0;
            }
            // Computes x >>> 4, an unsigned shift that fills with zeros, then pops it, so the net
            // effect is dropping x and clearing its object slot.
            case 265: {
                int top = this.sp;
                int p = this.sp = top + 1;
                s[top] = 4;
                int q = p - 1;
                this.sp = q;
                s[q - 1] >>>= s[q];
                int r = this.sp = q - 1;
                o[r] = null;
                return 0;
            }
            // Pushes 13 and duplicates the pair: x → x 13 x 13.
            case 266: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 13;
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                return 0;
            }
            // a b c → y y with y = a + (b << c).
            case 267: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] <<= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] += s[q];
                s[q] = s[(this.sp = q + 1) - 2];
                return 0;
            }
            case 268:
                s[this.sp++] = 119;
                return 0;
            // a b c → a - (b ^ -c).
            case 269: {
                int top = this.sp;
                s[top - 1] = -s[top - 1];
                int p = top - 1;
                this.sp = p;
                s[p - 1] ^= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] -= s[q];
                return 0;
            }
            case 270:
                s[this.sp++] = 20;
                return 0;
            // Duplicates the top pair twice, then pushes -1: a b → a b a b a b -1.
            case 271: {
                int top = this.sp;
                int p = top + 2;
                this.sp = p;
                s[p - 1] = s[p - 3];
                s[top] = s[p - 4];
                int q = p + 2;
                this.sp = q;
                s[q - 1] = s[q - 3];
                s[p] = s[q - 4];
                this.sp = q + 1;
                s[q] = -1;
                return 0;
            }
            case 272:
                s[this.sp++] = 4;
                return 0;
            case 273:
                s[this.sp++] = 56;
                return 0;
            // Pushes 125 and negates it, a net push of -125.
            case 274: {
                int top = this.sp;
                int p = top + 1;
                this.sp = p;
                s[top] = 125;
                s[p - 1] = -s[p - 1];
                return 0;
            }
            // a b c d → a - (b & (c | d)).
            case 275: {
                int p = this.sp - 1;
                this.sp = p;
                s[p - 1] |= s[p];
                int q = p - 1;
                this.sp = q;
                s[q - 1] &= s[q];
                int r = q - 1;
                this.sp = r;
                s[r - 1] -= s[r];
                return 0;
            }
            default:
                // Unknown opcodes change no state, and returning the code lets the caller tell
                // them apart from handled ones.
                return opcode;
        }

        // Reached only by opcodes 10 and 11, which break out of the switch instead of returning.
        return 0;
    }
}
