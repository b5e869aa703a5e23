/*
 * Runs one opcode per execute call on an operand stack built from parallel typed arrays that share
 * a single stack pointer, so each slot keeps its value in the array that matches the value's type.
 * Constructors put their arguments at fixed high indexes of those same arrays, and opcodes copy
 * values between those register slots and the stack top. Callers pass inputs in through intOperand
 * and longOperand and read outputs from intResult, longResult and objectResult after a call.
 * Opcode 13 has to run before the sequential reads of opcodes 14, 21 and 262, because it sets the
 * index they start from. execute returns 0 when it handles an opcode and gives an unknown opcode
 * number back unchanged.
 */
package o;

// Small stack machine: each opcode works on the int, long and object stacks.
// Slots 11-15 of the stacks hold the constructor arguments and act as registers.
public class StackVm {
    /**
     * Output of opcodes 2, 14, 16, 57, 217, 286, 287, 363, 412 and 417; each of them overwrites
     * the previous value, so read it before the next such call.
     */
    public int intResult;
    /**
     * Written by opcode 262 from the position that readIndex points at.
     */
    public long longResult;
    public double doubleResult;
    public float floatResult;
    /**
     * Written by opcode 17 from the stack top and by opcode 21 from the position that readIndex
     * points at.
     */
    public Object objectResult;

    /**
     * Input read by opcode 3, which pushes it, and by opcode 13, which uses it as the number of
     * slots to drop; set it before the call.
     */
    public int intOperand;
    /**
     * Input pushed onto the long array by opcode 404.
     */
    public long longOperand;
    public double doubleAux;
    public float floatAux;

    /**
     * The constructors store their rootObject argument in objectStack[11] and leave this field
     * alone. Opcodes 25 and 70 push this field, so they push null unless a caller has assigned it.
     */
    public Object rootObject;

    /**
     * All arrays are indexed by the one sp, so a push of an int at index i and a later push of an
     * object at i+1 form one mixed stack. The arrays hold 16 entries and indexes 11 to 15 are the
     * register slots, so a push that reaches index 11 or higher writes over a register. Nothing
     * compares sp with the length, so stepping past either end ends in
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[16];
    private final long[] longStack = new long[16];
    private final float[] floatStack = new float[16];
    private final double[] doubleStack = new double[16];
    private final Object[] objectStack = new Object[16];
    /**
     * Index of the next free slot. Binary opcodes decrement it first, which leaves the right
     * operand at sp and the left at sp-1, where the result goes.
     */
    private int sp;
    /**
     * Starts at -1, so opcodes 14, 21 and 262 throw ArrayIndexOutOfBoundsException if they run
     * before opcode 13 has set it.
     */
    private int readIndex;

    /**
     * Fills only object register 11; the other register slots keep Java's defaults of 0 and null.
     */
    public StackVm(Object rootObject) {
        objectStack[11] = rootObject;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Puts line and begin in int registers 12 and 13, which opcodes 176, 177, 332 and 346 push.
     */
    public StackVm(Object rootObject, int line, int begin) {
        objectStack[11] = rootObject;
        intStack[12] = line;
        intStack[13] = begin;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Fills int registers 12 to 14 and object registers 11 and 15; opcodes 184 and 379 push the
     * delta from object register 15.
     */
    public StackVm(Object rootObject, int line, int begin, int factor, Object delta) {
        objectStack[11] = rootObject;
        intStack[12] = line;
        intStack[13] = begin;
        intStack[14] = factor;
        objectStack[15] = delta;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Int register 12 and object register 13 are separate entries in separate arrays, so line and
     * node do not collide even though both are registers.
     */
    public StackVm(Object rootObject, int line, Object node) {
        objectStack[11] = rootObject;
        intStack[12] = line;
        objectStack[13] = node;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Stores time in long register 12, which opcode 261 pushes onto the long array.
     */
    public StackVm(Object rootObject, long time) {
        objectStack[11] = rootObject;
        longStack[12] = time;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Node goes to object register 12, which opcodes 68, 162, 220 and 331 push.
     */
    public StackVm(Object rootObject, Object node) {
        objectStack[11] = rootObject;
        objectStack[12] = node;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Mixes types across registers: node in object register 12, line in int register 13 and delta
     * in object register 14.
     */
    public StackVm(Object rootObject, Object node, int line, Object delta) {
        objectStack[11] = rootObject;
        objectStack[12] = node;
        intStack[13] = line;
        objectStack[14] = delta;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Object registers 11 to 13 get all three arguments; opcode 20 pushes exactly these three in
     * order.
     */
    public StackVm(Object rootObject, Object node, Object delta) {
        objectStack[11] = rootObject;
        objectStack[12] = node;
        objectStack[13] = delta;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Runs a single opcode and returns 0, or returns pc itself when no case matches; opcode 0 also
     * comes back as 0. In the comments below, a list such as [a,b] shows the top slots with the
     * top on the right. A Java exception thrown partway through an opcode leaves sp and any slots
     * already written as they are at that point.
     */
    public int execute(int pc) {
        switch (pc) {
            // Does nothing, yet still returns 0 like any handled opcode, unlike an unknown number.
            case 1:
                break;
            // Pops the top int; the value stays in the array above sp and is overwritten by the
            // next push.
            case 2:
                intResult = intStack[--sp];
                break;
            // Pushes whatever intOperand holds when the call is made, so the caller sets it first.
            case 3:
                intStack[sp++] = intOperand;
                break;
            case 4:
                intStack[sp++] = 123;
                break;
            // Does dup2, xor and dup_x2 in turn: [x,y] becomes [x,y,x,y], then [x,y,x^y], then
            // [x^y,x,y,x^y]. For x=6 and y=3 the result is [5,6,3,5].
            case 5: {
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp++;
                // The sp++ followed by the three moves shifts the top three slots up by one and
                // writes a copy of the old top beneath them, so [a,b,c] becomes [c,a,b,c]. Every
                // block below that uses the inserted variable repeats this dup_x2 step.
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // Dropping a slot with objectStack[--sp] = null works for a slot of any type; nulling
            // the object entry stops the array from keeping a popped object reachable.
            case 6:
                objectStack[--sp] = null;
                break;
            // [x,y] becomes [x,y,x,~y], because xor with -1 flips every bit; for y=5 the new top
            // is -6.
            case 7:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Xors the top two ints: sp-- leaves the right operand at sp and the result replaces
            // the left one at sp-1.
            case 8:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Computes (a&b)<<1 from [a,b]; for 6 and 3, 6&3 is 2 and the result is 4.
            case 9:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                break;
            // [a,b] becomes [a+b,a+b]. Int addition wraps, so Integer.MAX_VALUE plus 1 gives
            // Integer.MIN_VALUE.
            case 10:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 11:
                intStack[sp++] = 128;
                break;
            // Java's remainder takes the sign of the dividend, so -7 % 2 is -1. A zero divisor
            // throws ArithmeticException after sp has already dropped.
            case 12:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            // Drops intOperand slots and marks where the dropped block starts. With sp=5 and
            // intOperand=3, both sp and readIndex become 2, so opcode 14 then reads intStack[2],
            // [3] and [4] in the order they were pushed.
            case 13:
                readIndex = sp -= intOperand;
                break;
            // Reads the next dropped int in push order and moves readIndex forward by one.
            case 14:
                intResult = intStack[readIndex++];
                break;
            case 15:
                intStack[sp++] = 2;
                break;
            // Pops an int and turns it into a flag: 1 for any nonzero value, 0 for zero.
            case 16:
                intResult = intStack[--sp] != 0 ? 1 : 0;
                break;
            // Hands the top object to objectResult and nulls its slot but leaves sp as it is, so
            // the slot still counts as occupied.
            case 17: {
                Object value = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                objectResult = value;
                break;
            }
            case 18:
                intStack[sp++] = 2;
                intStack[sp++] = 2;
                break;
            // The remainder takes the left operand's slot, and the pop that follows removes that
            // slot too, so the two ints leave and sp drops by two; a zero divisor still throws.
            case 19:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                objectStack[--sp] = null;
                break;
            // Pushes object registers 11, 12 and 13 in that order, which leaves register 13 on
            // top.
            case 20:
                objectStack[sp++] = objectStack[11];
                objectStack[sp++] = objectStack[12];
                objectStack[sp++] = objectStack[13];
                break;
            // Works like opcode 14 for objects, but also nulls the slot it reads so no reference
            // to the object stays there.
            case 21: {
                int index = readIndex++;
                Object value = objectStack[index];
                objectStack[index] = null;
                objectResult = value;
                break;
            }
            // Divides the pushed 49 by the pushed 0, so Java throws ArithmeticException each time;
            // sp is then one above its value on entry.
            case 22:
                intStack[sp++] = 49;
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 23:
                intStack[sp++] = 43;
                break;
            case 24:
                intStack[sp++] = 59;
                break;
            case 25:
                // Nulls object entries from sp-1 down to 0, sets sp to 0 and pushes the rootObject
                // field, not register 11. Int and long entries below the old sp are not cleared,
                // only left above sp.
                for (int i = sp - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }
                sp = 0;
                objectStack[sp++] = rootObject;
                break;
            case 26:
                intStack[sp++] = 9;
                break;
            // Copies the top two ints (dup2): [a,b] becomes [a,b,a,b]; the same four lines appear
            // in many cases below.
            case 27:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 28:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            case 29:
                intStack[sp++] = 1;
                break;
            // [w,a,b,c] turns into [w,a,b<<c], and dup_x2 then gives [r,w,a,r] with r=b<<c; with
            // b=3 and c=2, r is 12.
            case 30: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // Pops one slot of any type, then xors the next two ints into one.
            case 31:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [x,y] becomes [x,y,x,-y] and then [x,y,x^-y]; with x=1 and y=1 that is 1^-1, which
            // is -2.
            case 32:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // A plain dup_x2: [a,b,c] becomes [c,a,b,c].
            case 33: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // From [a,b,o] it drops o, negates b and ands: for a=6 and b=4, -4 ends in the bits
            // 100, so the result is 4.
            case 34:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // Java masks an int shift count to its low five bits, so 1 << 33 gives 2, the same as
            // 1 << 1.
            case 35:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                break;
            case 36:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            // [x] becomes [x,x%128]; since the sign follows the dividend, x=-130 leaves -2 on top.
            case 37:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = 128;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            // Leaves 1 for odd positive values, -1 for odd negative values and 0 for even ones.
            case 38:
                intStack[sp++] = 2;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            case 39:
                objectStack[sp++] = objectStack[11];
                break;
            case 40:
                intStack[sp++] = 47;
                break;
            // Negates the top and then copies the top pair: [a,b] becomes [a,-b,a,-b].
            case 41:
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Negating Integer.MIN_VALUE gives Integer.MIN_VALUE again, because the result wraps.
            case 42:
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x,y] becomes [x,y,x^y], keeping both inputs under their xor.
            case 43:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b,c] becomes [a|(b&c),1]; with a=1, b=6 and c=3, b&c is 2 and the stack ends as
            // [3,1].
            case 44:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp++] = 1;
                break;
            // [x,y] becomes [x,y,x&y,-1], adding two slots.
            case 45:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = -1;
                break;
            // The dup_x2 followed by a pop rotates the result down instead of copying it:
            // [w,a,b,c] goes to [w,a,b^c], then [r,w,a,r], and the pop leaves [r,w,a]. With w=1,
            // a=2, b=6 and c=3 the stack ends as [5,1,2].
            case 46: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                break;
            }
            // [w,a,b,c] goes to [w,a&(b|c)], and dup2 then gives [w,r,w,r]; this needs a fourth
            // int, w, below the operands.
            case 47:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Ands the top two and rotates the result two slots down: [w,a,b,c] ends as [b&c,w,a].
            case 48: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                break;
            }
            // [a,b,c] becomes a+(b|c); with a=10, b=4 and c=1 that is 15.
            case 49:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            // Copies the top int (dup).
            case 50:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // 2%2 is 0, so after the two pushes and the remainder the net effect is one pushed 0.
            case 51:
                intStack[sp++] = 2;
                intStack[sp++] = 2;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            // Leaves -9 on top by pushing 9 and negating it in place.
            case 52:
                intStack[sp++] = 9;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x,y] becomes [x,y,x,-y].
            case 53:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 54:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // The pop after dup_x2 drops the copy it placed on top, so [a,b,c] just rotates to
            // [c,a,b]; [1,2,3] becomes [3,1,2].
            case 55: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                break;
            }
            // [x] becomes [x,x,128], ready for a following remainder or division by 128.
            case 56:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = 128;
                break;
            // Pops an int and sets intResult to 1 only when it is zero, the inverse of opcode 16.
            case 57:
                intResult = intStack[--sp] == 0 ? 1 : 0;
                break;
            // Pushes -101 and copies it, so two equal values go on.
            case 58:
                intStack[sp++] = 101;
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 59:
                intStack[sp++] = -1;
                break;
            // Swaps the top two and pushes -1: [a,b] becomes [b,a,-1].
            case 60: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                intStack[sp++] = -1;
                break;
            }
            // [a,b,c] becomes [b|c,a], leaving the combined value below a.
            case 61: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            // [x,y] becomes [x,y,x|y].
            case 62:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // Subtracts the top from the one below it: [10,3] leaves 7.
            case 63:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // [x] becomes [x-1,x-1]; with x=0 both copies are -1.
            case 64:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 65:
                intStack[sp++] = 0;
                break;
            // Pushes 44 and then 0 as two separate int slots.
            case 66:
                intStack[sp++] = 44;
                intStack[sp++] = 0;
                break;
            // Java int division truncates toward zero, so -7/2 is -3; a zero divisor throws
            // ArithmeticException, and Integer.MIN_VALUE/-1 wraps to Integer.MIN_VALUE.
            case 67:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            // Pushes object registers 11 and 12, with 12 on top.
            case 68:
                objectStack[sp++] = objectStack[11];
                objectStack[sp++] = objectStack[12];
                break;
            case 69:
                objectStack[sp++] = objectStack[13];
                break;
            // Pushes the field, not object register 11, so the value is null unless a caller has
            // assigned rootObject.
            case 70:
                objectStack[sp++] = rootObject;
                break;
            case 71:
                intStack[sp++] = 33;
                break;
            // Two dup2 steps and a -1: [x,y] becomes [x,y,x,y,x,y,-1], five new slots.
            case 72:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            // [a,b,c] becomes a^(b^c); xor order does not change the value.
            case 73:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Drops the top slot, ands the next two and does dup_x2: [u,v,a,b,o] becomes [u,v,a&b]
            // and then [r,u,v,r].
            case 74: {
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [a,b,c,o] becomes [a|(b&c)] after the object slot is dropped.
            case 75:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // Negates, copies and negates the copy back: [5] becomes [-5,5].
            case 76:
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,b,c] becomes [a,b^c], the swap gives [b^c,a] and the pop removes a, leaving
            // [b^c].
            case 77: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                break;
            }
            // [a,b] becomes a-b and then a-b-1; for 10 and 3 the result is 6.
            case 78:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // Pushes a null object; the int or long entry at that index is not touched.
            case 79:
                objectStack[sp++] = null;
                break;
            // Replaces the object in the top slot with its int[] length in the same slot, so the
            // slot changes type. A null there throws NullPointerException and a non-int[] throws
            // ClassCastException.
            case 80: {
                Object array = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                intStack[sp - 1] = ((int[]) array).length;
                break;
            }
            case 81:
                intStack[sp++] = 69;
                break;
            // [x] becomes [x,29,x,29].
            case 82:
                intStack[sp++] = 29;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Swaps and flips the bits of the new top: [a,b] becomes [b,~a].
            case 83: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            }
            // [u,v,a,b] becomes [u,v,a|b] and then [r,u,v,r] by dup_x2.
            case 84: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // Drops a slot, copies the top pair and pushes -1: [x,y,o] becomes [x,y,x,y,-1].
            case 85:
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            // Xors three ints into one and then pops that slot, so sp falls by three and none of
            // the result stays below sp.
            case 86:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                objectStack[--sp] = null;
                break;
            // [a,b] becomes [a&b,1].
            case 87:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b] becomes [a+b,a+b,128].
            case 88:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = 128;
                break;
            // Pushes 33 and copies it, which leaves [33,33].
            case 89:
                intStack[sp++] = 33;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Swaps the top two ints in place without changing sp.
            case 90: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            // [a,b,o] becomes [a-b] once the object slot is dropped.
            case 91:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // Remainder by 128 with the dividend's sign; 300 gives 44.
            case 92:
                intStack[sp++] = 128;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            case 93:
                intStack[sp++] = 10;
                break;
            // [x] becomes [x,13,x|13]; with x=2 the top is 15.
            case 94:
                intStack[sp++] = 13;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // Shifts the top left by one, doubling it with wraparound.
            case 95:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                break;
            // Drops the top slot and then copies the next pair: [x,y,o] becomes [x,y,x,y].
            case 96:
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c] rotates to [c,a,b] and the swap then gives [c,b,a].
            case 97: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            // [a,b,c,d] folds into a|(b&(c^d)), evaluated from the top down.
            case 98:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [a,b] becomes a&-b; with a=6 and b=4 the result is 4.
            case 99:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [a,b] becomes a+(b<<1); with a=3 and b=5 the result is 13.
            case 100:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 101:
                intStack[sp++] = 57;
                break;
            // Since x&-1 is x, [x] becomes [x,-1,x].
            case 102:
                intStack[sp++] = -1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [a,b,o] becomes [a|b] after the object slot is dropped.
            case 103:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [a,b,c] becomes [a,b&c], the swap gives [b&c,a] and the pop leaves [b&c].
            case 104: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                break;
            }
            case 105:
                intStack[sp++] = 26;
                break;
            case 106:
                intStack[sp++] = 21;
                break;
            case 107:
                intStack[sp++] = 75;
                break;
            // [u,v,a,b] becomes [u,v,a<<b], dup_x2 gives [r,u,v,r] and the pop leaves [r,u,v].
            case 108: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                break;
            }
            // [a,b] becomes [a&b,-1].
            case 109:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = -1;
                break;
            // [u,v,a,b] becomes [u,v,a^b] and then [r,u,v,r].
            case 110: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [a,b,c] becomes a&(b|c); with a=6, b=1 and c=2 the result is 2.
            case 111:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [a,b,c] rotates to [c,a,b] and the new top is then negated, giving [c,a,-b].
            case 112: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            }
            // [x] becomes [x,107,x^107].
            case 113:
                intStack[sp++] = 107;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [w,a,b] becomes [w,-(a<<b)], and dup2 then gives [w,r,w,r].
            case 114:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 115:
                intStack[sp++] = 32;
                break;
            case 116:
                intStack[sp++] = 95;
                break;
            // [a,b] becomes [a,-b], then [a,-b,a,-b], and the last negation restores b:
            // [a,-b,a,b].
            case 117:
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,b] becomes [a&-b,1].
            case 118:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b,c] becomes a+(b<<c) with a copy on top; with a=1, b=1 and c=4 that leaves
            // [17,17].
            case 119:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Pushes 43 and 0 as two int slots.
            case 120:
                intStack[sp++] = 43;
                intStack[sp++] = 0;
                break;
            // [x] becomes [x,67,x,67].
            case 121:
                intStack[sp++] = 67;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 122:
                intStack[sp++] = 45;
                break;
            case 123:
                intStack[sp++] = 107;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [u,v,a,b] becomes [u,v,a&b] and then [r,u,v,r].
            case 124: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [a,b,c] becomes a&(b^c).
            case 125:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [a,b,o] drops o, negates b and copies the pair: [a,-b,a,-b].
            case 126:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b] becomes a^~b, which equals ~(a^b); for 5 and 3 the result is ~6, which is -7.
            case 127:
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b,c] becomes a+(b|c) with a copy on top.
            case 128:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 129:
                intStack[sp++] = 115;
                break;
            // [a,b] becomes [a|-b,1].
            case 130:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b] becomes a^-b.
            case 131:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b] becomes [a-b,a-b,128].
            case 132:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = 128;
                break;
            // Pushes 30 and 0 as two int slots.
            case 133:
                intStack[sp++] = 30;
                intStack[sp++] = 0;
                break;
            // Divides and then pops the quotient's slot, so both ints leave; a zero divisor still
            // throws ArithmeticException.
            case 134:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                objectStack[--sp] = null;
                break;
            // [a,b,c] becomes a|(b&c).
            case 135:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [x,y] becomes [x,y,x&y].
            case 136:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            case 137:
                intStack[sp++] = 45;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x] becomes [x,-x,-1].
            case 138:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 1] = -intStack[sp - 1];
                intStack[sp++] = -1;
                break;
            // [a,b] becomes ~(a&b); for 6 and 3 the result is ~2, which is -3.
            case 139:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b,c] rotates to [c,a,b] and the or then gives [c,a|b].
            case 140: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            }
            // [a,b] becomes [a-b,-1].
            case 141:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                intStack[sp++] = 1;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,b,o] becomes [a&b].
            case 142:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [x] becomes [x,33,x,33].
            case 143:
                intStack[sp++] = 33;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Drops the top slot, then [x,y] becomes [x,y,x&y].
            case 144:
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [u,v,a] becomes [u,v,a<<1] and then [r,u,v,r].
            case 145: {
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // Takes the remainder by 2 and then pops that slot, so the value leaves and only the
            // check for a zero divisor is left.
            case 146:
                intStack[sp++] = 2;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                objectStack[--sp] = null;
                break;
            case 147:
                intStack[sp++] = 123;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,b,c] becomes a+(b|-c).
            case 148:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 149:
                intStack[sp++] = 111;
                break;
            // Flips every bit of the top: 0 becomes -1 and 5 becomes -6.
            case 150:
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b,c,o] becomes a&(b|c).
            case 151:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [w,a,b] is swapped to [w,b,a], the pop leaves [w,b] and dup2 gives [w,b,w,b].
            case 152: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            }
            case 153:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                intStack[sp++] = 1;
                break;
            // Reads the length of the null it has just pushed, so Java throws NullPointerException
            // with sp one above its value on entry.
            case 154: {
                objectStack[sp++] = null;
                Object array = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                intStack[sp - 1] = ((int[]) array).length;
                break;
            }
            case 155:
                intStack[sp++] = 83;
                break;
            // [u,v,x] becomes [u,v,~x] and then [~x,u,v,~x].
            case 156: {
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [x] becomes [-x,-1].
            case 157:
                intStack[sp - 1] = -intStack[sp - 1];
                intStack[sp++] = -1;
                break;
            // The swap and pop together remove the second slot: [a,b] becomes [b].
            case 158: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                break;
            }
            // [x] becomes [x,15,x,15].
            case 159:
                intStack[sp++] = 15;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c,d] becomes [a,b,c^d], the pop removes c^d, and the and then leaves [a&b].
            case 160:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // Doubles and negates: 3 becomes -6.
            case 161:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 162:
                objectStack[sp++] = objectStack[12];
                break;
            case 163:
                intStack[sp++] = 85;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // Xors the top two and then pops that slot, so both ints leave.
            case 164:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                objectStack[--sp] = null;
                break;
            // [a,b] becomes [r,r] with r=-(a<<b); for 3 and 2 that is -12.
            case 165:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // [a,b,c] becomes [b^c,a].
            case 166: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            // [a,b] becomes [a-b,a-b].
            case 167:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Pushes 119 twice and then -1.
            case 168:
                intStack[sp++] = 119;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            // [a,b,c] becomes [b&c,a].
            case 169: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            // [x] becomes [-x,-x,-1].
            case 170:
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            // [a,b] becomes [a-b,1].
            case 171:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b,c,o] drops o, then becomes [a,b^c] and finally a-(b^c).
            case 172:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            case 173:
                intStack[sp++] = 0;
                break;
            // Object register 11 goes to objectStack and int register 12 to intStack at the next
            // index, forming a mixed pair.
            case 174:
                objectStack[sp++] = objectStack[11];
                intStack[sp++] = intStack[12];
                break;
            // Reads the top array's length into the same slot and then pops that slot, so the
            // array leaves; null or a non-int[] still throws.
            case 175: {
                Object array = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                intStack[sp - 1] = ((int[]) array).length;
                objectStack[--sp] = null;
                break;
            }
            case 176:
                intStack[sp++] = intStack[12];
                break;
            case 177:
                intStack[sp++] = intStack[12];
                intStack[sp++] = intStack[13];
                break;
            // Adds 77 to the top int with wraparound.
            case 178:
                intStack[sp++] = 77;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 179:
                intStack[sp++] = 1;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,x] becomes [a,-x,-1] and dup2 then gives [a,-x,-1,-x,-1].
            case 180:
                intStack[sp - 1] = -intStack[sp - 1];
                intStack[sp++] = -1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,o] becomes [a-b,1].
            case 181:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b,c] is swapped to [a,c,b], the pop removes b and the subtraction leaves [a-c].
            case 182: {
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            }
            // Pops an object into register 15, which replaces whatever the constructor or an
            // earlier opcode put there.
            case 183: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[15] = value;
                break;
            }
            // Pushes object register 15 without clearing it, so it can be pushed again later.
            case 184:
                objectStack[sp++] = objectStack[15];
                break;
            // [x,y] becomes [x,y,x,y,x,y].
            case 185:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c] rotates to [c,a,b] and the and then gives [c,a&b].
            case 186: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            }
            // [a,b] becomes [a|b,1].
            case 187:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp++] = 1;
                break;
            // [w,a,b] becomes [w,-(a^b)] and then [w,r,w,r].
            case 188:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pops an object into register 14, which opcodes 194, 379 and 446 push.
            case 189: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[14] = value;
                break;
            }
            case 190:
                intStack[sp++] = 71;
                break;
            case 191:
                intStack[sp++] = 27;
                break;
            // [a,b,c] becomes a-(b|c) with a copy on top.
            case 192:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 193:
                intStack[sp++] = 39;
                break;
            case 194:
                objectStack[sp++] = objectStack[14];
                break;
            // [x] becomes [x,35,x,35].
            case 195:
                intStack[sp++] = 35;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 196:
                intStack[sp++] = 7;
                break;
            // Divides by the pushed 0, so Java throws ArithmeticException each time this runs.
            case 197:
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                objectStack[--sp] = null;
                break;
            case 198:
                intStack[sp++] = 31;
                break;
            // [x] becomes [x,91,x^91].
            case 199:
                intStack[sp++] = 91;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            case 200:
                intStack[sp++] = 81;
                break;
            case 201:
                intStack[sp++] = 46;
                break;
            case 202:
                intStack[sp++] = 3;
                break;
            // Truncating division by 4: -7 gives -1 and 9 gives 2.
            case 203:
                intStack[sp++] = 4;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            // [x] becomes [x,23,x,23].
            case 204:
                intStack[sp++] = 23;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [w,a,b] becomes [w,a^b] and then [w,r,w,r].
            case 205:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [u,v,a,b] becomes [u,v,a&-b] and then [r,u,v,r].
            case 206: {
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // Pushes object register 12 followed by a null slot.
            case 207:
                objectStack[sp++] = objectStack[12];
                objectStack[sp++] = null;
                break;
            // Pushes int 1 and then a null object at the next index.
            case 208:
                intStack[sp++] = 1;
                objectStack[sp++] = null;
                break;
            case 209:
                intStack[sp++] = 15;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x,y] becomes [x,y,x|-y].
            case 210:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [a,b,c] becomes a-(b^c).
            case 211:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // Copies the top object, pops the copy into register 12 and pushes int 0, so [o]
            // becomes [o,0] and register 12 holds o.
            case 212: {
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = value;
                intStack[sp++] = 0;
                break;
            }
            // Stores into an Object[]: the array, the int index and the object value sit in three
            // consecutive slots. sp falls by three and both object slots are nulled before the
            // store, so an exception from the store (null array, wrong index, wrong element type)
            // still leaves them popped.
            case 213: {
                sp -= 3;
                Object array = objectStack[sp];
                objectStack[sp] = null;
                Object[] elements = (Object[]) array;
                int index = intStack[sp + 1];
                Object value = objectStack[sp + 2];
                objectStack[sp + 2] = null;
                elements[index] = value;
                break;
            }
            // Does the same array store and then pushes object register 11 into the freed bottom
            // slot.
            case 214: {
                sp -= 3;
                Object array = objectStack[sp];
                objectStack[sp] = null;
                Object[] elements = (Object[]) array;
                int index = intStack[sp + 1];
                Object value = objectStack[sp + 2];
                objectStack[sp + 2] = null;
                elements[index] = value;
                objectStack[sp++] = objectStack[11];
                break;
            }
            // Copies the top object into a new slot.
            case 215:
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                break;
            // Pops an object into register 12.
            case 216: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = value;
                break;
            }
            // Pops an object and sets intResult to 1 if it is not null.
            case 217: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                intResult = value != null ? 1 : 0;
                break;
            }
            // Copies the top object into register 12 and leaves the stack as it was.
            case 218: {
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = value;
                break;
            }
            case 219:
                intStack[sp++] = 58;
                break;
            // Pushes object registers 12 and 11, the reverse of opcode 68's order.
            case 220:
                objectStack[sp++] = objectStack[12];
                objectStack[sp++] = objectStack[11];
                break;
            case 221:
                intStack[sp++] = 4;
                break;
            case 222:
                intStack[sp++] = 107;
                break;
            // Pushes int 2 and then a null object at the next index.
            case 223:
                intStack[sp++] = 2;
                objectStack[sp++] = null;
                break;
            // Replaces the top object with object register 15; sp ends where it started.
            case 224:
                objectStack[--sp] = null;
                objectStack[sp++] = objectStack[15];
                break;
            // Pushes a null and then object registers 11 and 12.
            case 225:
                objectStack[sp++] = null;
                objectStack[sp++] = objectStack[11];
                objectStack[sp++] = objectStack[12];
                break;
            // [u,v,a,b,c] becomes [u,v,a|(b&c)] and then [r,u,v,r].
            case 226: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            case 227:
                intStack[sp++] = 89;
                break;
            case 228:
                intStack[sp++] = 3;
                break;
            // [a,b] becomes a|-b.
            case 229:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [x,o] drops o and negates x, leaving [-x].
            case 230:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x,y] becomes [x,y,x,y,-1].
            case 231:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            // [a,b,o] becomes [b,a,-1].
            case 232: {
                objectStack[--sp] = null;
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                intStack[sp++] = -1;
                break;
            }
            // [w,a,b] becomes [w,a|b] and then [w,r,w,r].
            case 233:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b] becomes (a|b)<<1; for 4 and 1 the result is 10.
            case 234:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                break;
            case 235:
                intStack[sp++] = 17;
                break;
            // Pushes 121 and copies it.
            case 236:
                intStack[sp++] = 121;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // [a,b] becomes [a,~b] and the swap then gives [~b,a].
            case 237: {
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            case 238:
                intStack[sp++] = 48;
                break;
            case 239:
                intStack[sp++] = 54;
                break;
            case 240:
                intStack[sp++] = 19;
                break;
            case 241:
                intStack[sp++] = 101;
                break;
            // [u,v,a,b,c] becomes [u,v,a&(b|c)] and then [r,u,v,r].
            case 242: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            case 243:
                intStack[sp++] = 44;
                break;
            case 244:
                intStack[sp++] = 85;
                break;
            case 245:
                intStack[sp++] = 78;
                break;
            // Divides the pushed 83 by the pushed 0, so ArithmeticException is thrown each time.
            case 246:
                intStack[sp++] = 83;
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 247:
                intStack[sp++] = 90;
                break;
            // Divides the pushed 34 by 0, so Java throws ArithmeticException here as well.
            case 248:
                intStack[sp++] = 34;
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 249:
                intStack[sp++] = 73;
                break;
            // [a,b,c] becomes a-(b^c) with a copy on top.
            case 250:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 251:
                intStack[sp++] = 92;
                break;
            case 252:
                intStack[sp++] = 41;
                break;
            case 253:
                intStack[sp++] = 99;
                break;
            // [w,a,b] becomes [w,a<<b], dup2 gives [w,r,w,r] and the and leaves [w,r,w&r].
            case 254:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // Pushes 65 and copies it.
            case 255:
                intStack[sp++] = 65;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 256:
                intStack[sp++] = 49;
                break;
            // [x] becomes [x,49,x,49].
            case 257:
                intStack[sp++] = 49;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [w,a,b,o] drops o, becomes [w,a^b] and then [w,r,w,r].
            case 258:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pushes 98 and 0 as two int slots.
            case 259:
                intStack[sp++] = 98;
                intStack[sp++] = 0;
                break;
            // Pushes two null object slots.
            case 260:
                objectStack[sp++] = null;
                objectStack[sp++] = null;
                break;
            // Long register 12 goes to longStack and the next two indexes go to objectStack, so
            // the three slots have different types.
            case 261:
                longStack[sp++] = longStack[12];
                objectStack[sp++] = objectStack[11];
                objectStack[sp++] = null;
                break;
            // Reads the next long from the block that opcode 13 dropped and moves readIndex
            // forward.
            case 262:
                longResult = longStack[readIndex++];
                break;
            case 263:
                intStack[sp++] = 25;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x,y,o] drops o and becomes [x,y,x^y].
            case 264:
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b] becomes -(a|b).
            case 265:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [a,b] becomes a&~b; for 7 and 2 the result is 5.
            case 266:
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // [a,b,o] becomes [a&b,1].
            case 267:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                intStack[sp++] = 1;
                break;
            // [w,a,b] becomes [w,a<<b], then [w,r,w,r] and finally [w,r,w|r].
            case 268:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // Negating and then flipping the bits gives x-1, since ~(-x) equals x-1; 5 becomes 4.
            case 269:
                intStack[sp - 1] = -intStack[sp - 1];
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            case 270:
                intStack[sp++] = 36;
                break;
            // Takes the length of the null it has just pushed, which throws NullPointerException
            // before the final pop.
            case 271: {
                objectStack[sp++] = null;
                Object array = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                intStack[sp - 1] = ((int[]) array).length;
                objectStack[--sp] = null;
                break;
            }
            // [u,v,a,b,c] becomes [u,v,a&(b^c)] and then [r,u,v,r].
            case 272: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [a,b,c,d] becomes [a,b,c|d], dup_x2 gives [r,a,b,r] and the pop leaves [r,a,b].
            case 273: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                break;
            }
            // [a,b] becomes [a,-b,a,-b,-1].
            case 274:
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            case 275:
                intStack[sp++] = 51;
                break;
            // [a,b,c] becomes a-(b^-c).
            case 276:
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // [a,b,c,o] becomes a+(b|c).
            case 277:
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 278:
                intStack[sp++] = 99;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x,y] becomes [x,-y], then [x,-y,x,-y] and finally [x,-y,x^-y].
            case 279:
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Pushes object register 11 and then the ints 30 and 0.
            case 280:
                objectStack[sp++] = objectStack[11];
                intStack[sp++] = 30;
                intStack[sp++] = 0;
                break;
            case 281:
                objectStack[sp++] = null;
                objectStack[sp++] = objectStack[11];
                break;
            case 282:
                intStack[sp++] = 5;
                break;
            case 283:
                intStack[sp++] = 17;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x] becomes [x<<1,x<<1].
            case 284:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 285:
                intStack[sp++] = -999;
                break;
            // Pops two ints and sets intResult to 1 when they are equal.
            case 286:
                sp -= 2;
                intResult = intStack[sp] == intStack[sp + 1] ? 1 : 0;
                break;
            // Pops an object and sets intResult to 1 when it is null, the inverse of opcode 217.
            case 287: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                intResult = value == null ? 1 : 0;
                break;
            }
            // [x] becomes [x,65,x^65].
            case 288:
                intStack[sp++] = 65;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            case 289:
                intStack[sp++] = 23;
                break;
            // Pushes object register 12 and then int 1 at the next index.
            case 290:
                objectStack[sp++] = objectStack[12];
                intStack[sp++] = 1;
                break;
            // Pops an object into register 13.
            case 291: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                break;
            }
            // [u,x,y] becomes [u,x,y,x,y], then [u,x,y,x&y], and dup_x2 gives [u,r,x,y,r].
            case 292: {
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            // [w,a,b] becomes [w,a|b], then [w,r,w,r] and finally [w,r,w^r].
            case 293:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [a,b,o] becomes [a^-b].
            case 294:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Copies object register 12 into register 13 through a push and pop, so sp ends
            // unchanged.
            case 295: {
                objectStack[sp++] = objectStack[12];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                break;
            }
            case 296:
                intStack[sp++] = 67;
                break;
            case 297:
                intStack[sp++] = 87;
                break;
            // Unsigned shift right by 5 fills with zeros: -32 becomes 134217727.
            case 298:
                intStack[sp++] = 5;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] >>> intStack[sp];
                break;
            // Adds 59 and copies the sum.
            case 299:
                intStack[sp++] = 59;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 300:
                intStack[sp++] = 88;
                break;
            // Pushes object register 11 and then the ints 15 and 0.
            case 301:
                objectStack[sp++] = objectStack[11];
                intStack[sp++] = 15;
                intStack[sp++] = 0;
                break;
            case 302:
                intStack[sp++] = 5;
                break;
            case 303:
                intStack[sp++] = 63;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c] rotates to [c,a,b] and dup2 then gives [c,a,b,a,b].
            case 304: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            }
            // [a,b,c] becomes a+(b<<c).
            case 305:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            // [a,b] becomes -(a<<b).
            case 306:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // Pushes null and pops it into register 12, which clears that register.
            case 307: {
                objectStack[sp++] = null;
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = value;
                break;
            }
            // Pushes int register 13 and 1, then copies the pair: [r,1,r,1].
            case 308:
                intStack[sp++] = intStack[13];
                intStack[sp++] = 1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [w,a,b] becomes [w,a&b], then [w,r,w,r] and finally [w,r,w&r].
            case 309:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            // Ands the top two and then pops that slot, so both ints leave.
            case 310:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                objectStack[--sp] = null;
                break;
            // Pushes int register 13 and then 1.
            case 311:
                intStack[sp++] = intStack[13];
                intStack[sp++] = 1;
                break;
            case 312:
                intStack[sp++] = 25;
                break;
            case 313:
                intStack[sp++] = 66;
                break;
            case 314:
                intStack[sp++] = 86;
                break;
            case 315:
                intStack[sp++] = 96;
                break;
            // [x,y] becomes [x,y,x,y,x,y] and the xor leaves [x,y,x,y,x,x^y].
            case 316:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            case 317:
                intStack[sp++] = 94;
                break;
            // Divides 47 by the pushed 0, so ArithmeticException is thrown each time.
            case 318:
                intStack[sp++] = 47;
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 319:
                intStack[sp++] = 91;
                break;
            // [x,y] becomes [x,y,x|y,1].
            case 320:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp++] = 1;
                break;
            case 321:
                intStack[sp++] = 65;
                break;
            // [x] becomes [x,x,-1] and dup2 then gives [x,x,-1,x,-1].
            case 322:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c,d] becomes [a,b,c|d], then [a,b&(c|d)], and the swap puts a on top.
            case 323: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            case 324:
                intStack[sp++] = 14;
                break;
            // [x] becomes [x,85,x,85].
            case 325:
                intStack[sp++] = 85;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x] becomes [x,99,x|99].
            case 326:
                intStack[sp++] = 99;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            // [a,b,c] rotates to [c,a,b] and the xor then gives [c,a^b].
            case 327: {
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                objectStack[--sp] = null;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            }
            // Pops an object into register 12 and pushes it straight back, so the stack is
            // unchanged and register 12 holds a copy.
            case 328: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = value;
                objectStack[sp++] = objectStack[12];
                break;
            }
            case 329:
                intStack[sp++] = 93;
                break;
            // Pushes null and pops it into register 13, which clears that register.
            case 330: {
                objectStack[sp++] = null;
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                break;
            }
            // Pushes object registers 12 and 13, with 13 on top.
            case 331:
                objectStack[sp++] = objectStack[12];
                objectStack[sp++] = objectStack[13];
                break;
            case 332:
                intStack[sp++] = intStack[13];
                break;
            case 333:
                intStack[sp++] = 15;
                break;
            case 334:
                intStack[sp++] = 53;
                break;
            // [x] becomes [x,x,-1].
            case 335:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            // Pops two objects: the top goes to register 13 and the one below it to register 12.
            case 336: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                Object previous = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[12] = previous;
                break;
            }
            // [x] becomes [x,-5,x,-5].
            case 337:
                intStack[sp++] = 5;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 338:
                intStack[sp++] = 29;
                break;
            // [x] becomes [x,1,x,1].
            case 339:
                intStack[sp++] = 1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [w,a,b] becomes [w,-(a|b)] and then [w,r,w,r].
            case 340:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Sets int register 13 to 0 through a push and pop, so sp ends where it started.
            case 341:
                intStack[sp++] = 0;
                intStack[13] = intStack[--sp];
                break;
            case 342:
                intStack[sp++] = 117;
                break;
            // [x] becomes [-x,-x].
            case 343:
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // [x] becomes [x,-1,x,-1].
            case 344:
                intStack[sp++] = -1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pushes int register 14, which only the five-argument constructor fills; otherwise it
            // is 0 unless an earlier push reached index 14.
            case 345:
                intStack[sp++] = intStack[14];
                break;
            // Pushes object register 11 followed by int registers 12 and 13.
            case 346:
                objectStack[sp++] = objectStack[11];
                intStack[sp++] = intStack[12];
                intStack[sp++] = intStack[13];
                break;
            // [x] becomes [x,2,x,2,-1].
            case 347:
                intStack[sp++] = 2;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            case 348:
                intStack[sp++] = 62;
                break;
            case 349:
                intStack[sp++] = 89;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 350:
                intStack[sp++] = 73;
                intStack[sp++] = 0;
                break;
            // [x] becomes [x,121,x^121].
            case 351:
                intStack[sp++] = 121;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // [w,a] becomes [w,a<<1] and then [w,r,w,r].
            case 352:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 353:
                intStack[sp++] = 64;
                intStack[sp++] = 0;
                break;
            case 354:
                intStack[sp++] = 55;
                break;
            // [a,b] becomes [a+b,1].
            case 355:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                intStack[sp++] = 1;
                break;
            // [a,b,o] drops o and swaps, leaving [b,a].
            case 356: {
                objectStack[--sp] = null;
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                break;
            }
            case 357:
                intStack[sp++] = 6;
                break;
            case 358:
                intStack[sp++] = 74;
                break;
            // [x] becomes [x,~x].
            case 359:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                break;
            // Pushes 71 and copies it.
            case 360:
                intStack[sp++] = 71;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Pushes -125 twice.
            case 361:
                intStack[sp++] = 125;
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Subtracts 1 from the top int with wraparound.
            case 362:
                intStack[sp++] = 1;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] - intStack[sp];
                break;
            // Copies the top int into intResult without popping it, unlike opcode 2.
            case 363:
                intResult = intStack[sp - 1];
                break;
            case 364:
                intStack[sp++] = 103;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 365:
                intStack[sp++] = 18;
                break;
            case 366:
                intStack[sp++] = 11;
                break;
            // [x] becomes [x,-x].
            case 367:
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x] becomes [x,-3,x,-3].
            case 368:
                intStack[sp++] = 3;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 369:
                intStack[sp++] = 63;
                break;
            case 370:
                intStack[sp++] = 0;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 371:
                intStack[sp++] = 77;
                break;
            // Pushes 0 and then 2, which leaves 2 on top.
            case 372:
                intStack[sp++] = 0;
                intStack[sp++] = 2;
                break;
            case 373:
                intStack[sp++] = 56;
                break;
            // [x] becomes [x,-1,x,-1].
            case 374:
                intStack[sp++] = 1;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 375:
                intStack[sp++] = 75;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [x] becomes [x,-103,x,-103].
            case 376:
                intStack[sp++] = 103;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pushes long register 13, which opcodes 411 and 415 write.
            case 377:
                longStack[sp++] = longStack[13];
                break;
            // Arithmetic shift right keeps the sign: -16 >> 2 is -4.
            case 378:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] >> intStack[sp];
                break;
            // Pushes object registers 15 and 14, with 14 on top.
            case 379:
                objectStack[sp++] = objectStack[15];
                objectStack[sp++] = objectStack[14];
                break;
            case 380:
                intStack[sp++] = 28;
                break;
            case 381:
                intStack[sp++] = 39;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 382:
                intStack[sp++] = 47;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 383:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                break;
            case 384:
                intStack[sp++] = 98;
                break;
            // 3 >>> 5 is 0, so the net effect is one pushed 0.
            case 385:
                intStack[sp++] = 3;
                intStack[sp++] = 5;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] >>> intStack[sp];
                break;
            // Copies the top object into register 13 and leaves the stack as it was.
            case 386: {
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                break;
            }
            case 387:
                intStack[sp++] = 21;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pushes -83 and copies it.
            case 388:
                intStack[sp++] = 83;
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // [a,b] becomes [a+b,-1].
            case 389:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                intStack[sp++] = 1;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 390:
                intStack[sp++] = 119;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // Copies the top object into register 13 and then pushes int 0.
            case 391: {
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                intStack[sp++] = 0;
                break;
            }
            case 392:
                intStack[sp++] = 64;
                break;
            // Pushes three ints, with 5 on top.
            case 393:
                intStack[sp++] = 13899;
                intStack[sp++] = 0;
                intStack[sp++] = 5;
                break;
            case 394:
                intStack[sp++] = 113;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 395:
                intStack[sp++] = 60;
                break;
            case 396:
                intStack[sp++] = 24;
                break;
            case 397:
                intStack[sp++] = 103;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pops an int into int register 15, which opcode 408 pushes.
            case 398:
                intStack[15] = intStack[--sp];
                break;
            // Pushes 3 and then 4.
            case 399:
                intStack[sp++] = 3;
                intStack[sp++] = 4;
                break;
            case 400:
                intStack[sp++] = 8;
                break;
            case 401:
                intStack[sp++] = 25;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x,y] becomes [x,y,x&-y].
            case 402:
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            case 403:
                intStack[sp++] = 121;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Pushes longOperand onto the long array at the current index.
            case 404:
                longStack[sp++] = longOperand;
                break;
            // Sets int register 15 to 1 through a push and pop; sp ends unchanged.
            case 405:
                intStack[sp++] = 1;
                intStack[15] = intStack[--sp];
                break;
            case 406:
                intStack[sp++] = 2;
                break;
            case 407:
                intStack[sp++] = 85;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 408:
                intStack[sp++] = intStack[15];
                break;
            // Long subtraction of the top from the one below it, wrapping on overflow.
            case 409:
                sp--;
                longStack[sp - 1] = longStack[sp - 1] - longStack[sp];
                break;
            // Copies the top long.
            case 410:
                sp++;
                longStack[sp - 1] = longStack[sp - 2];
                break;
            // Pops the top long into long register 13 and then replaces the long below it with its
            // sign as an int in the same slot. [L1,L2] becomes [s], where s is -1, 0 or 1 for L1
            // below, at or above 0; for L1=-7 it is -1.
            case 411: {
                longStack[13] = longStack[--sp];
                longStack[sp++] = 0L;
                sp--;
                long left = longStack[sp - 1];
                long right = longStack[sp];
                intStack[sp - 1] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Pops an int and sets intResult to 1 when it is zero or negative.
            case 412:
                intResult = intStack[--sp] <= 0 ? 1 : 0;
                break;
            // Copies the top object into register 15 and leaves the stack as it was.
            case 413: {
                sp++;
                objectStack[sp - 1] = objectStack[sp - 2];
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[15] = value;
                break;
            }
            // [a,b,c] longs become a&(b|c) with a copy on top.
            case 414:
                sp--;
                longStack[sp - 1] = longStack[sp - 1] | longStack[sp];
                sp--;
                longStack[sp - 1] = longStack[sp - 1] & longStack[sp];
                sp++;
                longStack[sp - 1] = longStack[sp - 2];
                break;
            // Pops the top long into long register 13.
            case 415:
                longStack[13] = longStack[--sp];
                break;
            // Replaces the top long with the sign of its comparison to 0, as an int in the same
            // slot: 42 gives 1, 0 gives 0 and -3 gives -1.
            case 416: {
                longStack[sp++] = 0L;
                sp--;
                long left = longStack[sp - 1];
                long right = longStack[sp];
                intStack[sp - 1] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Pops two ints and sets intResult to 1 when they differ, the inverse of opcode 286.
            case 417:
                sp -= 2;
                intResult = intStack[sp] != intStack[sp + 1] ? 1 : 0;
                break;
            // Pushes int register 12 and then -19.
            case 418:
                intStack[sp++] = intStack[12];
                intStack[sp++] = -19;
                break;
            // Sets int register 12 to 0 through a push and pop.
            case 419:
                intStack[sp++] = 0;
                intStack[12] = intStack[--sp];
                break;
            // [x] becomes [x,125,x,125,x,125].
            case 420:
                intStack[sp++] = 125;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // Adds 61 and copies the sum.
            case 421:
                intStack[sp++] = 61;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Pushes 3 and 5 and copies the pair: [3,5,3,5].
            case 422:
                intStack[sp++] = 3;
                intStack[sp++] = 5;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c] becomes a+(b<<c), and the pop then removes it, so three ints leave.
            case 423:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                objectStack[--sp] = null;
                break;
            case 424:
                intStack[sp++] = 20;
                break;
            // Pushes 79, copies it and then pushes -1.
            case 425:
                intStack[sp++] = 79;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            case 426:
                intStack[sp++] = 61;
                break;
            case 427:
                intStack[sp++] = 31;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 428:
                intStack[sp++] = 68;
                break;
            // Pops an int into int register 12.
            case 429:
                intStack[12] = intStack[--sp];
                break;
            case 430:
                intStack[sp++] = 105;
                break;
            // [x,o] drops o and becomes [-x,-x].
            case 431:
                objectStack[--sp] = null;
                intStack[sp - 1] = -intStack[sp - 1];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            // Sets int register 12 to 1 and then pushes object register 15.
            case 432:
                intStack[sp++] = 1;
                intStack[12] = intStack[--sp];
                objectStack[sp++] = objectStack[15];
                break;
            case 433:
                intStack[sp++] = 13;
                break;
            // Pops an object into register 13 and pushes object register 11 into the freed slot.
            case 434: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[13] = value;
                objectStack[sp++] = objectStack[11];
                break;
            }
            case 435:
                intStack[sp++] = 83;
                intStack[sp - 1] = -intStack[sp - 1];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [w,a,b] becomes [w,a&b], then [w,r,w,r] and finally [w,r,w,-r].
            case 436:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            case 437:
                intStack[sp++] = 119;
                break;
            // [w,a,b] becomes [w,a<<b] and then [w,r,w,r].
            case 438:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x] becomes [x,27,x,27,x,27].
            case 439:
                intStack[sp++] = 27;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x] becomes [x,97,x,97,x,97].
            case 440:
                intStack[sp++] = 97;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [a,b,c] becomes a|(b&c) with a copy on top.
            case 441:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                break;
            case 442:
                intStack[sp++] = 109;
                break;
            case 443:
                intStack[sp++] = 35;
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // [u,v,a,b] becomes [u,v,a^-b] and then [r,u,v,r].
            case 444: {
                intStack[sp - 1] = -intStack[sp - 1];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] ^ intStack[sp];
                sp++;
                int inserted = intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = intStack[sp - 3];
                intStack[sp - 3] = intStack[sp - 4];
                intStack[sp - 4] = inserted;
                break;
            }
            case 445:
                intStack[sp++] = 52;
                break;
            case 446:
                objectStack[sp++] = objectStack[13];
                objectStack[sp++] = objectStack[14];
                break;
            // Pushes int register 12 and then 1021.
            case 447:
                intStack[sp++] = intStack[12];
                intStack[sp++] = 1021;
                break;
            case 448:
                intStack[sp++] = -17;
                break;
            case 449:
                intStack[sp++] = 15021;
                intStack[sp++] = 0;
                break;
            case 450:
                intStack[sp++] = 60;
                intStack[sp++] = 0;
                break;
            // Unsigned shift right by the popped count, masked to five bits.
            case 451:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] >>> intStack[sp];
                break;
            // [x] becomes [x,61,x,61,x,61].
            case 452:
                intStack[sp++] = 61;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            // [x] becomes [x,95,x,95].
            case 453:
                intStack[sp++] = 95;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 454:
                intStack[sp++] = 5;
                intStack[sp++] = 0;
                break;
            // Pops an object into register 15 and sets int register 12 to 1; sp ends one lower
            // than on entry.
            case 455: {
                Object value = objectStack[--sp];
                objectStack[sp] = null;
                objectStack[15] = value;
                intStack[sp++] = 1;
                intStack[12] = intStack[--sp];
                break;
            }
            // [x] becomes [x,-1,x,-1,-1].
            case 456:
                intStack[sp++] = -1;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                intStack[sp++] = -1;
                break;
            // [a,b,c] becomes [a,b|c], the swap gives [b|c,a] and the pop leaves [b|c].
            case 457: {
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                int top = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp - 2] = top;
                objectStack[--sp] = null;
                break;
            }
            case 458:
                intStack[sp++] = -21;
                break;
            case 459:
                intStack[sp++] = 84;
                break;
            case 460:
                intStack[sp++] = 72;
                break;
            // Pushes 27, copies it and then pushes -1.
            case 461:
                intStack[sp++] = 27;
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            case 462:
                intStack[sp++] = 42;
                break;
            // [a,b] becomes [a<<b,a<<b,-1].
            case 463:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] << intStack[sp];
                sp++;
                intStack[sp - 1] = intStack[sp - 2];
                intStack[sp++] = -1;
                break;
            case 464:
                intStack[sp++] = 115;
                sp += 2;
                intStack[sp - 1] = intStack[sp - 3];
                intStack[sp - 2] = intStack[sp - 4];
                break;
            case 465:
                intStack[sp++] = 50;
                break;
            case 466:
                intStack[sp++] = 37;
                break;
            case 467:
                intStack[sp++] = 22;
                break;
            case 468:
                intStack[sp++] = -15;
                break;
            // Pushes -1000 and then 0.
            case 469:
                intStack[sp++] = -1000;
                intStack[sp++] = 0;
                break;
            case 470:
                intStack[sp++] = 4;
                break;
            // [a,b,c] becomes -(a|(b&c)).
            case 471:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                sp--;
                intStack[sp - 1] = intStack[sp - 1] | intStack[sp];
                intStack[sp - 1] = -intStack[sp - 1];
                break;
            // Truncating division by 3: -7 gives -2.
            case 472:
                intStack[sp++] = 3;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            // 4 >> 3 is 0, so the net effect is one pushed 0.
            case 473:
                intStack[sp++] = 4;
                intStack[sp++] = 3;
                sp--;
                intStack[sp - 1] = intStack[sp - 1] >> intStack[sp];
                break;
            // Pushes object registers 11 and 13, with 13 on top.
            case 474:
                objectStack[sp++] = objectStack[11];
                objectStack[sp++] = objectStack[13];
                break;
            // Pushes int register 12 and then 40.
            case 475:
                intStack[sp++] = intStack[12];
                intStack[sp++] = 40;
                break;
            // Gives the unknown opcode back to the caller with the stack untouched; for pc 0 the 0
            // returned looks like success.
            default:
                return pc;
        }
        return 0;
    }

}
