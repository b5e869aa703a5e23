/*
 * Executes single opcodes of a small stack machine. An int stack and an object stack share one
 * index, `top`, so each slot holds whichever kind the opcode sequence last put there. Object slots
 * 12 to 15 act as fixed registers: the constructors load their arguments into 12 to 14, and
 * certain opcodes move values between these registers and the operand stack. Callers set `input0`
 * and `operand0` before an `execute` call and read `condition` and `returnValue` after it. Most
 * opcodes leave those two outputs alone, so each keeps its last written value across calls.
 */
package o;

public class DataCollectionArbiter {

    /**
     * Stores the argument in register slot 12 and starts with an empty operand stack. `readIndex0`
     * starts at -1, so running opcode 7 or 10 before opcode 6 would index -1 and throw
     * `ArrayIndexOutOfBoundsException`.
     */
    public DataCollectionArbiter (final Object obj0) {
        objectStack[12] = obj0;
        top = 0;
        readIndex0 = -1;
    }
    /**
     * Same as the one-argument form, with the second argument placed in register slot 13.
     */
    public DataCollectionArbiter (final Object obj0, final Object obj1) {
        objectStack[12] = obj0;
        objectStack[13] = obj1;
        top = 0;
        readIndex0 = -1;
    }
    /**
     * Loads registers 12, 13 and 14; slot 15 stays null until opcode 117 or another store writes
     * it.
     */
    public DataCollectionArbiter (final Object obj0, final Object obj1, final Object obj2) {
        objectStack[12] = obj0;
        objectStack[13] = obj1;
        objectStack[14] = obj2;
        top = 0;
        readIndex0 = -1;
    }

    // Runs one stack-machine instruction; returns 0 when the opcode is handled, else the opcode itself.
    public int execute (final int param0) {
        // Each case reads and writes `intStack` and `objectStack` at the same index, so whether a
        // slot is an int or an object is set by the opcode sequence, not by the arrays. Popped
        // object slots are set to null so the array no longer references them.
        switch (param0) {
            case 1: 
                intStack[top++] = 2;
                return 0;
            case 2: 
                intStack[top++] = 2;
                // Pushes 2 and takes the remainder, so the result keeps the dividend's sign: 7
                // gives 1, while -7 gives -1.
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 3: 
                // Discards the top object and clears its slot so the array stops referencing it.
                objectStack[--top] = null;
                return 0;
            case 4: 
                intStack[top++] = 0;
                return 0;
            case 5: 
                // Duplicates the top object; the int half of the new slot is left as it was.
                objectStack[top] = objectStack[top-1];
                top++;
                return 0;
            case 6: 
                // Opens an argument window: the `operand0` slots nearest the top become the region
                // that opcodes 7 and 10 read upward from `readIndex0`, and `top` drops to the
                // window's start. With `top` 5 and `operand0` 2, both `readIndex0` and `top`
                // become 3, leaving slots 3 and 4 to read. A push before those reads would
                // overwrite slot 3.
                readIndex0 = top - operand0;
                top = readIndex0;
                return 0;
            case 7: 
                // Moves the next windowed object into `returnValue` and nulls its slot;
                // `readIndex0` advances by one, so repeated calls walk the window in push order.
                returnValue = objectStack[readIndex0];
                objectStack[readIndex0++] = null;
                return 0;
            case 8: 
                objectStack[top++] = input0;
                return 0;
            case 9: {
                // Pops an object and sets `condition` to 1 when it is non-null and 0 otherwise;
                // opcode 124 is the inverse test.
                Object value = objectStack[--top];
                objectStack[top] = null;
                condition = value != null ? 1 : 0;
                return 0;
            }
            case 10: 
                // Reads the next windowed int straight into `condition`, advancing the same cursor
                // that opcode 7 uses.
                condition = intStack[readIndex0++];
                return 0;
            case 11: 
                // Duplicates the top object and then pushes int 0, so `[arr]` becomes `[arr, arr,
                // 0]`.
                objectStack[top] = objectStack[top-1];
                top++;
                intStack[top++] = 0;
                return 0;
            case 12: {
                // Stores into an `Object` array: after `top` drops by three, slot `top` holds the
                // array, `top+1` the int index and `top+2` the value, pushed in that order. The
                // cast throws `ClassCastException` for a target that is not an `Object[]`. A bad
                // index throws `ArrayIndexOutOfBoundsException`, and a value whose runtime type
                // does not fit the array's component type throws `ArrayStoreException`.
                top = top - 3;
                Object target = objectStack[top];
                objectStack[top] = null;
                Object[] array = (Object[]) target;
                int index = intStack[top+1];
                Object value = objectStack[top+2];
                objectStack[top+2] = null;
                array[index] = value;
                return 0;
            }
            case 13: 
                // Pushes the caller-set `operand0` as an int; opcode 6 reads the same field as its
                // window size.
                intStack[top++] = operand0;
                return 0;
            case 14: 
                // Pushes the constant, then duplicates the top int pair twice, so `[x]` becomes
                // `[x, 111, x, 111, x, 111]`.
                intStack[top++] = 111;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 15: 
                // XORs the top two ints, then copies the result beneath the two ints under it:
                // `[5,6,7,3]` becomes `[5,6,4]` and then `[4,5,6,4]`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                // The left index `top++` is evaluated before the right side, so this copies the
                // old top value into the new slot. The next three lines shift the two ints below
                // it up by one and place the copy beneath them.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 16: 
                // Drops an object slot first, then ANDs the two ints beneath it, so the int
                // operands must lie below that object.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 17: 
                // ORs the top two ints and shifts the result left by one: `[5,2]` gives 7 and then
                // 14.
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                intStack[top++] = 1;
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                return 0;
            case 18: 
                // Copies the top int beneath the next two and then pops the top slot, a net
                // rotation: `[1,2,3]` becomes `[3,1,2]`.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                top--;
                objectStack[top] = null;
                return 0;
            case 19: 
                // Duplicates the top two ints: after growing by two, slot `top-3` is copied to
                // `top-1` and `top-4` to `top-2`, so `[4,9]` becomes `[4,9,4,9]`.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 20: 
                intStack[top++] = -1;
                return 0;
            case 21: 
                // XOR and then AND fold three ints into `a & (b ^ c)`, and a copy of that result
                // is placed beneath the two ints below it.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 22: {
                // Drops an object slot, swaps the two ints now on top and pushes -1: `[3,8]` under
                // the object becomes `[8,3,-1]`.
                objectStack[--top] = null;
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                intStack[top++] = -1;
                return 0;
            }
            case 23: 
                // Folds four ints from the right: `[a,b,c,d]` becomes `a | (b & (c ^ d))`. With
                // `[1,6,5,3]`: 5^3 = 6, 6&6 = 6, and 1|6 = 7.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 24: 
                // Subtracts the top int from the one below it, wrapping silently on overflow:
                // `[10,3]` gives 7.
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                return 0;
            case 25: 
                // Duplicates the top int and replaces the copy with its remainder by 128, keeping
                // the original below: `[300]` becomes `[300,44]`, and `[-300]` becomes
                // `[-300,-44]`.
                intStack[top++] = intStack[top-2];
                intStack[top++] = 128;
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 26: 
                // Pops an int and sets `condition` to 1 only when it was zero; opcode 48 tests the
                // opposite.
                condition = intStack[--top] == 0 ? 1 : 0;
                return 0;
            case 27: 
                // Net push of 1, computed as 3 % 2.
                intStack[top++] = 3;
                intStack[top++] = 2;
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 28: 
                intStack[top++] = 81;
                return 0;
            case 29: 
                // Negation wraps for `Integer.MIN_VALUE`, which stays unchanged.
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 30: 
                // XOR followed by the net rotation of opcode 18: `[1,2,6,3]` becomes `[1,2,5]` and
                // then `[5,1,2]`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                objectStack[--top] = null;
                return 0;
            case 31: 
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 32: 
                intStack[top++] = 1;
                return 0;
            case 33: 
                // Shifts the second int left by the top one, then adds the int below: `[10,3,2]`
                // gives 3<<2 = 12 and then 22. Java uses only the low five bits of an int shift
                // count, so a count of 33 shifts by 1.
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                return 0;
            case 34: 
                // A zero divisor on top throws `ArithmeticException`, and the result takes the
                // dividend's sign.
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 35: 
                // Copies the top object into `returnValue` and clears its slot without lowering
                // `top`, so that slot still counts as occupied and now holds null.
                returnValue = objectStack[top-1];
                objectStack[top-1] = null;
                return 0;
            case 36: {
                Object value = objectStack[top-1];
                // Swaps only the object halves of the top two slots; their int halves stay as they
                // were.
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = value;
                return 0;
            }
            case 37: {
                // Pops the top object into register slot 13. Opcodes 51 and 65 do the same for
                // slots 12 and 14, and opcodes 64, 39 and 38 push registers 12, 13 and 14 back.
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[13] = value;
                return 0;
            }
            case 38: 
                objectStack[top++] = objectStack[14];
                return 0;
            case 39: 
                objectStack[top++] = objectStack[13];
                return 0;
            case 40: 
                // Writes `input0` straight into register 12 without touching the operand stack.
                objectStack[12] = input0;
                return 0;
            case 41: 
                // Pushes the constant and duplicates the top pair, giving `[x, 23, x, 23]`.
                intStack[top++] = 23;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 42: 
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 43: 
                intStack[top++] = 1;
                // Shifts left by one, doubling the value unless the top bit is lost, then copies
                // the result beneath the two ints below it.
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 44: 
                // Drops an object slot before the XOR, so the two int operands lie below that
                // object.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 45: 
                // Negates the top int, then XORs: `[6,1]` gives 6 ^ -1 = -7.
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 46: 
                // ANDs, then doubles with a one-bit shift: `[12,10]` gives 8 and then 16.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = 1;
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                return 0;
            case 47: 
                // Adds, then leaves the sum duplicated with 128 above it, ready for a following
                // remainder such as opcode 34: `[100,60]` becomes `[160,160,128]`.
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top++] = 128;
                return 0;
            case 48: 
                condition = intStack[--top] != 0 ? 1 : 0;
                return 0;
            case 49: 
                // Duplicates the top object and pushes int 1.
                objectStack[top] = objectStack[top-1];
                top++;
                intStack[top++] = 1;
                return 0;
            case 50: 
                objectStack[top++] = null;
                return 0;
            case 51: {
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[12] = value;
                return 0;
            }
            case 52: 
                intStack[top++] = 93;
                return 0;
            case 53: 
                intStack[top++] = 111;
                return 0;
            case 54: 
                // Duplicates the top int.
                intStack[top] = intStack[top-1];
                top++;
                return 0;
            case 55: 
                // Negates the top int and pushes -1; XOR with -1 flips every bit, as opcode 128
                // shows.
                intStack[top-1] = -intStack[top-1];
                intStack[top++] = -1;
                return 0;
            case 56: {
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                return 0;
            }
            case 57: 
                // Drops an object slot, then duplicates the int below and negates only the copy:
                // `[9]` becomes `[9,-9]`.
                objectStack[--top] = null;
                intStack[top] = intStack[top-1];
                top++;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 58: {
                // XORs the top two ints, then swaps the result with the int beneath it: `[4,6,3]`
                // becomes `[4,5]` and then `[5,4]`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                return 0;
            }
            case 59: 
                // Rotates the top three ints as opcode 18 does, then negates the new top:
                // `[1,2,3]` becomes `[3,1,-2]`.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                top--;
                objectStack[top] = null;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 60: 
                // Computes `a + (b << 1)` for `[a,b]`: `[5,4]` gives 8 and then 13.
                intStack[top++] = 1;
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                return 0;
            case 61: 
                // Remainder by 128, keeping the dividend's sign: 200 gives 72, and -200 gives -72.
                intStack[top++] = 128;
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 62: {
                // The first four lines use the free slot at `top` as scratch to copy `b` beneath
                // `a`, so `[a,b]` becomes `[b,a,b]`. The swap that follows turns that into
                // `[b,b,a]`.
                objectStack[top] = objectStack[top-1];
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = objectStack[top];
                top++;
                Object value = objectStack[top-1];
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = value;
                return 0;
            }
            case 63: 
                // Pushes int 0, then swaps it under the object below, so `[obj]` becomes `[0,
                // obj]`; the vacated object half is nulled.
                intStack[top++] = 0;
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = null;
                intStack[top-2] = intStack[top-1];
                return 0;
            case 64: 
                objectStack[top++] = objectStack[12];
                return 0;
            case 65: {
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[14] = value;
                return 0;
            }
            case 66: 
                // Pushes register 13 and then int 0.
                objectStack[top++] = objectStack[13];
                intStack[top++] = 0;
                return 0;
            case 67: 
                // Pops the top int straight into `condition`, passing any value through, not only
                // 0 or 1.
                condition = intStack[--top];
                return 0;
            case 68: 
                intStack[top++] = 74;
                return 0;
            case 69: {
                // Swaps and then drops the top, removing the object beneath while keeping the
                // upper one: `[a,b]` becomes `[b]`.
                Object value = objectStack[top-1];
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = value;
                objectStack[--top] = null;
                return 0;
            }
            case 70: {
                // Performs the same object reshuffle as opcode 62, `[a,b]` to `[b,b,a]`, and then
                // pushes int 0.
                objectStack[top] = objectStack[top-1];
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = objectStack[top];
                top++;
                Object value = objectStack[top-1];
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = value;
                intStack[top++] = 0;
                return 0;
            }
            case 71: 
                // Swaps an object with the int above it, so `[obj, i]` becomes `[i, obj]`, and
                // clears the object half of the lower slot.
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = null;
                intStack[top-2] = intStack[top-1];
                return 0;
            case 72: 
                intStack[top++] = 4;
                return 0;
            case 73: {
                // Duplicates an object under the int beneath it: `[i, obj]` becomes `[obj, i,
                // obj]`, with the int moved up one slot.
                top++;
                Object value = objectStack[top-2];
                objectStack[top-2] = null;
                objectStack[top-1] = value;
                intStack[top-2] = intStack[top-3];
                objectStack[top-3] = value;
                return 0;
            }
            case 74: 
                // Swaps an int with the object above it, the reverse of opcode 71: `[i, obj]`
                // becomes `[obj, i]`.
                intStack[top-1] = intStack[top-2];
                objectStack[top-2] = objectStack[top-1];
                objectStack[top-1] = null;
                return 0;
            case 75: 
                intStack[top++] = 119;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 76: 
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                objectStack[--top] = null;
                return 0;
            case 77: 
                // ANDs, then copies the result beneath the two ints below it.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 78: 
                // Duplicates the top pair, XORs the copies and places that result beneath the next
                // two: `[a,b]` becomes `[a^b, a, b, a^b]`.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 79: 
                // Drops an object slot, then folds three ints: `[a,b,c]` becomes `a | (b & c)`.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 80: 
                // Duplicates the top pair and ORs the first copy with the negated second: `[a,b]`
                // becomes `[a, b, a | -b]`, so `[4,1]` yields 4 | -1 = -1.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 81: 
                // Shifts left, then copies the result beneath the two ints below it.
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 82: 
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 83: 
                // Subtracts, then leaves the difference duplicated with 128 above it, like opcode
                // 47 but with subtraction.
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top++] = 128;
                return 0;
            case 84: 
                intStack[top++] = 121;
                return 0;
            case 85: 
                // Adds and duplicates the sum.
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                intStack[top] = intStack[top-1];
                top++;
                return 0;
            case 86: 
                // Does nothing; the break reaches the final `return 0`, so this opcode also counts
                // as handled.
                break;
            case 87: 
                // Leaves through the break like opcode 86, so it also returns 0.
                intStack[top++] = 2;
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                objectStack[--top] = null;
                break;
            case 88: {
                // Runs the opcode 73 shuffle and then the opcode 74 swap: `[i, obj]` becomes
                // `[obj, i, obj]` and then `[obj, obj, i]`.
                top++;
                Object value = objectStack[top-2];
                objectStack[top-2] = null;
                objectStack[top-1] = value;
                intStack[top-2] = intStack[top-3];
                objectStack[top-3] = value;
                intStack[top-1] = intStack[top-2];
                objectStack[top-2] = objectStack[top-1];
                objectStack[top-1] = null;
                return 0;
            }
            case 89: 
                // Pushes int 1 and swaps it under the object, so `[obj]` becomes `[1, obj]`;
                // opcode 63 does the same with 0.
                intStack[top++] = 1;
                objectStack[top-1] = objectStack[top-2];
                objectStack[top-2] = null;
                intStack[top-2] = intStack[top-1];
                return 0;
            case 90: 
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                objectStack[--top] = null;
                return 0;
            case 91: 
                intStack[top++] = 41;
                return 0;
            case 92: 
                // Shifts the second int left by the top one; only the low five bits of the count
                // apply, so 1 << 32 stays 1.
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                return 0;
            case 93: 
                // `[a,b,c]` becomes `a - (b ^ c)`: with `[10,6,3]`, 6^3 = 5 and 10 - 5 = 5.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                return 0;
            case 94: 
                // Pushes 67 twice.
                intStack[top++] = 67;
                intStack[top] = intStack[top-1];
                top++;
                return 0;
            case 95: 
                // `[a,b,c]` becomes `a & (b ^ c)`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 96: 
                // The bare copy-beneath step: `[5,6,7]` becomes `[7,5,6,7]`.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 97: {
                // AND, then OR, then a swap with the int below: `[a,b,c,d]` becomes `[b | (c & d),
                // a]`.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                return 0;
            }
            case 98: 
                // Negation, a pair duplicate, then XOR of the copies: `[a,b]` becomes `[a, -b, a ^
                // -b]`.
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 99: 
                // Net push of -1.
                intStack[top++] = 1;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 100: 
                // Drops an object slot, ANDs the two ints below it and pushes 1.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 101: 
                // Computes `a + (b << c)` for `[a,b,c]` and duplicates the sum.
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                intStack[top] = intStack[top-1];
                top++;
                return 0;
            case 102: 
                intStack[top++] = 128;
                return 0;
            case 103: 
                // Resets the operand stack: clears object slots from `top-1` down to 0, sets `top`
                // to 0 and pushes `input0` as the only entry. Slots at or above the old `top` keep
                // their contents, which preserves registers 12 to 15 when `top` was below 12. Int
                // halves and `readIndex0` are left untouched.
                for (int i = (top - 1); i >= 0; i--) {
                    objectStack[i] = null;
                }
                top = 0;
                objectStack[top++] = input0;
                return 0;
            case 104: 
                // Net push of -3.
                intStack[top++] = 3;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 105: 
                // Duplicates the top int, negates the copy and pushes -1: `[7]` becomes
                // `[7,-7,-1]`.
                intStack[top++] = intStack[top-2];
                intStack[top-1] = -intStack[top-1];
                intStack[top++] = -1;
                return 0;
            case 106: 
                // Duplicates the pair and flips every bit of the second copy with XOR -1: `[a,b]`
                // becomes `[a, b, a, ~b]`, and for b = 5, ~b is -6.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top++] = -1;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 107: 
                // AND followed by the net rotation of opcode 18: `[x,y,a,b]` becomes `[a&b, x,
                // y]`.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                objectStack[--top] = null;
                return 0;
            case 108: {
                // Swaps the top two ints and pushes -1.
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                intStack[top++] = -1;
                return 0;
            }
            case 109: {
                // The swap brings the second int to the top, the pop drops it and the remaining
                // pair is duplicated: `[x,a,b]` becomes `[x,b,x,b]`.
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                objectStack[--top] = null;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            }
            case 110: 
                // `[a,b]` becomes `a | -b`.
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 111: 
                // Shifts left by one, so 3 becomes 6 and 1073741824 becomes -2147483648.
                intStack[top++] = 1;
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                return 0;
            case 112: 
                // `[a,b,c]` becomes `[a - (b ^ c), 1]`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 113: 
                // Negates the top, XORs it into the int below and copies the result beneath the
                // next two ints.
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                return 0;
            case 114: 
                // Drops an object slot, then `[a,b]` becomes `a & -b`: with `[12,4]`, 12 & -4 =
                // 12.
                objectStack[--top] = null;
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 115: {
                // Pops into register 13, then pushes register 15 and int 2; opcode 159 is
                // identical except that it pushes 1.
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[13] = value;
                objectStack[top++] = objectStack[15];
                intStack[top++] = 2;
                return 0;
            }
            case 116: 
                objectStack[top++] = objectStack[15];
                return 0;
            case 117: {
                // Pops into register 15 and pushes register 13 in its place.
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[15] = value;
                objectStack[top++] = objectStack[13];
                return 0;
            }
            case 118: 
                // Pushes 67 and duplicates the resulting pair.
                intStack[top++] = 67;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 119: 
                // Duplicates the top pair and pushes -1.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top++] = -1;
                return 0;
            case 120: 
                // Drops an object slot, duplicates the int pair below and XORs the copies: `[a,b]`
                // becomes `[a, b, a ^ b]`.
                objectStack[--top] = null;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 121: 
                // Folds three ints into `r = a | (b & c)`, then duplicates `r` together with the
                // int under it: `[x,a,b,c]` becomes `[x, r, x, r]`.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 122: 
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                return 0;
            case 123: 
                // Net push of 0, computed as 2 % 2.
                intStack[top++] = 2;
                intStack[top++] = 2;
                intStack[top-2] = intStack[top-2] % intStack[top-1];
                top--;
                return 0;
            case 124: {
                Object value = objectStack[--top];
                objectStack[top] = null;
                condition = value == null ? 1 : 0;
                return 0;
            }
            case 125: 
                intStack[top++] = 2;
                intStack[top++] = 2;
                return 0;
            case 126: 
                intStack[top++] = 49;
                return 0;
            case 127: 
                // Negates the top and duplicates the pair: `[a,b]` becomes `[a,-b,a,-b]`.
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 128: 
                // XOR with -1 flips every bit, so 5 becomes -6 and 0 becomes -1.
                intStack[top++] = -1;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 129: 
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                objectStack[--top] = null;
                return 0;
            case 130: 
                // Drops an object slot and negates the int below it.
                objectStack[--top] = null;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 131: {
                // the pushed null makes the length read throw a NullPointerException
                objectStack[top++] = null;
                Object array = objectStack[top-1];
                objectStack[top-1] = null;
                intStack[top-1] = ((int[]) array).length;
                objectStack[--top] = null;
                return 0;
            }
            case 132: 
                // Pushes -5 and duplicates the resulting pair, so `[x]` becomes `[x,-5,x,-5]`;
                // opcodes 144, 160 and 167 follow the same shape with other constants.
                intStack[top++] = 5;
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 133: 
                intStack[top++] = 5;
                return 0;
            case 134: 
                intStack[top++] = 45;
                return 0;
            case 135: 
                // `[a,b,c]` becomes `a ^ b ^ c`; the order of the XORs does not change the result.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 136: 
                // `[a,b,c]` becomes `a | (b & c)`, the same fold that opcode 79 applies after its
                // pop.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 137: 
                // `[a,b]` becomes `[a, b, a | b, 1]`.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 138: 
                // Drops an object slot, then `[a,b,c]` becomes `a - (b ^ c)`, as in opcode 93.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                return 0;
            case 139: 
                // Pushes -101 twice.
                intStack[top++] = 101;
                intStack[top-1] = -intStack[top-1];
                intStack[top] = intStack[top-1];
                top++;
                return 0;
            case 140: {
                // Swaps the top two ints and pops the new top, which drops the original second
                // int: `[a,b]` becomes `[b]`.
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                objectStack[--top] = null;
                return 0;
            }
            case 141: 
                // Subtracts and then pushes 1.
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 142: 
                // `[a,b]` becomes `a & -b`.
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 143: 
                // Net push of 32, computed as 2 << 4.
                intStack[top++] = 2;
                intStack[top++] = 4;
                intStack[top-2] = intStack[top-2] << intStack[top-1];
                top--;
                return 0;
            case 144: 
                intStack[top++] = 57;
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 145: 
                // Negates the top, duplicates the pair and ANDs the copies: `[a,b]` becomes `[a,
                // -b, a & -b]`.
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 146: 
                // Drops an object slot and ORs the two ints under it.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 147: 
                // Drops an object slot, negates the int below and duplicates the resulting pair.
                objectStack[--top] = null;
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 148: 
                // XOR with -1 first flips b, so `[a,b]` becomes `a ^ ~b`: with `[3,5]`, ~5 = -6
                // and 3 ^ -6 = -7.
                intStack[top++] = -1;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 149: 
                // ANDs and then pushes 1.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 150: 
                intStack[top++] = 101;
                return 0;
            case 151: 
                intStack[top++] = 33;
                return 0;
            case 152: 
                // Drops an object slot, XORs the two ints below and negates the result.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 153: 
                // Rotates the top three ints as opcode 18 does, then XORs the top two of the
                // rotated set: `[1,2,3]` becomes `[3,1,2]` and then `[3,3]`.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                return 0;
            case 154: 
                intStack[top++] = 47;
                return 0;
            case 155: 
                // Duplicates the top pair twice: `[a,b]` becomes `[a,b,a,b,a,b]`.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 156: 
                // Rotates the top three ints, then duplicates the top pair: `[1,2,3]` becomes
                // `[3,1,2,1,2]`.
                intStack[top++] = intStack[top-2];
                intStack[top-2] = intStack[top-3];
                intStack[top-3] = intStack[top-4];
                intStack[top-4] = intStack[top-1];
                objectStack[--top] = null;
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 157: 
                // ANDs and then pushes -1.
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                intStack[top++] = -1;
                return 0;
            case 158: 
                // Drops an object slot, then `[a,b,c]` becomes `a & (b | c)`.
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 159: {
                Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[13] = value;
                objectStack[top++] = objectStack[15];
                intStack[top++] = 1;
                return 0;
            }
            case 160: 
                intStack[top++] = 113;
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 161: 
                intStack[top++] = 89;
                return 0;
            case 162: 
                // Duplicates the top int and pushes -1: `[7]` becomes `[7,7,-1]`.
                intStack[top++] = intStack[top-2];
                intStack[top++] = -1;
                return 0;
            case 163: {
                // XORs, swaps the result below the next int, then pops that int: `[a,b,c]` becomes
                // `[b ^ c]`.
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                objectStack[--top] = null;
                return 0;
            }
            case 164: 
                // Duplicates the top pair and negates the top copy: `[a,b]` becomes `[a,b,a,-b]`.
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top-1] = -intStack[top-1];
                return 0;
            case 165: 
                // Drops an object slot, then `[a,b]` becomes `a | -b`.
                objectStack[--top] = null;
                intStack[top-1] = -intStack[top-1];
                intStack[top-2] = intStack[top-2] | intStack[top-1];
                top--;
                return 0;
            case 166: 
                intStack[top-2] = intStack[top-2] + intStack[top-1];
                top--;
                intStack[top++] = 1;
                return 0;
            case 167: 
                intStack[top++] = 15;
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                return 0;
            case 168: 
                // Negates the top, duplicates the pair and pushes -1: `[a,b]` becomes
                // `[a,-b,a,-b,-1]`.
                intStack[top-1] = -intStack[top-1];
                top += 2;
                intStack[top-1] = intStack[top-3];
                intStack[top-2] = intStack[top-4];
                intStack[top++] = -1;
                return 0;
            case 169: {
                // Drops an object slot and swaps the two ints beneath it.
                objectStack[--top] = null;
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                return 0;
            }
            case 170: {
                // The swap brings b to the top and the pop discards it, so `[a,b,c]` becomes `a -
                // c`.
                int value = intStack[top-1];
                intStack[top-1] = intStack[top-2];
                intStack[top-2] = value;
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] - intStack[top-1];
                top--;
                return 0;
            }
            case 171: 
                // division by zero throws an ArithmeticException
                intStack[top++] = 24;
                intStack[top++] = 0;
                intStack[top-2] = intStack[top-2] / intStack[top-1];
                top--;
                return 0;
            case 172: 
                intStack[top-2] = intStack[top-2] ^ intStack[top-1];
                top--;
                objectStack[--top] = null;
                intStack[top-2] = intStack[top-2] & intStack[top-1];
                top--;
                return 0;
            case 173: 
                // Net push of -43.
                intStack[top++] = 43;
                intStack[top-1] = -intStack[top-1];
                return 0;
            default:
                // An unknown opcode changes no stack, cursor or output field.
                return param0;
        }
        // Reached only by opcodes 86 and 87, whose cases break instead of returning.
        return 0;
    }


    /**
     * Int half of the operand stack; index i here and index i in `objectStack` together form one
     * slot.
     */
    private final int[] intStack = new int[16];
    private final float[] floatStack = new float[16];
    private final long[] longStack = new long[16];
    private final double[] doubleStack = new double[16];
    /**
     * Object half of the stack: slots below `top` form the operand stack, and slots 12 to 15 are
     * registers addressed by fixed index, so a stack deeper than 12 overwrites them.
     */
    private final Object[] objectStack = new Object[16];

    /**
     * Next free slot for both stacks; an access past 15 or below 0 throws
     * `ArrayIndexOutOfBoundsException`.
     */
    private int top;
    /**
     * Read cursor into the window opened by opcode 6; opcodes 7 and 10 consume from it upward.
     */
    private int readIndex0;

    //input
    public Object input0;
    /**
     * Immediate operand read by opcode 6 as the window size and by opcode 13 as the int to push.
     */
    public int operand0;

    //output
    public int condition;
    /**
     * Written by opcodes 7 and 35 and never cleared by `execute`, so it holds the last value until
     * overwritten.
     */
    public Object returnValue;

    public long longField;
    public float floatField;
    public double doubleField;
    public long longValue;
    public double doubleValue;
    public float floatValue;
}
