/*
 * Interprets one opcode per call to execute. Each call pushes, pops and combines values in int and
 * object arrays of 15 slots each. Slots 10 to 14 of the object array and slot 11 of the int array
 * also act as local variables, which some opcodes load and store directly. A caller feeds a
 * sequence of opcodes and reads outcomes from the public fields: result takes popped ints and
 * 1-or-0 test outcomes, popped takes objects lifted off the stack, and intValue and argument
 * supply inputs. Opcode 9 followed by repeated opcodes 10 or 28 drops a block of entries and then
 * reads them back bottom to top through pc.
 */
package o;

/**
 * Small stack machine: every opcode passed to {@link #execute(int)} works on the
 * int and object operand stacks, which share one stack pointer. Handled opcodes
 * return 0; unknown opcodes are returned unchanged.
 */
public class AutoValue_CrashlyticsReport$1
{
    /**
     * Input read by opcode 15, which pushes it, and by opcode 9, which uses it as the number of
     * entries to drop before setting pc.
     */
    public int intValue;
    public float floatValue;
    public double doubleValue;
    /**
     * Output slot. Opcodes 3 and 28 copy an int into it. Opcodes 29, 56, 189, 222, 231 and 251
     * store 1 when their test holds and 0 otherwise.
     */
    public int result;
    public long longValue;
    public float floatValue2;
    public double doubleValue2;
    public long longValue2;
    /**
     * Pushed by opcodes 11 and 31. The constructors never assign it, so it stays null until a
     * caller sets it. It is separate from the constructor argument, which lives in object slot 10.
     */
    public Object argument;
    /**
     * Receives the object taken by opcodes 7 and 10, each of which also nulls the stack slot the
     * object came from.
     */
    public Object popped;
    /**
     * Int operand slots. Index 11 also serves as an int local: opcodes 226, 230, 252, 261, 297,
     * 298, 312 and 347 read it, and 299 and 330 write it. An operand pushed at depth 11 and that
     * local therefore occupy the same cell.
     */
    private final int[] intStack;
    private final long[] longStack;
    private final float[] floatStack;
    private final double[] doubleStack;
    /**
     * Object operand slots. Indices 10 to 14 double as locals: 10 and 11 are filled by the
     * constructors, and 11 to 14 are written by store opcodes. Any push that reaches depth 10
     * writes over those locals.
     */
    private final Object[] objectStack;
    /**
     * Number of entries on the shared stacks and the index of the next free slot. Every push
     * writes at sp and then increments it; every pop decrements first and then reads, so sp is
     * never negative while opcodes are well ordered.
     */
    private int sp;
    /**
     * Read cursor for opcodes 10 and 28. It starts at -1, so running either opcode before opcode 9
     * indexes slot -1 and throws ArrayIndexOutOfBoundsException.
     */
    private int pc;
    
    /**
     * Allocates the fixed 15-slot arrays, places the constructor argument in object local 10 and
     * starts with an empty stack. Nothing later checks bounds, so a push past slot 14 or a pop at
     * depth 0 throws ArrayIndexOutOfBoundsException from the array access itself.
     */
    public AutoValue_CrashlyticsReport$1(final Object argument) {
        this.intStack = new int[15];
        this.longStack = new long[15];
        this.floatStack = new float[15];
        this.doubleStack = new double[15];
        this.objectStack = new Object[15];
        this.objectStack[10] = argument;
        this.sp = 0;
        this.pc = -1;
    }
    
    /**
     * Same setup as the one-argument constructor, but also fills object local 11, which opcodes
     * 126, 128 and 203 push. With the other constructor that slot starts null until opcode 150
     * stores into it.
     */
    public AutoValue_CrashlyticsReport$1(final Object argument, final Object o) {
        this.intStack = new int[15];
        this.longStack = new long[15];
        this.floatStack = new float[15];
        this.doubleStack = new double[15];
        this.objectStack = new Object[15];
        this.objectStack[10] = argument;
        this.objectStack[11] = o;
        this.sp = 0;
        this.pc = -1;
    }
    
    /**
     * Binary opcodes treat the top entry as the right operand and the entry beneath it as the
     * left. Callers must order opcodes so that sp stays between 0 and 15 and each operand has the
     * kind (int or object) the opcode reads, because nothing here checks either.
     */
    public int execute(final int n) {
        switch (n) {
            // Opcodes without a case come back unchanged and leave every stack and field as it
            // was. Opcode 0 has no case, so it also returns 0, the same value handled opcodes
            // return.
            default: {
                return n;
            }
            // Opcode 1 and the many other single-literal cases write the literal into the int slot
            // at sp and grow the stack by one. The object slot at that index is left as it was, so
            // an old reference there stays reachable until it is overwritten or cleared.
            case 1: {
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 2: {
                this.intStack[this.sp++] = 0;
                return 0;
            }
            // Pops the top int into result. With sp at 0, the pre-decrement reads index -1 and
            // throws ArrayIndexOutOfBoundsException.
            case 3: {
                this.result = this.intStack[--this.sp];
                return 0;
            }
            case 4: {
                this.intStack[this.sp++] = 2;
                return 0;
            }
            // Pushes 2 and folds it straight into a remainder, replacing the old top with top % 2.
            // With 7 on top the result is 1; with -7 it is -1, because Java's remainder keeps the
            // sign of the dividend.
            case 5: {
                this.intStack[this.sp++] = 2;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            // Discards the top entry by moving sp down and nulling the object slot there. The int
            // slot keeps its value but now sits above sp and is treated as free.
            case 6: {
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Moves the top object into popped and clears its slot but leaves sp unchanged, so the
            // entry still counts toward the depth as a null.
            case 7: {
                final Object value = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.popped = value;
                return 0;
            }
            // Pushes object local 10, the constructor's first argument, unless a push at depth 10
            // has overwritten that slot since.
            case 8: {
                this.objectStack[this.sp++] = this.objectStack[10];
                return 0;
            }
            // Drops intValue entries and points pc at the lowest dropped slot, so the following
            // opcodes 10 or 28 read those entries bottom to top. With sp 5 and intValue 2, sp and
            // pc both become 3, and the next two reads take slots 3 then 4. The dropped slots are
            // not cleared, which is what lets those later reads still find them.
            case 9: {
                this.pc = (this.sp -= this.intValue);
                return 0;
            }
            // Reads the object at pc into popped, nulls that slot and advances pc. sp does not
            // change, so reading past the block set up by opcode 9 returns whatever sits in the
            // higher slots, including the locals at 10 and above.
            case 10: {
                final int index = this.pc++;
                final Object value = this.objectStack[index];
                this.objectStack[index] = null;
                this.popped = value;
                return 0;
            }
            // Pushes the public argument field, not the constructor argument held in object local
            // 10.
            case 11: {
                this.objectStack[this.sp++] = this.argument;
                return 0;
            }
            case 12: {
                this.intStack[this.sp++] = 54;
                return 0;
            }
            case 13: {
                this.intStack[this.sp++] = 0;
                return 0;
            }
            // Replaces the second entry with second / top and drops top. Java integer division
            // truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3. A zero divisor throws
            // ArithmeticException after sp has already been lowered.
            case 14: {
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                return 0;
            }
            // Pushes the current intValue. The stack keeps that copy, so later changes to the
            // field do not affect it.
            case 15: {
                this.intStack[this.sp++] = this.intValue;
                return 0;
            }
            case 16: {
                this.intStack[this.sp++] = 91;
                return 0;
            }
            // Negates the top, then duplicates the top two ints: the sp += 2 block copies the
            // slots at sp-4 and sp-3 into sp-2 and sp-1. With 3, 4 on the stack the result is 3,
            // -4, 3, -4. The object slots of the two new entries are not written.
            case 17: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Computes second & -top and drops top. With 6 under 3 this is 6 & -3 = 4, because -3
            // has every bit set except the bit worth 2.
            case 18: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Starts with the insert-copy pattern: the top int is duplicated and the copy placed
            // beneath the third entry, turning a, b, c into c, a, b, c. One entry is then popped,
            // with its object slot nulled, and the new top is negated, giving c, a, -b.
            case 19: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // ORs the top two and negates the result. With 4 and 1 this gives 5 and then -5.
            case 20: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Duplicates the top pair. After sp grows by two, the writes copy the entries that
            // were at sp-2 and sp-1 before the increment, so a, b becomes a, b, a, b.
            case 21: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 22: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // ORs the top two and then shifts left by a pushed 1, computing (a | b) << 1. With 5
            // and 2 this gives 7, then 14.
            case 23: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                return 0;
            }
            // Insert-copy of the top beneath the third entry, followed by a pop. a, b, c ends as
            // c, a, b, so the net effect rotates the top int below the other two.
            case 24: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Three operands a, b, c become a - (b ^ -c). With 10, 1, 1 this is 1 ^ -1 = -2 and
            // then 10 - (-2) = 12. The stack ends two entries shorter.
            case 25: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top and pushes 128 above the copy, so x becomes x, x, 128. The
            // original stays below the pair.
            case 26: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                return 0;
            }
            // Replaces the second entry with second % top and drops top. A zero divisor throws
            // ArithmeticException after sp has already moved down.
            case 27: {
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            // Copies the int at pc into result and advances pc; this is the int counterpart of
            // opcode 10. Unlike opcode 10, it leaves the slot it read untouched.
            case 28: {
                this.result = this.intStack[this.pc++];
                return 0;
            }
            // Pops the top int and stores 1 in result when it was zero, 0 otherwise. Opcode 56
            // performs the inverse test.
            case 29: {
                this.result = ((this.intStack[--this.sp] == 0) ? 1 : 0);
                return 0;
            }
            // Changes nothing: the break leads to the shared return 0 after the switch.
            case 30: {
                break;
            }
            // Resets to a stack holding only the argument field. Object slots from sp-1 down to 0
            // are nulled, sp restarts at 0, and the push makes it 1. Int slots keep their old
            // values. An object local survives only if sp was not above its index, so with sp at
            // 11, local 10 is cleared too.
            case 31: {
                for (int i = this.sp - 1; i >= 0; i--) {
                    this.objectStack[i] = null;
                }
                this.sp = 0;
                this.objectStack[this.sp++] = this.argument;
                break;
            }
            // Pushes 39, then duplicates the top pair twice, adding five entries in all. With x
            // below, x, 39 becomes x, 39, x, 39, x, 39.
            case 32: {
                this.intStack[this.sp++] = 39;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Opcodes 33, 34, 53, 54, 88 and 97 share this shape. sp drops by one, then the old
            // second entry (left operand) is combined in place with the old top (right operand),
            // and the combined value becomes the new top. For XOR, 6 and 3 give 5.
            case 33: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            case 34: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // The insert-copy pattern on its own. ++sp makes room, the three shifts move the top
            // three entries up by one, and the saved top is written at the lowest of them, so a,
            // b, c becomes c, a, b, c. At least three ints must be present, otherwise sp-4 is
            // negative and the access throws.
            case 35: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry, nulling its object slot, then duplicates the new top pair and ANDs
            // the copy. a, b, x becomes a, b, a & b.
            case 36: {
                this.objectStack[--this.sp] = null;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            case 37: {
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Pops one entry and ORs the next two, lowering sp by two overall. a, b, x becomes a |
            // b.
            case 38: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // ANDs the top two and duplicates the result. 12 and 10 become 8, 8.
            case 39: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // XORs the top two, swaps the result under the entry beneath, then pops. a, b, c
            // becomes a, b ^ c, then b ^ c, a, and finally b ^ c alone, so a is discarded.
            case 40: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Computes a - b - 1 from a, b on top. 10 and 3 give 7, then 6. The pushed 1 lands in
            // the slot the first subtraction freed, so no extra depth is needed.
            case 41: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            case 42: {
                this.intStack[this.sp++] = 7;
                return 0;
            }
            // Pushes a null object and immediately reads that same null as an int array to take
            // its length. The length access throws NullPointerException every time, so the opcode
            // never completes, and sp is left one higher than at entry.
            case 43: {
                this.objectStack[this.sp++] = null;
                final Object value = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])value).length;
                return 0;
            }
            // Pushes 89 and negates it in place, leaving -89.
            case 44: {
                this.intStack[this.sp++] = 89;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Duplicates the top pair and negates the copy of the top. a, b becomes a, b, a, -b.
            case 45: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // XOR with -1 flips every bit, so this computes ~top. 5 becomes -6 and 0 becomes -1.
            case 46: {
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // ANDs the top two, then inserts a copy of the result beneath the two entries below it
            // and pops the original. a, b, c, d becomes c & d, a, b.
            case 47: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Swaps the top two ints through a temporary. Object slots are not swapped, so only
            // the int values trade places.
            case 48: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // ORs the top two, then inserts a copy of the result beneath the two entries below. a,
            // b, c, d becomes c | d, a, b, c | d, so the depth is back where it started.
            case 49: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry, nulling its object slot, and negates the int beneath it.
            case 50: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // XORs three entries down to one: a, b, c becomes a ^ (b ^ c). Because XOR is
            // associative and commutative, 1, 2, 4 give 7 in any order.
            case 51: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            case 52: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Shifts the second entry left by the top. Java masks the count to its low five bits,
            // so a count of 33 shifts by 1, and bits shifted past bit 31 are lost.
            case 53: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                return 0;
            }
            // Adds the top two. The sum wraps on overflow, so Integer.MAX_VALUE plus 1 leaves
            // Integer.MIN_VALUE.
            case 54: {
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top and reduces the copy modulo 128, keeping the original below. 300
            // becomes 300, 44; -5 becomes -5, -5, since the remainder keeps the dividend's sign.
            case 55: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            // Pops the top int and stores 1 in result when it was non-zero, 0 otherwise.
            case 56: {
                this.result = ((this.intStack[--this.sp] != 0) ? 1 : 0);
                return 0;
            }
            case 57: {
                this.intStack[this.sp++] = 36;
                return 0;
            }
            // Pushes a null object. The int slot at that index keeps whatever it held before.
            case 58: {
                this.objectStack[this.sp++] = null;
                return 0;
            }
            // Treats the top object as an int array, replaces it with its length in the int slot,
            // then pops that entry, so the length is computed and discarded. A null throws
            // NullPointerException; an object that is not an int array throws ClassCastException.
            case 59: {
                final Object value = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])value).length;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            case 60: {
                this.intStack[this.sp++] = 53;
                return 0;
            }
            case 61: {
                this.intStack[this.sp++] = 27;
                return 0;
            }
            // Reduces the top modulo 2 and then pops once more. The remainder is the top at that
            // moment, so the pop discards it. a, x becomes a, and the stack ends one entry
            // shorter.
            case 62: {
                this.intStack[this.sp++] = 2;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            case 63: {
                this.intStack[this.sp++] = 125;
                return 0;
            }
            // Duplicates the top pair twice and ANDs the last copy. a, b becomes a, b, a, b, a &
            // b, three entries deeper.
            case 64: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Pops one entry and folds the next three as a & (b | c). From 12, 1, 2, x this yields
            // 12 & 3 = 0.
            case 65: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Rotates the top beneath the next two (insert-copy, then pop), then duplicates the
            // new top pair. a, b, c becomes c, a, b, a, b.
            case 66: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Computes a ^ ~b from a, b: the pushed -1 flips b, and the second XOR merges the
            // result with a. Since a ^ ~b equals ~(a ^ b), 5 and 3 give ~6 = -7.
            case 67: {
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Shifts the top left by 1, then duplicates the top pair. a, b becomes a, b << 1, a, b
            // << 1.
            case 68: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Computes (a & b) << 1. With 6 and 3 this gives 2, then 4.
            case 69: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                return 0;
            }
            // Adds the top two, duplicates the sum and pushes 128 above it. a, b becomes a + b, a
            // + b, 128.
            case 70: {
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                return 0;
            }
            case 71: {
                this.intStack[this.sp++] = 31;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Duplicates the top pair and flips every bit of the copied top. a, b becomes a, b, a,
            // ~b.
            case 72: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Folds three entries into a | (b & c). With 8, 6, 3 this is 8 | 2 = 10.
            case 73: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // XORs the top two, then pops, which removes that XOR result itself. a, b, c becomes
            // a, and nothing computed is kept.
            case 74: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // From a, b, c computes b << c, adds it to a, and duplicates the sum. With 1, 3, 2 the
            // result is 13, 13.
            case 75: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Replaces the top with top % 128. The result lies between -127 and 127 and carries
            // the sign of the original value.
            case 76: {
                this.intStack[this.sp++] = 128;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            case 77: {
                this.intStack[this.sp++] = 14;
                return 0;
            }
            case 78: {
                this.intStack[this.sp++] = 47;
                return 0;
            }
            // Duplicates the top pair, XORs the copy, then inserts that XOR beneath the pair. a, b
            // becomes a ^ b, a, b, a ^ b.
            case 79: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Folds three entries into a | (b & c) and pushes 1 above it.
            case 80: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Shifts left, then inserts a copy of the result beneath the two entries below. a, b,
            // c, d becomes c << d, a, b, c << d.
            case 81: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry and replaces the next pair with -(a ^ b). 5 and 3 give -6.
            case 82: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Duplicates the top and flips the copy's bits, so x becomes x, ~x.
            case 83: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Swaps, pops and subtracts. a, b, c becomes a, c, b after the swap, b is popped, and
            // a - c remains.
            case 84: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            // Subtracts, duplicates the difference and pushes 128. a, b becomes a - b, a - b, 128.
            case 85: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                return 0;
            }
            case 86: {
                this.intStack[this.sp++] = 5;
                return 0;
            }
            case 87: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            case 88: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            // Plain duplicate of the top int. The new entry's object slot is not set.
            case 89: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Decrements the top by 1 and duplicates it, so 5 becomes 4, 4.
            case 90: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 91: {
                this.intStack[this.sp++] = 58;
                return 0;
            }
            case 92: {
                this.intStack[this.sp++] = 2;
                this.intStack[this.sp++] = 2;
                return 0;
            }
            case 93: {
                this.intStack[this.sp++] = 115;
                return 0;
            }
            // Adds the top two and duplicates the sum, so 2, 3 becomes 5, 5.
            case 94: {
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 95: {
                this.intStack[this.sp++] = 128;
                return 0;
            }
            case 96: {
                this.intStack[this.sp++] = 63;
                return 0;
            }
            case 97: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Shifts left, rotates the result beneath the two entries below, and pops the copy
            // left on top. a, b, c, d becomes c << d, a, b.
            case 98: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Duplicates the top pair, ANDs the copy and pushes -1. a, b becomes a, b, a & b, -1.
            case 99: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Folds three entries into -(a & (b | c)). With 7, 2, 4 this is 7 & 6 = 6, negated to
            // -6.
            case 100: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Pops one entry, then folds three into a - (b ^ c). With 10, 3, 1, x the result is 10
            // - 2 = 8.
            case 101: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            case 102: {
                this.intStack[this.sp++] = 84;
                return 0;
            }
            case 103: {
                this.intStack[this.sp++] = 97;
                return 0;
            }
            case 104: {
                this.intStack[this.sp++] = 31;
                return 0;
            }
            // Divides the top by a pushed 0, so ArithmeticException is thrown every time and the
            // later pop never runs. sp is back at its entry value when the exception leaves.
            case 105: {
                this.intStack[this.sp++] = 0;
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Takes the remainder of the top two, then pops, which discards that remainder. a, b,
            // c becomes a. A zero in c still throws ArithmeticException.
            case 106: {
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            case 107: {
                this.intStack[this.sp++] = 121;
                return 0;
            }
            case 108: {
                this.intStack[this.sp++] = 33;
                return 0;
            }
            // Rotates the top beneath the next two, pops the copy, then ORs. a, b, c becomes c, a
            // | b.
            case 109: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top pair and pushes -1. a, b becomes a, b, a, b, -1.
            case 110: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // XORs the top two, pops that result, then ANDs the next two. a, b, c, d becomes a &
            // b.
            case 111: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top pair, ORs the copy and pushes 1. a, b becomes a, b, a | b, 1.
            case 112: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Folds three entries into a - (b ^ c) and duplicates it. With 10, 3, 1 the result is
            // 8, 8.
            case 113: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Pushes 2 twice and takes the remainder, leaving 2 % 2 = 0. The net effect is one
            // push of 0.
            case 114: {
                this.intStack[this.sp++] = 2;
                this.intStack[this.sp++] = 2;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            // Pushes 109, then duplicates the top pair. x becomes x, 109, x, 109.
            case 115: {
                this.intStack[this.sp++] = 109;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // ANDs the top two, then inserts a copy of the result beneath the two entries below.
            // a, b, c, d becomes c & d, a, b, c & d.
            case 116: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // XORs the top two, inserts a copy beneath the two entries below, and pops the
            // original. a, b, c, d becomes c ^ d, a, b.
            case 117: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            case 118: {
                this.intStack[this.sp++] = 45;
                return 0;
            }
            // Duplicates the top pair twice and pushes -1. a, b becomes a, b, a, b, a, b, -1, five
            // entries deeper.
            case 119: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Duplicates the top pair and XORs the copy. a, b becomes a, b, a ^ b; 6 and 3 leave
            // 6, 3, 5.
            case 120: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Rotates the top beneath the next two, pops, then ANDs. a, b, c becomes c, a & b.
            case 121: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // ORs the top two and duplicates the result. 4 and 1 become 5, 5.
            case 122: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Pops one entry, nulling its object slot, then subtracts. a, b, x becomes a - b.
            case 123: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            case 124: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 125: {
                this.intStack[this.sp++] = 87;
                return 0;
            }
            // Pushes object locals 10 and 11 in that order, so local 11 ends on top.
            case 126: {
                this.objectStack[this.sp++] = this.objectStack[10];
                this.objectStack[this.sp++] = this.objectStack[11];
                return 0;
            }
            case 127: {
                this.intStack[this.sp++] = 11;
                return 0;
            }
            case 128: {
                this.objectStack[this.sp++] = this.objectStack[11];
                return 0;
            }
            case 129: {
                this.intStack[this.sp++] = 43;
                return 0;
            }
            // ORs the top two and pushes 1 above the result.
            case 130: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Computes a & ~b: the pushed -1 flips b before the AND. This clears from a the bits
            // set in b, so 7 and 2 give 5.
            case 131: {
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Negates the top, ANDs it with the entry below, then inserts a copy of b & -c beneath
            // the two entries under it. w, a, b, c becomes r, w, a, r, where r is b & -c.
            case 132: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // ORs the top two, adds the result to the entry below, and duplicates the sum. 1, 2, 4
            // becomes 7, 7.
            case 133: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 134: {
                this.intStack[this.sp++] = 19;
                return 0;
            }
            // Duplicates the top, pushes -1, then duplicates the top pair. x becomes x, x, -1, x,
            // -1.
            case 135: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops one entry, then duplicates the new top and negates the copy. a, x becomes a,
            // -a.
            case 136: {
                this.objectStack[--this.sp] = null;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Negates the top, duplicates the pair and ANDs the copy. a, b becomes a, -b, a & -b;
            // with 12 and 4 that is 12, -4, 12.
            case 137: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Folds three entries into a + (b | c). 10, 1, 2 gives 13.
            case 138: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            // Pushes -125, then duplicates the top pair. x becomes x, -125, x, -125.
            case 139: {
                this.intStack[this.sp++] = 125;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 140: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Swaps the top two and pushes -1 above them.
            case 141: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // XORs the top three together, then pops, which discards that XOR result. a, b, c, d
            // becomes a.
            case 142: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Pushes 123, duplicates it and pushes -1, adding three entries: 123, 123, -1.
            case 143: {
                this.intStack[this.sp++] = 123;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            case 144: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // ANDs the top two, swaps the result under the entry beneath, and pops. a, b, c leaves
            // b & c alone.
            case 145: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Pops one entry, ANDs the next two and pushes 1. a, b, x becomes a & b, 1.
            case 146: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 147: {
                this.intStack[this.sp++] = 79;
                return 0;
            }
            case 148: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // XORs the top two, negates the result and duplicates the new top pair. a, b, c
            // becomes a, -(b ^ c), a, -(b ^ c).
            case 149: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops the top object into object local 11, replacing any value the two-argument
            // constructor gave it.
            case 150: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[11] = value;
                return 0;
            }
            case 151: {
                this.intStack[this.sp++] = 88;
                return 0;
            }
            // Pushes 63, then duplicates the top pair twice. x becomes x, 63, x, 63, x, 63.
            case 152: {
                this.intStack[this.sp++] = 63;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Folds three entries into a & (b ^ c), then inserts a copy of the result beneath the
            // two entries below it. At least two more entries must lie under a.
            case 153: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry, swaps the next two and pushes -1. a, b, x becomes b, a, -1.
            case 154: {
                this.objectStack[--this.sp] = null;
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Doubles the top by shifting left one bit, wrapping on overflow: 0x40000000 becomes
            // Integer.MIN_VALUE.
            case 155: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                return 0;
            }
            case 156: {
                this.intStack[this.sp++] = 57;
                return 0;
            }
            // Pushes 35, duplicates it and pushes -1, adding 35, 35, -1.
            case 157: {
                this.intStack[this.sp++] = 35;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Rotates the top beneath two, pops the copy, then swaps. a, b, c becomes c, a, b,
            // then c, b, a, which fully reverses the three ints.
            case 158: {
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                this.objectStack[--this.sp] = null;
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // Folds four entries into a | (b & (c ^ d)), leaving the stack three shorter.
            case 159: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Swaps and pops, which removes the entry under the top: a, b becomes b. The object
            // slot nulled is the one at the old top's index, because object slots do not move in
            // the swap.
            case 160: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Flips every bit of the top, then swaps it under the entry beneath. a, b becomes ~b,
            // a.
            case 161: {
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // Pops one entry, subtracts the next two and pushes 1. a, b, x becomes a - b, 1.
            case 162: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Pushes object local 13, which stays null until one of the store opcodes 172, 225,
            // 229, 291 or 356 writes it.
            case 163: {
                this.objectStack[this.sp++] = this.objectStack[13];
                return 0;
            }
            case 164: {
                this.objectStack[this.sp++] = this.objectStack[12];
                return 0;
            }
            // Pushes a null object, then object local 10 above it.
            case 165: {
                this.objectStack[this.sp++] = null;
                this.objectStack[this.sp++] = this.objectStack[10];
                return 0;
            }
            // Adds 109 to the top through a push and an add, so 1 becomes 110.
            case 166: {
                this.intStack[this.sp++] = 109;
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            case 167: {
                this.intStack[this.sp++] = 10;
                return 0;
            }
            case 168: {
                this.intStack[this.sp++] = 61;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // XORs the top two, then inserts a copy of the result beneath the two entries below.
            // a, b, c, d becomes c ^ d, a, b, c ^ d.
            case 169: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Flips every bit of the top, then inserts a copy beneath the two entries below. a, b,
            // c becomes ~c, a, b, ~c.
            case 170: {
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops the top object into local 12 and pushes local 10 in its place, so sp ends where
            // it started.
            case 171: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[12] = value;
                this.objectStack[this.sp++] = this.objectStack[10];
                return 0;
            }
            // Pops the top object into local 13.
            case 172: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[13] = value;
                return 0;
            }
            case 173: {
                this.intStack[this.sp++] = 4;
                return 0;
            }
            // Negates the top, then pushes the negation of that, so x becomes -x, x.
            case 174: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Swaps, pops and negates. a, b becomes -b, with a discarded.
            case 175: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            case 176: {
                this.intStack[this.sp++] = 1;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Pushes 3, duplicates the top pair and ORs the copy. x becomes x, 3, x | 3.
            case 177: {
                this.intStack[this.sp++] = 3;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Folds three entries into a - (b ^ c). 10, 3, 1 gives 8.
            case 178: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            case 179: {
                this.intStack[this.sp++] = 49;
                return 0;
            }
            // Pushes 39, negates it and duplicates, adding -39, -39.
            case 180: {
                this.intStack[this.sp++] = 39;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Negates the top and pushes -1 above it.
            case 181: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Computes ~(a & b). 6 and 3 give ~2 = -3.
            case 182: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Negates the top, duplicates it and pushes -1. x becomes -x, -x, -1.
            case 183: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Pops the top object into local 12.
            case 184: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[12] = value;
                return 0;
            }
            // Pushes 57, negates it and duplicates the top pair. x becomes x, -57, x, -57.
            case 185: {
                this.intStack[this.sp++] = 57;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 186: {
                this.intStack[this.sp++] = 40;
                return 0;
            }
            // Replaces the top object with local 13 without changing sp.
            case 187: {
                this.objectStack[--this.sp] = null;
                this.objectStack[this.sp++] = this.objectStack[13];
                return 0;
            }
            // Duplicates the top object and pops the copy into local 12. Local 12 receives the top
            // reference while the original stays on the stack.
            case 188: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[12] = value;
                return 0;
            }
            // Pops the top object and sets result to 1 if it is non-null, 0 if null. Opcode 222 is
            // the inverse.
            case 189: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.result = ((value != null) ? 1 : 0);
                return 0;
            }
            // Negates the top, ORs it into the entry below and pushes 1. a, b becomes a | -b, 1.
            case 190: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Negates the top and XORs it into the entry below. a, b becomes a ^ -b.
            case 191: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Pushes 97, duplicates the top pair and ANDs the copy. x becomes x, 97, x & 97.
            case 192: {
                this.intStack[this.sp++] = 97;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // XORs the top two, then swaps the result under the entry beneath. a, b, c becomes b ^
            // c, a.
            case 193: {
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // Pushes 47, negates it and duplicates the top pair. x becomes x, -47, x, -47.
            case 194: {
                this.intStack[this.sp++] = 47;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops one entry, negates the next and ORs it in. a, b, x becomes a | -b.
            case 195: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Pushes two entries: the int 1 into one slot, then a null object into the next.
            case 196: {
                this.intStack[this.sp++] = 1;
                this.objectStack[this.sp++] = null;
                return 0;
            }
            case 197: {
                this.intStack[this.sp++] = 7;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Shifts the top left by 1, then inserts a copy beneath the two entries below. a, b, c
            // becomes c << 1, a, b, c << 1.
            case 198: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry, then duplicates the new top pair. a, b, x becomes a, b, a, b.
            case 199: {
                this.objectStack[--this.sp] = null;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Folds three entries into a + (b << c). 1, 3, 2 gives 13.
            case 200: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            // Pushes two null objects.
            case 201: {
                this.objectStack[this.sp++] = null;
                this.objectStack[this.sp++] = null;
                return 0;
            }
            case 202: {
                this.intStack[this.sp++] = 26;
                return 0;
            }
            // Pushes object local 11, then a null object above it.
            case 203: {
                this.objectStack[this.sp++] = this.objectStack[11];
                this.objectStack[this.sp++] = null;
                return 0;
            }
            case 204: {
                this.intStack[this.sp++] = 45;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 205: {
                this.intStack[this.sp++] = 119;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Shifts left, duplicates the resulting pair and ORs the copy. a, b, c becomes a, b <<
            // c, a | (b << c).
            case 206: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            case 207: {
                this.intStack[this.sp++] = 13;
                return 0;
            }
            // Pushes 13 and duplicates it, adding two entries.
            case 208: {
                this.intStack[this.sp++] = 13;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Pushes -1, duplicates the top pair and pushes -1 again. x becomes x, -1, x, -1, -1.
            case 209: {
                this.intStack[this.sp++] = -1;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // ORs the top two, swaps the result under the entry beneath, and pops. a, b, c leaves
            // b | c.
            case 210: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Pushes 1 and duplicates it, adding 1, 1.
            case 211: {
                this.intStack[this.sp++] = 1;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Computes ~(-x), which equals x - 1, so 5 becomes 4 and 0 becomes -1.
            case 212: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Subtracts the top two and pushes 1. a, b becomes a - b, 1.
            case 213: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 214: {
                this.intStack[this.sp++] = 71;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 215: {
                this.intStack[this.sp++] = 18;
                return 0;
            }
            // Pushes 70 and 0 and divides, so ArithmeticException is thrown every time. 70 is left
            // on top and sp is one higher than at entry.
            case 216: {
                this.intStack[this.sp++] = 70;
                this.intStack[this.sp++] = 0;
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                return 0;
            }
            case 217: {
                this.intStack[this.sp++] = 76;
                return 0;
            }
            case 218: {
                this.intStack[this.sp++] = 92;
                return 0;
            }
            // Pushes 53, negates it and duplicates the top pair. x becomes x, -53, x, -53.
            case 219: {
                this.intStack[this.sp++] = 53;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Folds three entries into -(a | (b & c)). 8, 6, 3 gives -10.
            case 220: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Pops one entry, negates the next and XORs it in. a, b, x becomes a ^ -b.
            case 221: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Pops the top object and sets result to 1 when it is null, 0 otherwise.
            case 222: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.result = ((value == null) ? 1 : 0);
                return 0;
            }
            case 223: {
                this.intStack[this.sp++] = 52;
                return 0;
            }
            case 224: {
                this.intStack[this.sp++] = 35;
                return 0;
            }
            // Copies the top object into local 13, leaving it on the stack, then pushes int 0
            // above it.
            case 225: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[13] = value;
                this.intStack[this.sp++] = 0;
                return 0;
            }
            // Array store across three entries. The object at sp-3 is the target array, the int at
            // sp-2 is the index, and the object at sp-1 is the value. Both object slots are
            // cleared; the index entry's slot is not. The int local at index 11 is then pushed
            // into the slot the array occupied. A null target throws NullPointerException, a
            // target that is not an Object[] throws ClassCastException, a bad index throws
            // ArrayIndexOutOfBoundsException, and a value of the wrong element type throws
            // ArrayStoreException.
            case 226: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                this.intStack[this.sp++] = this.intStack[11];
                return 0;
            }
            case 227: {
                this.intStack[this.sp++] = 41;
                return 0;
            }
            case 228: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                return 0;
            }
            case 229: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[13] = value;
                this.intStack[this.sp++] = 0;
                return 0;
            }
            // Performs the same array store as opcode 226, then pushes the int local at index 11
            // followed by 1010, leaving a two-int pair on top.
            case 230: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = 1010;
                return 0;
            }
            // Pops two ints and sets result to 1 if they are equal, 0 otherwise. Both are read
            // after sp moves down, so the values stay in the freed slots.
            case 231: {
                this.sp -= 2;
                this.result = ((this.intStack[this.sp] == this.intStack[this.sp + 1]) ? 1 : 0);
                return 0;
            }
            case 232: {
                this.intStack[this.sp++] = 15054;
                return 0;
            }
            // Pushes 25, then duplicates the top pair twice. x becomes x, 25, x, 25, x, 25.
            case 233: {
                this.intStack[this.sp++] = 25;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops one entry, then folds three into a | (b & c). 8, 6, 3, x gives 10.
            case 234: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            // Swaps the top two, then flips every bit of the new top. a, b becomes b, ~a.
            case 235: {
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top pair, ANDs the copy, then inserts that result beneath the pair.
            // a, b becomes a & b, a, b, a & b.
            case 236: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            case 237: {
                this.intStack[this.sp++] = 12;
                return 0;
            }
            case 238: {
                this.intStack[this.sp++] = 107;
                return 0;
            }
            // Negates the top, duplicates the pair and XORs the copy. a, b becomes a, -b, a ^ -b.
            case 239: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Duplicates the top pair, negates the copied top and XORs. a, b becomes a, b, a ^ -b.
            case 240: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Adds 5 to the top and duplicates the sum, so 10 becomes 15, 15.
            case 241: {
                this.intStack[this.sp++] = 5;
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 242: {
                this.intStack[this.sp++] = 3;
                return 0;
            }
            case 243: {
                this.intStack[this.sp++] = 5;
                return 0;
            }
            // Arithmetic right shift, which copies the sign bit: -8 >> 1 is -4 and 7 >> 1 is 3.
            // The count is masked to five bits, as with left shifts.
            case 244: {
                --this.sp;
                this.intStack[this.sp - 1] >>= this.intStack[this.sp];
                return 0;
            }
            // Copies the top object into local 14, leaving it on the stack, then pushes local 12
            // above it.
            case 245: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[14] = value;
                this.objectStack[this.sp++] = this.objectStack[12];
                return 0;
            }
            // Replaces the top object with local 14 without changing sp.
            case 246: {
                this.objectStack[--this.sp] = null;
                this.objectStack[this.sp++] = this.objectStack[14];
                return 0;
            }
            case 247: {
                this.intStack[this.sp++] = 95;
                return 0;
            }
            case 248: {
                this.intStack[this.sp++] = 57;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Negates the top, ANDs it into the entry below and pushes 1. With 12 and 12 this is
            // 12 & -12 = 4, the lowest set bit.
            case 249: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Shifts left, negates the result and duplicates it. 1, 3 becomes -8, -8.
            case 250: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Pops two ints and sets result to 1 if they differ, 0 if equal.
            case 251: {
                this.sp -= 2;
                this.result = ((this.intStack[this.sp] != this.intStack[this.sp + 1]) ? 1 : 0);
                return 0;
            }
            // Pushes the int local at index 11, then -51 above it.
            case 252: {
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = -51;
                return 0;
            }
            case 253: {
                this.intStack[this.sp++] = 101;
                return 0;
            }
            // Negates the top and duplicates it, so x becomes -x, -x.
            case 254: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            case 255: {
                this.intStack[this.sp++] = 21;
                return 0;
            }
            case 256: {
                this.intStack[this.sp++] = 22;
                return 0;
            }
            // Pushes 29, negates it and duplicates the top pair. x becomes x, -29, x, -29.
            case 257: {
                this.intStack[this.sp++] = 29;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Negates the top, duplicates the pair and negates the copied top back. a, b becomes
            // a, -b, a, b.
            case 258: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            case 259: {
                this.objectStack[this.sp++] = this.objectStack[14];
                return 0;
            }
            // Plain array store with the same operand layout and failure cases as opcode 226.
            // Nothing is pushed afterward, so the stack ends three entries shorter.
            case 260: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                return 0;
            }
            case 261: {
                this.intStack[this.sp++] = this.intStack[11];
                return 0;
            }
            case 262: {
                this.intStack[this.sp++] = -1000;
                return 0;
            }
            case 263: {
                this.intStack[this.sp++] = -40;
                return 0;
            }
            case 264: {
                this.intStack[this.sp++] = 15670;
                return 0;
            }
            case 265: {
                this.intStack[this.sp++] = 8;
                return 0;
            }
            // Array store as in opcode 226, then pushes object local 10 into the slot the array
            // occupied.
            case 266: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                this.objectStack[this.sp++] = this.objectStack[10];
                return 0;
            }
            case 267: {
                this.intStack[this.sp++] = 16;
                return 0;
            }
            case 268: {
                this.intStack[this.sp++] = 19;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            case 269: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // ORs the top two, duplicates the resulting pair and negates the copied top. a, b, c
            // becomes a, b | c, a, -(b | c).
            case 270: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            case 271: {
                this.intStack[this.sp++] = 25;
                return 0;
            }
            // Array store as in opcode 226, then pushes object local 12 into the slot the array
            // occupied.
            case 272: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                this.objectStack[this.sp++] = this.objectStack[12];
                return 0;
            }
            case 273: {
                this.intStack[this.sp++] = 119;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            case 274: {
                this.intStack[this.sp++] = 73;
                return 0;
            }
            // Pops one entry, then swaps the next two. a, b, x becomes b, a.
            case 275: {
                this.objectStack[--this.sp] = null;
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // ORs the top two, then swaps the result under the entry beneath. a, b, c becomes b |
            // c, a.
            case 276: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            // Pops one entry, negates the new top and duplicates the pair. a, b, x becomes a, -b,
            // a, -b.
            case 277: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pushes object local 10, then object local 12.
            case 278: {
                this.objectStack[this.sp++] = this.objectStack[10];
                this.objectStack[this.sp++] = this.objectStack[12];
                return 0;
            }
            // Pops one entry, then folds three into a + (b | c).
            case 279: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            case 280: {
                this.intStack[this.sp++] = 83;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 281: {
                this.intStack[this.sp++] = 6;
                return 0;
            }
            // Pops one entry, duplicates the new top pair and negates the copied top. a, b, x
            // becomes a, b, a, -b.
            case 282: {
                this.objectStack[--this.sp] = null;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Adds the top two and pushes 1 above the sum.
            case 283: {
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Duplicates the top pair, negates the copied top and ORs. a, b becomes a, b, a | -b.
            case 284: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            case 285: {
                this.intStack[this.sp++] = 89;
                return 0;
            }
            // Folds three entries into a + (b | c) and pushes 1 above it.
            case 286: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 287: {
                this.intStack[this.sp++] = 61;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops one entry, negates the next and ANDs it in. a, b, x becomes a & -b.
            case 288: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            // Shifts left and negates the result. 1, 3 becomes -8.
            case 289: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Decrements the top by 1 through a pushed 1 and a subtract.
            case 290: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                return 0;
            }
            // Pops two objects: the top goes to local 13 and the one below it to local 12. Push
            // order therefore decides which local each reference lands in.
            case 291: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[13] = value;
                --this.sp;
                final Object next = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[12] = next;
                return 0;
            }
            case 292: {
                this.intStack[this.sp++] = 9;
                return 0;
            }
            case 293: {
                this.intStack[this.sp++] = 79;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Copies the top object into local 12, leaving it on the stack, then pushes int 1.
            case 294: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[12] = value;
                this.intStack[this.sp++] = 1;
                return 0;
            }
            // Array store as in opcode 226, then pushes object local 12 and the int 0.
            case 295: {
                this.sp -= 3;
                final Object target = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                final Object[] array = (Object[])target;
                final int index = this.intStack[this.sp + 1];
                final Object value = this.objectStack[this.sp + 2];
                this.objectStack[this.sp + 2] = null;
                array[index] = value;
                this.objectStack[this.sp++] = this.objectStack[12];
                this.intStack[this.sp++] = 0;
                return 0;
            }
            case 296: {
                this.intStack[this.sp++] = 33;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pushes the int local at index 11, then -30 above it.
            case 297: {
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = -30;
                return 0;
            }
            // Pushes the int local at index 11, then -41 above it.
            case 298: {
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = -41;
                return 0;
            }
            // Pops the top int into the int local at index 11. At depth 12 or more that index is
            // also an operand slot, so the store lands inside the stack.
            case 299: {
                this.intStack[11] = this.intStack[--this.sp];
                return 0;
            }
            // Converts the top object, which must be an int array, into its length in place. The
            // object slot is cleared and the int slot at the same index receives the length, so sp
            // is unchanged; a new int[4] becomes 4.
            case 300: {
                final Object value = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])value).length;
                return 0;
            }
            case 301: {
                this.intStack[this.sp++] = 27;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            // Pops one entry, negates the new top and duplicates it. a, x becomes -a, -a.
            case 302: {
                this.objectStack[--this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Pops the top object into local 14, then pushes local 12 in its place.
            case 303: {
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[14] = value;
                this.objectStack[this.sp++] = this.objectStack[12];
                return 0;
            }
            case 304: {
                this.intStack[this.sp++] = 82;
                return 0;
            }
            // Copies the top object into local 14 and leaves the stack as it was.
            case 305: {
                ++this.sp;
                this.objectStack[this.sp - 1] = this.objectStack[this.sp - 2];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[14] = value;
                return 0;
            }
            // Pushes object local 14, then object local 13.
            case 306: {
                this.objectStack[this.sp++] = this.objectStack[14];
                this.objectStack[this.sp++] = this.objectStack[13];
                return 0;
            }
            // Divides, then pops, which discards the quotient. a, b, c becomes a, but a zero in c
            // still throws ArithmeticException.
            case 307: {
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            case 308: {
                this.intStack[this.sp++] = 64;
                return 0;
            }
            case 309: {
                this.intStack[this.sp++] = 83;
                return 0;
            }
            case 310: {
                this.intStack[this.sp++] = -1;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Shifts right, then pops, which discards the shifted value. a, b, c becomes a.
            case 311: {
                --this.sp;
                this.intStack[this.sp - 1] >>= this.intStack[this.sp];
                this.objectStack[--this.sp] = null;
                return 0;
            }
            // Pushes the int local at index 11, then 1040 above it.
            case 312: {
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = 1040;
                return 0;
            }
            // Pushes 121, negates it and duplicates the top pair. x becomes x, -121, x, -121.
            case 313: {
                this.intStack[this.sp++] = 121;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Negates the top, XORs it into the entry below, then inserts a copy beneath the two
            // entries under it.
            case 314: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            case 315: {
                this.intStack[this.sp++] = 62;
                return 0;
            }
            case 316: {
                this.intStack[this.sp++] = 43;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 317: {
                this.intStack[this.sp++] = 20;
                return 0;
            }
            case 318: {
                this.intStack[this.sp++] = 17;
                return 0;
            }
            case 319: {
                this.intStack[this.sp++] = 1010;
                return 0;
            }
            case 320: {
                this.intStack[this.sp++] = 74;
                return 0;
            }
            // Divides the top by a pushed zero, so ArithmeticException is thrown every time, with
            // sp back at its entry value.
            case 321: {
                this.intStack[this.sp++] = 0;
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                return 0;
            }
            case 322: {
                this.intStack[this.sp++] = 75;
                return 0;
            }
            case 323: {
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                return 0;
            }
            case 324: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 325: {
                this.intStack[this.sp++] = 50;
                return 0;
            }
            // Pushes 75, then 0.
            case 326: {
                this.intStack[this.sp++] = 75;
                this.intStack[this.sp++] = 0;
                return 0;
            }
            // Decrements the top by 1, then pushes 1 above it.
            case 327: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 328: {
                this.intStack[this.sp++] = 32;
                return 0;
            }
            case 329: {
                this.intStack[this.sp++] = 38;
                return 0;
            }
            // Zeroes the int local at index 11 by pushing 0 and immediately popping it there. sp
            // is unchanged overall.
            case 330: {
                this.intStack[this.sp++] = 0;
                this.intStack[11] = this.intStack[--this.sp];
                return 0;
            }
            case 331: {
                this.intStack[this.sp++] = 51;
                return 0;
            }
            // Subtracts the top two, pushes 1 and duplicates it. a, b becomes a - b, 1, 1.
            case 332: {
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Negates the top, ORs it into the entry below and adds the result to the next. a, b,
            // c becomes a + (b | -c).
            case 333: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            case 334: {
                this.intStack[this.sp++] = 25;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pops one entry, ANDs the next two, then inserts a copy of the result beneath the two
            // entries below it.
            case 335: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                ++this.sp;
                final int top = this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                return 0;
            }
            // Pops one entry, duplicates the new top pair and XORs the copy. a, b, x becomes a, b,
            // a ^ b.
            case 336: {
                this.objectStack[--this.sp] = null;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // ORs the top two, negates the result and duplicates the new top pair. a, b, c becomes
            // a, -(b | c), a, -(b | c).
            case 337: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Negates the top and ORs it into the entry below. a, b becomes a | -b.
            case 338: {
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                return 0;
            }
            case 339: {
                this.intStack[this.sp++] = 15;
                return 0;
            }
            // Shifts left and duplicates the result. 1, 3 becomes 8, 8.
            case 340: {
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // ANDs the top two, then swaps the result under the entry beneath. a, b, c becomes b &
            // c, a.
            case 341: {
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                final int tmp = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = tmp;
                return 0;
            }
            case 342: {
                this.intStack[this.sp++] = 109;
                return 0;
            }
            case 343: {
                this.intStack[this.sp++] = 69;
                return 0;
            }
            // Pushes object local 12, then int 1 above it.
            case 344: {
                this.objectStack[this.sp++] = this.objectStack[12];
                this.intStack[this.sp++] = 1;
                return 0;
            }
            case 345: {
                this.intStack[this.sp++] = 71;
                return 0;
            }
            case 346: {
                this.objectStack[--this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                return 0;
            }
            // Pushes the int local at index 11, then 31 above it.
            case 347: {
                this.intStack[this.sp++] = this.intStack[11];
                this.intStack[this.sp++] = 31;
                return 0;
            }
            case 348: {
                this.intStack[this.sp++] = 44;
                return 0;
            }
            // Duplicates the top pair, negates the copied top and duplicates the pair again. a, b
            // becomes a, b, a, -b, a, -b.
            case 349: {
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            // Pushes 45 and duplicates it, adding 45, 45.
            case 350: {
                this.intStack[this.sp++] = 45;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                return 0;
            }
            // Computes a + (b << 1). 3 and 5 give 3 + 10 = 13.
            case 351: {
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                return 0;
            }
            // Pushes 1, then a negated copy of it, adding 1, -1.
            case 352: {
                this.intStack[this.sp++] = 1;
                ++this.sp;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                return 0;
            }
            // Folds three entries into a & (b | c), then duplicates the new top pair. At least one
            // entry must lie under a.
            case 353: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                return 0;
            }
            case 354: {
                this.intStack[this.sp++] = 70;
                return 0;
            }
            case 355: {
                this.intStack[this.sp++] = 1040;
                return 0;
            }
            // Copies local 12 into local 13 by pushing it and popping it straight back out. The
            // slot at sp is written and then nulled, so the stack is unchanged.
            case 356: {
                this.objectStack[this.sp++] = this.objectStack[12];
                --this.sp;
                final Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[13] = value;
                return 0;
            }
            case 357: {
                this.intStack[this.sp++] = 3;
                return 0;
            }
            // Pushes 5 and 2 and takes the remainder, leaving 5 % 2 = 1 as one net push.
            case 358: {
                this.intStack[this.sp++] = 5;
                this.intStack[this.sp++] = 2;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                return 0;
            }
            // Pushes -1, duplicates the top pair and ANDs the copy. x becomes x, -1, x, because x
            // & -1 is x.
            case 359: {
                this.intStack[this.sp++] = -1;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            case 360: {
                this.intStack[this.sp++] = 86;
                return 0;
            }
            // ORs the top two, duplicates the resulting pair and ANDs the copy. a, b, c becomes a,
            // b | c, a & (b | c).
            case 361: {
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                return 0;
            }
            case 362: {
                this.intStack[this.sp++] = 99;
                return 0;
            }
            case 363: {
                this.intStack[this.sp++] = 60;
                return 0;
            }
        }
        // Reached only through opcodes 30 and 31, whose cases break out of the switch instead of
        // returning directly.
        return 0;
    }
}
