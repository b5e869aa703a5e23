/*
 * Executes one instruction at a time for a stack machine whose operand stack is two parallel
 * 16-slot arrays, one of ints and one of object references, indexed by a single shared stack
 * pointer so that any slot can carry either kind of value. The caller feeds opcodes to execute one
 * by one, sets the public operand field before the opcodes that consume it, and reads outcomes
 * from the public result and objectResult fields after the opcodes that write them. Object slots
 * 11 to 15 and int slot 12 also serve as fixed variable slots that load and store opcodes address
 * by index, and the constructors seed object slots 11 and 12. Most opcodes fuse several primitive
 * steps, such as push, duplicate, swap, rotate, arithmetic, bitwise and shift operations, on the
 * int stack. A separate read cursor, pc, walks the slots released by opcode 10.
 */
package vm;

public class Interpreter {

	/**
	 * Pushed by opcodes 29 and 34; neither constructor assigns it, so it holds null until it is
	 * assigned from outside the class.
	 */
	public Object inputObject;
	/**
	 * Written by opcodes 1 and 28, each of which also nulls the stack slot it read, so afterwards
	 * the reference is held here and no longer in the stack array.
	 */
	public Object objectResult;
	/**
	 * Set to 1 or 0 by the test opcodes 13, 19, 166, 194, 214 and 229, and to a raw int by 11 and
	 * 20; it keeps its last value until one of these overwrites it.
	 */
	public int result;
	public long longA;
	public long longB;
	public float floatA;
	public float floatB;
	public double doubleA;
	public double doubleB;
	/**
	 * Read only by opcode 2, which pushes it, and opcode 10, which uses it as a count of slots to
	 * release; it must be set before either is executed and is never changed by execute.
	 */
	public int operand;
	/**
	 * Int half of every stack slot, at the same index as objectStack; a push while stackPointer is
	 * 16 throws ArrayIndexOutOfBoundsException. Index 12 doubles as an int variable, so a push
	 * that lands on index 12 overwrites it.
	 */
	private final int[] intStack = new int[16];
	private final long[] longStack = new long[16];
	private final float[] floatStack = new float[16];
	private final double[] doubleStack = new double[16];
	/**
	 * Object half of every stack slot. Indices 11 to 15 are also fixed variables, so they share
	 * the array with the stack region, and values kept there survive only while the stack stays
	 * below index 11.
	 */
	private final Object[] objectStack = new Object[16];
	/**
	 * Index of the next free slot, with the top at stackPointer - 1. Pops are written as
	 * objectStack[--stackPointer] = null, which clears only the object half; the int half left
	 * above the top keeps its old value.
	 */
	private int stackPointer;
	/**
	 * Read cursor for opcodes 11 and 28; it starts at -1, so either of those before any opcode 10
	 * indexes -1 and throws ArrayIndexOutOfBoundsException.
	 */
	private int pc;
	
	/**
	 * Places the argument in object slot 11, where opcodes 30, 94, 171, 255 and 311 load it, and
	 * starts with an empty stack.
	 */
	public Interpreter(Object inputObject) {
		this.objectStack[11] = inputObject;
		stackPointer = 0;
		pc = -1;
	}
	
	/**
	 * Same as the one-argument form, but also seeds object slot 12, which opcodes 94 and 126 load
	 * and opcode 139 replaces.
	 */
	public Interpreter(Object inputObject, Object objectA) {
		this.objectStack[11] = inputObject;
		this.objectStack[12] = objectA;
		stackPointer = 0;
		pc = -1;
	}
	
	// Runs a single opcode; returns 0 when it is handled, otherwise the opcode itself.
	public int execute(int opcode) {
		// Java evaluates the target index of intStack[stackPointer++] before its right side, so
		// the read sees the already incremented pointer. With the top at n - 1, "- 2" copies the
		// top and "- 3" copies the slot below it. Two "- 3" lines in a row duplicate the top pair,
		// turning a b into a b a b.
		switch (opcode) {
			// Hands the top reference to objectResult and nulls its slot without moving
			// stackPointer, so the slot stays on the stack, holding null.
			case 1:
				objectResult = objectStack[stackPointer - 1]; objectStack[stackPointer - 1] = null;
				break;
			// Pushes the current operand; since operand is left unchanged, repeated calls push the
			// same value.
			case 2:
				intStack[stackPointer++] = operand;
				break;
			case 3:
				intStack[stackPointer++] = 119;
				break;
			// Negates in place; Integer.MIN_VALUE negates to itself because of two's-complement
			// overflow.
			case 4:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			// Duplicates the top pair by the rule above, for example 4 7 becomes 4 7 4 7.
			case 5:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// ANDs the top two, then moves the result beneath the next two and drops the spare
			// copy. Example, bottom to top: 5 9 6 3 becomes 5 9 2, and then 2 5 9. The final pop
			// only clears the object half.
			case 6:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				break;
			// Computes a + (b | c) from a b c, for example 1 4 2 gives 1 + 6 = 7.
			case 7:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Duplicates the top and pushes 128 above it, growing the stack by two.
			case 8:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				break;
			// Java remainder takes the sign of the dividend, so -7 % 3 is -1; a divisor of 0
			// throws ArithmeticException before stackPointer moves.
			case 9:
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Releases operand slots and points pc at the lowest one without clearing them, so
			// they can still be read. Example: stackPointer 5 and operand 2 give stackPointer 3
			// and pc 3. Opcode 11 then reads intStack[3], then intStack[4]. An operand larger than
			// stackPointer makes it negative, and the next stack access throws.
			case 10:
				stackPointer -= operand;
				pc = stackPointer;
				break;
			// Reads the slot under the cursor and advances it; opcodes 11 and 28 share pc, so each
			// call advances it by one, whichever half it reads.
			case 11:
				result = intStack[pc++];
				break;
			case 12:
				intStack[stackPointer++] = 2;
				break;
			// Pops the top and records only whether it was nonzero, so 5 and -3 both give 1.
			case 13:
				result = intStack[--stackPointer] != 0 ? 1 : 0;
				break;
			case 14:
				intStack[stackPointer++] = 1;
				break;
			case 15:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 16:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 17:
				intStack[stackPointer++] = 128;
				break;
			// Leaves x % 2 in place of x, which is -1, 0 or 1 by the sign of x; for example -3
			// gives -1.
			case 18:
				intStack[stackPointer++] = 2;
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Logical negation of the popped value: 0 gives 1 and any nonzero gives 0.
			case 19:
				result = intStack[--stackPointer] == 0 ? 1 : 0;
				break;
			// Pops the top into result unchanged, unlike 13 and 19, which reduce it to 1 or 0.
			case 20:
				result = intStack[--stackPointer];
				break;
			case 21:
				intStack[stackPointer++] = 0;
				break;
			case 22:
				intStack[stackPointer++] = 2;
				intStack[stackPointer++] = 2;
				break;
			// The remainder is computed and then popped, so the net effect is dropping two slots;
			// a zero divisor still throws ArithmeticException first.
			case 23:
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 24:
				intStack[stackPointer++] = 1;
				break;
			// Does nothing but still counts as handled, returning 0.
			case 25:
				break;
			case 26:
				intStack[stackPointer++] = 0;
				break;
			case 27: {
				objectStack[stackPointer++] = null;
				Object array = objectStack[stackPointer - 1];
				objectStack[stackPointer - 1] = null;
				intStack[stackPointer - 1] = ((int[]) array).length;
				objectStack[--stackPointer] = null;
				break;
			}
			// Object counterpart of opcode 11. pc has already advanced when the slot is cleared,
			// so pc - 1 names the slot just read.
			case 28:
				objectResult = objectStack[pc++]; objectStack[pc - 1] = null;
				break;
			// Pushes the inputObject field, not object slot 11 that the constructors fill; the two
			// can differ.
			case 29:
				objectStack[stackPointer++] = inputObject;
				break;
			// Loads the first constructor argument from slot 11 without removing it, so it can be
			// loaded again.
			case 30:
				objectStack[stackPointer++] = objectStack[11];
				break;
			case 31: {
				objectStack[stackPointer++] = null;
				Object array = objectStack[stackPointer - 1];
				objectStack[stackPointer - 1] = null;
				intStack[stackPointer - 1] = ((int[]) array).length;
				break;
			}
			// Plain pop; it clears the object half so that no reference lingers above the top.
			case 32:
				objectStack[--stackPointer] = null;
				break;
			case 33:
				intStack[stackPointer++] = (int)69;
				break;
			// Resets the stack to hold only inputObject. The loop clears object halves from the
			// top down to index 0 and leaves int halves alone. It starts at stackPointer - 1, so
			// fixed slots 11 to 15 survive only when the stack is no deeper than 11.
			case 34:
				for (int i = stackPointer - 1; i >= 0; --i) objectStack[i] = null;
				stackPointer = 0;
				objectStack[stackPointer++] = inputObject;
				break;
			// From x this leaves x 33 x 33: the constant is pushed and then the top pair is
			// duplicated.
			case 35:
				intStack[stackPointer++] = 33;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// Duplicates the top pair, ANDs the copies and pushes -1, so a b becomes a b (a & b)
			// -1.
			case 36:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = -1;
				break;
			// Same shape as opcode 6, with XOR: w x y z becomes (y ^ z) w x.
			case 37:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				break;
			case 38:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] | intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Computes a ^ ~b. It pushes -1, XORs it into b to get ~b, then XORs that into a.
			// Example: 5 3 gives 5 ^ -4 = -7.
			case 39:
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] = intStack[stackPointer - 2] ^ intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 40:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] & intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Doubles the top by shifting left 1, so 7 becomes 14, and overflow wraps in 32 bits.
			case 41:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Rotates the top beneath the next two and then negates the new top: 1 2 3 becomes 3 1
			// -2.
			case 42:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 43:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] ^ intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 44:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Leaves x and x % 128, so 300 gives 300 44 and -300 gives -300 -44, because the
			// remainder keeps the dividend's sign.
			case 45:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Computes x % 2 and immediately pops it, so x is dropped and the stack shrinks by
			// one.
			case 46:
				intStack[stackPointer++] = 2;
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 47:
				intStack[stackPointer++] = 85;
				break;
			// From x builds x x -1 x -1, which needs four free slots.
			case 48:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = -1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// ANDs into the second slot but does not lower stackPointer; the top is overwritten
			// with -1, so 6 3 becomes 2 -1 at the same depth.
			case 49:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				intStack[stackPointer - 1] = -1;
				break;
			// From a b c d: c | d, then b & (c | d), then a swap, leaving (b & (c | d)) a.
			case 50: {
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			// Negates the top and duplicates the pair, so 4 7 becomes 4 -7 4 -7.
			case 51:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// Java uses only the low 5 bits of an int shift count, so a count of 33 shifts by 1.
			case 52:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Adds, pushes 1 and duplicates the pair: 2 3 becomes 5 1 5 1.
			case 53:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 54:
				// Computes (a | b) << 1, for example 4 1 gives 10.
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				break;
			// Rotates the top three, moving the top under the next two: 1 2 3 becomes 3 1 2. The
			// copy written at the old top index stays in the int array above the top; the pop
			// clears only its object half.
			case 55:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				break;
			case 56:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Pushes 0, computed as 2 % 2.
			case 57:
				intStack[stackPointer++] = 2;
				intStack[stackPointer++] = (int)2;
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 58:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = (int)1;
				break;
			// Same rotation as opcode 55 but keeps the extra copy: 1 2 3 becomes 3 1 2 3, a net
			// push of one.
			case 59:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 60:
				intStack[stackPointer++] = 27;
				break;
			case 61:
				intStack[stackPointer++] = 35;
				break;
			case 62:
				intStack[stackPointer++] = 26;
				break;
			case 63:
				intStack[stackPointer++] = 31;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 64:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Drops the top slot first, then computes a & (b | c) from the three ints below it.
			case 65:
				objectStack[--stackPointer] = null; intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Drops the top slot, duplicates the int pair under it and pushes -1.
			case 66:
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				break;
			case 67:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 68:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 69:
				intStack[stackPointer++] = (int)128;
				intStack[stackPointer - 2] %= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 70:
				intStack[stackPointer++] = (int)51;
				break;
			// Pushes a null reference; the int half of that slot keeps whatever value it already
			// had.
			case 71:
				objectStack[stackPointer++] = null;
				break;
			case 72:
				intStack[stackPointer++] = (int)37;
				break;
			// Adds the top two and duplicates the sum: 2 3 becomes 5 5.
			case 73:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 74:
				intStack[stackPointer++] = 21;
				break;
			// Requires an int[] on top and reads its length into the same slot's int half, then
			// pops that slot, so the net effect is removing the array. A null throws
			// NullPointerException, and any other type throws ClassCastException.
			case 75: {
				Object array = objectStack[stackPointer - 1];
				objectStack[stackPointer - 1] = null;
				intStack[stackPointer - 1] = ((int[]) array).length;
				objectStack[--stackPointer] = null;
				break;
			}
			case 76:
				intStack[stackPointer++] = 99;
				break;
			// Negates the top, duplicates the pair and negates the new top back: 4 7 becomes 4 -7
			// 4 7.
			case 77:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			// Keeps a and b and pushes a ^ b above them.
			case 78:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Doubles the top by shifting and then copies it beneath the two slots below: p q x
			// becomes (x << 1) p q (x << 1).
			case 79:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 80:
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// Bitwise NOT by XOR with -1, which equals -x - 1, so 5 becomes -6.
			case 81:
				intStack[stackPointer++] = (int)-1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 82:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 83:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 84:
				intStack[stackPointer++] = 57;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			// Grows the stack by four: a b becomes a b a -b a -b.
			case 85:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 86:
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 87:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 88:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			// Swaps the top two ints; object halves are not exchanged.
			case 89: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			// Computes a & ~b, for example 7 2 gives 5.
			case 90:
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 91:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				break;
			case 92:
				intStack[stackPointer++] = 59;
				break;
			// The quotient is computed and then popped along with it, so a b c leaves a; a zero
			// divisor still throws ArithmeticException.
			case 93:
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;objectStack[--stackPointer] = null;
				break;
			// Loads both constructor slots, 11 then 12, so slot 12 ends up on top.
			case 94:
				objectStack[stackPointer++] = objectStack[11];
				objectStack[stackPointer++] = objectStack[12];
				break;
			case 95:
				intStack[stackPointer++] = 31;
				break;
			// Duplicates the top pair twice: a b becomes a b a b a b.
			case 96:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 97:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 98:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Shifts b left by c, then duplicates the pair: a b c becomes a (b << c) a (b << c).
			case 99:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 100:
				intStack[stackPointer++] = 105;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 101:
				intStack[stackPointer++] = -1;
				break;
			case 102:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Swaps, then inverts the new top: 1 2 becomes 2 -2.
			case 103: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			}
			case 104:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 105:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				break;
			case 106:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				break;
			case 107:
				intStack[stackPointer++] = 73;
				break;
			case 108:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				break;
			case 109:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 110:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			// XORs the top two, then swaps with the slot below: a b c becomes (b ^ c) a.
			case 111: {
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			case 112:
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 113:
				intStack[stackPointer++] = (int)1;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 114:
				intStack[stackPointer++] = (int)85;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 115:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 116:
				objectStack[--stackPointer] = null; intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 117:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				break;
			case 118:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				break;
			// Computes a - (b ^ c) and leaves two copies of it.
			case 119:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 120:
				intStack[stackPointer++] = 13;
				break;
			case 121:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				break;
			case 122:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 123:
				objectStack[--stackPointer] = null; 
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			// Keeps x and pushes ~x above it, for example 5 becomes 5 -6.
			case 124:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Pops the top reference into fixed slot 13, nulling the stack slot so the reference
			// is held only by the fixed slot.
			case 125: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				break;
			}
			case 126:
				objectStack[stackPointer++] = objectStack[12];
				break;
			// Same as 125 but stores into slot 14.
			case 127: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[14] = value;
				break;
			}
			// Replaces the top reference with the one held in slot 14, leaving the depth
			// unchanged.
			case 128:
				objectStack[--stackPointer] = null;
				objectStack[stackPointer++] = objectStack[14];
				break;
			case 129:
				objectStack[stackPointer++] = objectStack[13];
				break;
			case 130:
				intStack[stackPointer++] = (int)10;
				break;
			case 131:
				objectStack[stackPointer++] = null;
				objectStack[stackPointer++] = null;
				break;
			case 132:
				intStack[stackPointer++] = 87;
				break;
			case 133:
				intStack[stackPointer++] = (int)-1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 134: {
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			case 135:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Opcodes 136, 153, 180 and 204 share this shape, turning x into x k (x ^ k) for their
			// constant k. Opcodes 179 and 273 use OR, and 310 uses AND.
			case 136:
				intStack[stackPointer++] = 119;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 137:
				objectStack[--stackPointer] = null; intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 138:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				intStack[stackPointer - 2] = intStack[stackPointer - 2] + intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Overwrites slot 12, which the two-argument constructor seeded, with the popped
			// reference.
			case 139: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[12] = value;
				break;
			}
			case 140:
				intStack[stackPointer++] = 89;
				break;
			case 141:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 142:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 143:
				intStack[stackPointer++] = 63;
				intStack[stackPointer++] = 0;
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 144:
				intStack[stackPointer++] = 117;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 145:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 146:
				intStack[stackPointer++] = 55;
				break;
			case 147:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			// Computes a - (b ^ c) from a b c, consuming all three.
			case 148:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 149:
				intStack[stackPointer++] = 70;
				break;
			case 150:
				intStack[stackPointer++] = 105;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 151:
				intStack[stackPointer++] = (int)83;
				break;
			case 152:
				intStack[stackPointer++] = 72;
				break;
			case 153:
				intStack[stackPointer++] = 91;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 154:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				break;
			case 155:
				intStack[stackPointer++] = 2;
				objectStack[stackPointer++] = null;
				break;
			case 156:
				intStack[stackPointer++] = (int)78;
				break;
			case 157:
				intStack[stackPointer++] = 9;
				break;
			// Drops the top slot, then swaps the two ints beneath it.
			case 158: {
				objectStack[--stackPointer] = null;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			case 159:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = -1;
				break;
			case 160:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Decrements the top by one; Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
			case 161:
				intStack[stackPointer++] = 3;
				break;
			// Arithmetic shift, so the sign is kept: -8 >> 1 is -4. The count uses only its low 5
			// bits.
			case 162:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] >> intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 163:
				intStack[stackPointer++] = 40;
				break;
			case 164:
				objectStack[stackPointer++] = objectStack[14];
				break;
			// Duplicates the top reference; both slots then refer to the same object.
			case 165:
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				break;
			// Pops a reference and records 1 if it is non-null; the popped slot is nulled
			// afterwards.
			case 166:
				result = objectStack[--stackPointer] != null ? 1 : 0;
				objectStack[stackPointer] = null;
				break;
			case 167:
				intStack[stackPointer++] = 97;
				break;
			case 168:
				intStack[stackPointer++] = (int)1;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			// Swaps, drops the old second slot and subtracts: p a b becomes p - b, so 10 4 3 gives
			// 7.
			case 169: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			}
			case 170:
				intStack[stackPointer++] = 109;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 171: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				objectStack[stackPointer++] = objectStack[11];
				break;
			}
			case 172:
				intStack[stackPointer++] = 17;
				break;
			case 173:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 174:
				intStack[stackPointer++] = 98;
				break;
			case 175:
				objectStack[stackPointer++] = null;
				intStack[stackPointer++] = (int)1;
				break;
			case 176:
				intStack[stackPointer++] = 121;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 177:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 178:
				intStack[stackPointer++] = 93;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 179:
				intStack[stackPointer++] = 85;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 180:
				intStack[stackPointer++] = 95;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 181:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 182:
				intStack[stackPointer++] = (int)0;
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 183:
				intStack[stackPointer++] = 24;
				break;
			case 184:
				intStack[stackPointer++] = 18;
				break;
			case 185:
				intStack[stackPointer++] = 57;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 186:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 187:
				intStack[stackPointer++] = 11;
				break;
			case 188:
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 189:
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 190:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 191:
				intStack[stackPointer++] = 77;
				break;
			// Java int division truncates toward zero, so -7 / 2 is -3. A divisor of 0 throws
			// ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
			case 192:
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Pushes int variable 12 and then a constant. Opcodes 228, 267, 285, 300 and 307 do
			// the same with other constants, in the order that 194 and 229 pop and compare.
			case 193:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = -40;
				break;
			// Pops two ints and sets result to 1 when they differ; the object halves of both slots
			// are not cleared.
			case 194:
				stackPointer -= 2;
				result = intStack[stackPointer] != intStack[stackPointer + 1] ? 1 : 0;
				break;
			// Pops the top reference into slot 15, then pushes the reference held in slot 13 in
			// its place.
			case 195: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[15] = value;
				objectStack[stackPointer++] = objectStack[13];
				break;
			}
			case 196:
				objectStack[--stackPointer] = null;
				objectStack[stackPointer++] = objectStack[15];
				break;
			case 197:
				intStack[stackPointer++] = 87;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 198:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 199: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				intStack[stackPointer++] = -1;
				break;
			}
			case 200:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 201:
				intStack[stackPointer++] = 59;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 202:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 203:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 204:
				intStack[stackPointer++] = 39;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 205:
				objectStack[--stackPointer] = null; intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Pops two references: the top goes to slot 14 and the one beneath it to slot 13. From
			// u t, slot 13 gets u and slot 14 gets t.
			case 206: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[14] = value;
				value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				break;
			}
			case 207:
				intStack[stackPointer++] = intStack[12];
				break;
			case 208:
				intStack[stackPointer++] = (int)86;
				break;
			case 209:
				intStack[stackPointer++] = 49;
				break;
			case 210:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 211:
				objectStack[--stackPointer] = null; intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				break;
			case 212:
				intStack[stackPointer++] = 15;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 213:
				intStack[stackPointer++] = 88;
				break;
			case 214:
				result = objectStack[--stackPointer] == null ? 1 : 0;
				objectStack[stackPointer] = null;
				break;
			// Stores into an Object[]: the array reference is in the object half of the lowest of
			// the three slots, the index in the int half of the middle slot, and the value in the
			// object half of the top slot. Casting throws ClassCastException for a non-Object[]
			// array and NullPointerException for null. The store can also throw
			// ArrayIndexOutOfBoundsException or ArrayStoreException, after stackPointer has
			// already dropped by 3.
			case 215: {
				stackPointer -= 3;
				Object target = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				Object[] array = (Object[]) target;
				int index = intStack[stackPointer + 1];
				Object value = objectStack[stackPointer + 2];
				objectStack[stackPointer + 2] = null;
				array[index] = value;
				break;
			}
			// Shifts references through the fixed slots. Slot 13 is copied to slot 14, and the
			// popped top becomes slot 13. With t on top, 13 = A and 14 = B, the result is 13 = t,
			// 14 = A and a stack one slot shorter.
			case 216: {
				objectStack[stackPointer++] = objectStack[13];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[14] = value;
				value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				break;
			}
			// Copies slot 13 into slot 14 by pushing and popping it, leaving the stack depth
			// unchanged.
			case 217: {
				objectStack[stackPointer++] = objectStack[13];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[14] = value;
				break;
			}
			case 218:
				intStack[stackPointer++] = 0;
				--stackPointer;
				intStack[stackPointer - 1] /= intStack[stackPointer];
				objectStack[--stackPointer] = null;
				break;
			// Sets int variable 12 to 0. The push and pop cancel out, so only the int half at the
			// old top index is overwritten with 0.
			case 219:
				intStack[stackPointer++] = 0;
				--stackPointer;
				intStack[12] = intStack[stackPointer];
				break;
			// Pops the top int into int variable 12; the popped slot's object half is not cleared.
			case 220:
				intStack[12] = intStack[--stackPointer];
				break;
			case 221:
				intStack[stackPointer++] = 79;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 222:
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 223:
				intStack[stackPointer++] = 58;
				break;
			case 224:
				intStack[stackPointer++] = 15;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 225:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 226:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 227:
				objectStack[stackPointer++] = objectStack[15];
				break;
			case 228:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = 1010;
				break;
			case 229:
				stackPointer -= 2;
				result = intStack[stackPointer] == intStack[stackPointer + 1] ? 1 : 0;
				break;
			case 230:
				intStack[stackPointer++] = (int)63;
				break;
			case 231:
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			// Copies the top reference into slot 13 without popping it, because the duplicate is
			// what gets stored.
			case 232: {
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				break;
			}
			case 233:
				intStack[stackPointer++] = 123;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 234:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 235:
				intStack[stackPointer++] = (int)-30;
				break;
			case 236:
				intStack[stackPointer++] = 94;
				break;
			case 237:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 238:
				objectStack[stackPointer++] = objectStack[14];
				intStack[stackPointer++] = (int)1;
				break;
			case 239:
				intStack[stackPointer++] = 5;
				intStack[stackPointer++] = (int)2;
				break;
			case 240:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			// Swaps and pops, so the net effect is deleting the second slot: a b becomes b.
			case 241: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				objectStack[--stackPointer] = null;
				break;
			}
			case 242:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = (int)1;
				break;
			case 243:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 244:
				intStack[stackPointer++] = (int)52;
				break;
			case 245:
				objectStack[stackPointer++] = null;
				intStack[stackPointer++] = (int)1;
				objectStack[stackPointer++] = null;
				break;
			case 246:
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 247:
				intStack[stackPointer++] = 65;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			// Computes ~(-x), which equals x - 1: 5 becomes -5 and then 4.
			case 248:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = -1;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 249:
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				break;
			case 250:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 251:
				intStack[stackPointer++] = 15;
				break;
			// Array length in place: the int[] on top is replaced by its length in the same slot,
			// so a three-element array leaves 3 and a cleared object half. A null throws
			// NullPointerException.
			case 252: {
				Object array = objectStack[stackPointer - 1];
				objectStack[stackPointer - 1] = null;
				intStack[stackPointer - 1] = ((int[]) array).length;
				break;
			}
			case 253:
				intStack[stackPointer++] = 12;
				break;
			case 254:
				intStack[stackPointer++] = (int)42;
				break;
			case 255:
				objectStack[stackPointer++] = objectStack[11];
				objectStack[stackPointer++] = objectStack[13];
				break;
			// Copies the top reference into slot 13, as opcode 232 does, then pushes int 0.
			case 256: {
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				intStack[stackPointer++] = 0;
				break;
			}
			// Same Object[] store as opcode 215, then pushes slot 13 into the freed lowest slot,
			// so the depth drops by two rather than three.
			case 257: {
				stackPointer -= 3;
				Object target = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				Object[] array = (Object[]) target;
				int index = intStack[stackPointer + 1];
				Object value = objectStack[stackPointer + 2];
				objectStack[stackPointer + 2] = null;
				array[index] = value;
				objectStack[stackPointer++] = objectStack[13];
				break;
			}
			case 258:
				intStack[stackPointer++] = 85;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = -1;
				break;
			// XORs the top two, swaps and pops, so p a b becomes a ^ b and p is dropped: 9 6 3
			// gives 5.
			case 259: {
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				objectStack[--stackPointer] = null;
				break;
			}
			// Computes a + (b << c), for example 1 3 2 gives 13.
			case 260:
				intStack[stackPointer - 2] = intStack[stackPointer - 2] << intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 261:
				intStack[stackPointer++] = (int)3;
				break;
			case 262:
				intStack[stackPointer++] = 57;
				break;
			case 263:
				intStack[stackPointer++] = (int)intStack[stackPointer - 2];
				intStack[stackPointer++] = -1;
				break;
			case 264:
				intStack[stackPointer++] = 28;
				break;
			case 265:
				intStack[stackPointer++] = 65;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 266:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 267:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = 31;
				break;
			case 268:
				intStack[stackPointer++] = (int)103;
				break;
			case 269:
				intStack[stackPointer++] = 41;
				break;
			// Rotates the top three as opcode 55 does, then XORs the two slots now on top: x y z
			// becomes z (x ^ y).
			case 270:
				intStack[stackPointer++] = (int)intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Copies the top reference into slot 15 without popping it.
			case 271: {
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[15] = value;
				break;
			}
			// Replaces the top reference with slot 15 and then pushes slot 14 above it.
			case 272:
				objectStack[--stackPointer] = null;
				objectStack[stackPointer++] = objectStack[15];
				objectStack[stackPointer++] = objectStack[14];
				break;
			case 273:
				intStack[stackPointer++] = (int)83;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 274:
				intStack[stackPointer++] = (int)97;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 275:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 276:
				intStack[stackPointer++] = (int)-1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Adds, then pushes 1 and duplicates it: a b becomes (a + b) 1 1.
			case 277:
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 278:
				intStack[stackPointer++] = (int)65;
				break;
			case 279:
				intStack[stackPointer++] = (int)96;
				break;
			case 280:
				intStack[stackPointer++] = (int)53;
				break;
			case 281:
				intStack[stackPointer++] = (int)26;
				intStack[stackPointer++] = (int)0;
				break;
			case 282:
				intStack[stackPointer++] = (int)-1000;
				break;
			case 283:
				intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				break;
			case 284:
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] << intStack[stackPointer - 1]);
				--stackPointer;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 285:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = -51;
				break;
			case 286:
				intStack[stackPointer++] = (int)1040;
				break;
			case 287:
				intStack[stackPointer++] = (int)32;
				break;
			case 288:
				intStack[stackPointer++] = 82;
				break;
			case 289:
				intStack[stackPointer++] = 93;
				intStack[stackPointer - 2] += intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 290:
				intStack[stackPointer++] = 13;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 291:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = (int)-1;
				break;
			// Swaps, drops the old second slot and duplicates the pair: p a b becomes p b p b.
			case 292: {
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				objectStack[--stackPointer] = null;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			}
			case 293:
				objectStack[--stackPointer] = null; intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 294: {
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[13] = value;
				intStack[stackPointer++] = 0;
				break;
			}
			case 295:
				objectStack[stackPointer++] = objectStack[13];
				intStack[stackPointer++] = (int)1;
				break;
			case 296:
				intStack[stackPointer++] = 75;
				break;
			case 297:
				intStack[stackPointer++] = 10605;
				break;
			// Copies the top reference into slot 15 and then pushes slot 13.
			case 298: {
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				Object value = objectStack[--stackPointer]; objectStack[stackPointer] = null;
				objectStack[15] = value;
				objectStack[stackPointer++] = objectStack[13];
				break;
			}
			case 299:
				intStack[stackPointer++] = 81;
				intStack[stackPointer++] = 0;
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 300:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = -41;
				break;
			case 301:
				intStack[stackPointer++] = (int)64;
				break;
			case 302:
				intStack[stackPointer++] = 21;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 303:
				intStack[stackPointer++] = 4;
				break;
			case 304:
				intStack[stackPointer++] = (int)intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 305:
				intStack[stackPointer++] = 5;
				break;
			case 306:
				intStack[stackPointer++] = (int)5;
				intStack[stackPointer - 2] >>= intStack[stackPointer - 1];
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 307:
				intStack[stackPointer++] = intStack[12];
				intStack[stackPointer++] = -1000;
				break;
			case 308:
				intStack[stackPointer++] = (int)119;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 309:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				break;
			case 310:
				intStack[stackPointer++] = 99;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Same Object[] store as opcode 215, then pushes constructor slot 11 into the freed
			// lowest slot.
			case 311: {
				stackPointer -= 3;
				Object target = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				Object[] array = (Object[]) target;
				int index = intStack[stackPointer + 1];
				Object value = objectStack[stackPointer + 2];
				objectStack[stackPointer + 2] = null;
				array[index] = value;
				objectStack[stackPointer++] = objectStack[11];
				break;
			}
			case 312:
				intStack[stackPointer++] = 92;
				break;
			case 313:
				intStack[stackPointer++] = (int)115;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				break;
			case 314:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = (int)-1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			// Rotates the top under the next two, then swaps the new top pair, reversing the
			// three: 1 2 3 becomes 3 2 1.
			case 315: {
				intStack[stackPointer++] = (int)intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[stackPointer - 1];
				objectStack[--stackPointer] = null;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			case 316:
				objectStack[--stackPointer] = null; intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 317:
				intStack[stackPointer++] = (int)19;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 318:
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer++] = (int)-1;
				break;
			case 319:
				intStack[stackPointer++] = (int)43;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 320:
				intStack[stackPointer++] = 20;
				break;
			case 321:
				intStack[stackPointer++] = 19;
				intStack[stackPointer++] = 0;
				intStack[stackPointer - 2] /= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 322:
				intStack[stackPointer++] = (int)5;
				break;
			case 323:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				intStack[stackPointer - 2] ^= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 324:
				intStack[stackPointer++] = (int)61;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1];
				break;
			case 325:
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				break;
			case 326:
				intStack[stackPointer++] = -1;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = -1;
				break;
			case 327:
				objectStack[--stackPointer] = null; intStack[stackPointer - 2] |= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = intStack[stackPointer - 3];
				intStack[stackPointer++] = intStack[stackPointer - 3];
				break;
			case 328:
				intStack[stackPointer++] = 33;
				break;
			case 329:
				intStack[stackPointer++] = (int)2;
				intStack[stackPointer - 2] = (int)(intStack[stackPointer - 2] >> intStack[stackPointer - 1]);
				--stackPointer;
				objectStack[--stackPointer] = null;
				break;
			case 330: {
				intStack[stackPointer - 2] &= intStack[stackPointer - 1];
				--stackPointer;
				int top = intStack[stackPointer - 1];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = top;
				break;
			}
			// Computes a - b - 1, for example 10 3 gives 6.
			case 331:
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				intStack[stackPointer++] = 1;
				intStack[stackPointer - 2] -= intStack[stackPointer - 1];
				--stackPointer;
				break;
			// Any opcode without a case lands here and is returned unchanged. Opcode 0 therefore
			// also returns 0, the same value a handled opcode returns.
			default:
				return opcode;
		}
		return 0;
	}
	
}
