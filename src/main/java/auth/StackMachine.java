/*
 * Executes a stack-machine program one opcode at a time. The caller builds a StackMachine with one
 * to four objects, or an object and an int, preloaded into register slots. It sets operand or
 * argument when an opcode needs them and calls execute once per opcode. Each opcode does one of
 * these: pushes constants or register values, applies int arithmetic, bitwise operations or stack
 * shuffles, moves values between the stack and registers 17 to 22, stores into an Object[], or
 * records a 1 or 0 flag in result. The int and object stacks share one index, sp, so a slot holds
 * an int or a reference depending on what the sequence put there. Values leave through result and
 * savedItem, and case 6 must run before cases 7 and 24 read through readIndex.
 */
package auth;

/**
 * Interprets single opcodes against an int stack and an object stack.
 * Slots 17 to 22 of both arrays serve as registers, filled in part by the constructors.
 */
public class StackMachine {
    /**
     * Output for the caller to read after execute. Cases 26, 37, 44, 116, 152 and 412 write 1 or 0
     * here from a test. Cases 9, 24 and 475 copy an int from the stack or the read window. It
     * keeps its last value until another such opcode overwrites it.
     */
    public int result;
    public long longResult;
    public float floatResult;
    /**
     * Receives the object that case 7 takes from the read window or that case 8 takes from the
     * stack top. Both opcodes null the slot they took it from, so that stack slot no longer refers
     * to the object.
     */
    public Object savedItem;
    /**
     * Supplied by the caller before case 38 or case 42 runs, since both push it. Case 38 empties
     * the stack first, so the argument ends up alone at slot 0 with sp equal to 1.
     */
    public Object argument;
    public long longField;
    /**
     * Immediate value for the next opcode that reads it. Case 12 pushes it as an int, and case 6
     * subtracts it from sp to open the read window. Nothing clears it after use, so a second case
     * 12 pushes the same number again unless the caller changes it in between.
     */
    public int operand;
    public double doubleInput;
    public float floatField;
    public double doubleOutput;
    /**
     * Int side of the shared slots. Indices below sp are the int view of the stack, and indices 17
     * to 20 act as int registers read and written by opcodes such as 181, 196, 388 and 519.
     * Nothing checks sp against these, so a stack that grows to index 17 writes over the
     * registers, and a push at index 23 throws ArrayIndexOutOfBoundsException.
     */
    private final int[] ints = new int[23];
    private final long[] longs = new long[23];
    private final float[] floats = new float[23];
    private final double[] doubles = new double[23];
    /**
     * Object side of the same slots: stack entries below sp, and registers 17 to 22 above them. An
     * index means the same position in both arrays. An opcode that pushes an int leaves the
     * reference at that index as it was, and a pop written as objects[--sp] = null also drops
     * whatever int sat in that slot.
     */
    private final Object[] objects = new Object[23];
    /**
     * Next free slot, shared by ints and objects. Every push and pop in execute moves it,
     * whichever array the value lives in. It starts at 0 and is never range-checked, so the opcode
     * sequence itself must keep pushes and pops balanced and within the 23 slots.
     */
    private int sp;
    /**
     * Cursor into the block of slots that case 6 cuts off the stack top. Cases 7 and 24 read that
     * block forward, one slot per call. The constructors set it to -1, so a read before any case 6
     * indexes -1 and throws ArrayIndexOutOfBoundsException.
     */
    private int readIndex;

    /**
     * Loads one object into register 17; every other register keeps the Java default of null or 0
     * until an opcode stores into it.
     */
    public StackMachine(Object obj) {
        // Register 17 is the slot that cases 5, 261, 331, 463 and 511 push back onto the stack.
        // Later opcodes such as 384, 396, 437 and 455 can replace it.
        objects[17] = obj;
        sp = 0;
        // -1 marks that no read window exists yet; case 6 is the only opcode here that gives
        // readIndex a real position.
        readIndex = -1;
    }

    /**
     * Same as the one-object form, but also seeds int register 18. Cases 166, 168 and 170 push
     * that register, and cases 181, 187, 196, 251, 285, 331 and 367 overwrite it.
     */
    public StackMachine(Object obj, int i) {
        objects[17] = obj;
        ints[18] = i;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Fills object registers 17 and 18. Register 18 is pushed by cases such as 41, 379 and 402,
     * and is replaced by stores such as 80, 419 and 426.
     */
    public StackMachine(Object obj, Object obj2) {
        objects[17] = obj;
        objects[18] = obj2;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Fills object registers 17 through 19. Register 19 is the reference that cases 508 and 300
     * push, and that 297 or 311 overwrite.
     */
    public StackMachine(Object obj, Object obj2, Object obj3) {
        objects[17] = obj;
        objects[18] = obj2;
        objects[19] = obj3;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Fills object registers 17 through 20. Registers 21 and 22 stay null until opcodes such as
     * 244, 156 or 199 store into them.
     */
    public StackMachine(Object obj, Object obj2, Object obj3, Object obj4) {
        objects[17] = obj;
        objects[18] = obj2;
        objects[19] = obj3;
        objects[20] = obj4;
        sp = 0;
        readIndex = -1;
    }

    /** Runs one opcode; returns 0 when it is known, otherwise the opcode itself. */
    public int execute(int i) {
        // held is scratch for swaps and the dup_x2-style rotations. item carries a reference from
        // the slot it is taken out of to the register, field or array that receives it.
        int held;
        Object item;
        switch (i) {
            // Constant pushes such as this write only the int array. The object slot at the same
            // index keeps whatever reference it already held.
            case 1:
                ints[sp++] = 66;
                return 0;
            // Opcode 2 changes no state. Its break leads to the return 0 after the switch, so it
            // still reports itself as known.
            case 2:
                break;
            // Pushes 19 and 0, then divides. Java int division by zero raises ArithmeticException,
            // so this opcode leaves through that exception with 19 on the stack and sp one higher
            // than before, instead of reaching its break.
            case 3:
                ints[sp++] = 19;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                break;
            // Pop: lowers sp and nulls the reference there. An int in the same slot is dropped
            // too; its value stays in ints but now lies at or above sp.
            case 4:
                objects[--sp] = null;
                return 0;
            case 5:
                objects[sp++] = objects[17];
                return 0;
            // Drops the top operand slots and marks where they start, so cases 7 and 24 can read
            // them oldest first. With sp 5 and operand 2, both sp and readIndex become 3; the next
            // case 24 reads ints[3], and the one after it reads ints[4]. Those slots are no longer
            // protected, so a push before they are read overwrites the first of them.
            case 6:
                readIndex = sp -= operand;
                return 0;
            // Takes the reference at the read cursor into savedItem, nulls that slot, then
            // advances the cursor. The block starts where case 6 left readIndex. With the
            // constructor's -1 still in place, objects[-1] throws ArrayIndexOutOfBoundsException
            // before anything changes.
            case 7: {
                int index = readIndex++;
                item = objects[index];
                objects[index] = null;
                savedItem = item;
                return 0;
            }
            // Moves the top reference to savedItem but leaves sp unchanged. The slot still counts
            // as part of the stack while holding null, so a later pop there sees null.
            case 8:
                item = objects[sp - 1];
                objects[sp - 1] = null;
                savedItem = item;
                return 0;
            // Pops the top int into result. Unlike case 475, which only peeks, this lowers sp by
            // one.
            case 9:
                result = ints[--sp];
                return 0;
            case 10:
                ints[sp++] = 50;
                return 0;
            // 2 % 2 is 0, so the net effect is one pushed 0 with sp one higher. The two
            // intermediate pushes need one spare slot beyond it.
            case 11:
                ints[sp++] = 2;
                ints[sp++] = 2;
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                return 0;
            // Pushes the caller's operand field. With operand 7 and stack [3], the stack becomes
            // [3, 7].
            case 12:
                ints[sp++] = operand;
                return 0;
            case 13:
                ints[sp++] = 71;
                return 0;
            // Runs the dup2 step twice. [a, b] becomes [a, b, a, b] and then [a, b, a, b, a, b],
            // so sp rises by four and needs at least two slots already present.
            case 14:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // XOR with -1 flips every bit, which is bitwise NOT. For example 5 ^ -1 is -6, and -1
            // ^ -1 is 0.
            case 15:
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // XORs the top two ints, then pops that result. Stack [x, a, b] ends as [x], so the
            // net effect drops two slots and the XOR value is not kept.
            case 16:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                objects[--sp] = null;
                return 0;
            // AND, then dup_x2, then pop. This moves the AND result beneath the two slots under
            // it: [a, b, c, d] becomes [a, b, c&d], then [c&d, a, b, c&d], then [c&d, a, b]. It
            // needs four slots at the start.
            case 17:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                return 0;
            // OR of the top two ints, replacing them with one. For example [12, 3] gives [15].
            case 18:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // dup2: sp rises by two and the new slots copy the two below them in order. For
            // example [a, b] at sp 2 writes ints[3] = b and ints[2] = a, giving [a, b, a, b].
            case 19:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // OR, then shift left by one. [3, 4] becomes 7 and then 14. The 1 is pushed and
            // consumed within the same opcode.
            case 20:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                return 0;
            // dup_x2: copies the top int under the two below it. [a, b, c] at sp 3 goes to sp 4:
            // ints[3] = c, held = c, ints[2] = b, ints[1] = a, ints[0] = c, giving [c, a, b, c].
            // It needs three slots present.
            case 21:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Pops the top slot, then XORs and subtracts. [a, b, c, x] becomes [a, b, c], then [a,
            // b^c], then [a - (b^c)]. For example [10, 6, 3, x] gives 10 - 5 = 5.
            case 22:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            // Duplicates the top int, then replaces the copy with its remainder by 128. Java
            // remainders take the sign of the dividend, so [-130] becomes [-130, -2] and [300]
            // becomes [300, 44].
            case 23:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = 128;
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                return 0;
            // Copies the int at the read cursor into result and advances the cursor. The slot is
            // not cleared, and the same precondition on case 6 applies as for case 7.
            case 24:
                result = ints[readIndex++];
                return 0;
            case 25:
                ints[sp++] = 2;
                return 0;
            // Pops the top int and sets result to 1 if it was zero, otherwise 0. Case 37 is the
            // inverse test.
            case 26:
                result = ints[--sp] == 0 ? 1 : 0;
                return 0;
            // Remainder of the second int by the top one; the sign follows the dividend, so -7 % 3
            // is -1. A zero divisor raises ArithmeticException after sp has already been lowered.
            case 27:
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                return 0;
            case 28:
                ints[sp++] = 1;
                return 0;
            // Negates the top int in place. Integer.MIN_VALUE stays unchanged, because its
            // negation wraps back to itself in 32-bit arithmetic.
            case 29:
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // dup2, negate the top copy, then OR. [a, b] becomes [a, b, a, -b] and then [a, b, a |
            // -b]. For example a=1, b=4 leaves 1 | -4 = -3 on top.
            case 30:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 31:
                ints[sp++] = 1;
                return 0;
            // Shift left, dup_x2, then pop. This moves the shifted value beneath two slots: [a, b,
            // c, d] becomes [a, b, c<<d], then [c<<d, a, b, c<<d], then [c<<d, a, b].
            case 32:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                return 0;
            // Negates the top, XORs it into the slot below, then subtracts from the slot below
            // that. [a, b, c] becomes [a, b, -c], then [a, b ^ -c], then [a - (b ^ -c)].
            case 33:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            // dup: copies the top int into the next slot and raises sp by one.
            case 34:
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Remainder by 128; for example 200 gives 72 and -5 gives -5, since the result keeps
            // the dividend's sign.
            case 35:
                ints[sp++] = 128;
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                return 0;
            // Remainder by 2, which is 0, 1 or -1. For example -3 % 2 is -1, so this is not the
            // same as masking with & 1.
            case 36:
                ints[sp++] = 2;
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                return 0;
            // Pops the top int and sets result to 1 when it is non-zero, otherwise 0.
            case 37:
                result = ints[--sp] != 0 ? 1 : 0;
                return 0;
            // Nulls every object slot below the current sp, sets sp to 0 and pushes argument. The
            // loop clears references only; old int values stay in ints but lie at or above the new
            // sp, so they count as free.
            case 38:
                for (int index = sp - 1; index >= 0; index--) {
                    objects[index] = null;
                }
                sp = 0;
                objects[sp++] = argument;
                return 0;
            case 39:
                ints[sp++] = 0;
                return 0;
            case 40:
                ints[sp++] = 12;
                return 0;
            // Pushes object register 18 without removing it from the register, so both places now
            // refer to it.
            case 41:
                objects[sp++] = objects[18];
                return 0;
            // Pushes the caller's argument field. Unlike case 38, the stack below is kept as it
            // is.
            case 42:
                objects[sp++] = argument;
                return 0;
            // dup, then pop into register 18. The net effect copies the top reference into
            // register 18 and leaves the stack, and sp, unchanged.
            case 43:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                return 0;
            // Pops a reference and sets result to 1 when it was non-null, otherwise 0. Case 152 is
            // the inverse test.
            case 44:
                item = objects[--sp];
                objects[sp] = null;
                result = item != null ? 1 : 0;
                return 0;
            // Pushes 57, then dup2 over the value below it. [x] becomes [x, 57, x, 57], so sp
            // rises by three and needs one slot already present.
            case 45:
                ints[sp++] = 57;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // dup2, XOR, then dup_x2. [a, b] becomes [a, b, a, b], then [a, b, a^b], then [a^b, a,
            // b, a^b], leaving the XOR both at the bottom and on top.
            case 46:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // AND, OR, then dup2 of the result with the slot under it. [w, a, b, c] becomes [w, a
            // | (b&c)], then [w, r, w, r] with r = a | (b&c). It needs four slots at the start.
            case 47:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // XOR of the top two ints; for example [12, 10] gives [6].
            case 48:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Pops the top slot, then ANDs the two ints below it. [a, b, x] becomes [a & b].
            case 49:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // Shifts the top left by one and adds it to the slot below. [3, 5] becomes [3, 10] and
            // then [13].
            case 50:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            case 51:
                ints[sp++] = 80;
                return 0;
            // Takes the remainder by 2, then pops it. The net effect removes the top int; any
            // ArithmeticException is impossible here because the divisor is the constant 2.
            case 52:
                ints[sp++] = 2;
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                objects[--sp] = null;
                return 0;
            case 53:
                ints[sp++] = 42;
                return 0;
            case 54:
                ints[sp++] = 101;
                return 0;
            case 55:
                ints[sp++] = -1;
                return 0;
            // Swap, then pop. [a, b] becomes [b, a] and then [b], so the net effect drops the
            // second slot and keeps the top value.
            case 56:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                return 0;
            // Shifts the second int left by the top one. Java uses only the low five bits of the
            // count, so 1 << 33 gives 2 and 1 << 32 gives 1.
            case 57:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                return 0;
            // Pops the top slot, negates the new top, then XORs. [a, b, x] becomes [a, -b] and
            // then [a ^ -b].
            case 58:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Subtracts the top from the slot below, then pushes 1. [9, 4] gives [5, 1], leaving
            // the same depth as before.
            case 59:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                return 0;
            // dup2, then negates the top copy. [a, b] becomes [a, b, a, -b].
            case 60:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Shifts the top left by one, then dup_x2. [a, b, c] becomes [a, b, c<<1] and then
            // [c<<1, a, b, c<<1].
            case 61:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Pops the top slot, then negates the int now on top.
            case 62:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // XOR, subtract, then dup. [a, b, c] becomes [a - (b^c)] with a copy pushed above it.
            // For example [10, 6, 3] gives [5, 5].
            case 63:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 64:
                ints[sp++] = 128;
                return 0;
            case 65:
                ints[sp++] = 21;
                return 0;
            case 66:
                ints[sp++] = 47;
                return 0;
            // Negates the top and pushes a copy, so [4] becomes [-4, -4].
            case 67:
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // dup2, then flips every bit of the top copy. [a, b] becomes [a, b, a, ~b]; with b=0
            // the top is -1.
            case 68:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Swaps the top two ints through held.
            case 69:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            // NOT the top, then AND. [a, b] becomes a & ~b, which clears the bits of b in a. For
            // example 12 & ~4 is 8.
            case 70:
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // OR, swap, then pop. [a, b, c] becomes [a, b|c], then [b|c, a], then [b|c]. The OR
            // result survives, one slot lower than a would have been.
            case 71:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                return 0;
            // NOT the top, then swap. [a, b] becomes [~b, a].
            case 72:
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            // Negate, dup2, then XOR. [a, b] becomes [a, -b], then [a, -b, a, -b], then [a, -b, a
            // ^ -b].
            case 73:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // AND, then shift left by one. [6, 3] gives 2 and then 4.
            case 74:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                return 0;
            // Adds the top two ints and duplicates the sum. The addition wraps on overflow, as
            // Java int arithmetic does.
            case 75:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Pops the top reference into register 18, then pushes registers 17 and 18. The stack
            // ends one slot higher, with the stored reference back on top.
            case 76:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[17];
                objects[sp++] = objects[18];
                return 0;
            case 77:
                ints[sp++] = 10;
                return 0;
            // Pushes a null reference. The int at that index is left as it was.
            case 78:
                objects[sp++] = null;
                return 0;
            // Duplicates the top reference; both slots refer to the same object.
            case 79:
                objects[sp] = objects[sp - 1];
                sp++;
                return 0;
            // Pops the top reference into register 18 and nulls the stack slot.
            case 80:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                return 0;
            case 81:
                ints[sp++] = 83;
                return 0;
            case 82:
                ints[sp++] = 24;
                return 0;
            // Pushes 89, then dup2 twice. [x] becomes [x, 89, x, 89, x, 89], so sp rises by five.
            case 83:
                ints[sp++] = 89;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND of the top two, then a push of -1, ready for an XOR that would flip the AND
            // result.
            case 84:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = -1;
                return 0;
            // XOR, dup_x2, then pop. This moves the XOR beneath two slots: [a, b, c, d] becomes
            // [c^d, a, b].
            case 85:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                return 0;
            // OR, AND, then dup_x2. [w, a, b, c, d] becomes [w, a, b, c|d], then [w, a, r] with r
            // = b & (c|d), then [r, w, a, r]. It needs five slots at the start.
            case 86:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 87:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // Shifts the top left by one, which doubles it modulo 2^32. For example 5 gives 10,
            // and 0x40000000 gives Integer.MIN_VALUE.
            case 88:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                return 0;
            // Subtracts the top from the slot below, then subtracts 1. [10, 3] gives 6.
            case 89:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            case 90:
                ints[sp++] = 117;
                return 0;
            // Adds the top two ints. The sum wraps on overflow: Integer.MAX_VALUE + 1 gives
            // Integer.MIN_VALUE.
            case 91:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            // Pushes null, then reads that same slot as an int[]. Casting null succeeds, but
            // .length on null raises NullPointerException, so the opcode ends with that exception
            // and with sp one higher than before.
            case 92:
                objects[sp++] = null;
                item = objects[sp - 1];
                objects[sp - 1] = null;
                ints[sp - 1] = ((int[]) item).length;
                return 0;
            // Pushes -7, then dup2 with the slot below. [x] becomes [x, -7, x, -7].
            case 93:
                ints[sp++] = 7;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Negate, then AND. [a, b] becomes a & -b. When b is a power of two this clears the
            // bits below it: 13 & -8 is 8.
            case 94:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // dup2, then XOR. [a, b] becomes [a, b, a^b], keeping both inputs.
            case 95:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // OR, add, then dup. [a, b, c] becomes a + (b|c) with a copy above it; for example [1,
            // 2, 4] gives [7, 7].
            case 96:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 97:
                ints[sp++] = 2;
                ints[sp++] = 2;
                return 0;
            // Takes the remainder, then pops it, so the net effect removes two slots. A zero
            // divisor still raises ArithmeticException.
            case 98:
                sp--;
                ints[sp - 1] = ints[sp - 1] % ints[sp];
                objects[--sp] = null;
                return 0;
            case 99:
                ints[sp++] = 5;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND, then dup_x2. [w, a, b, c] becomes [w, a, b&c] and then [b&c, w, a, b&c].
            case 100:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Shift, then add. [a, b, c] becomes a + (b << c); for example [1, 3, 2] gives 13.
            case 101:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            // Pushes a copy of the top, then 128. This is the setup that case 23 finishes in one
            // step with its remainder.
            case 102:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = 128;
                return 0;
            case 103:
                ints[sp++] = 87;
                return 0;
            case 104:
                ints[sp++] = 7;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Negates the top, then pushes -1. A following XOR would turn -x into ~(-x), which is
            // x - 1.
            case 105:
                ints[sp - 1] = -ints[sp - 1];
                ints[sp++] = -1;
                return 0;
            // Swaps the top two ints, then pushes -1.
            case 106:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                ints[sp++] = -1;
                return 0;
            // XOR, AND, OR in turn. [a, b, c, d] becomes a | (b & (c^d)).
            case 107:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // Pops the top slot, then pushes a negated copy of the new top. [a, x] becomes [a,
            // -a].
            case 108:
                objects[--sp] = null;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Swap, pop, then subtract. [a, b, c] becomes [a, c, b], then [a, c], then [a - c], so
            // b is discarded.
            case 109:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            case 110:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            // Pushes 1, then dup2. [x] becomes [x, 1, x, 1].
            case 111:
                ints[sp++] = 1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Negate, then OR. [a, b] becomes a | -b.
            case 112:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // dup2, then AND. [a, b] becomes [a, b, a&b].
            case 113:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // dup_x2, then pop. This rotates the top beneath two slots: [a, b, c] becomes [c, a,
            // b, c] and then [c, a, b].
            case 114:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                return 0;
            // OR, then add. [a, b, c] becomes a + (b|c).
            case 115:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            // Pops two ints and sets result to 1 when they are equal, otherwise 0. Case 412 is the
            // inverse test.
            case 116:
                sp -= 2;
                result = ints[sp] == ints[sp + 1] ? 1 : 0;
                return 0;
            case 117:
                ints[sp++] = 41;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top slot, then AND and OR. [a, b, c, x] becomes a | (b&c).
            case 118:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 119:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Same start as case 92. The final pop runs only if .length returns, and on the null
            // pushed just before it Java raises NullPointerException instead.
            case 120:
                objects[sp++] = null;
                item = objects[sp - 1];
                objects[sp - 1] = null;
                ints[sp - 1] = ((int[]) item).length;
                objects[--sp] = null;
                return 0;
            case 121:
                ints[sp++] = 78;
                return 0;
            case 122:
                ints[sp++] = 101;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // XOR, then dup_x2. [w, a, b, c] becomes [w, a, b^c] and then [b^c, w, a, b^c].
            case 123:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 124:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                return 0;
            // XOR, AND, then dup_x2. [w, a, b, c, d] becomes [w, a, b&(c^d)] and then [r, w, a,
            // r], where r is that AND.
            case 125:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Swap, then NOT the new top. [a, b] becomes [b, ~a].
            case 126:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // dup2, negate the top copy, then XOR. [a, b] becomes [a, b, a ^ -b].
            case 127:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Pushes -1, then dup2. [x] becomes [x, -1, x, -1].
            case 128:
                ints[sp++] = 1;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 129:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp++] = 1;
                return 0;
            // Pops the top slot, negates the new top, then dup2. [a, b, x] becomes [a, -b, a, -b].
            case 130:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Negate, dup2, then OR. [a, b] becomes [a, -b, a | -b].
            case 131:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 132:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            case 133:
                ints[sp++] = 45;
                return 0;
            case 134:
                ints[sp++] = 5;
                return 0;
            // dup_x2, pop, then dup2. [a, b, c] becomes [c, a, b] and then [c, a, b, a, b].
            case 135:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 136:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // Pushes 33, a copy of it and -1, ending with [33, 33, -1]; a following XOR would turn
            // the top 33 into -34.
            case 137:
                ints[sp++] = 33;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            // XOR, then swap. [a, b, c] becomes [b^c, a].
            case 138:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            // Subtracts 1 and duplicates the result. [5] becomes [4, 4].
            case 139:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // 2 >>> 4 is 0, so the net effect is a single pushed 0.
            case 140:
                ints[sp++] = 2;
                ints[sp++] = 4;
                sp--;
                ints[sp - 1] = ints[sp - 1] >>> ints[sp];
                return 0;
            case 141:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 142:
                ints[sp++] = 55;
                return 0;
            case 143:
                ints[sp++] = 23;
                return 0;
            // XOR twice. [a, b, c] becomes a ^ (b^c).
            case 144:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // OR, then negate. [a, b] becomes -(a|b).
            case 145:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 146:
                ints[sp++] = 73;
                return 0;
            case 147:
                ints[sp++] = 90;
                return 0;
            // dup, then pop into register 20. This copies the top reference into register 20 and
            // leaves the stack unchanged.
            case 148:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                return 0;
            case 149:
                ints[sp++] = 76;
                return 0;
            case 150:
                ints[sp++] = 113;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pops the top slot, negates, then ANDs. [a, b, x] becomes a & -b.
            case 151:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // Pops a reference and sets result to 1 when it was null, otherwise 0.
            case 152:
                item = objects[--sp];
                objects[sp] = null;
                result = item == null ? 1 : 0;
                return 0;
            case 153:
                objects[sp++] = objects[22];
                return 0;
            case 154:
                ints[sp++] = 61;
                return 0;
            case 155:
                ints[sp++] = 98;
                return 0;
            // Pops the top reference into register 22 and nulls the stack slot.
            case 156:
                item = objects[--sp];
                objects[sp] = null;
                objects[22] = item;
                return 0;
            // Pushes -1, then dup2, then AND. [x] becomes [x, -1, x & -1], which is [x, -1, x].
            case 157:
                ints[sp++] = -1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // dup_x2, pop, then OR. [a, b, c] becomes [c, a, b] and then [c, a|b].
            case 158:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 159:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            // dup2 twice, then AND. [a, b] becomes [a, b, a, b, a&b], so sp rises by three.
            case 160:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // NOT, then XOR. [a, b] becomes a ^ ~b, which is ~(a^b).
            case 161:
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            case 162:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = 1;
                return 0;
            // Shift, add, then dup. [a, b, c] becomes a + (b << c) with a copy above it.
            case 163:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 164:
                objects[sp++] = objects[21];
                return 0;
            case 165:
                ints[sp++] = 39;
                return 0;
            // Pushes register 21 and then int register 18 into the next two slots. These two slots
            // match the array-and-index positions that cases 508, 511 and 516 read below the
            // value.
            case 166:
                objects[sp++] = objects[21];
                ints[sp++] = ints[18];
                return 0;
            case 167:
                ints[sp++] = 1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                return 0;
            case 168:
                ints[sp++] = ints[18];
                return 0;
            case 169:
                ints[sp++] = 99;
                return 0;
            // Pushes register 21, int register 18 and a 0 into three consecutive slots.
            case 170:
                objects[sp++] = objects[21];
                ints[sp++] = ints[18];
                ints[sp++] = 0;
                return 0;
            // AND, then NOT. [a, b] becomes ~(a&b); for example [12, 10] gives -9.
            case 171:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // AND, dup2, then AND. [w, a, b] becomes [w, r] with r = a&b, then [w, r, w, r], then
            // [w, r, w&r].
            case 172:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 173:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // XOR twice, then pop. The combined XOR is discarded, so the net effect removes three
            // slots.
            case 174:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                objects[--sp] = null;
                return 0;
            case 175:
                ints[sp++] = 63;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Negate, then dup2. [a, b] becomes [a, -b, a, -b].
            case 176:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Shift, then dup_x2. [w, a, b, c] becomes [w, a, b<<c] and then [r, w, a, r].
            case 177:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Subtract, dup, then push 128. This prepares [d, d, 128] for a remainder, as in case
            // 23.
            case 178:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = 128;
                return 0;
            case 179:
                ints[sp++] = 93;
                return 0;
            // Negate, dup2, then negate the top copy again. [a, b] becomes [a, -b, a, b].
            case 180:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pops the top int into int register 18, then pushes object register 21 into the slot
            // just freed.
            case 181:
                ints[18] = ints[--sp];
                objects[sp++] = objects[21];
                return 0;
            case 182:
                objects[sp++] = objects[20];
                return 0;
            // Pops the top reference into register 22, then copies the new top reference into
            // register 19 without popping it.
            case 183:
                item = objects[--sp];
                objects[sp] = null;
                objects[22] = item;
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                return 0;
            case 184:
                ints[sp++] = 29;
                return 0;
            case 185:
                ints[sp++] = 22;
                return 0;
            case 186:
                ints[sp++] = 9;
                return 0;
            // Pops the top int into int register 18, then pushes object registers 21 and 20.
            case 187:
                ints[18] = ints[--sp];
                objects[sp++] = objects[21];
                objects[sp++] = objects[20];
                return 0;
            // dup, then pop into register 19. This copies the top reference into register 19 and
            // leaves the stack unchanged.
            case 188:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                return 0;
            case 189:
                ints[sp++] = 13;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 190:
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                return 0;
            case 191:
                ints[sp++] = 105;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND, OR, then negate. [a, b, c] becomes -(a | (b&c)).
            case 192:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pushes a negated copy of the top. [x] becomes [x, -x].
            case 193:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // XOR, swap, then pop. [a, b, c] becomes [a, b^c], then [b^c, a], then [b^c].
            case 194:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                return 0;
            // Pushes null and pops it into register 22, so the net effect sets register 22 to null
            // with sp unchanged.
            case 195:
                objects[sp++] = null;
                item = objects[--sp];
                objects[sp] = null;
                objects[22] = item;
                return 0;
            // Sets int register 18 to 0 through the stack, then pushes int register 19. The net
            // effect is one new slot.
            case 196:
                ints[sp++] = 0;
                ints[18] = ints[--sp];
                ints[sp++] = ints[19];
                return 0;
            case 197:
                ints[sp++] = 65;
                return 0;
            case 198:
                ints[sp++] = 26;
                return 0;
            // dup, then pop into register 22. This copies the top reference into register 22 and
            // leaves the stack unchanged.
            case 199:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[22] = item;
                return 0;
            case 200:
                ints[sp++] = ints[19];
                return 0;
            case 201:
                ints[sp++] = 81;
                return 0;
            case 202:
                ints[sp++] = 37;
                return 0;
            // Sets int register 19 to 1; the push and pop cancel, so sp is unchanged.
            case 203:
                ints[sp++] = 1;
                ints[19] = ints[--sp];
                return 0;
            case 204:
                ints[sp++] = 91;
                return 0;
            case 205:
                ints[sp++] = 6;
                return 0;
            case 206:
                ints[sp++] = 119;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND, OR, then add. [a, b, c, d] becomes a + (b | (c&d)).
            case 207:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            case 208:
                ints[sp++] = 33;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top slot, then dup2 of the two below it. [a, b, x] becomes [a, b, a, b].
            case 209:
                objects[--sp] = null;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 210:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = 1;
                return 0;
            case 211:
                ints[sp++] = 41;
                return 0;
            case 212:
                ints[sp++] = 46;
                return 0;
            case 213:
                ints[sp++] = 33;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 214:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 215:
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                return 0;
            // Add, dup, then push 128. This leaves [s, s, 128] ready for a remainder.
            case 216:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = 128;
                return 0;
            case 217:
                ints[sp++] = 103;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // Pushes register 22 and pops it into register 20. The net effect copies register 22
            // into register 20 with sp unchanged.
            case 218:
                objects[sp++] = objects[22];
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                return 0;
            case 219:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[21] = item;
                return 0;
            case 220:
                ints[sp++] = 88;
                return 0;
            // Pushes 88 and 0, then divides. Java raises ArithmeticException on int division by
            // zero, so the opcode leaves through that exception with 88 on the stack.
            case 221:
                ints[sp++] = 88;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 222:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 223:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            // Pops the top int into int register 19.
            case 224:
                ints[19] = ints[--sp];
                return 0;
            // Pushes 72 and 0, then divides, which raises ArithmeticException; 72 remains on the
            // stack.
            case 225:
                ints[sp++] = 72;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 226:
                ints[sp++] = 49;
                return 0;
            case 227:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // AND, OR, then push 1. [a, b, c] becomes [a | (b&c), 1].
            case 228:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp++] = 1;
                return 0;
            case 229:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            // Sets int register 19 to 0; the push and pop cancel.
            case 230:
                ints[sp++] = 0;
                ints[19] = ints[--sp];
                return 0;
            case 231:
                ints[sp++] = 89;
                return 0;
            case 232:
                ints[sp++] = 5;
                return 0;
            // Divides the top by 2. Java int division truncates toward zero, so 7 gives 3 and -7
            // gives -3, unlike an arithmetic shift right, which gives -4.
            case 233:
                ints[sp++] = 2;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 234:
                ints[sp++] = 85;
                return 0;
            case 235:
                ints[sp++] = 53;
                return 0;
            // Leaves [73, 73, -1]; a following XOR would turn the top 73 into -74.
            case 236:
                ints[sp++] = 73;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            case 237:
                ints[sp++] = 115;
                return 0;
            // dup_x2, pop, then negate. [a, b, c] becomes [c, a, b] and then [c, a, -b].
            case 238:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // dup2, negate the top, then dup2 again. [a, b] becomes [a, b, a, -b, a, -b].
            case 239:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // NOT, then dup_x2. [w, a, b] becomes [w, a, ~b] and then [~b, w, a, ~b].
            case 240:
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 241:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 242:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 243:
                ints[sp++] = 15;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 244:
                item = objects[--sp];
                objects[sp] = null;
                objects[21] = item;
                return 0;
            case 245:
                ints[sp++] = 63;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // dup_x2, pop, then swap. [a, b, c] becomes [c, a, b] and then [c, b, a], reversing
            // the three.
            case 246:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            case 247:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 248:
                objects[--sp] = null;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                return 0;
            case 249:
                ints[sp++] = 4;
                return 0;
            case 250:
                ints[sp++] = 51;
                return 0;
            // Sets int register 18 to 0; the push and pop cancel.
            case 251:
                ints[sp++] = 0;
                ints[18] = ints[--sp];
                return 0;
            case 252:
                ints[sp++] = 21;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // dup_x2, pop, then AND. [a, b, c] becomes [c, a, b] and then [c, a&b].
            case 253:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // OR, then dup. [a, b] becomes [a|b, a|b].
            case 254:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 255:
                ints[sp++] = 103;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Pops the top slot, swaps the two below it, then pushes -1. [a, b, x] becomes [b, a,
            // -1].
            case 256:
                objects[--sp] = null;
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                ints[sp++] = -1;
                return 0;
            // Swap, pop, then negate. [a, b, c] becomes [a, c, b], then [a, c], then [a, -c].
            case 257:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 258:
                ints[sp++] = 32;
                return 0;
            case 259:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                return 0;
            // Subtract, push 1, then dup2. [a, b] becomes [a-b, 1, a-b, 1].
            case 260:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top reference into register 21, then pushes register 17 into the freed
            // slot.
            case 261:
                item = objects[--sp];
                objects[sp] = null;
                objects[21] = item;
                objects[sp++] = objects[17];
                return 0;
            case 262:
                ints[sp++] = 74;
                return 0;
            case 263:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 264:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // OR, negate, then dup2 with the slot below. [w, a, b] becomes [w, r, w, r] with r =
            // -(a|b).
            case 265:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 266:
                ints[sp++] = 17;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 267:
                ints[sp++] = 17;
                return 0;
            case 268:
                ints[sp++] = 91;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Negate, AND, then dup_x2. [w, a, b, c] becomes [w, a, b & -c] and then [r, w, a, r].
            case 269:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 270:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 271:
                ints[sp++] = 55;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pops the top slot, then swaps the two ints below it.
            case 272:
                objects[--sp] = null;
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            // Pushes registers 19 and 22, in that order.
            case 273:
                objects[sp++] = objects[19];
                objects[sp++] = objects[22];
                return 0;
            case 274:
                ints[sp++] = 3;
                return 0;
            case 275:
                ints[sp++] = 4;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            // Pushes a negated copy of the top, then -1. [x] becomes [x, -x, -1].
            case 276:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp++] = -1;
                return 0;
            // Adds the top two ints, then pops the sum. The net effect removes two slots and keeps
            // neither value.
            case 277:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                objects[--sp] = null;
                return 0;
            case 278:
                ints[sp++] = 107;
                return 0;
            case 279:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = -1;
                return 0;
            case 280:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp++] = 1;
                return 0;
            // dup2 twice, then pushes -1. [a, b] becomes [a, b, a, b, a, b, -1], so sp rises by
            // five.
            case 281:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp++] = -1;
                return 0;
            case 282:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                return 0;
            // Shift left by one, then dup2. [w, a] becomes [w, a<<1, w, a<<1].
            case 283:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Divides the second int by the top one, truncating toward zero. A zero divisor raises
            // ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
            case 284:
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 285:
                ints[sp++] = 1;
                ints[18] = ints[--sp];
                return 0;
            case 286:
                ints[sp++] = 113;
                return 0;
            case 287:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            case 288:
                ints[sp++] = 15;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 289:
                ints[sp++] = 70;
                return 0;
            case 290:
                ints[sp++] = 103;
                return 0;
            case 291:
                ints[sp++] = 109;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // Pushes 50 and 0, then divides, which raises ArithmeticException with 50 left on the
            // stack.
            case 292:
                ints[sp++] = 50;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 293:
                ints[sp++] = 11;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // AND, swap, then pop. [a, b, c] becomes [a, b&c], then [b&c, a], then [b&c].
            case 294:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                return 0;
            case 295:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp++] = 1;
                return 0;
            case 296:
                ints[sp++] = 86;
                return 0;
            // Pops the top reference into register 19 and nulls the stack slot.
            case 297:
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                return 0;
            case 298:
                ints[sp++] = 2;
                return 0;
            case 299:
                ints[sp++] = 105;
                return 0;
            case 300:
                objects[sp++] = objects[19];
                return 0;
            // Pushes 67 and 0, then divides, which raises ArithmeticException with 67 left on the
            // stack.
            case 301:
                ints[sp++] = 67;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 302:
                ints[sp++] = 35;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND, OR, then subtract. [a, b, c, d] becomes a - (b | (c&d)).
            case 303:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            case 304:
                ints[sp++] = 0;
                return 0;
            case 305:
                ints[sp++] = 9;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Pushes 1 and a negated copy of it, so [x] becomes [x, 1, -1].
            case 306:
                ints[sp++] = 1;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 307:
                ints[sp++] = 20;
                return 0;
            // 4 << 3 is 32, so the net effect is one pushed 32.
            case 308:
                ints[sp++] = 4;
                ints[sp++] = 3;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                return 0;
            case 309:
                ints[sp++] = 9;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 310:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // Pops the top reference into register 19, then pushes registers 17 and 19. The stack
            // ends one slot higher, with the stored reference on top.
            case 311:
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                objects[sp++] = objects[17];
                objects[sp++] = objects[19];
                return 0;
            case 312:
                ints[sp++] = 13;
                return 0;
            case 313:
                ints[sp++] = 43;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 314:
                objects[--sp] = null;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            case 315:
                ints[sp++] = 54;
                return 0;
            case 316:
                objects[sp++] = objects[20];
                objects[sp++] = objects[19];
                return 0;
            case 317:
                ints[sp++] = 45;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 318:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            case 319:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp++] = 1;
                return 0;
            case 320:
                ints[sp++] = 5;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // XOR, pop, then AND. [a, b, c, d] becomes [a, b, c^d], then [a, b], then [a&b]. The
            // XOR value is discarded.
            case 321:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            // Pops the top reference into register 19, then pushes register 20 into the freed
            // slot.
            case 322:
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                objects[sp++] = objects[20];
                return 0;
            case 323:
                ints[sp++] = 101;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Arithmetic shift right keeps the sign, so -8 >> 1 gives -4. The result is then
            // popped, so the net effect removes two slots.
            case 324:
                sp--;
                ints[sp - 1] = ints[sp - 1] >> ints[sp];
                objects[--sp] = null;
                return 0;
            // Replaces the top reference with the length of the int[] it holds, nulling the object
            // slot and writing the length into the same index of ints. A null reference raises
            // NullPointerException; any other type raises ClassCastException.
            case 325:
                item = objects[sp - 1];
                objects[sp - 1] = null;
                ints[sp - 1] = ((int[]) item).length;
                return 0;
            case 326:
                ints[sp++] = 64;
                return 0;
            case 327:
                ints[sp++] = 97;
                return 0;
            case 328:
                ints[sp++] = 27;
                return 0;
            case 329:
                ints[sp++] = 53;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 330:
                ints[sp++] = 119;
                return 0;
            // Pops the top int into int register 18, then pushes object register 17 into the freed
            // slot.
            case 331:
                ints[18] = ints[--sp];
                objects[sp++] = objects[17];
                return 0;
            case 332:
                ints[sp++] = 19;
                return 0;
            case 333:
                ints[sp++] = 57;
                return 0;
            case 334:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                return 0;
            // dup2, AND, then dup_x2. [a, b] becomes [a, b, a&b] and then [a&b, a, b, a&b].
            case 335:
                ints[sp++] = 15;
                return 0;
            case 336:
                ints[sp++] = 89;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 337:
                ints[sp++] = 1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 338:
                ints[sp++] = 121;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 339:
                ints[sp++] = 99;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 340:
                ints[sp++] = -1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 341:
                ints[sp++] = 60;
                return 0;
            case 342:
                objects[sp++] = objects[17];
                objects[sp++] = objects[19];
                return 0;
            // Reads the int[] length into the top slot as case 325 does, then pops it. The net
            // effect removes the array slot, while the exceptions for null or a non-int[] still
            // apply.
            case 343:
                item = objects[sp - 1];
                objects[sp - 1] = null;
                ints[sp - 1] = ((int[]) item).length;
                objects[--sp] = null;
                return 0;
            case 344:
                ints[sp++] = 35;
                return 0;
            // OR, dup, then push -1. [a, b] becomes [a|b, a|b, -1].
            case 345:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            case 346:
                ints[sp++] = 69;
                return 0;
            case 347:
                ints[sp++] = 11;
                return 0;
            case 348:
                ints[sp++] = 79;
                return 0;
            case 349:
                ints[sp++] = 43;
                return 0;
            case 350:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 351:
                ints[sp++] = 58;
                return 0;
            case 352:
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                objects[--sp] = null;
                return 0;
            case 353:
                ints[sp++] = 5;
                ints[sp++] = 5;
                return 0;
            // Multiplies the top two ints, then pops the product. Overflow would wrap, but the
            // value is discarded either way, so two slots are removed.
            case 354:
                sp--;
                ints[sp - 1] = ints[sp - 1] * ints[sp];
                objects[--sp] = null;
                return 0;
            case 355:
                ints[sp++] = 69;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // AND, then subtract. [a, b, c] becomes a - (b&c).
            case 356:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                return 0;
            case 357:
                ints[sp++] = 7;
                return 0;
            // AND, then swap. [a, b, c] becomes [b&c, a].
            case 358:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            case 359:
                objects[--sp] = null;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 360:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                return 0;
            case 361:
                ints[sp++] = 77;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // XOR, then negate. [a, b] becomes -(a^b).
            case 362:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 363:
                ints[sp++] = 38;
                return 0;
            case 364:
                ints[sp++] = 67;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 365:
                ints[sp++] = 7;
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            case 366:
                ints[sp++] = 59;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            case 367:
                ints[18] = ints[--sp];
                return 0;
            case 368:
                ints[sp++] = 39;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            // Pushes 0 and divides by it, which raises ArithmeticException, so the pop after it
            // does not run; the stack ends with the original top still in place.
            case 369:
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                objects[--sp] = null;
                return 0;
            case 370:
                sp++;
                held = ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = ints[sp - 3];
                ints[sp - 3] = ints[sp - 4];
                ints[sp - 4] = held;
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            case 371:
                ints[sp++] = 117;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 372:
                ints[sp++] = 13;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 373:
                ints[sp++] = 121;
                return 0;
            case 374:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp++] = 1;
                return 0;
            case 375:
                ints[sp++] = 23;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            case 376:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            case 377:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                return 0;
            // Pushes 0 and divides the top by it, which raises ArithmeticException with the
            // original top left in place.
            case 378:
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            case 379:
                objects[sp++] = objects[17];
                objects[sp++] = objects[18];
                return 0;
            case 380:
                ints[sp++] = 88;
                ints[sp++] = 0;
                return 0;
            case 381:
                objects[--sp] = null;
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            case 382:
                ints[sp++] = 25;
                return 0;
            case 383:
                ints[sp++] = 107;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top reference into register 18, then copies the new top into register 17
            // without popping it.
            case 384:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[17] = item;
                return 0;
            // Pushes 4, then -2.
            case 385:
                ints[sp++] = 4;
                ints[sp++] = 2;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 386:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                objects[--sp] = null;
                return 0;
            case 387:
                ints[sp++] = 22;
                ints[sp++] = 0;
                sp--;
                ints[sp - 1] = ints[sp - 1] / ints[sp];
                return 0;
            // Pops the top int into int register 17, then pushes object register 18 into the freed
            // slot.
            case 388:
                ints[17] = ints[--sp];
                objects[sp++] = objects[18];
                return 0;
            // Pops the top reference into register 18, then duplicates the int in the slot now on
            // top.
            case 389:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Pushes null and pops it into register 19, so the net effect sets register 19 to null
            // with sp unchanged.
            case 390:
                objects[sp++] = null;
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                return 0;
            case 391:
                ints[17] = ints[--sp];
                return 0;
            case 392:
                ints[sp++] = 9;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Copies register 18 into register 19 through the stack, then pushes 10; the net
            // effect on the stack is just the 10.
            case 393:
                objects[sp++] = objects[18];
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                ints[sp++] = 10;
                return 0;
            case 394:
                ints[sp++] = 103;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pushes register 18 and stores it straight back, so the register keeps its reference
            // and sp is unchanged.
            case 395:
                objects[sp++] = objects[18];
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                return 0;
            case 396:
                item = objects[--sp];
                objects[sp] = null;
                objects[17] = item;
                objects[sp++] = objects[18];
                return 0;
            // dup, push -1, then dup2. [x] becomes [x, x, -1, x, -1].
            case 397:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top slot, then duplicates the int below it.
            case 398:
                objects[--sp] = null;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 399:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            // Negates the top, then flips every bit, which always equals x - 1. For example 5
            // becomes -5 and then 4; Integer.MIN_VALUE becomes Integer.MAX_VALUE.
            case 400:
                ints[sp - 1] = -ints[sp - 1];
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            case 401:
                ints[sp++] = 75;
                return 0;
            case 402:
                objects[sp++] = objects[18];
                objects[sp++] = objects[19];
                return 0;
            case 403:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top reference into register 18, then copies the int now on top into int
            // register 17 without removing it.
            case 404:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[17] = ints[--sp];
                return 0;
            // Pushes register 18, then sets register 19 to null through a push and pop of null.
            // The net effect on the stack is one slot.
            case 405:
                objects[sp++] = objects[18];
                objects[sp++] = null;
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                return 0;
            case 406:
                ints[sp++] = 83;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pushes registers 18 and 19 and a null, three slots in all.
            case 407:
                objects[sp++] = objects[18];
                objects[sp++] = objects[19];
                objects[sp++] = null;
                return 0;
            // Pops the top slot, then copies register 20 into register 18 through the stack; sp
            // ends one lower.
            case 408:
                objects[--sp] = null;
                objects[sp++] = objects[20];
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                return 0;
            case 409:
                ints[sp++] = 68;
                return 0;
            case 410:
                ints[sp++] = 119;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 411:
                ints[sp++] = 28;
                return 0;
            // Pops two ints and sets result to 1 when they differ, otherwise 0.
            case 412:
                sp -= 2;
                result = ints[sp] != ints[sp + 1] ? 1 : 0;
                return 0;
            case 413:
                ints[sp++] = 95;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 414:
                ints[sp++] = 57;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 415:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 416:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            // Pushes int register 19, then -121.
            case 417:
                ints[sp++] = ints[19];
                ints[sp++] = -121;
                return 0;
            case 418:
                ints[sp++] = 36;
                return 0;
            case 419:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[17];
                return 0;
            case 420:
                ints[sp++] = 19;
                ints[sp++] = 0;
                return 0;
            case 421:
                ints[sp++] = 119;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 422:
                ints[sp++] = 123;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 423:
                ints[sp++] = 99;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pops the top reference into register 18, then duplicates the reference now on top.
            case 424:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp] = objects[sp - 1];
                sp++;
                return 0;
            case 425:
                ints[sp++] = 122;
                return 0;
            // Pops the top reference into register 18 and pushes it back from the register. The
            // net effect copies the top into register 18 and leaves the stack unchanged.
            case 426:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[18];
                return 0;
            case 427:
                ints[sp++] = -999;
                return 0;
            case 428:
                ints[sp++] = 72;
                return 0;
            // Pops the top int into int register 19, then pushes object register 18 into the freed
            // slot.
            case 429:
                ints[19] = ints[--sp];
                objects[sp++] = objects[18];
                return 0;
            case 430:
                ints[sp++] = 14;
                return 0;
            case 431:
                ints[sp++] = -1000;
                return 0;
            case 432:
                ints[sp++] = 3;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                return 0;
            // Copies the top int into int register 17 without removing it, then pushes object
            // register 18.
            case 433:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[17] = ints[--sp];
                objects[sp++] = objects[18];
                return 0;
            case 434:
                objects[sp++] = objects[19];
                objects[sp++] = null;
                return 0;
            case 435:
                ints[sp++] = 48;
                return 0;
            case 436:
                ints[sp++] = 100;
                return 0;
            // dup, then pop into register 17. This copies the top reference into register 17 and
            // leaves the stack unchanged.
            case 437:
                objects[sp] = objects[sp - 1];
                sp++;
                item = objects[--sp];
                objects[sp] = null;
                objects[17] = item;
                return 0;
            case 438:
                ints[sp++] = 59;
                return 0;
            // dup, then NOT the copy. [x] becomes [x, ~x]; for example [0] gives [0, -1].
            case 439:
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                return 0;
            case 440:
                ints[sp++] = 77;
                return 0;
            case 441:
                ints[sp++] = 125;
                return 0;
            case 442:
                ints[sp++] = 109;
                return 0;
            // Negate, OR, then add. [a, b, c] becomes a + (b | -c).
            case 443:
                ints[sp - 1] = -ints[sp - 1];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                return 0;
            case 444:
                ints[sp++] = 95;
                return 0;
            // Shift, dup2, then AND. [w, a, b] becomes [w, r] with r = a<<b, then [w, r, w&r].
            case 445:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 446:
                ints[sp++] = 97;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 447:
                ints[sp++] = 85;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 448:
                ints[sp++] = 18;
                return 0;
            case 449:
                ints[sp++] = 92;
                return 0;
            case 450:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[20];
                return 0;
            // Pops the top reference into register 20, then pushes register 18 into the freed
            // slot.
            case 451:
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                objects[sp++] = objects[18];
                return 0;
            case 452:
                ints[sp++] = 41;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 453:
                ints[sp - 1] = -ints[sp - 1];
                ints[sp++] = -1;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 454:
                ints[sp++] = 113;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 455:
                item = objects[--sp];
                objects[sp] = null;
                objects[17] = item;
                return 0;
            case 456:
                ints[sp++] = 63;
                return 0;
            case 457:
                ints[sp++] = 89;
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 458:
                sp--;
                ints[sp - 1] = ints[sp - 1] - ints[sp];
                ints[sp++] = 1;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pushes int register 19, then object register 20, into two consecutive slots.
            case 459:
                ints[sp++] = ints[19];
                objects[sp++] = objects[20];
                return 0;
            case 460:
                ints[sp++] = 25;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 461:
                ints[sp++] = 59;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 462:
                ints[sp++] = 16;
                return 0;
            case 463:
                ints[19] = ints[--sp];
                objects[sp++] = objects[17];
                return 0;
            case 464:
                ints[sp++] = 29;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                return 0;
            case 465:
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                ints[sp++] = 1;
                return 0;
            case 466:
                ints[sp++] = 69;
                ints[sp++] = 0;
                return 0;
            case 467:
                ints[sp++] = 56;
                return 0;
            case 468:
                ints[sp++] = 8;
                return 0;
            case 469:
                ints[sp++] = 35;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            case 470:
                ints[sp++] = 62;
                return 0;
            // Pops the top reference into register 18, then pushes registers 20 and 18. The stack
            // ends one slot higher.
            case 471:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[20];
                objects[sp++] = objects[18];
                return 0;
            case 472:
                ints[sp++] = 84;
                return 0;
            case 473:
                ints[sp++] = 37;
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 474:
                ints[sp++] = 96;
                return 0;
            // Copies the top int into result without popping, so sp and the stack are unchanged.
            case 475:
                result = ints[sp - 1];
                return 0;
            case 476:
                ints[sp++] = 31;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 477:
                ints[sp++] = 34;
                return 0;
            case 478:
                ints[sp++] = 72;
                ints[sp++] = 0;
                return 0;
            // AND, negate, then dup. [a, b] becomes [-(a&b), -(a&b)].
            case 479:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 480:
                ints[sp++] = 111;
                return 0;
            case 481:
                ints[sp++] = 96;
                ints[sp++] = 0;
                return 0;
            case 482:
                ints[sp++] = 83;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top reference into register 20, then pushes registers 18 and 20.
            case 483:
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                objects[sp++] = objects[18];
                objects[sp++] = objects[20];
                return 0;
            case 484:
                ints[sp++] = 123;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 485:
                ints[sp++] = 44;
                return 0;
            case 486:
                ints[sp++] = 79;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 487:
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 488:
                ints[sp++] = 30;
                return 0;
            case 489:
                ints[sp++] = 29;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 490:
                ints[sp++] = 31;
                return 0;
            case 491:
                sp--;
                ints[sp - 1] = ints[sp - 1] ^ ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pushes null, register 18 and an int 0 into three consecutive slots.
            case 492:
                objects[sp++] = null;
                objects[sp++] = objects[18];
                ints[sp++] = 0;
                return 0;
            case 493:
                ints[sp++] = 6110;
                return 0;
            case 494:
                ints[sp++] = 115;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 495:
                sp--;
                ints[sp - 1] = ints[sp - 1] + ints[sp];
                ints[sp++] = 1;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 496:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                return 0;
            // Pushes register 20 followed by two nulls.
            case 497:
                objects[sp++] = objects[20];
                objects[sp++] = null;
                objects[sp++] = null;
                return 0;
            case 498:
                objects[sp++] = objects[18];
                ints[sp++] = 0;
                objects[sp++] = null;
                return 0;
            // Pushes register 21, a null and the int 366 into three consecutive slots.
            case 499:
                objects[sp++] = objects[21];
                objects[sp++] = null;
                ints[sp++] = 366;
                return 0;
            case 500:
                ints[sp++] = 99;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            case 501:
                item = objects[--sp];
                objects[sp] = null;
                objects[20] = item;
                objects[sp++] = objects[17];
                return 0;
            case 502:
                ints[sp++] = 119;
                ints[sp] = ints[sp - 1];
                sp++;
                ints[sp++] = -1;
                return 0;
            // Swap, pop, then dup. [a, b, c] becomes [a, c, b], then [a, c], then [a, c, c].
            case 503:
                held = ints[sp - 1];
                ints[sp - 1] = ints[sp - 2];
                ints[sp - 2] = held;
                objects[--sp] = null;
                ints[sp] = ints[sp - 1];
                sp++;
                return 0;
            case 504:
                ints[sp++] = 17;
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Shift left by one, then negate. [5] becomes 10 and then -10.
            case 505:
                ints[sp++] = 1;
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            case 506:
                ints[sp++] = 33;
                return 0;
            // Pops the top reference into register 18, then pushes register 19 and an int 1.
            case 507:
                item = objects[--sp];
                objects[sp] = null;
                objects[18] = item;
                objects[sp++] = objects[19];
                ints[sp++] = 1;
                return 0;
            case 508: {
                // Stores the top object into the array two slots below it, at the index in between.
                sp -= 3;
                Object array = objects[sp];
                objects[sp] = null;
                Object[] target = (Object[]) array;
                int index = ints[sp + 1];
                item = objects[sp + 2];
                objects[sp + 2] = null;
                // The cast above raises ClassCastException if the bottom slot is not an Object[].
                // This store raises ArrayIndexOutOfBoundsException for a bad index, or
                // ArrayStoreException if the value does not fit the array's runtime element type.
                target[index] = item;
                // After the three slots are consumed, register 19 is pushed into the slot the
                // array occupied, so sp ends two lower than before.
                objects[sp++] = objects[19];
                return 0;
            }
            case 509:
                sp--;
                ints[sp - 1] = ints[sp - 1] << ints[sp];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pushes register 19 and an int 0, an array-and-index pair in the positions that cases
            // 508, 511 and 516 read below the value.
            case 510:
                objects[sp++] = objects[19];
                ints[sp++] = 0;
                return 0;
            // Same three-slot store as case 508: the array at the lowest slot, the index in the
            // int side of the next, and the value above. Afterwards register 17 is pushed into the
            // freed array slot.
            case 511: {
                sp -= 3;
                Object array = objects[sp];
                objects[sp] = null;
                Object[] target = (Object[]) array;
                int index = ints[sp + 1];
                item = objects[sp + 2];
                objects[sp + 2] = null;
                target[index] = item;
                objects[sp++] = objects[17];
                return 0;
            }
            // Pops the top slot, then pushes 2, so sp is unchanged while the top becomes the int
            // 2.
            case 512:
                objects[--sp] = null;
                ints[sp++] = 2;
                return 0;
            case 513:
                item = objects[--sp];
                objects[sp] = null;
                objects[19] = item;
                objects[sp++] = objects[17];
                return 0;
            case 514:
                ints[sp++] = 19;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pushes an int 1, then register 18.
            case 515:
                ints[sp++] = 1;
                objects[sp++] = objects[18];
                return 0;
            // The three-slot array store without any push afterward, so sp ends three lower. The
            // same cast, index and store exceptions apply as for case 508.
            case 516: {
                sp -= 3;
                Object array = objects[sp];
                objects[sp] = null;
                Object[] target = (Object[]) array;
                int index = ints[sp + 1];
                item = objects[sp + 2];
                objects[sp + 2] = null;
                target[index] = item;
                return 0;
            }
            case 517:
                objects[sp++] = objects[19];
                objects[sp++] = objects[17];
                return 0;
            case 518:
                ints[sp++] = 5;
                ints[sp - 1] = -ints[sp - 1];
                sp += 2;
                ints[sp - 1] = ints[sp - 3];
                ints[sp - 2] = ints[sp - 4];
                return 0;
            // Pops the top int into int register 20, which case 521 later pushes.
            case 519:
                ints[20] = ints[--sp];
                return 0;
            case 520:
                ints[sp++] = 40;
                return 0;
            // Pushes register 18, int register 20 and register 19 into three consecutive slots.
            // This is the array, index and value layout that case 516 consumes in one step.
            case 521:
                objects[sp++] = objects[18];
                ints[sp++] = ints[20];
                objects[sp++] = objects[19];
                return 0;
            case 522:
                objects[sp++] = objects[21];
                objects[sp++] = objects[22];
                return 0;
            case 523:
                ints[sp++] = 52;
                return 0;
            case 524:
                ints[sp++] = 93;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pushes registers 17, 18 and 19, in that order.
            case 525:
                objects[sp++] = objects[17];
                objects[sp++] = objects[18];
                objects[sp++] = objects[19];
                return 0;
            // OR, AND, then negate. [a, b, c] becomes -(a & (b|c)).
            case 526:
                sp--;
                ints[sp - 1] = ints[sp - 1] | ints[sp];
                sp--;
                ints[sp - 1] = ints[sp - 1] & ints[sp];
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Pushes 1 and negates it, leaving -1 on top.
            case 527:
                ints[sp++] = 1;
                ints[sp - 1] = -ints[sp - 1];
                return 0;
            // Unlisted opcodes change nothing and return their own value. Opcode 0 also lands here
            // and returns 0, which looks the same as success to the caller.
            default:
                return i;
        }
        // Reached through break from cases 2 and 3. Case 3 raises an exception before its break,
        // so opcode 2 is the one that returns from here.
        return 0;
    }
}
