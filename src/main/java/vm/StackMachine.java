/*
 * Runs one opcode per call to execute. It works on five parallel arrays of 24 slots that share a
 * single height counter, so each slot holds its value in whichever typed array the opcode writes.
 * The constructors put their arguments into the fixed slots 17 to 20, start with an empty stack
 * and set the read cursor to -1. Most opcodes chain several pushes, arithmetic steps, duplicates
 * and rotations, and only the net effect stays on the stack. Callers feed values in through
 * rootObject, operand, longValue and floatValue. Opcode 3 must run before the reading opcodes 4,
 * 32, 240 and 331, because only it moves the cursor off -1.
 */
package vm;

/**
 * Stack-based interpreter. Each call to {@link #execute(int)} runs one opcode against the typed
 * stacks and returns 0, or returns the opcode unchanged when it is not known. Slots 17 to 22 of
 * the stacks act as local variables; results are published through the public fields.
 */
public class StackMachine {
    /**
     * Read cursor for opcodes 4, 32, 240 and 331; each reads the slot it names and then advances
     * it by one. It stays at -1 until opcode 3 sets it, so a read before that indexes slot -1 and
     * throws ArrayIndexOutOfBoundsException.
     */
    private int pc;
    /**
     * Height shared by all five typed arrays: a slot index names the same position in each, and an
     * opcode picks the array by the type it reads or writes. A push writes at this height and then
     * raises it; a pop lowers it and then reads.
     */
    private int stackTop;
    /**
     * Twenty-four slots per array. Low indexes serve as the operand stack and 17 to 22 hold
     * locals, so a stack taller than 17 writes over local slots, and a push at height 24 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[24];
    private final long[] longStack = new long[24];
    private final float[] floatStack = new float[24];
    private final double[] doubleStack = new double[24];
    /**
     * Unlike the primitive arrays, entries here are set to null as they are popped or moved out,
     * so a dropped reference is not kept reachable from a slot above the height. Some opcodes null
     * a slot that held an int, which changes nothing.
     */
    private final Object[] objectStack = new Object[24];
    /**
     * Set to 1 or 0 by the test opcodes 33, 64, 69, 90, 281, 319, 326, 367 and 429, and to a
     * popped or read value by opcodes 2 and 32. Each write replaces the previous result.
     */
    public int intResult;
    /**
     * Written only by opcode 331, from the slot under the read cursor.
     */
    public long longResult;
    /**
     * Input value that opcode 68 pushes on the long array.
     */
    public long longValue;
    /**
     * Written only by opcode 240, from the slot under the read cursor.
     */
    public float floatResult;
    /**
     * Input value that opcode 250 pushes on the float array.
     */
    public float floatValue;
    public double doubleResult;
    public double doubleValue;
    /**
     * Written by opcode 4 from the read cursor and by opcode 9 from the top slot.
     */
    public Object objectResult;
    /**
     * Pushed by opcode 65, and by opcode 35 after it empties the stack.
     */
    public Object rootObject;
    /**
     * Read by two opcodes with different meanings: opcode 3 uses it as the number of slots to
     * drop, and opcode 13 pushes it as a value.
     */
    public int operand;

    /**
     * The argument goes into object slot 17, which opcodes such as 5, 196, 241 and 514 push. The
     * stack starts empty, and the cursor stays at -1 until opcode 3 runs.
     */
    public StackMachine(Object first) {
        objectStack[17] = first;
        stackTop = 0;
        pc = -1;
    }

    /**
     * The int goes into int slot 18, which opcode 444 pushes. The other constructors never write
     * an int there, so with them that slot keeps the array default of 0.
     */
    public StackMachine(Object first, int second) {
        objectStack[17] = first;
        intStack[18] = second;
        stackTop = 0;
        pc = -1;
    }

    /**
     * Fills object slots 17 and 18, the pair that opcodes 196 and 472 push together in opposite
     * orders.
     */
    public StackMachine(Object first, Object second) {
        objectStack[17] = first;
        objectStack[18] = second;
        stackTop = 0;
        pc = -1;
    }

    /**
     * Fills object slots 17 to 20. Slot 20 is also the reference that array-store opcodes 227, 307
     * and 416 push after storing.
     */
    public StackMachine(Object first, Object second, Object third, Object fourth) {
        objectStack[17] = first;
        objectStack[18] = second;
        objectStack[19] = third;
        objectStack[20] = fourth;
        stackTop = 0;
        pc = -1;
    }

    /**
     * In the comments below, stack pictures list slots from bottom to top, so in [x, a, b] b is on
     * top. Compound cases run several stack steps and each comment gives the net result. If a
     * cast, array access or division throws, the arrays and height stay as far as the case had
     * got.
     */
    public int execute(int opcode) {
        // "top" is always the stack height on entry; every index below is relative to it
        switch (opcode) {
            case 1: {
                intStack[stackTop++] = 1;
                break;
            }
            // Pops the top int into intResult; the int entry itself is left in place above the new
            // height.
            case 2: {
                intResult = intStack[--stackTop];
                break;
            }
            // Drops operand slots in one step and points the read cursor at the lowest dropped
            // slot, so opcodes 4, 32, 240 and 331 can then read those slots from bottom to top
            // even though they now sit above the height. Example: height 5 and operand 2 give
            // height 3 and cursor 3, and two reads take slot 3 and then slot 4.
            case 3: {
                pc = stackTop -= operand;
                break;
            }
            // Copies the object at the cursor into objectResult, nulls that slot so the machine
            // drops its reference, and advances the cursor by one; the height is not touched.
            case 4: {
                int index = pc;
                pc = index + 1;
                Object value = objectStack[index];
                objectStack[index] = null;
                objectResult = value;
                break;
            }
            case 5: {
                objectStack[stackTop++] = objectStack[17];
                break;
            }
            case 6: {
                objectStack[stackTop++] = null;
                break;
            }
            // Replaces the top reference with the length of its int[] and then lowers the height
            // past that length, so the net effect is a pop that still requires an int[]. A null
            // throws NullPointerException and any other type throws ClassCastException, both after
            // the slot was nulled.
            case 7: {
                int top = stackTop;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value).length;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            case 8: {
                intStack[stackTop++] = 0;
                break;
            }
            // Copies the top object into objectResult and nulls its slot without lowering the
            // height, so the slot still counts as part of the stack but holds a null object entry.
            case 9: {
                int top = stackTop;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectResult = value;
                break;
            }
            // Does nothing and still returns 0, so the caller cannot tell it from any other
            // handled opcode.
            case 10: {
                break;
            }
            case 11: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top + 2;
                intStack[top + 1] = 2;
                break;
            }
            // Computes a % b into the lower slot and then lowers the height by two, so [a, b] is
            // simply popped and the remainder is thrown away. A zero b still throws
            // ArithmeticException before the pop.
            case 12: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] %= intStack[top - 1];
                stackTop = top - 2;
                objectStack[top - 2] = null;
                break;
            }
            // Pushes the operand field, the same field that opcode 3 reads as a drop count.
            case 13: {
                intStack[stackTop++] = operand;
                break;
            }
            // Leaves [.., 91, 91, -1]: the constant, a copy of it, then -1.
            case 14: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 91;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Duplicates the top pair and flips every bit of the new top by xor with -1, so [a, b]
            // becomes [a, b, a, ~b]. Example: b = 5 gives ~5 = -6.
            case 15: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                // The -1 pushed one slot higher is consumed by this xor, and the height drops back
                // to two above entry.
                stackTop = top + 2;
                intStack[top + 1] ^= intStack[top + 2];
                break;
            }
            case 16: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                break;
            }
            // Copies the top under the two values below it and then drops the spare copy, which
            // rotates the top three: [x, y, z] becomes [z, x, y]. Example: [1, 2, 3] becomes [3,
            // 1, 2].
            case 17: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                // Dropping the spare copy only lowers the height; nulling the object entry there
                // keeps no stale reference above the stack.
                stackTop = top;
                objectStack[top] = null;
                break;
            }
            // Swaps the top two and pushes -1, so [a, b] becomes [b, a, -1].
            case 18: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top + 1;
                intStack[top] = -1;
                break;
            }
            case 19: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                break;
            }
            // [x, a, b] becomes [x | (a & b)]. Example: [8, 6, 3] gives 6 & 3 = 2, then 8 | 2 =
            // 10.
            case 20: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                break;
            }
            case 21: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                break;
            }
            // Drops the top, negates the value under it and duplicates the pair that remains: [x,
            // a, b] becomes [x, -a, x, -a]. Example: [2, 3, 9] gives [2, -3, 2, -3].
            case 22: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            // Rotates the top three as opcode 17 does and then ors the new top pair, so [x, y, z]
            // becomes [z, x | y]. Example: [1, 2, 4] gives [4, 3].
            case 23: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                break;
            }
            case 24: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                break;
            }
            case 25: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            case 26: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                break;
            }
            // Xor with -1 flips every bit, so the top becomes ~a, which equals -a - 1. Example: 5
            // becomes -6.
            case 27: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                break;
            }
            // Drops b and subtracts a from the value beneath: [x, a, b] becomes [x - a]. Example:
            // [10, 4, 7] gives [6].
            case 28: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            // Decrements the top by one and duplicates it, so [a] becomes [a - 1, a - 1].
            case 29: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] -= intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 30: {
                intStack[stackTop++] = 128;
                break;
            }
            case 31: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] %= intStack[top - 1];
                break;
            }
            // Reads the int at the cursor into intResult and advances the cursor; opcode 3 must
            // have set the cursor first.
            case 32: {
                intResult = intStack[pc++];
                break;
            }
            // Pops the top; intResult is 1 when it was 0 and 0 otherwise.
            case 33: {
                intResult = intStack[--stackTop] == 0 ? 1 : 0;
                break;
            }
            // In Java the remainder takes the sign of the dividend, so odd negative values give
            // -1: 7 gives 1 and -7 gives -1.
            case 34: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top;
                intStack[top - 1] %= intStack[top];
                break;
            }
            // Nulls every object entry below the height and then restarts the stack with
            // rootObject as its only element. The primitive entries stay in place because they now
            // sit above the height. When the height was 17 or less, the local slots are not
            // touched.
            case 35: {
                for (int i = stackTop - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }
                stackTop = 0;
                objectStack[stackTop++] = rootObject;
                break;
            }
            case 36: {
                intStack[stackTop++] = 53;
                break;
            }
            // Duplicates the top pair twice, so [a, b] becomes [a, b, a, b, a, b].
            case 37: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 4;
                intStack[top + 3] = intStack[top + 1];
                intStack[top + 2] = intStack[top];
                break;
            }
            case 38: {
                intStack[stackTop++] = -1;
                break;
            }
            // Xors the top three together and then lowers the height past the result too, so [x,
            // a, b] is popped entirely and x ^ a ^ b is thrown away.
            case 39: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                stackTop = top - 3;
                objectStack[top - 3] = null;
                break;
            }
            // Ands the top pair, moves the result under the two values below it and drops the
            // spare copy: [x, y, a, b] becomes [a & b, x, y]. Example: [4, 5, 6, 3] gives [2, 4,
            // 5].
            case 40: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            case 41: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                break;
            }
            // Ors the top pair and doubles the result with a left shift of one. Example: [4, 1]
            // gives 5, then 10.
            case 42: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                break;
            }
            case 43: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                break;
            }
            // Rotates the top three as opcode 17 does and then xors the new top pair, so [x, y, z]
            // becomes [z, x ^ y].
            case 44: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                break;
            }
            case 45: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                break;
            }
            case 46: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 47: {
                intStack[stackTop++] = 2;
                break;
            }
            case 48: {
                intStack[stackTop++] = 29;
                break;
            }
            // Duplicates the pair, negates the copy of b and xors: [a, b] becomes [a, b, a ^ -b].
            // Example: [6, 1] gives 6 ^ -1 = -7.
            case 49: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                stackTop = top + 1;
                intStack[top] ^= intStack[top + 1];
                break;
            }
            // Copies the top under the two values below it and keeps the copy on top, so [x, y, z]
            // becomes [z, x, y, z]. Unlike opcode 17, the height grows by one.
            case 50: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                break;
            }
            // Pops the top and nulls its object entry, which releases any reference held there.
            case 51: {
                objectStack[--stackTop] = null;
                break;
            }
            // Ands the top pair and doubles the result with a left shift of one. Example: [6, 3]
            // gives 2, then 4.
            case 52: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                break;
            }
            // Adds the top pair, duplicates the sum and pushes 128, so [a, b] becomes [a + b, a +
            // b, 128].
            case 53: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] = 128;
                break;
            }
            // Takes the top modulo 2 and then pops it, so the net effect is a pop of one int; the
            // remainder is never kept.
            case 54: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top;
                intStack[top - 1] %= intStack[top];
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            case 55: {
                intStack[stackTop++] = 11;
                break;
            }
            case 56: {
                intStack[stackTop++] = 49;
                break;
            }
            // Keeps the pair and appends its and, so [a, b] becomes [a, b, a & b].
            case 57: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] &= intStack[top + 1];
                break;
            }
            // Drops the top and appends the xor of the pair beneath: [x, a, b] becomes [x, a, x ^
            // a]. Example: [5, 3, 9] gives [5, 3, 6].
            case 58: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                break;
            }
            // Rotates as opcode 17 does and then ands the new top pair, so [x, y, z] becomes [z, x
            // & y].
            case 59: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                break;
            }
            // Negates the top and duplicates the pair, then negates the copy back, so [a, b]
            // becomes [a, -b, a, b].
            case 60: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                break;
            }
            // Works like opcode 40 but with xor: [x, y, a, b] becomes [a ^ b, x, y].
            case 61: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            // Doubles the top with a left shift of one and adds it to the value below: [x, a]
            // becomes [x + 2a]. Example: [3, 5] gives 13.
            case 62: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] <<= intStack[top];
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                break;
            }
            // Remainder by 128 with the sign of the dividend: 300 gives 44 and -300 gives -44.
            case 63: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 128;
                stackTop = top;
                intStack[top - 1] %= intStack[top];
                break;
            }
            // Pops the top; intResult is 1 when it was non-zero and 0 otherwise.
            case 64: {
                intResult = intStack[--stackTop] != 0 ? 1 : 0;
                break;
            }
            case 65: {
                objectStack[stackTop++] = rootObject;
                break;
            }
            case 66: {
                intStack[stackTop++] = 83;
                break;
            }
            case 67: {
                objectStack[stackTop++] = objectStack[18];
                break;
            }
            // Pushes longValue into the long array at the current height; the int and object
            // entries of that slot keep whatever they held.
            case 68: {
                longStack[stackTop++] = longValue;
                break;
            }
            // Pops the top; intResult is 1 when it was negative.
            case 69: {
                intResult = intStack[--stackTop] < 0 ? 1 : 0;
                break;
            }
            // Compares the long on top with long slot 22 and writes -1, 0 or 1 into the int array
            // at the same slot, so the height stays the same. Example: 5 on top against 7 in slot
            // 22 gives -1.
            case 70: {
                int top = stackTop;
                stackTop = top + 1;
                // The local is first copied one slot above the height, so the comparison reads
                // both operands from stack slots; the height is put back before the compare.
                longStack[top] = longStack[22];
                stackTop = top;
                long left = longStack[top - 1];
                long right = longStack[top];
                intStack[top - 1] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Pushes null and pops it straight into object slot 20, so the net effect clears that
            // local and leaves the height where it started.
            case 71: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = null;
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[20] = value;
                break;
            }
            case 72: {
                intStack[stackTop++] = 82;
                break;
            }
            // Pushes -121 twice.
            case 73: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 121;
                intStack[top] = -intStack[top];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            // Ands the top pair and flips every bit: [a, b] becomes [~(a & b)]. Example: [6, 3]
            // gives ~2 = -3.
            case 74: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = -1;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                break;
            }
            // Doubles the top and copies the result under the two values below while keeping it on
            // top: [x, y, a] becomes [2a, x, y, 2a].
            case 75: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] <<= intStack[top];
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                break;
            }
            // Drops the top and negates the next, so [a, b] becomes [-a].
            case 76: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Negates the top and duplicates the pair, so [a, b] becomes [a, -b, a, -b].
            case 77: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                break;
            }
            // Adds and duplicates the sum, so [a, b] becomes [a + b, a + b].
            case 78: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                break;
            }
            case 79: {
                intStack[stackTop++] = 42;
                break;
            }
            case 80: {
                intStack[stackTop++] = 75;
                break;
            }
            // Negates the top in place and pushes its negation, which restores the original value
            // above it: [a] becomes [-a, a]. Integer.MIN_VALUE negates to itself.
            case 81: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                intStack[top] = -intStack[top];
                break;
            }
            // Swaps and then pops, which drops the lower of the two: [a, b] becomes [b].
            case 82: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            // Java uses only the low five bits of the shift count, so a count of 33 shifts by 1.
            case 83: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                break;
            }
            // Subtracts and writes 1 into the slot that held b, so [a, b] becomes [a - b, 1].
            case 84: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Keeps the top and appends its remainder by 128: [a] becomes [a, a % 128]. Example:
            // 200 gives [200, 72].
            case 85: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = 128;
                stackTop = top + 1;
                intStack[top] %= intStack[top + 1];
                break;
            }
            // Stores the top object in slot 18 without popping it. The value is copied one slot
            // above, moved into the local from there, and that temporary slot is nulled.
            case 86: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[18] = value;
                break;
            }
            case 87: {
                objectStack[stackTop++] = objectStack[20];
                break;
            }
            case 88: {
                intStack[stackTop++] = 81;
                break;
            }
            case 89: {
                intStack[stackTop++] = 78;
                break;
            }
            // Pops an object and sets intResult to 1 when it was non-null; opcode 319 is the
            // opposite test.
            case 90: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intResult = value != null ? 1 : 0;
                break;
            }
            case 91: {
                intStack[stackTop++] = 33;
                break;
            }
            // Pops the top int into int slot 22, which opcode 107 pushes back.
            case 92: {
                int top = --stackTop;
                intStack[22] = intStack[top];
                break;
            }
            case 93: {
                intStack[stackTop++] = 85;
                break;
            }
            // Duplicates the top, pushes -1 and then duplicates the new top pair: [a] becomes [a,
            // a, -1, a, -1].
            case 94: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                stackTop = top + 4;
                intStack[top + 3] = intStack[top + 1];
                intStack[top + 2] = intStack[top];
                break;
            }
            // Ands the top pair and copies the result under the two values below while keeping it
            // on top: [x, y, a, b] becomes [a & b, x, y, a & b]. Unlike opcode 40, the copy is not
            // dropped.
            case 95: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            // Drops the top and swaps the next two, so [a, b, c] becomes [b, a].
            case 96: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                break;
            }
            // Swaps, drops the new top and subtracts: [x, a, b] becomes [x - b]. Example: [10, 4,
            // 3] gives [7].
            case 97: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            // Decrements and pushes 1, so [a] becomes [a - 1, 1].
            case 98: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] -= intStack[top];
                stackTop = top + 1;
                intStack[top] = 1;
                break;
            }
            // Subtracts and duplicates, so [a, b] becomes [a - b, a - b].
            case 99: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                break;
            }
            case 100: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 99;
                intStack[top] = -intStack[top];
                break;
            }
            // Computes x | (a & b) from [x, a, b] and writes 1 into the slot above it, so the
            // result is [x | (a & b), 1].
            case 101: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = 1;
                break;
            }
            // Duplicates the pair and pushes -1, so [a, b] becomes [a, b, a, b, -1].
            case 102: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Xors the top pair and ands the result into the value below, so [x, a, b] becomes [x
            // & (a ^ b)].
            case 103: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                break;
            }
            // Flips the bits of the top and ands it into the value below, which clears in a the
            // bits set in b: [a, b] becomes [a & ~b]. Example: [7, 2] gives 5.
            case 104: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                break;
            }
            // Ors and negates, so [a, b] becomes [-(a | b)].
            case 105: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Ors the top pair and adds the result to the value below, so [x, a, b] becomes [x +
            // (a | b)].
            case 106: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                break;
            }
            // Pushes int slot 22, the value stored by opcode 92.
            case 107: {
                intStack[stackTop++] = intStack[22];
                break;
            }
            // Pushes long slot 22, which opcodes 139 and 459 write.
            case 108: {
                longStack[stackTop++] = longStack[22];
                break;
            }
            // Compares two longs and writes -1, 0 or 1 into the int array at the lower slot,
            // replacing the pair with one int. Example: 3 and 8 give -1.
            case 109: {
                int top = stackTop;
                stackTop = top - 1;
                long left = longStack[top - 2];
                long right = longStack[top - 1];
                intStack[top - 2] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Adds 125 and duplicates, so [a] becomes [a + 125, a + 125].
            case 110: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 125;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            // Pushes -15 and then duplicates it together with the value beneath: [a] becomes [a,
            // -15, a, -15].
            case 111: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 15;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors the top pair and ands the result into the value below, so [x, a, b] becomes [x &
            // (a | b)].
            case 112: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                break;
            }
            // Drops the top, ors the next pair and adds the result to the value below: [w, x, a,
            // b] becomes [w + (x | a)].
            case 113: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top - 3;
                intStack[top - 4] += intStack[top - 3];
                break;
            }
            // Pushes 2 and 2 and takes the remainder, so the net effect is a single pushed 0.
            case 114: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top + 2;
                intStack[top + 1] = 2;
                stackTop = top + 1;
                intStack[top] %= intStack[top + 1];
                break;
            }
            case 115: {
                intStack[stackTop++] = 105;
                break;
            }
            // Negates the top, duplicates the pair and pushes -1, so [a, b] becomes [a, -b, a, -b,
            // -1].
            case 116: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Xors the top three together, so [x, a, b] becomes [x ^ a ^ b].
            case 117: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                break;
            }
            // Drops the top, ands the next pair and copies the result under the two values below
            // while keeping it on top: [v, w, x, a, b] becomes [x & a, v, w, x & a].
            case 118: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 1;
                int moved = intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = intStack[top - 5];
                intStack[top - 5] = moved;
                break;
            }
            // Xors the top pair and copies the result under two values while keeping it on top:
            // [x, y, a, b] becomes [a ^ b, x, y, a ^ b].
            case 119: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            // Drops the top, then folds the rest: [w, x, a, b] becomes [w | (x & a)].
            case 120: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 3;
                intStack[top - 4] |= intStack[top - 3];
                break;
            }
            case 121: {
                intStack[stackTop++] = 76;
                break;
            }
            case 122: {
                intStack[stackTop++] = 24;
                break;
            }
            case 123: {
                intStack[stackTop++] = 63;
                break;
            }
            case 124: {
                intStack[stackTop++] = 92;
                break;
            }
            case 125: {
                intStack[stackTop++] = 4;
                break;
            }
            // Negates the top, ors it into the next value and adds the result into the one below
            // that: [x, a, b] becomes [x + (a | -b)].
            case 126: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                break;
            }
            case 127: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 63;
                intStack[top] = -intStack[top];
                break;
            }
            // Pushes the negation of the top, so [a] becomes [a, -a].
            case 128: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                intStack[top] = -intStack[top];
                break;
            }
            // Ors the top pair and swaps the result with the value below, so [x, a, b] becomes [a
            // | b, x].
            case 129: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                break;
            }
            // Drops the top, subtracts and writes 1 above the difference, so [w, a, b] becomes [w
            // - a, 1].
            case 130: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = 1;
                break;
            }
            // Pops an object into slot 20 and nulls the stack slot it came from.
            case 131: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[20] = value;
                break;
            }
            case 132: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 71;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Integer division truncates toward zero, so [-7, 2] gives -3. A zero divisor throws
            // ArithmeticException, and Integer.MIN_VALUE divided by -1 stays Integer.MIN_VALUE.
            case 133: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] /= intStack[top - 1];
                break;
            }
            case 134: {
                intStack[stackTop++] = 38;
                break;
            }
            case 135: {
                intStack[stackTop++] = 7;
                break;
            }
            case 136: {
                intStack[stackTop++] = 59;
                break;
            }
            // Pops the top long into long slot 18, which opcode 139 reads back.
            case 137: {
                int top = --stackTop;
                longStack[18] = longStack[top];
                break;
            }
            // Duplicates the top reference; both slots then refer to the same object.
            case 138: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                break;
            }
            // Copies long slot 18 into long slot 22 by way of the slot above the height; the
            // height ends unchanged.
            case 139: {
                int top = stackTop;
                stackTop = top + 1;
                longStack[top] = longStack[18];
                stackTop = top;
                longStack[22] = longStack[top];
                break;
            }
            // Pops an object into slot 18.
            case 140: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                break;
            }
            // Replaces the top object with object slot 20; the height is the same afterwards.
            case 141: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top;
                objectStack[top - 1] = objectStack[20];
                break;
            }
            case 142: {
                intStack[stackTop++] = 35;
                break;
            }
            // Appends a & b to the top pair and then copies it under that pair while keeping it on
            // top: [a, b] becomes [a & b, a, b, a & b].
            case 143: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] &= intStack[top + 1];
                stackTop = top + 2;
                int moved = intStack[top + 1] = intStack[top];
                intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = moved;
                break;
            }
            // Duplicates and pushes 128, so [a] becomes [a, a, 128].
            case 144: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = 128;
                break;
            }
            case 145: {
                intStack[stackTop++] = 87;
                break;
            }
            case 146: {
                intStack[stackTop++] = 97;
                break;
            }
            // Xors the top pair, drops that result and then ands the two values below: [w, x, a,
            // b] becomes [w & x], so a and b do not affect the result.
            case 147: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                objectStack[top - 2] = null;
                stackTop = top - 3;
                intStack[top - 4] &= intStack[top - 3];
                break;
            }
            // Doubles the top with a left shift of one. Example: 5 gives 10.
            case 148: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] <<= intStack[top];
                break;
            }
            case 149: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] -= intStack[top];
                break;
            }
            case 150: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 75;
                intStack[top] = -intStack[top];
                break;
            }
            // Duplicates the pair with b negated, then duplicates that new pair again: [a, b]
            // becomes [a, b, a, -b, a, -b].
            case 151: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                stackTop = top + 4;
                intStack[top + 3] = intStack[top + 1];
                intStack[top + 2] = intStack[top];
                break;
            }
            // Flips the bits of the top and copies the result under the two values below while
            // keeping it on top: [x, y, a] becomes [~a, x, y, ~a].
            case 152: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                break;
            }
            // Drops the top and ors the next pair, so [x, a, b] becomes [x | a].
            case 153: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                break;
            }
            // Turns [a, b] into [a ^ ~b], which equals ~(a ^ b). Example: [6, 3] gives ~5 = -6.
            case 154: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                break;
            }
            // Drops the top, ands the next pair and writes 1 above the result, so [x, a, b]
            // becomes [x & a, 1].
            case 155: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = 1;
                break;
            }
            // Negates the top, ors it into the value below and writes 1 above the result, so [a,
            // b] becomes [a | -b, 1].
            case 156: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Shifts, then moves the result under the two values below and drops the spare copy:
            // [x, y, a, b] becomes [a << b, x, y].
            case 157: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            // Negates the top and xors it into the value below, so [a, b] becomes [a ^ -b].
            case 158: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                break;
            }
            // Xors, subtracts and duplicates: [x, a, b] becomes [x - (a ^ b), x - (a ^ b)].
            case 159: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = intStack[top - 3];
                break;
            }
            // Stores the top object in slot 20 without popping it, the same way opcode 86 does for
            // slot 18.
            case 160: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[20] = value;
                break;
            }
            case 161: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 67;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            case 162: {
                intStack[stackTop++] = 107;
                break;
            }
            case 163: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            // Xors the top pair and swaps the result with the value below, so [x, a, b] becomes [a
            // ^ b, x].
            case 164: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                break;
            }
            // Keeps the top and appends its bitwise complement: [a] becomes [a, ~a]. Example: 0
            // gives [0, -1].
            case 165: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                stackTop = top + 1;
                intStack[top] ^= intStack[top + 1];
                break;
            }
            case 166: {
                intStack[stackTop++] = 99;
                break;
            }
            case 167: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top;
                intStack[top - 1] /= intStack[top];
                break;
            }
            case 168: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 61;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                break;
            }
            case 169: {
                intStack[stackTop++] = 23;
                break;
            }
            case 170: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = null;
                Object value = objectStack[top];
                objectStack[top] = null;
                intStack[top] = ((int[]) value).length;
                break;
            }
            case 171: {
                intStack[stackTop++] = 21;
                break;
            }
            case 172: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 41;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            // Pushes -1, duplicates the pair it forms with the value beneath and ands them. Since
            // a & -1 = a, [a] becomes [a, -1, a].
            case 173: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] &= intStack[top + 2];
                break;
            }
            // Ands the top pair and swaps the result with the value below, so [x, a, b] becomes [a
            // & b, x].
            case 174: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                break;
            }
            case 175: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 43;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                break;
            }
            // Swaps and flips the bits of the new top, so [a, b] becomes [b, ~a].
            case 176: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                break;
            }
            // Swaps, drops the new top and duplicates the pair that remains: [x, a, b] becomes [x,
            // b, x, b].
            case 177: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            // Drops the top, negates the next value and ors it into the one below: [x, a, b]
            // becomes [x | -a].
            case 178: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                break;
            }
            // Adds and writes -1 above the sum, so [a, b] becomes [a + b, -1].
            case 179: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                intStack[top - 1] = -intStack[top - 1];
                break;
            }
            case 180: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = null;
                Object value = objectStack[top];
                objectStack[top] = null;
                intStack[top] = ((int[]) value).length;
                stackTop = top;
                objectStack[top] = null;
                break;
            }
            case 181: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 95;
                intStack[top] = -intStack[top];
                break;
            }
            // Turns [a, b] into [a & -b, 1]. When a equals b, a & -b keeps only the lowest set
            // bit; for example 12 & -12 = 4.
            case 182: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Shifts, adds and duplicates: [x, a, b] becomes [x + (a << b), x + (a << b)].
            case 183: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = intStack[top - 3];
                break;
            }
            case 184: {
                intStack[stackTop++] = 84;
                break;
            }
            case 185: {
                intStack[stackTop++] = 15;
                break;
            }
            // Keeps the pair and appends its or, so [a, b] becomes [a, b, a | b].
            case 186: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] |= intStack[top + 1];
                break;
            }
            case 187: {
                intStack[stackTop++] = 26;
                break;
            }
            case 188: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 49;
                intStack[top] = -intStack[top];
                break;
            }
            // Ands and writes 1 above the result, so [a, b] becomes [a & b, 1].
            case 189: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Shifts and negates, so [a, b] becomes [-(a << b)].
            case 190: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Xors the top pair, swaps the result under x and drops x: [x, a, b] becomes [a ^ b].
            case 191: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                stackTop = top - 2;
                objectStack[top - 2] = null;
                break;
            }
            // Subtracts and then decrements, so [a, b] becomes [a - b - 1].
            case 192: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                break;
            }
            case 193: {
                intStack[stackTop++] = 43;
                break;
            }
            case 194: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top;
                intStack[top - 1] /= intStack[top];
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            case 195: {
                intStack[stackTop++] = 91;
                break;
            }
            // Pushes object slots 17 and 18, in that order.
            case 196: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[17];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[18];
                break;
            }
            case 197: {
                intStack[stackTop++] = 1;
                break;
            }
            // Pushes the negation of the top and then -1, so [a] becomes [a, -a, -1].
            case 198: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                intStack[top] = -intStack[top];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            case 199: {
                intStack[stackTop++] = 61;
                break;
            }
            case 200: {
                intStack[stackTop++] = 117;
                break;
            }
            // Swaps, drops the new top and duplicates what is left: [a, b] becomes [b, b].
            case 201: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                break;
            }
            // Flips the bits of the top and swaps, so [a, b] becomes [~b, a].
            case 202: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                break;
            }
            // Duplicates the pair and negates the copy of b, so [a, b] becomes [a, b, a, -b].
            case 203: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                break;
            }
            // Ors and writes 1 above the result, so [a, b] becomes [a | b, 1].
            case 204: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Subtracts, duplicates and pushes 128, so [a, b] becomes [a - b, a - b, 128].
            case 205: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] = 128;
                break;
            }
            // Adds 35 and duplicates, so [a] becomes [a + 35, a + 35].
            case 206: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 35;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 207: {
                intStack[stackTop++] = 80;
                break;
            }
            // Duplicates the pair twice and pushes -1: [a, b] becomes [a, b, a, b, a, b, -1],
            // raising the height by five.
            case 208: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 4;
                intStack[top + 3] = intStack[top + 1];
                intStack[top + 2] = intStack[top];
                stackTop = top + 5;
                intStack[top + 4] = -1;
                break;
            }
            // Keeps the pair and appends its xor, so [a, b] becomes [a, b, a ^ b].
            case 209: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] ^= intStack[top + 1];
                break;
            }
            // Computes r = x | (a & b) from [w, x, a, b] and duplicates the pair [w, r]. The
            // result is [w, r, w, r], with the same height as on entry.
            case 210: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top;
                intStack[top - 1] = intStack[top - 3];
                intStack[top - 2] = intStack[top - 4];
                break;
            }
            // Negates the top and ors it into the value below, so [a, b] becomes [a | -b].
            case 211: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                break;
            }
            // Negates, xors and subtracts: [x, a, b] becomes [x - (a ^ -b)].
            case 212: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            case 213: {
                intStack[stackTop++] = 52;
                break;
            }
            case 214: {
                intStack[stackTop++] = 79;
                break;
            }
            case 215: {
                intStack[stackTop++] = 72;
                break;
            }
            case 216: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                intStack[top] = -intStack[top];
                break;
            }
            // Negates the top, then appends the xor of the pair: [a, b] becomes [a, -b, a ^ -b].
            case 217: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] ^= intStack[top + 1];
                break;
            }
            case 218: {
                intStack[stackTop++] = 65;
                break;
            }
            // Drops the top and ands the next pair, so [x, a, b] becomes [x & a].
            case 219: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                break;
            }
            // Rotates the top three as opcode 17 does and then swaps the new top pair, which
            // reverses them: [x, y, z] becomes [z, y, x].
            case 220: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                break;
            }
            // Ors, subtracts and duplicates: [x, a, b] becomes [x - (a | b), x - (a | b)].
            case 221: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = intStack[top - 3];
                break;
            }
            // Pushes 35 and then duplicates the pair it forms with the value beneath twice: [a]
            // becomes [a, 35, a, 35, a, 35].
            case 222: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 35;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Drops the top, duplicates the pair beneath and pushes -1: [x, a, b] becomes [x, a,
            // x, a, -1].
            case 223: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            // Turns [v, w, x, a, b] into [c, v, w, c] with c = x & (a ^ b); the copy under v is
            // kept along with the one on top.
            case 224: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 1;
                int moved = intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = intStack[top - 5];
                intStack[top - 5] = moved;
                break;
            }
            // Folds four values: [w, x, a, b] becomes [w | (x & (a ^ b))].
            case 225: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 3;
                intStack[top - 4] |= intStack[top - 3];
                break;
            }
            // Pushes float slot 19 converted to int. The float is copied to the new slot and cast
            // in place: the cast truncates toward zero, NaN gives 0, and values outside the int
            // range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE. Example: 2.9f gives 2 and
            // -2.9f gives -2.
            case 226: {
                int top = stackTop;
                stackTop = top + 1;
                floatStack[top] = floatStack[19];
                intStack[top] = (int) floatStack[top];
                break;
            }
            // Pops [array, index, element], stores the element into the array and pushes object
            // slots 20 and 17, so the height ends one below where it started. A null or
            // non-Object[] array, an index outside the array or an element of the wrong runtime
            // type throws, after the height has been lowered and two object entries nulled.
            case 227: {
                int base = stackTop - 3;
                stackTop = base;
                Object target = objectStack[base];
                objectStack[base] = null;
                Object[] array = (Object[]) target;
                int index = intStack[base + 1];
                Object element = objectStack[base + 2];
                objectStack[base + 2] = null;
                array[index] = element;
                stackTop = base + 1;
                objectStack[base] = objectStack[20];
                stackTop = base + 2;
                objectStack[base + 1] = objectStack[17];
                break;
            }
            case 228: {
                intStack[stackTop++] = 20;
                break;
            }
            case 229: {
                intStack[stackTop++] = 68;
                break;
            }
            case 230: {
                intStack[stackTop++] = 8;
                break;
            }
            case 231: {
                intStack[stackTop++] = 37;
                break;
            }
            case 232: {
                intStack[stackTop++] = 95;
                break;
            }
            case 233: {
                intStack[stackTop++] = 39;
                break;
            }
            // Drops the top, negates the next value and ands it into the one below: [x, a, b]
            // becomes [x & -a].
            case 234: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                break;
            }
            // Pushes -1 and duplicates it together with the value beneath: [a] becomes [a, -1, a,
            // -1].
            case 235: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors the top pair, moves the result under two values and drops the spare copy: [x, y,
            // a, b] becomes [a | b, x, y].
            case 236: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            // Shifts, then duplicates the pair with the value beneath and ors: [x, a, b] becomes
            // [x, c, x | c] with c = a << b. Example: [1, 3, 2] gives c = 12 and [1, 12, 13].
            case 237: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                stackTop = top;
                intStack[top - 1] |= intStack[top];
                break;
            }
            // Drops the top, xors the next pair and subtracts: [w, x, a, b] becomes [w - (x ^ a)].
            case 238: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                stackTop = top - 3;
                intStack[top - 4] -= intStack[top - 3];
                break;
            }
            case 239: {
                floatStack[stackTop++] = 1.0F;
                break;
            }
            // Reads the float at the cursor into floatResult and advances the cursor; opcode 3
            // must have set it first.
            case 240: {
                floatResult = floatStack[pc++];
                break;
            }
            // Pushes object slot 17 and then int 0 in the next slot.
            case 241: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[17];
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Pushes -35 twice.
            case 242: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 35;
                intStack[top] = -intStack[top];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            case 243: {
                intStack[stackTop++] = 25;
                break;
            }
            case 244: {
                intStack[stackTop++] = 5;
                break;
            }
            // Ands and writes -1 above the result, so [a, b] becomes [a & b, -1].
            case 245: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = -1;
                break;
            }
            case 246: {
                intStack[stackTop++] = 86;
                break;
            }
            // Appends a ^ b to the pair and also copies it under the pair: [a, b] becomes [a ^ b,
            // a, b, a ^ b].
            case 247: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] ^= intStack[top + 1];
                stackTop = top + 2;
                int moved = intStack[top + 1] = intStack[top];
                intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = moved;
                break;
            }
            // Xors the top pair into c, duplicates the pair [x, c] and negates the top copy: [x,
            // a, b] becomes [x, c, x, -c].
            case 248: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                intStack[top] = -intStack[top];
                break;
            }
            // Ors, adds and duplicates: [x, a, b] becomes [x + (a | b), x + (a | b)].
            case 249: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = intStack[top - 3];
                break;
            }
            // Pushes floatValue on the float array.
            case 250: {
                floatStack[stackTop++] = floatValue;
                break;
            }
            // Subtracts in the float array, so [a, b] becomes [a - b].
            case 251: {
                int top = stackTop;
                stackTop = top - 1;
                floatStack[top - 2] -= floatStack[top - 1];
                break;
            }
            // Pops the top float into float slot 19, which opcodes 226, 257 and 305 read.
            case 252: {
                int top = --stackTop;
                floatStack[19] = floatStack[top];
                break;
            }
            // Pushes 69 and appends the or of the value beneath with it: [a] becomes [a, 69, a |
            // 69].
            case 253: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 69;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] |= intStack[top + 2];
                break;
            }
            case 254: {
                intStack[stackTop++] = 14;
                break;
            }
            // Pushes -91 and duplicates the pair it forms with the value beneath: [a] becomes [a,
            // -91, a, -91].
            case 255: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 91;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 256: {
                floatStack[stackTop++] = 0.0F;
                break;
            }
            case 257: {
                floatStack[stackTop++] = floatStack[19];
                break;
            }
            case 258: {
                intStack[stackTop++] = 55;
                break;
            }
            case 259: {
                intStack[stackTop++] = 71;
                break;
            }
            // Pops an object into slot 20 and writes int 1 into the freed slot, so the reference
            // on top is replaced by the int 1 at the same height.
            case 260: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[20] = value;
                stackTop = top;
                intStack[top - 1] = 1;
                break;
            }
            // Pops an object into slot 21, which opcode 272 pushes back.
            case 261: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[21] = value;
                break;
            }
            case 262: {
                intStack[stackTop++] = 31;
                break;
            }
            case 263: {
                intStack[stackTop++] = 16;
                break;
            }
            // Pushes 13 and duplicates the pair, so [a] becomes [a, 13, a, 13].
            case 264: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 13;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Drops the top and appends the and of the pair beneath: [x, a, b] becomes [x, a, x &
            // a].
            case 265: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                stackTop = top;
                intStack[top - 1] &= intStack[top];
                break;
            }
            // Ands the top pair into c, duplicates [x, c] and negates the top copy: [x, a, b]
            // becomes [x, c, x, -c].
            case 266: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                intStack[top] = -intStack[top];
                break;
            }
            case 267: {
                intStack[stackTop++] = 18;
                break;
            }
            // Turns [x, y, a, b] into [c, x, y, c] with c = a & -b.
            case 268: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            case 269: {
                intStack[stackTop++] = 74;
                break;
            }
            case 270: {
                intStack[stackTop++] = 67;
                break;
            }
            // Replaces the top reference with the length of its int[] and keeps the height. A null
            // throws NullPointerException and another type throws ClassCastException.
            case 271: {
                int top = stackTop;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value).length;
                break;
            }
            case 272: {
                objectStack[stackTop++] = objectStack[21];
                break;
            }
            case 273: {
                intStack[stackTop++] = 66;
                break;
            }
            case 274: {
                intStack[stackTop++] = 125;
                break;
            }
            // Appends the and of the pair and then -1, so [a, b] becomes [a, b, a & b, -1].
            case 275: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] &= intStack[top + 1];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            // Pushes 101 and duplicates the pair, so [a] becomes [a, 101, a, 101].
            case 276: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 101;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors the top pair and duplicates it with the value below: [x, a, b] becomes [x, a |
            // b, x, a | b].
            case 277: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            // Negates the top and ands it into the value below, so [a, b] becomes [a & -b].
            case 278: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                break;
            }
            // Rotates the top three as opcode 17 does and negates the new top: [x, y, z] becomes
            // [z, x, -y].
            case 279: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                intStack[top - 1] = -intStack[top - 1];
                break;
            }
            // Compares two floats and writes 1, 0 or -1 into the int array at the lower slot. When
            // either value is NaN both tests fail, so the result is -1. Example: [2.5, 1.0] gives
            // 1.
            case 280: {
                int top = stackTop;
                stackTop = top - 1;
                float left = floatStack[top - 2];
                float right = floatStack[top - 1];
                intStack[top - 2] = left > right ? 1 : left == right ? 0 : -1;
                break;
            }
            // Pops the top; intResult is 1 when it was 0 or more.
            case 281: {
                intResult = intStack[--stackTop] >= 0 ? 1 : 0;
                break;
            }
            case 282: {
                intStack[stackTop++] = 94;
                break;
            }
            case 283: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 4;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Pushes 113 and duplicates the pair, so [a] becomes [a, 113, a, 113].
            case 284: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 113;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors the top pair and copies the result under two values while keeping it on top: [x,
            // y, a, b] becomes [a | b, x, y, a | b].
            case 285: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            case 286: {
                intStack[stackTop++] = 40;
                break;
            }
            case 287: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 39;
                intStack[top] = -intStack[top];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            // Negating and then flipping every bit gives a - 1, since ~(-a) = a - 1. Example: 5
            // becomes -5, then 4.
            case 288: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top;
                intStack[top - 1] ^= intStack[top];
                break;
            }
            case 289: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 15;
                intStack[top] = -intStack[top];
                break;
            }
            // Turns [v, w, x, a, b] into [c, v, w, c] with c = x | (a & b).
            case 290: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top - 1;
                int moved = intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = intStack[top - 5];
                intStack[top - 5] = moved;
                break;
            }
            case 291: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 45;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Rotates the top three as opcode 17 does and then duplicates the new top pair: [x, y,
            // z] becomes [z, x, y, x, y].
            case 292: {
                int top = stackTop;
                stackTop = top + 1;
                int moved = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = moved;
                stackTop = top;
                objectStack[top] = null;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                break;
            }
            // Duplicates the pair, negates the copy of b and ors: [a, b] becomes [a, b, a | -b].
            case 293: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                stackTop = top + 1;
                intStack[top] |= intStack[top + 1];
                break;
            }
            // Xors the top pair and subtracts the result from the value below: [x, a, b] becomes
            // [x - (a ^ b)].
            case 294: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            // Copies object slot 17 into object slot 18 by pushing it twice and popping one copy
            // into slot 18. One reference stays on the stack, so the height rises by one.
            case 295: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[17];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[top];
                stackTop = top + 1;
                Object value = objectStack[top + 1];
                objectStack[top + 1] = null;
                objectStack[18] = value;
                break;
            }
            case 296: {
                intStack[stackTop++] = 34;
                break;
            }
            // Adds 59 and duplicates, so [a] becomes [a + 59, a + 59].
            case 297: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 59;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 298: {
                intStack[stackTop++] = 9;
                break;
            }
            case 299: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 52;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            case 300: {
                intStack[stackTop++] = 58;
                break;
            }
            case 301: {
                intStack[stackTop++] = 4;
                break;
            }
            // Pushes 73 and duplicates the pair, so [a] becomes [a, 73, a, 73].
            case 302: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 73;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Negates and duplicates, so [a] becomes [-a, -a].
            case 303: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 304: {
                intStack[stackTop++] = 17;
                break;
            }
            // Pushes int 0 and then float slot 19 in the next slot.
            case 305: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top + 2;
                floatStack[top + 1] = floatStack[19];
                break;
            }
            // Converts the top float to int in the same slot, using the cast rules described at
            // opcode 226.
            case 306: {
                int top = stackTop;
                intStack[top - 1] = (int) floatStack[top - 1];
                break;
            }
            // Stores into an array as opcode 227 does, but pushes only object slot 20 afterwards,
            // so the height ends two below where it started.
            case 307: {
                int base = stackTop - 3;
                stackTop = base;
                Object target = objectStack[base];
                objectStack[base] = null;
                Object[] array = (Object[]) target;
                int index = intStack[base + 1];
                Object element = objectStack[base + 2];
                objectStack[base + 2] = null;
                array[index] = element;
                stackTop = base + 1;
                objectStack[base] = objectStack[20];
                break;
            }
            case 308: {
                intStack[stackTop++] = 36;
                break;
            }
            case 309: {
                intStack[stackTop++] = 103;
                break;
            }
            // Drops the top, negates the next value and xors it into the one below: [x, a, b]
            // becomes [x ^ -a].
            case 310: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                break;
            }
            case 311: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 83;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes 41 and then 0.
            case 312: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 41;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Divides and then drops the quotient too, so [a, b] is simply popped. A zero b still
            // throws ArithmeticException before the pop.
            case 313: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] /= intStack[top - 1];
                stackTop = top - 2;
                objectStack[top - 2] = null;
                break;
            }
            case 314: {
                intStack[stackTop++] = 70;
                break;
            }
            // Pushes 29 and duplicates the pair twice, so [a] becomes [a, 29, a, 29, a, 29].
            case 315: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 29;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            case 316: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 81;
                intStack[top] = -intStack[top];
                break;
            }
            // Pushes -1, duplicates the pair and pushes another -1: [a] becomes [a, -1, a, -1,
            // -1].
            case 317: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 4;
                intStack[top + 3] = -1;
                break;
            }
            case 318: {
                intStack[stackTop++] = 93;
                break;
            }
            // Pops an object and sets intResult to 1 when it was null.
            case 319: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intResult = value == null ? 1 : 0;
                break;
            }
            case 320: {
                intStack[stackTop++] = 44;
                break;
            }
            case 321: {
                intStack[stackTop++] = 0;
                break;
            }
            // Pushes 119 and duplicates the pair, so [a] becomes [a, 119, a, 119].
            case 322: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 119;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Drops the top and xors the next pair, so [x, a, b] becomes [x ^ a].
            case 323: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                break;
            }
            // Negates the top, duplicates the pair and ors: [a, b] becomes [a, -b, a | -b].
            case 324: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] |= intStack[top + 1];
                break;
            }
            // Pushes 111 and duplicates the pair twice, so [a] becomes [a, 111, a, 111, a, 111].
            case 325: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 111;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Pops two ints and sets intResult to 1 when they are equal. The height drops before
            // the reads, which still works because the entries above the height are left as they
            // were.
            case 326: {
                int top = stackTop;
                stackTop = top - 2;
                intResult = intStack[top - 2] == intStack[top - 1] ? 1 : 0;
                break;
            }
            // Pushes 123 and duplicates the pair twice, so [a] becomes [a, 123, a, 123, a, 123].
            case 327: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 123;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Drops the top, xors the next pair and negates: [x, a, b] becomes [-(x ^ a)].
            case 328: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] ^= intStack[top - 2];
                intStack[top - 3] = -intStack[top - 3];
                break;
            }
            // Stores the top object in slot 19 without popping it, the same way opcode 86 does for
            // slot 18.
            case 329: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[19] = value;
                break;
            }
            case 330: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 73;
                intStack[top] = -intStack[top];
                break;
            }
            // Reads the long at the cursor into longResult and advances the cursor; opcode 3 must
            // have set it first.
            case 331: {
                longResult = longStack[pc++];
                break;
            }
            case 332: {
                intStack[stackTop++] = 27;
                break;
            }
            // Pops an object into slot 17 and pushes object slot 18 in its place, so the height is
            // unchanged.
            case 333: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[17] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                break;
            }
            // Replaces the top object with object slot 17.
            case 334: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                break;
            }
            // Pops an object into slot 18 and then pushes object slot 17 twice, raising the height
            // by one.
            case 335: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                break;
            }
            // Pops an object into slot 19.
            case 336: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[19] = value;
                break;
            }
            // Pushes -69 and duplicates the pair, so [a] becomes [a, -69, a, -69].
            case 337: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 69;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Xors the top pair and duplicates it with the value below: [x, a, b] becomes [x, a ^
            // b, x, a ^ b].
            case 338: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            case 339: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 70;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Doubles the top with a left shift of one and duplicates the pair: [x, a] becomes [x,
            // 2a, x, 2a].
            case 340: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[top - 1] <<= intStack[top];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                break;
            }
            // Duplicates the pair twice and ands the top copy: [a, b] becomes [a, b, a, b, a & b].
            case 341: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 4;
                intStack[top + 3] = intStack[top + 1];
                intStack[top + 2] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] &= intStack[top + 3];
                break;
            }
            // Turns [v, w, x, a, b] into [c, v, w, c] with c = x & (a | b).
            case 342: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top - 1;
                int moved = intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = intStack[top - 5];
                intStack[top - 5] = moved;
                break;
            }
            case 343: {
                intStack[stackTop++] = 96;
                break;
            }
            case 344: {
                intStack[stackTop++] = 77;
                break;
            }
            // Pushes 43 and appends the or of the value beneath with it: [a] becomes [a, 43, a |
            // 43]. Example: 4 gives 47.
            case 345: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 43;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] |= intStack[top + 2];
                break;
            }
            // Shifts and copies the result under two values while keeping it on top: [x, y, a, b]
            // becomes [a << b, x, y, a << b].
            case 346: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            // Ands the top pair and duplicates it with the value below: [x, a, b] becomes [x, a &
            // b, x, a & b].
            case 347: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            // Ors, duplicates and pushes -1, so [a, b] becomes [a | b, a | b, -1].
            case 348: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] = -1;
                break;
            }
            case 349: {
                intStack[stackTop++] = 54;
                break;
            }
            case 350: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 3;
                intStack[top] = -intStack[top];
                break;
            }
            // Ands and negates, so [a, b] becomes [-(a & b)].
            case 351: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Appends the or of the pair and then 1, so [a, b] becomes [a, b, a | b, 1].
            case 352: {
                int top = stackTop;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] |= intStack[top + 1];
                stackTop = top + 2;
                intStack[top + 1] = 1;
                break;
            }
            case 353: {
                intStack[stackTop++] = 3;
                break;
            }
            case 354: {
                intStack[stackTop++] = 123;
                break;
            }
            // Drops the top, swaps the next two and pushes -1: [x, a, b] becomes [a, x, -1].
            case 355: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                stackTop = top;
                intStack[top - 1] = -1;
                break;
            }
            case 356: {
                intStack[stackTop++] = 41;
                break;
            }
            // Pushes 1 and duplicates the pair twice, so [a] becomes [a, 1, a, 1, a, 1].
            case 357: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Pushes 71 and duplicates the pair twice, so [a] becomes [a, 71, a, 71, a, 71].
            case 358: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 71;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            case 359: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 119;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                break;
            }
            case 360: {
                intStack[stackTop++] = 62;
                break;
            }
            case 361: {
                intStack[stackTop++] = 13;
                break;
            }
            case 362: {
                intStack[stackTop++] = 6;
                break;
            }
            case 363: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 89;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 364: {
                intStack[stackTop++] = 101;
                break;
            }
            // Shifts and adds: [x, a, b] becomes [x + (a << b)]. Example: [1, 3, 2] gives 13.
            case 365: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                break;
            }
            // Pushes 117 and duplicates the pair, so [a] becomes [a, 117, a, 117].
            case 366: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 117;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pops two ints and sets intResult to 1 when the lower is less than the upper.
            // Example: [2, 5] gives 1 and [5, 2] gives 0.
            case 367: {
                int top = stackTop;
                stackTop = top - 2;
                intResult = intStack[top - 2] < intStack[top - 1] ? 1 : 0;
                break;
            }
            // Pushes 101, a copy of it and -1.
            case 368: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 101;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Adds and then decrements, so [a, b] becomes [a + b - 1].
            case 369: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] += intStack[top - 1];
                stackTop = top;
                intStack[top - 1] = 1;
                stackTop = top - 1;
                intStack[top - 2] -= intStack[top - 1];
                break;
            }
            case 370: {
                intStack[stackTop++] = 98;
                break;
            }
            // Pushes 61 and duplicates the pair, so [a] becomes [a, 61, a, 61].
            case 371: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 61;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Stores 0 into int slot 19 by pushing it and popping it there; the height ends
            // unchanged.
            case 372: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top;
                intStack[19] = intStack[top];
                break;
            }
            case 373: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 87;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 374: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 3;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Xors the top pair and then drops the result, so [a, b] is simply popped.
            case 375: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top - 2;
                objectStack[top - 2] = null;
                break;
            }
            // Shifts and duplicates the result with the value below: [x, a, b] becomes [x, a << b,
            // x, a << b].
            case 376: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            case 377: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 20;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            // Pops an object into slot 18 and pushes object slot 17 in its place.
            case 378: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                break;
            }
            case 379: {
                intStack[stackTop++] = 45;
                break;
            }
            case 380: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 73;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            case 381: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 93;
                intStack[top] = -intStack[top];
                break;
            }
            // Pushes object slot 17 twice.
            case 382: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[17];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[top];
                break;
            }
            // Ands, ors and duplicates: [x, a, b] becomes [x | (a & b), x | (a & b)].
            case 383: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = intStack[top - 3];
                break;
            }
            // Pushes object slot 18 and then int slot 19 in the next slot.
            case 384: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                stackTop = top + 2;
                intStack[top + 1] = intStack[19];
                break;
            }
            case 385: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 11;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            case 386: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 67;
                intStack[top] = -intStack[top];
                break;
            }
            // Ands the top pair and subtracts the result from the value below: [x, a, b] becomes
            // [x - (a & b)].
            case 387: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            case 388: {
                intStack[stackTop++] = 89;
                break;
            }
            case 389: {
                intStack[stackTop++] = 69;
                break;
            }
            case 390: {
                intStack[stackTop++] = 56;
                break;
            }
            case 391: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 87;
                intStack[top] = -intStack[top];
                break;
            }
            case 392: {
                intStack[stackTop++] = 5;
                break;
            }
            // Negates the top, duplicates the pair and ands: [a, b] becomes [a, -b, a & -b].
            case 393: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                stackTop = top + 1;
                intStack[top] &= intStack[top + 1];
                break;
            }
            case 394: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                intStack[top] = -intStack[top];
                break;
            }
            case 395: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 63;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            case 396: {
                intStack[stackTop++] = 32;
                break;
            }
            // Remainder by 3 with the sign of the dividend: 7 gives 1 and -7 gives -1.
            case 397: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 3;
                stackTop = top;
                intStack[top - 1] %= intStack[top];
                break;
            }
            case 398: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 19;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes 49 and appends the and of the value beneath with it: [a] becomes [a, 49, a &
            // 49].
            case 399: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 49;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] &= intStack[top + 2];
                break;
            }
            case 400: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 85;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Stores 1 into int slot 19; it is the counterpart of opcode 372, which stores 0.
            case 401: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top;
                intStack[19] = intStack[top];
                break;
            }
            case 402: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 15;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            // Pushes 111 and appends the xor of the value beneath with it: [a] becomes [a, 111, a
            // ^ 111].
            case 403: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 111;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] ^= intStack[top + 2];
                break;
            }
            case 404: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 91;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 405: {
                intStack[stackTop++] = 22;
                break;
            }
            case 406: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 115;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pops an object into slot 17, replacing what the constructor put there.
            case 407: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[17] = value;
                break;
            }
            // Pushes int slot 19, which opcodes 372, 401 and 414 write.
            case 408: {
                intStack[stackTop++] = intStack[19];
                break;
            }
            case 409: {
                objectStack[stackTop++] = objectStack[22];
                break;
            }
            case 410: {
                intStack[stackTop++] = 30;
                break;
            }
            case 411: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 23;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            case 412: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 37;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes int slot 19 and then object slot 22 in the next slot.
            case 413: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[19];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[22];
                break;
            }
            // Pops the top int into int slot 19.
            case 414: {
                int top = --stackTop;
                intStack[19] = intStack[top];
                break;
            }
            // Pops an object into slot 22, which opcodes 409 and 413 read back.
            case 415: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[22] = value;
                break;
            }
            // Pushes object slot 18 as the element and then stores it as opcode 307 does: [array,
            // index] becomes [object slot 20], and array[index] is set to the slot 18 reference.
            case 416: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                int base = top - 2;
                stackTop = base;
                Object target = objectStack[base];
                objectStack[base] = null;
                Object[] array = (Object[]) target;
                int index = intStack[base + 1];
                Object element = objectStack[base + 2];
                objectStack[base + 2] = null;
                array[index] = element;
                stackTop = base + 1;
                objectStack[base] = objectStack[20];
                break;
            }
            case 417: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 123;
                intStack[top] = -intStack[top];
                break;
            }
            // Swaps, drops the new top and negates: [a, b] becomes [-b].
            case 418: {
                int top = stackTop;
                int swapped = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = swapped;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Drops the top, ors the next pair and negates: [x, a, b] becomes [-(x | a)].
            case 419: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                intStack[top - 3] = -intStack[top - 3];
                break;
            }
            case 420: {
                intStack[stackTop++] = 73;
                break;
            }
            // Pops an object into slot 20 and pushes object slot 17 in its place.
            case 421: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[20] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                break;
            }
            // Pops an object into slot 21 and pushes object slot 18 in its place.
            case 422: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[21] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                break;
            }
            case 423: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 95;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors, negates and duplicates with the value below: [x, a, b] becomes [x, c, x, c]
            // with c = -(a | b).
            case 424: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            case 425: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 23;
                intStack[top] = -intStack[top];
                break;
            }
            case 426: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 69;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            // Drops the top, ors the next pair and ands the result into the one below: [w, x, a,
            // b] becomes [w & (x | a)].
            case 427: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                stackTop = top - 3;
                intStack[top - 4] &= intStack[top - 3];
                break;
            }
            case 428: {
                intStack[stackTop++] = 28;
                break;
            }
            // Pops the top; intResult is 1 when it was greater than 0.
            case 429: {
                intResult = intStack[--stackTop] > 0 ? 1 : 0;
                break;
            }
            case 430: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 117;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                break;
            }
            case 431: {
                intStack[stackTop++] = 51;
                break;
            }
            case 432: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 91;
                intStack[top] = -intStack[top];
                break;
            }
            case 433: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 83;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Negates, duplicates and pushes -1, so [a] becomes [-a, -a, -1].
            case 434: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            case 435: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 75;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 436: {
                objectStack[stackTop++] = objectStack[19];
                break;
            }
            // Shifts, negates and duplicates: [a, b] becomes [-(a << b), -(a << b)].
            case 437: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                intStack[top - 2] = -intStack[top - 2];
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                break;
            }
            case 438: {
                intStack[stackTop++] = 119;
                break;
            }
            // Pops an object into slot 19 and pushes object slot 18 in its place.
            case 439: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[19] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                break;
            }
            // Pops an object into slot 18, then pushes object slot 19 and the same object back
            // from slot 18: [o] becomes [slot 19, o].
            case 440: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[19];
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                break;
            }
            case 441: {
                intStack[stackTop++] = 64;
                break;
            }
            // Pushes 53 and appends the xor of the value beneath with it: [a] becomes [a, 53, a ^
            // 53].
            case 442: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 53;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] ^= intStack[top + 2];
                break;
            }
            // Drops the top and duplicates the pair beneath: [x, a, b] becomes [x, a, x, a].
            case 443: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                break;
            }
            // Pushes int slot 18, which only the (Object, int) constructor sets.
            case 444: {
                intStack[stackTop++] = intStack[18];
                break;
            }
            case 445: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 71;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 446: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 31;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes 5 and 3 and divides, so the net effect pushes the truncated quotient 1.
            case 447: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 5;
                stackTop = top + 2;
                intStack[top + 1] = 3;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            case 448: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 121;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            case 449: {
                intStack[stackTop++] = 57;
                break;
            }
            // Ors the top pair and subtracts the result from the value below: [x, a, b] becomes [x
            // - (a | b)].
            case 450: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] -= intStack[top - 2];
                break;
            }
            case 451: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 5;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes 49 and appends the xor of the value beneath with it: [a] becomes [a, 49, a ^
            // 49].
            case 452: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 49;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] ^= intStack[top + 2];
                break;
            }
            case 453: {
                intStack[stackTop++] = 113;
                break;
            }
            // Pushes 79, a copy of it and -1.
            case 454: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 79;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Ors the top pair, swaps the result under x and drops x: [x, a, b] becomes [a | b].
            case 455: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                int swapped = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = swapped;
                stackTop = top - 2;
                objectStack[top - 2] = null;
                break;
            }
            case 456: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes object slots 19 and 20, in that order.
            case 457: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[19];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[20];
                break;
            }
            case 458: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 65;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                break;
            }
            // Pops the top long into long slot 22.
            case 459: {
                int top = --stackTop;
                longStack[22] = longStack[top];
                break;
            }
            // Subtracts long slot 22 from the long on top, in place; the local is first copied one
            // slot above the height.
            case 460: {
                int top = stackTop;
                stackTop = top + 1;
                longStack[top] = longStack[22];
                stackTop = top;
                longStack[top - 1] -= longStack[top];
                break;
            }
            // Turns [w, x, a, b] into [w, r, w, r] with r = x & (a | b); it is opcode 210 with the
            // two operators swapped.
            case 461: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                stackTop = top;
                intStack[top - 1] = intStack[top - 3];
                intStack[top - 2] = intStack[top - 4];
                break;
            }
            // Pops an object into slot 18 and pushes object slot 17 and then that same object: [o]
            // becomes [slot 17, o].
            case 462: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                break;
            }
            // Drops the top, duplicates the pair beneath and negates the top copy: [x, a, b]
            // becomes [x, a, x, -a].
            case 463: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[top - 1] = intStack[top - 3];
                intStack[top] = -intStack[top];
                break;
            }
            // Pops an object into slot 20 and pushes object slot 18 in its place.
            case 464: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[20] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                break;
            }
            // Pushes int slot 21 and then object slot 20 in the next slot.
            case 465: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = intStack[21];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[20];
                break;
            }
            case 466: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[19];
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            case 467: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 51;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            // Shifts, adds and writes 1 above the result: [x, a, b] becomes [x + (a << b), 1].
            case 468: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] <<= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] += intStack[top - 2];
                stackTop = top - 1;
                intStack[top - 2] = 1;
                break;
            }
            // Adds 3 and duplicates, so [a] becomes [a + 3, a + 3].
            case 469: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 3;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 470: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 71;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Turns [x, y, a, b] into [c, x, y, c] with c = a ^ -b.
            case 471: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top - 1;
                intStack[top - 2] ^= intStack[top - 1];
                stackTop = top;
                int moved = intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = moved;
                break;
            }
            // Pushes object slots 18 and 17, the reverse order of opcode 196.
            case 472: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[17];
                break;
            }
            case 473: {
                intStack[stackTop++] = 60;
                break;
            }
            case 474: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[19];
                break;
            }
            // Pops an object into slot 19 and pushes object slot 17 in its place.
            case 475: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[19] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                break;
            }
            // Pops the top long into long slot 22 and puts object slot 18 into the slot it left,
            // so the height is unchanged.
            case 476: {
                int top = stackTop;
                stackTop = top - 1;
                longStack[22] = longStack[top - 1];
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                break;
            }
            // Divides the long on top by long slot 22, in place; a zero in slot 22 throws
            // ArithmeticException.
            case 477: {
                int top = stackTop;
                stackTop = top + 1;
                longStack[top] = longStack[22];
                stackTop = top;
                longStack[top - 1] /= longStack[top];
                break;
            }
            // Pops an object into slot 20 and pushes object slots 18 and 19, raising the height by
            // one.
            case 478: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[20] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[18];
                stackTop = top + 1;
                objectStack[top] = objectStack[19];
                break;
            }
            case 479: {
                intStack[stackTop++] = 46;
                break;
            }
            case 480: {
                intStack[stackTop++] = 109;
                break;
            }
            // Long division that truncates toward zero; a zero divisor throws ArithmeticException.
            case 481: {
                int top = stackTop;
                stackTop = top - 1;
                longStack[top - 2] /= longStack[top - 1];
                break;
            }
            // Converts the long on top to float in the same slot and duplicates it. Magnitudes
            // above 2^24 may round; for example 16777217 becomes 16777216.0.
            case 482: {
                int top = stackTop;
                floatStack[top - 1] = longStack[top - 1];
                stackTop = top + 1;
                floatStack[top] = floatStack[top - 1];
                break;
            }
            // Pops the top float into float slot 18, which opcode 492 pushes back.
            case 483: {
                int top = --stackTop;
                floatStack[18] = floatStack[top];
                break;
            }
            // Divides the top by 5 and then pops it, so the net effect is a plain pop of one int.
            case 484: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 5;
                stackTop = top;
                intStack[top - 1] /= intStack[top];
                stackTop = top - 1;
                objectStack[top - 1] = null;
                break;
            }
            case 485: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 21;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                stackTop = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            // Negates the top, pushes -1 and duplicates the pair: [a] becomes [-a, -1, -a, -1].
            case 486: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = -1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Ors the top pair, ands the result into the value below and swaps with the next: [w,
            // x, a, b] becomes [x & (a | b), w].
            case 487: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] |= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] &= intStack[top - 2];
                int swapped = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = swapped;
                break;
            }
            // Pushes 1, duplicates the pair and negates the top copy: [a] becomes [a, 1, a, -1].
            case 488: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 1;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                intStack[top + 2] = -intStack[top + 2];
                break;
            }
            // Replaces the top object with object slot 19.
            case 489: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top;
                objectStack[top - 1] = objectStack[19];
                break;
            }
            // Pops the top int into int slot 21 and puts object slot 17 into the slot it left,
            // keeping the height.
            case 490: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[21] = intStack[top - 1];
                stackTop = top;
                objectStack[top - 1] = objectStack[17];
                break;
            }
            case 491: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 71;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 492: {
                floatStack[stackTop++] = floatStack[18];
                break;
            }
            case 493: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 38;
                stackTop = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            case 494: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 11;
                stackTop = top;
                intStack[top - 1] += intStack[top];
                stackTop = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 495: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 55;
                intStack[top] = -intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes two nulls and then int 0.
            case 496: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = null;
                stackTop = top + 2;
                objectStack[top + 1] = null;
                stackTop = top + 3;
                intStack[top + 2] = 0;
                break;
            }
            // Pushes null and then int 382.
            case 497: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = null;
                stackTop = top + 2;
                intStack[top + 1] = 382;
                break;
            }
            case 498: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 47;
                intStack[top] = -intStack[top];
                break;
            }
            // Negates the top and pushes -1, so [a] becomes [-a, -1].
            case 499: {
                int top = stackTop;
                intStack[top - 1] = -intStack[top - 1];
                stackTop = top + 1;
                intStack[top] = -1;
                break;
            }
            // Ands the top pair, ors the result into the value below and swaps with the next: [w,
            // x, a, b] becomes [x | (a & b), w].
            case 500: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] &= intStack[top - 1];
                stackTop = top - 2;
                intStack[top - 3] |= intStack[top - 2];
                int swapped = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = swapped;
                break;
            }
            case 501: {
                intStack[stackTop++] = 19;
                break;
            }
            case 502: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 55;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            case 503: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 67;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Pops an object into slot 18, pushes object slot 19 in its place and then int 1: [o]
            // becomes [slot 19, 1].
            case 504: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[19];
                stackTop = top + 1;
                intStack[top] = 1;
                break;
            }
            // Stores into an array as opcode 227 does, but pushes only object slot 19 afterwards.
            case 505: {
                int base = stackTop - 3;
                stackTop = base;
                Object target = objectStack[base];
                objectStack[base] = null;
                Object[] array = (Object[]) target;
                int index = intStack[base + 1];
                Object element = objectStack[base + 2];
                objectStack[base + 2] = null;
                array[index] = element;
                stackTop = base + 1;
                objectStack[base] = objectStack[19];
                break;
            }
            // The arithmetic right shift copies the sign bit in: [-16, 2] gives -4. The count uses
            // only its low five bits.
            case 506: {
                int top = stackTop;
                stackTop = top - 1;
                intStack[top - 2] >>= intStack[top - 1];
                break;
            }
            // Drops the top and duplicates the next, so [a, b] becomes [a, a].
            case 507: {
                int top = stackTop;
                stackTop = top - 1;
                objectStack[top - 1] = null;
                stackTop = top;
                intStack[top - 1] = intStack[top - 2];
                break;
            }
            // Pops an object into slot 18 and pushes object slot 19 in its place.
            case 508: {
                int top = stackTop;
                stackTop = top - 1;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[18] = value;
                stackTop = top;
                objectStack[top - 1] = objectStack[19];
                break;
            }
            // Pushes int 0 and then object slot 18 in the next slot.
            case 509: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top + 2;
                objectStack[top + 1] = objectStack[18];
                break;
            }
            // Pushes 75 and duplicates the pair twice, so [a] becomes [a, 75, a, 75, a, 75].
            case 510: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 75;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 5;
                intStack[top + 4] = intStack[top + 2];
                intStack[top + 3] = intStack[top + 1];
                break;
            }
            // Pushes 111, a copy of it and -1.
            case 511: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 111;
                stackTop = top + 2;
                intStack[top + 1] = intStack[top];
                stackTop = top + 3;
                intStack[top + 2] = -1;
                break;
            }
            // Pushes 11 and duplicates the pair, so [a] becomes [a, 11, a, 11].
            case 512: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 11;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Pushes object slot 18 and then null.
            case 513: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[18];
                stackTop = top + 2;
                objectStack[top + 1] = null;
                break;
            }
            // Pushes object slot 17 and then null.
            case 514: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[17];
                stackTop = top + 2;
                objectStack[top + 1] = null;
                break;
            }
            // Pushes 81 and appends the and of the value beneath with it: [a] becomes [a, 81, a &
            // 81].
            case 515: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 81;
                stackTop = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                stackTop = top + 2;
                intStack[top + 1] &= intStack[top + 2];
                break;
            }
            // Unknown opcodes change nothing and are handed back unchanged, so a caller can tell
            // them apart from handled ones, which return 0.
            default: {
                return opcode;
            }
        }
        return 0;
    }
}
