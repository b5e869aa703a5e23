/*
 * Interprets one opcode per call against parallel typed arrays that share a single stack pointer,
 * so index i of the int array and index i of the object array are the same stack position seen as
 * two types. A caller builds the machine with a marker object, and optionally an input object and
 * an integer, then sets the public inputs intValue and inputObject as needed. It then calls
 * execute repeatedly and reads intResult or objectResult after the opcodes that write them. Most
 * opcodes are fused runs of primitive steps: push constant, duplicate, swap, negate, drop, and
 * binary arithmetic or bitwise operations. Object pops null the slot they leave, so the object
 * array keeps no reference past the top. Indices 10 to 14 of the same arrays double as registers,
 * so the operand stack has to stay below index 10 to leave them intact.
 */
package o;

/**
 * Stack-based interpreter. {@link #execute(int)} runs a single opcode and returns 0,
 * or returns the opcode itself when it is not handled here.
 * Slots 10-14 of the object stack and slots 12-13 of the int stack serve as registers.
 */
public class VirtualMachine {
    public double doubleResult;
    public long longValue;
    public float floatResult;
    /**
     * Int view of the stack; indices below stackTop are operands. Index 12 is seeded by the
     * three-argument constructor and read by 0x85 and 0xa0. Index 13 is written by 0x7f, 0x90 and
     * 0x9c and read by 0x8a.
     */
    private final int[] intStack = new int[15];
    private final long[] longStack = new long[15];
    private final float[] floatStack = new float[15];
    private final double[] doubleStack = new double[15];
    /**
     * Object view of the stack. Register 10 holds the marker (read by 0x0a) and 11 the input (read
     * by 0x7e and 0xa1). Register 13 is set by 0xb2 and read by 0x9f; register 14 is set by 0x7f,
     * 0x83, 0x88 and 0xb1 and read by 0x80, 0x84 and 0x89. A push at index 15 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final Object[] objectStack = new Object[15];
    /**
     * One pointer for every typed array: a push to either array claims the position for both.
     * Dropping a position with objectStack[--stackTop] = null lowers the depth no matter which
     * array holds the meaningful value there. The int left in that int slot stays until a later
     * push overwrites it.
     */
    private int stackTop;
    /**
     * Caller-set input: 0x07 uses it as the number of positions to drop, and 0x0b pushes it as an
     * int.
     */
    public int intValue;
    /**
     * Cursor shared by 0x08 (objects) and 0x19 (ints), so mixed arguments are read one position
     * each, in order. It is -1 until 0x07 sets it, and either read before that indexes -1 and
     * throws ArrayIndexOutOfBoundsException.
     */
    private int readIndex;
    /**
     * Written by 0x19, 0x1a, 0x1b, 0x28 and 0x81; the tests in 0x1a, 0x28 and 0x81 leave only 0 or
     * 1 here.
     */
    public int intResult;
    public long longResult;
    /**
     * Pushed by 0x09, and the sole position left on the stack after 0x29 resets it.
     */
    public Object inputObject;
    public double doubleValue;
    public float floatValue;
    /**
     * Written by 0x01 and 0x08; each of them also clears the slot the object came from.
     */
    public Object objectResult;

    /**
     * Only register 10 is set here. Object registers 11, 13 and 14 stay null and int registers 12
     * and 13 stay 0 until something writes them, so with this constructor 0x7e and 0xa1 push null
     * and 0x85 pushes 0.
     */
    public VirtualMachine(Object marker) {
        this.objectStack[10] = marker;
        this.stackTop = 0;
        // Any 0x08 or 0x19 must come after an 0x07, which moves readIndex off -1 to a real stack
        // index.
        this.readIndex = -1;
    }

    /**
     * Same start as the one-argument constructor plus register 11 and int register 12;
     * initialValue is what 0x85 and 0xa0 later push.
     */
    public VirtualMachine(Object marker, Object input, int initialValue) {
        this.objectStack[10] = marker;
        this.objectStack[11] = input;
        this.intStack[12] = initialValue;
        this.stackTop = 0;
        this.readIndex = -1;
    }

    /**
     * Runs exactly one switch case and mutates the shared arrays in place; results come out
     * through intResult and objectResult, not the return value. Depth and slot types are not
     * checked. An opcode run on too shallow a stack reaches a negative index and throws
     * ArrayIndexOutOfBoundsException, and a cast to int[] or Object[] on the wrong object throws
     * ClassCastException.
     */
    public int execute(int opcode) {
        switch (opcode) {
            // Takes the top object without lowering stackTop: the slot is nulled and its object
            // moves to objectResult, but the position stays counted. A later int opcode still sees
            // whatever int sits at that index.
            case 0x01: {
                Object obj = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.objectResult = obj;
                break;
            }
            case 0x02:
                this.intStack[this.stackTop++] = 1;
                break;
            // A no-op that still reports success by returning 0.
            case 0x03:
                break;
            case 0x04:
                this.intStack[this.stackTop++] = 2;
                break;
            // Pops the divisor and leaves the Java remainder, whose sign follows the dividend:
            // [-7, 3] leaves [-1], [7, -3] leaves [1]. A zero divisor throws ArithmeticException
            // after stackTop has already been lowered.
            case 0x05: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                break;
            }
            // Drops one position. Only the object slot is cleared; the int at that index stays in
            // the array above the new top.
            case 0x06: {
                this.objectStack[--this.stackTop] = null;
                break;
            }
            // Drops intValue positions in one step and points readIndex at the lowest dropped one,
            // so 0x08 and 0x19 then read them back bottom-up. Example: stackTop 5 and intValue 3
            // give stackTop 2 and readIndex 2, covering indices 2, 3 and 4. The dropped object
            // slots are not cleared here; 0x08 clears each one as it reads it.
            case 0x07: {
                this.stackTop -= this.intValue;
                this.readIndex = this.stackTop;
                break;
            }
            // Reads the next argument and clears its slot while leaving stackTop alone. A push
            // made between reads lands at stackTop, which is readIndex's starting point, so
            // pushing before all arguments are read overwrites the ones still waiting.
            case 0x08: {
                int index = this.readIndex++;
                Object obj = this.objectStack[index];
                this.objectStack[index] = null;
                this.objectResult = obj;
                break;
            }
            case 0x09: {
                this.objectStack[this.stackTop++] = this.inputObject;
                break;
            }
            // Pushes the marker from register 10; the register keeps its own reference.
            case 0x0a: {
                this.objectStack[this.stackTop++] = this.objectStack[10];
                break;
            }
            case 0x0b:
                this.intStack[this.stackTop++] = this.intValue;
                break;
            case 0x0c:
                this.intStack[this.stackTop++] = 43;
                break;
            // Two's complement negation wraps, so Integer.MIN_VALUE stays Integer.MIN_VALUE.
            case 0x0d: {
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            // Duplicates the top two positions in order: [a, b] becomes [a, b, a, b]. The new
            // slots read only from the old ones, so writing them top first loses nothing. It needs
            // at least two positions, otherwise the read at stackTop - 4 goes below 0.
            case 0x0e: {
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            // Duplicates the top pair and then pushes -1: [a, b] becomes [a, b, a, b, -1].
            case 0x0f: {
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop++] = -1;
                break;
            }
            // Pops the right operand and XORs it into the new top: [6, 3] leaves [5].
            case 0x10: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // Pops the right operand and ANDs it into the new top: [6, 3] leaves [2].
            case 0x11: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            // Copies the top int under the next two: [a, b, c] becomes [c, a, b, c]. The top moves
            // up one slot, b and a each move up one, and the saved copy fills the vacated bottom
            // slot. It needs three positions. The same sequence recurs in many opcodes below.
            case 0x12: {
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            // Negates the top, duplicates the pair and XORs: [a, b] → [a, -b] → [a, -b, a, -b] →
            // [a, -b, a ^ -b].
            case 0x13: {
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // Drops one position, then folds the next three: [a, b, c, x] → [a, b, c] → [a, b & c]
            // → [a | (b & c)].
            case 0x14: {
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            // [a, b] → [a, -b] → [a, -b, a, -b] → [a, -b, a, b]; the second negation restores b in
            // the new top slot only.
            case 0x15: {
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            // Duplicate-under-two followed by a drop rotates the top int to third place: [a, b, c]
            // → [c, a, b, c] → [c, a, b].
            case 0x16: {
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            // [a, b] → [a & b] → [(a & b) << 1]; the shift doubles the AND with wraparound, so
            // 0x40000000 becomes Integer.MIN_VALUE.
            case 0x17: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                break;
            }
            // [a, b] → [a + b, a + b, 128]; the sum wraps on overflow.
            case 0x18: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = 128;
                break;
            }
            // Int counterpart of 0x08 on the same cursor; it does not clear anything, it just
            // advances readIndex by one.
            case 0x19: {
                this.intResult = this.intStack[this.readIndex++];
                break;
            }
            // Pops one int and reports 1 when it was zero and 0 otherwise, e.g. 0 → 1 and -3 → 0.
            case 0x1a: {
                this.intResult = this.intStack[--this.stackTop] == 0 ? 1 : 0;
                break;
            }
            // Pops the top int into intResult; the value stays in the array just above the new
            // top.
            case 0x1b: {
                this.intResult = this.intStack[--this.stackTop];
                break;
            }
            // Pushes a null object; the int slot at that index keeps whatever it held.
            case 0x1c: {
                this.objectStack[this.stackTop++] = null;
                break;
            }
            case 0x1d: {
                // replaces the top object (an int[]) by its length
                Object obj = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                // The cast throws ClassCastException for anything but an int[], and reading length
                // throws NullPointerException on null. stackTop is unchanged, so the length takes
                // over the array's position.
                this.intStack[this.stackTop - 1] = ((int[]) obj).length;
                break;
            }
            case 0x1e:
                this.intStack[this.stackTop++] = 0;
                break;
            case 0x1f:
                this.intStack[this.stackTop++] = 29;
                break;
            // [a] → [-a] → [-a, -a].
            case 0x20: {
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            // Pushing -1 and XORing flips every bit, a bitwise NOT: 5 becomes -6.
            case 0x21: {
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // Swaps the top two ints: [a, b] becomes [b, a].
            case 0x22: {
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                break;
            }
            // NOT of the top, then swap: [a, b] → [a, ~b] → [~b, a].
            case 0x23: {
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                break;
            }
            // Subtracts, then subtracts 1: [a, b] → [a - b - 1], e.g. [10, 3] → [6].
            case 0x24: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            // Pops the subtrahend: [10, 3] leaves [7]; the difference wraps on overflow.
            case 0x25: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            // Decrements the top and duplicates it: [a] → [a - 1, a - 1].
            case 0x26: {
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x27:
                this.intStack[this.stackTop++] = 128;
                break;
            case 0x28: {
                // Pops one int and reports 1 for any non-zero value, including negatives, and 0
                // for zero.
                this.intResult = this.intStack[--this.stackTop] != 0 ? 1 : 0;
                break;
            }
            case 0x29: {
                // clears the object stack and restarts it with the input object
                for (int i = this.stackTop - 1; i >= 0; i--) {
                    this.objectStack[i] = null;
                }
                this.stackTop = 0;
                // Afterwards the stack holds exactly one position, the input object at index 0, so
                // stackTop is 1.
                this.objectStack[this.stackTop++] = this.inputObject;
                break;
            }
            // Pushes 2 twice and takes the remainder, so the net effect is one pushed int 0, since
            // 2 % 2 is 0.
            case 0x2a: {
                this.intStack[this.stackTop++] = 2;
                this.intStack[this.stackTop++] = 2;
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                break;
            }
            case 0x2b:
                this.intStack[this.stackTop++] = 59;
                break;
            // Two pair duplications: [a, b] → [a, b, a, b] → [a, b, a, b, a, b]; it needs two
            // positions and adds four.
            case 0x2c: {
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            // NOT of the top, then XOR: [a, b] → [a, ~b] → [a ^ ~b].
            case 0x2d: {
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // [a, b, c, d, x] → drop → [a, b, c, d] → AND → [a, b, c & d] → duplicate under two →
            // [c & d, a, b, c & d].
            case 0x2e: {
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            // [a, b, x] → drop → [a, b] → [a, b, a, b] → [a, b, a ^ b].
            case 0x2f: {
                this.objectStack[--this.stackTop] = null;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // [a, b, c] → [c, a, b, c] → drop → [c, a, b] → [c, a & b].
            case 0x30: {
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            // [a, b, c] → [a, b | c] → [a, b | c, a, b | c] → [a, b | c, a ^ (b | c)].
            case 0x31: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x32: {
                // Shifting left by 1 doubles the top with wraparound: 3 becomes 6, 0x40000000
                // becomes Integer.MIN_VALUE.
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                break;
            }
            case 0x33: {
                // The constant is pushed and then negated in place, so the net push is -13.
                this.intStack[this.stackTop++] = 13;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x34: {
                // [a, b] → [a, b, a, b] → [a, b, a, -b] → [a, b, a ^ -b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x35: {
                // [a, b] → [a, -b] → [a, -b, a, -b].
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x36:
                this.intStack[this.stackTop++] = -1;
                break;
            case 0x37: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x38: {
                // [a, b] → [a & b, 1].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x39: {
                // [a, b] → [-(a << b), -(a << b)]. Java uses only the low five bits of the shift
                // count, so b = 33 shifts by 1.
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x3a: {
                // [a, b] → [a - b, 1].
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x3b: {
                // [a, b] → [a - b, a - b, 128].
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = 128;
                break;
            }
            case 0x3c: {
                // Remainder by 2 keeps the dividend's sign: [5] → [1], [-5] → [-1], [4] → [0].
                this.intStack[this.stackTop++] = 2;
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                break;
            }
            case 0x3d:
                this.intStack[this.stackTop++] = 35;
                break;
            case 0x3e:
                this.intStack[this.stackTop++] = 69;
                break;
            case 0x3f:
                this.intStack[this.stackTop++] = 65;
                break;
            case 0x40: {
                // [a, b, c, d] → [a, b, c ^ d] → [c ^ d, a, b, c ^ d].
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            case 0x41: {
                // [a, b, c] → [a, b & c] → [a | (b & c)].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x42: {
                // [a, b, c] → [c, a, b, c] → drop → [c, a, b] → [c, a, -b].
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x43: {
                // [a, b, c, d] → [a, b, c ^ d] → [c ^ d, a, b, c ^ d] → drop → [c ^ d, a, b].
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x44: {
                // Pops the right operand and ORs it in: [4, 1] leaves [5].
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x45: {
                // [a, b, c] → [a, b & c] → [a - (b & c)] → duplicated, two copies of the
                // difference.
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x46: {
                // [a] → [a, 23] → [a, 23, a, 23].
                this.intStack[this.stackTop++] = 23;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x47: {
                // [a, b, c] → [c, a, b, c] → drop → [c, a, b] → swap → [c, b, a], a reversal of
                // the top three.
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                break;
            }
            case 0x48: {
                // Three folds from the top down: [a, b, c, d] → [a, b, c ^ d] → [a, b & (c ^ d)] →
                // [a | (b & (c ^ d))].
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x49: {
                // [a, b, c, d] → [a, b, c ^ d] → drop → [a, b] → [a & b]; the XOR result is what
                // gets dropped.
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0x4a: {
                // Doubles the top by a left shift of 1 and duplicates it: [3] → [6, 6].
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x4b: {
                // [a, b, c] → [a, b ^ c] → swap → [b ^ c, a].
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                break;
            }
            case 0x4c: {
                // Decrements the top by pushing 1 and subtracting: [7] → [6]; Integer.MIN_VALUE
                // wraps to Integer.MAX_VALUE.
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            case 0x4d: {
                // Duplicates the top int: [a] → [a, a].
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x4e: {
                this.intStack[this.stackTop++] = 2;
                this.intStack[this.stackTop++] = 2;
                break;
            }
            case 0x4f: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x50: {
                // [a] → [a, -45] → [a, -45, a, -45].
                this.intStack[this.stackTop++] = 45;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x51: {
                // [a, b, x] → drop → [a, b] → [a & b].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0x52: {
                // [a, b, c] → [a, b, -c] → [a, b | -c] → [a + (b | -c)].
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                break;
            }
            case 0x53: {
                // Remainder by 128 keeps the dividend's sign: [300] → [44], [-300] → [-44].
                this.intStack[this.stackTop++] = 128;
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                break;
            }
            case 0x54:
                this.intStack[this.stackTop++] = 15;
                break;
            case 0x55:
                this.intStack[this.stackTop++] = 80;
                break;
            case 0x56: {
                // [a] → [a, -51] → [a, -51, a, -51].
                this.intStack[this.stackTop++] = 51;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x57: {
                // [a, b, c, d] → [a, b, c, -d] → [a, b, c ^ -d] → [c ^ -d, a, b, c ^ -d].
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            case 0x58: {
                this.stackTop--;
                // Pops and adds with wraparound: [Integer.MAX_VALUE, 1] leaves
                // [Integer.MIN_VALUE].
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                break;
            }
            case 0x59: {
                // [a] → [a, a, 128].
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = 128;
                break;
            }
            case 0x5a:
                this.intStack[this.stackTop++] = 1;
                break;
            case 0x5b:
                this.intStack[this.stackTop++] = 11;
                break;
            case 0x5c: {
                this.intStack[this.stackTop++] = 2;
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x5d: {
                // Net push of -81, the constant negated in place.
                this.intStack[this.stackTop++] = 81;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x5e: {
                // [a, b] → [a, b, a, b] → [a, b, a, -b] → [a, b, a | -b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x5f: {
                this.stackTop--;
                // Only the low five bits of the popped count are used: [1, 3] → [8], [1, 32] →
                // [1].
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                break;
            }
            case 0x60: {
                // AND, then NOT through XOR with -1: [a, b] → [~(a & b)], e.g. [6, 3] → [-3].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x61: {
                // [a, b, x] → drop → [a, b] → [a | b].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x62: {
                // [a, b, c] → [a, b & c] → [a, -(b & c)] → [a, -(b & c), a, -(b & c)].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x63: {
                // [a, b, c] → [c, a, b, c] → drop → [c, a, b] → [c, a | b].
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0x64: {
                // [a, b] → [a + b, a + b].
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x65: {
                // Net push of -79 followed by a duplicate: [..., -79, -79].
                this.intStack[this.stackTop++] = 79;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x66: {
                // [a, x] → drop → [a] → [-a].
                this.objectStack[--this.stackTop] = null;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x67: {
                // [a, b] → [a, b, a, b] → [a, b, a ^ b] → [a ^ b, a, b, a ^ b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            case 0x68: {
                // [a, b] → [a, b, a, b] → [a, b, a ^ b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x69:
                this.intStack[this.stackTop++] = 39;
                break;
            case 0x6a:
                this.intStack[this.stackTop++] = 37;
                break;
            case 0x6b: {
                Object obj = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((int[]) obj).length;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x6c: {
                this.intStack[this.stackTop++] = 15;
                this.intStack[this.stackTop++] = 0;
                this.stackTop--;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                break;
            }
            case 0x6d: {
                this.intStack[this.stackTop++] = 37;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x6e: {
                // [a, b] → [a, b, a, b] → [a, b, a, -b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x6f: {
                // [a, b, c] → [a, b & c] → [a | (b & c)] → [a | (b & c), 1].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x70: {
                // [a, b, x] → drop → [a, b] → [a, -b] → [a ^ -b].
                this.objectStack[--this.stackTop] = null;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x71:
                this.intStack[this.stackTop++] = 7;
                break;
            case 0x72: {
                // [a] → [a, a] → [a, ~a].
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            case 0x73: {
                // [a, b, c] → swap → [a, c, b] → drop → [a, c] → [a - c].
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            case 0x74:
                this.intStack[this.stackTop++] = 97;
                break;
            case 0x75:
                this.intStack[this.stackTop++] = 17;
                break;
            case 0x76: {
                // [a] → [a, a, -1].
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = -1;
                break;
            }
            case 0x77: {
                // [a, b, c] → [a, b | c] → [a & (b | c)].
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0x78: {
                // [a, b, x] → drop → [a, b] → [a - b].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            case 0x79: {
                // [a, b] → [a - b, a - b].
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x7a:
                this.intStack[this.stackTop++] = 31;
                break;
            case 0x7b: {
                // [a, b] → [a, b, a, b] → [a, b, a & b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0x7c: {
                // [a, b, c, x] → drop → [a, b, c] → [a, b ^ c] → [a - (b ^ c)].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                break;
            }
            case 0x7d:
                this.intStack[this.stackTop++] = 25;
                break;
            case 0x7e: {
                // stores a value into an Object[] element, then pushes register 11
                this.stackTop -= 3;
                Object target = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                Object[] array = (Object[]) target;
                int index = this.intStack[this.stackTop + 1];
                Object value = this.objectStack[this.stackTop + 2];
                this.objectStack[this.stackTop + 2] = null;
                // A bad index throws ArrayIndexOutOfBoundsException, and a value that does not fit
                // the array's runtime component type throws ArrayStoreException. By then stackTop
                // is already lowered and both slots are cleared, so the three positions are gone
                // either way.
                array[index] = value;
                this.objectStack[this.stackTop++] = this.objectStack[11];
                break;
            }
            case 0x7f: {
                // Moves the top object into register 14 and sets int register 13 to 1. The push
                // and pop of 1 cancel out, so the net depth change is minus one, and the 1 is left
                // in the int slot just above the new top.
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.objectStack[14] = obj;
                this.intStack[this.stackTop++] = 1;
                this.intStack[13] = this.intStack[--this.stackTop];
                break;
            }
            case 0x80: {
                // Pushes register 14 as a new position; the register keeps its reference, so two
                // places now hold the same object.
                this.objectStack[this.stackTop++] = this.objectStack[14];
                break;
            }
            case 0x81: {
                // Pops the top object and reports 1 when it was non-null, 0 for null.
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.intResult = obj != null ? 1 : 0;
                break;
            }
            case 0x82:
                this.intStack[this.stackTop++] = 3;
                break;
            case 0x83: {
                // Duplicate then pop: the net effect copies the top object into register 14 and
                // leaves the stack and depth as they were. The slot written above the top is
                // nulled again.
                this.stackTop++;
                this.objectStack[this.stackTop - 1] = this.objectStack[this.stackTop - 2];
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.objectStack[14] = obj;
                break;
            }
            case 0x84: {
                // stores a value into an Object[] element, then pushes register 14
                this.stackTop -= 3;
                Object target = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                Object[] array = (Object[]) target;
                int index = this.intStack[this.stackTop + 1];
                Object value = this.objectStack[this.stackTop + 2];
                this.objectStack[this.stackTop + 2] = null;
                array[index] = value;
                // Same layout and failure cases as 0x7e; only the pushed register differs, 14
                // instead of 11.
                this.objectStack[this.stackTop++] = this.objectStack[14];
                break;
            }
            case 0x85: {
                // Pushes int register 12, which is the constructor's initialValue unless something
                // has overwritten index 12.
                this.intStack[this.stackTop++] = this.intStack[12];
                break;
            }
            case 0x86:
                this.intStack[this.stackTop++] = 23;
                break;
            case 0x87: {
                // Duplicates the top object reference: [o] → [o, o].
                this.stackTop++;
                this.objectStack[this.stackTop - 1] = this.objectStack[this.stackTop - 2];
                break;
            }
            case 0x88: {
                // Pops an object into register 14, then pushes int 0 at the same index. Depth is
                // unchanged, and that position now holds a null object and int 0.
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.objectStack[14] = obj;
                this.intStack[this.stackTop++] = 0;
                break;
            }
            case 0x89: {
                // stores a value into an Object[] element, then pushes register 14 and 1
                this.stackTop -= 3;
                Object target = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                Object[] array = (Object[]) target;
                int index = this.intStack[this.stackTop + 1];
                Object value = this.objectStack[this.stackTop + 2];
                this.objectStack[this.stackTop + 2] = null;
                array[index] = value;
                this.objectStack[this.stackTop++] = this.objectStack[14];
                // After the store stackTop is three lower; the two pushes then add register 14 and
                // an int 1. Example: stackTop 6 drops to 3 and ends at 5.
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x8a: {
                // Pushes int register 13, the flag that 0x7f and 0x90 set to 1 and 0x9c sets to 0.
                this.intStack[this.stackTop++] = this.intStack[13];
                break;
            }
            case 0x8b: {
                // [a] → [a, 105] → [a, 105, a, 105] → [a, 105, a, 105, a, 105].
                this.intStack[this.stackTop++] = 105;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x8c: {
                // [a, b, c] → [a, b, ~c] → [~c, a, b, ~c].
                this.intStack[this.stackTop++] = -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            case 0x8d: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x8e: {
                // [a, b, c] → [a, b << c] → [a, b << c, a, b << c] → [a, b << c, a & (b << c)].
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0x8f: {
                // [a, b, c] → [a, b | c] → [a + (b | c)] → duplicated.
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x90: {
                // Sets int register 13 to 1 through a push and pop, leaving the depth unchanged;
                // the 1 remains in the int slot just above the top.
                this.intStack[this.stackTop++] = 1;
                this.intStack[13] = this.intStack[--this.stackTop];
                break;
            }
            case 0x91:
                this.intStack[this.stackTop++] = 76;
                break;
            case 0x92:
                this.intStack[this.stackTop++] = 79;
                break;
            case 0x93: {
                // [a, b, c, d] → [a, b, c << d] → [c << d, a, b, c << d].
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                break;
            }
            case 0x94: {
                // [a, b] → [a, b, a, b] → [a, b, a & b] → [a, b, a & b, -1].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = -1;
                break;
            }
            case 0x95: {
                // [a, b, c] → [a, b & c] → [a, b & c, a, b & c] → [a, b & c, a, -(b & c)].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x96: {
                // [a] → [a, 69] → [a, 69, a, 69].
                this.intStack[this.stackTop++] = 69;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0x97: {
                // [a, b] → [a | b] → [(a | b) << 1].
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                break;
            }
            case 0x98: {
                // [a, b, c, d] → [a, b, c & d] → [c & d, a, b, c & d] → drop → [c & d, a, b].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop++;
                int top = this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = top;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x99: {
                // [a, b] → [b, a] → [b, a, -1].
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                this.intStack[this.stackTop++] = -1;
                break;
            }
            case 0x9a: {
                // [a, b, c] → [a, b & c] → [a | (b & c)] → [-(a | (b & c))].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0x9b: {
                // [a, b, c] → [a, b << c] → [a + (b << c)] → duplicated.
                this.stackTop--;
                this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0x9c: {
                // Clears int register 13 to 0 through a push and pop, leaving the depth unchanged.
                this.intStack[this.stackTop++] = 0;
                this.intStack[13] = this.intStack[--this.stackTop];
                break;
            }
            case 0x9d:
                this.intStack[this.stackTop++] = 5;
                break;
            case 0x9e:
                this.intStack[this.stackTop++] = 62;
                break;
            case 0x9f: {
                // Pushes object register 13, the one 0xb2 fills.
                this.objectStack[this.stackTop++] = this.objectStack[13];
                break;
            }
            case 0xa0: {
                // Two positions: a null object, then int register 12 above it; the first
                // position's int slot keeps whatever it held.
                this.objectStack[this.stackTop++] = null;
                this.intStack[this.stackTop++] = this.intStack[12];
                break;
            }
            case 0xa1: {
                // Two positions: register 11 (the input, or null with the one-argument
                // constructor) and then a null.
                this.objectStack[this.stackTop++] = this.objectStack[11];
                this.objectStack[this.stackTop++] = null;
                break;
            }
            case 0xa2: {
                // [a, b] → [a & b, -1].
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = -1;
                break;
            }
            case 0xa3: {
                // [a, b, c, x] → drop → [a, b, c] → [a, b | c] → [a & (b | c)].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                break;
            }
            case 0xa4: {
                // [a] → [a, 119] → [a, 119, a, 119].
                this.intStack[this.stackTop++] = 119;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            }
            case 0xa5: {
                // [a, b, x] → drop → [a, b] → [a & b, 1].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0xa6:
                this.intStack[this.stackTop++] = 87;
                break;
            case 0xa7: {
                // [..., 47] → [..., 47, 47] → [..., 47, 47, -1].
                this.intStack[this.stackTop++] = 47;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop++] = -1;
                break;
            }
            case 0xa8: {
                // [a, b] → swap → [b, a] → drop → [b]; the lower value is discarded.
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0xa9: {
                // Net push of -1, 1 negated in place.
                this.intStack[this.stackTop++] = 1;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                break;
            }
            case 0xaa: {
                // Pushes two positions, 4 then 2.
                this.intStack[this.stackTop++] = 4;
                this.intStack[this.stackTop++] = 2;
                break;
            }
            case 0xab: {
                this.stackTop--;
                // Arithmetic right shift keeps the sign and uses the low five bits of the count:
                // [-8, 1] → [-4], [16, 34] → [4].
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                break;
            }
            case 0xac:
                this.intStack[this.stackTop++] = 28;
                break;
            case 0xad:
                this.intStack[this.stackTop++] = 81;
                break;
            case 0xae: {
                // Net push of -107 followed by a duplicate: [..., -107, -107].
                this.intStack[this.stackTop++] = 107;
                this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            }
            case 0xaf: {
                // [a, b, c] → [a, b ^ c] → swap → [b ^ c, a] → drop → [b ^ c].
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                int tmp = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = tmp;
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0xb0:
                this.intStack[this.stackTop++] = 41;
                break;
            case 0xb1: {
                // Pops the top object into register 14, replacing whatever the register held.
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.objectStack[14] = obj;
                break;
            }
            case 0xb2: {
                // Pops the top object into register 13, later pushed back by 0x9f.
                Object obj = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.objectStack[13] = obj;
                break;
            }
            case 0xb3: {
                // Adds 119 to the top with wraparound: [1] → [120].
                this.intStack[this.stackTop++] = 119;
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                break;
            }
            case 0xb4:
                this.intStack[this.stackTop++] = 94;
                break;
            case 0xb5:
                this.intStack[this.stackTop++] = 101;
                break;
            case 0xb6: {
                // [a, b] → [a, b, a, b] → [a, b, a | b].
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.stackTop--;
                this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
                break;
            }
            case 0xb7:
                this.intStack[this.stackTop++] = 40;
                break;
            case 0xb8:
                this.intStack[this.stackTop++] = 0;
                break;
            case 0xb9: {
                // Integer division truncates toward zero: [-7, 2] → [-3]. A zero divisor throws
                // ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
                this.stackTop--;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                break;
            }
            case 0xba:
                this.intStack[this.stackTop++] = 68;
                break;
            case 0xbb:
                this.intStack[this.stackTop++] = 75;
                break;
            case 0xbc: {
                // [a, b, x] → drop → [a, b] → [a ^ b].
                this.objectStack[--this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
                break;
            }
            // Unmatched opcodes change no state and are handed back unchanged.
            default:
                return opcode;
        }
        // Opcode 0 is not a case, so it takes the default path yet still returns 0, the same value
        // a handled opcode returns.
        return 0;
    }
}
