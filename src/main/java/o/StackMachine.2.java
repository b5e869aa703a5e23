/*
 * Executes numbered operations, one per call, against five parallel typed arrays that share one
 * top index, so an int, a long and a reference at the same index form one stack position. Indexes
 * 11 to 16 of intStack and objectStack hold values that persist across calls, and the constructors
 * seed them from their arguments. A caller sets the public input fields, issues codes to execute,
 * and reads outcomes from result, longResult and objectResult. Operation 9 opens a read window at
 * readIndex that operations 10, 14 and 270 then walk upward, so 9 has to come first. Most
 * operations fuse several primitive steps (constant pushes, duplicates, swaps, int arithmetic and
 * bitwise operators), and the array-store operations 67, 103, 393 and 402 consume an array
 * reference, an int index and a value from adjacent positions.
 */
package o;

// Interprets single operations on typed operand stacks; slots 11 to 16 of the stacks serve as local variables.
public class StackMachine
{
	/**
	 * Holds the int of each stack position and the int locals at 12, 13 and 15. Pushing an int at
	 * index i leaves objectStack[i] as it was unless the operation clears it explicitly.
	 */
	private final int   []intStack;
	/**
	 * Touched only by operations 269 and 270; a long takes one position here and advances the
	 * shared stackTop by one like any other value.
	 */
	private final long  []longStack;
	private final float []floatStack;
	private final double[]doubleStack;
	/**
	 * Holds references for stack positions and the object locals 11 to 16. A stack that grows to
	 * 11 or more entries writes over those locals, and any write past index 16 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final Object[]objectStack;
	/**
	 * Index of the next free position, shared by every typed array; 0 means empty. Operations read
	 * stackTop-1 down to stackTop-4 without checks, so running one on a shallower stack throws
	 * ArrayIndexOutOfBoundsException with a negative index.
	 */
	private int stackTop;
	/**
	 * Start of the read window opened by operation 9; operations 10, 14 and 270 read here and
	 * advance it by one. Its initial value of -1 makes any of them throw if it runs before
	 * operation 9.
	 */
	private int readIndex;
	
	/**
	 * Pushed by operation 7 and used by operation 9 as the number of positions to drop; it is read
	 * at execution time, so it must be set before that call.
	 */
	public int    intInput;
	/**
	 * Pushed onto longStack by operation 269.
	 */
	public long   inputLong;
	public float  inputFloat;
	public double inputDouble;
	/**
	 * Pushed by operation 59, and by operation 35 after that operation has emptied the stack.
	 */
	public Object objectInput;
	/**
	 * Receives a popped int (6), a window int (10), or a 0/1 flag from the tests 13, 33, 62, 196,
	 * 286, 306 and 395.
	 */
	public int    result;
	/**
	 * Written only by operation 270.
	 */
	public long   longResult;
	/**
	 * Written by operations 5 and 14.
	 */
	public Object objectResult;
	public float  secondFloat;
	public double secondDouble;

	/**
	 * Seeds object local 11 with the argument; the other locals start as null or 0, and stackTop 0
	 * is an empty stack.
	 */
	public StackMachine(Object arg1)
	{
		intStack    = new int   [17];
		longStack   = new long  [17];
		floatStack  = new float [17];
		doubleStack = new double[17];
		objectStack = new Object[17];

		objectStack[11] = arg1;

		stackTop  = 0;
		readIndex = -1;
	}

	/**
	 * Seeds locals 11 and 12, so operations that push local 12 (63, 104, 250) yield arg2 until it
	 * is overwritten.
	 */
	public StackMachine(Object arg1, Object arg2)
	{
		intStack    = new int   [17];
		longStack   = new long  [17];
		floatStack  = new float [17];
		doubleStack = new double[17];
		objectStack = new Object[17];

		objectStack[11] = arg1;
		objectStack[12] = arg2;

		stackTop  = 0;
		readIndex = -1;
	}

	/**
	 * Seeds locals 11 to 14; locals 15 and 16 are filled only by operations such as 409, 392, 401,
	 * 451 and 484.
	 */
	public StackMachine(Object arg1, Object arg2, Object arg3, Object arg4)
	{
		intStack    = new int   [17];
		longStack   = new long  [17];
		floatStack  = new float [17];
		doubleStack = new double[17];
		objectStack = new Object[17];

		objectStack[11] = arg1;
		objectStack[12] = arg2;
		objectStack[13] = arg3;
		objectStack[14] = arg4;

		stackTop  = 0;
		readIndex = -1;
	}

	// Runs one operation; returns 0 when it was handled, otherwise the operation code itself.
	public int execute(int n)
	{
		// Recurring step patterns: "stackTop += 2" followed by copies from t-3 and t-4 duplicates
		// the top pair ([a, b] becomes [a, b, a, b]). "stackTop++" followed by the four-step
		// rotation copies the top beneath the two below it ([x, y, z] becomes [z, x, y, z]).
		// "stackTop--" with "objectStack[stackTop] = null" pops a position and drops its
		// reference. Traces below list the stack bottom-to-top.
		switch(n)
		{
			// Changes nothing but still returns 0, so it counts as handled, unlike an unknown
			// code.
			case 1:
				return 0;

			case 2:
				objectStack    [stackTop++] = null;
				Object array002 = objectStack[stackTop-1];
				objectStack[stackTop-1] = null;
				intStack[stackTop-1] = ((int [])array002).length;
				objectStack    [--stackTop] = null;
				return 0;

			// Writes only the int slot; the reference at the same index keeps whatever it held, as
			// in every single-constant push below.
			case 3:
				intStack          [stackTop++] = 2;
				return 0;

			// With [x, a, b] at stackTop 3, the first decrement stores a % b in slot 1 and leaves
			// stackTop at 2. The second decrement pops that slot too and nulls its reference, so
			// stackTop ends at 1 with the remainder just above the top. A zero b throws
			// ArithmeticException.
			case 4:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				objectStack    [--stackTop] = null;
				return 0;

			// Copies the top reference into objectResult and nulls it without lowering stackTop,
			// so the position stays counted and now reads as null.
			case 5:
				objectResult = objectStack[stackTop-1];
				objectStack[stackTop-1] = null;
				return 0;

			// Pops the top int into result; the reference at that index is not cleared.
			case 6:
				result = intStack[--stackTop];
				return 0;

			case 7:
				intStack[stackTop++] = intInput;
				return 0;

			// Adds 67 to the top and duplicates the sum, so a top of 5 becomes [72, 72]; the sum
			// wraps on overflow.
			case 8:
				intStack[stackTop++] = 67;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// Drops intInput positions in one step and points readIndex at the lowest dropped one,
			// so the next 10, 14 or 270 calls read those values bottom-up. Example: stackTop 5 and
			// intInput 2 give stackTop 3 and readIndex 3, and two calls to 10 then return slots 3
			// and 4. The values stay readable only until a push reuses those slots, and an
			// intInput larger than stackTop leaves stackTop negative.
			case 9:
				readIndex = stackTop -= intInput;
				return 0;

			case 10:
				// Neither stackTop nor the slot changes; only readIndex advances.
				result = intStack[readIndex++]; 
				return 0;

			// Java remainder keeps the dividend's sign, so 300 gives 44 and -3 gives -3.
			case 11:
				intStack[stackTop++] = 128;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				return 0;

			// Leaves top % 2: 7 gives 1 and -7 gives -1, so a negative odd value does not give 1.
			case 12:
				intStack[stackTop++] = 2;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				return 0;

			// Any non-zero value, positive or negative, sets result to 1; operation 33 is the
			// inverse test.
			case 13:
				result = intStack[--stackTop] == 0 ? 0 : 1;
				return 0;

			// Copies the reference at readIndex into objectResult, nulls that slot and advances
			// readIndex.
			case 14:
				objectResult = objectStack[readIndex]; 
				objectStack[readIndex++] = null;
				return 0;

			// The push copies without clearing, so local 11 and the new position hold the same
			// reference.
			case 15:
				objectStack[stackTop++] = objectStack[11];
				return 0;

			case 16:
				intStack[stackTop++] = 1;
				return 0;

			// [a] becomes [a, 15, a, 15].
			case 17:
				intStack[stackTop++] = 15;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a, b, a, b, -1].
			case 18:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				return 0;

			// [a, b, c] becomes [a & (b ^ c)]; with a=12, b=10, c=6 the XOR is 12 and the result
			// is 12.
			case 19:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [x, y, z] becomes [z, x, y, z]. The last assignment reads stackTop-1, which was
			// written first, so the order of the four lines matters.
			case 20:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// Pops and clears one position, swaps the two ints below it and pushes -1: [a, b, c]
			// becomes [b, a, -1].
			case 21:
				stackTop--;
				objectStack[stackTop] = null;
				int tmp021 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp021;
				intStack[stackTop++] = -1;
				return 0;

			// [x, y, a, b] becomes [a | b, x, y, a | b].
			case 22:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// Pops and clears one position, duplicates the new top pair and pushes -1: [a, b, c]
			// becomes [a, b, a, b, -1].
			case 23:
				stackTop--;
				objectStack[stackTop] = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				return 0;

			// [a, b, c] becomes [a ^ b ^ c]; the order of the operands does not change the result.
			case 24:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop] ^ intStack[stackTop-1];
				return 0;

			// Lowers stackTop and drops the reference; the int in that slot is left untouched.
			case 25:
				stackTop--;
				objectStack[stackTop] = null;
				return 0;

			// [a, b] becomes [(a & b) << 1]; 6 and 3 give 2 << 1 = 4.
			case 26:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				return 0;

			// [a, b] becomes [a, -b, a, b]: b is negated, the pair duplicated, then the new top
			// negated back.
			case 27:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, y, a, b] becomes [a & b, x, y, a & b].
			case 28:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [a, b, o] becomes [a, -b]; negating Integer.MIN_VALUE leaves it unchanged.
			case 29:
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 30:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop] | intStack[stackTop-1];
				return 0;

			// [2, 3] becomes [5, 5].
			case 31:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// A zero top throws ArithmeticException.
			case 32:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				return 0;

			// Pops the top; result is 1 only when it was 0.
			case 33:
				result = intStack[--stackTop] == 0 ? 1 : 0;
				return 0;

			case 34:
				intStack[stackTop++] = 0;
				return 0;

			// Nulls the references in positions 0 to stackTop-1, empties the stack and pushes
			// objectInput. Locals at 11 and above survive as long as stackTop was at most 11; ints
			// and longs below the old top are left in their slots.
			case 35:

				for (int i = stackTop - 1; i >= 0; i--) objectStack[i] = null;

				stackTop = 0;
				objectStack[stackTop++] = objectInput;
				return 0;

			case 36:
				intStack[stackTop++] = 72;
				return 0;

			case 37:
				// The int at this index is not reset, only the reference.
				objectStack[stackTop++] = null;
				return 0;

			case 38:
				intStack[stackTop++] = 70;
				return 0;

			case 39:
				intStack[stackTop++] = 7;
				return 0;

			// [a, b] becomes [a, b, a | b].
			case 40:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// Only the low five bits of the count are used, so 1 << 33 is 2.
			case 41:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				return 0;

			// [a, b, c, d] becomes [a, b ^ c, a, b ^ c], with d popped and its reference cleared
			// first.
			case 42:
				stackTop--;
				objectStack[stackTop] = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a | -b, 1].
			case 43:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [w, x, a, b] becomes [a << b, w, x]: the shifted value is copied beneath two and the
			// extra top copy is popped again.
			case 44:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                              = null;
				return 0;

			// [a, b] becomes [a ^ -b].
			case 45:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [10, 3] becomes [7, 7, 128].
			case 46:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop++] = 128;
				return 0;

			case 47:
				intStack[stackTop++] = 55;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a, b, a, -b].
			case 48:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, y, a, b] becomes [a ^ b, x, y, a ^ b].
			case 49:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// XOR with -1 is bitwise NOT: [a, b] becomes [a, b, a, ~b], so b = 5 gives -6 in the
			// last position.
			case 50:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// The XOR value is popped again by the middle decrement, so [a, b, c, d, e] becomes
			// [a, b & c].
			case 51:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                              = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b] becomes [a, b << 1, a, b << 1].
			case 52:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// Doubling by shift wraps: 0x40000000 becomes Integer.MIN_VALUE.
			case 53:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				return 0;

			// [x, y, z] becomes [z, x ^ y] after a rotate-and-copy and a pop of the extra copy.
			case 54:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                              = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [9, 4] becomes [5, 5].
			case 55:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				return 0;

			case 56:
				intStack[stackTop++] = 128;
				return 0;

			// Pushes 2 % 2, a net push of 0.
			case 57:
				intStack[stackTop++] = 2;
				intStack[stackTop++] = 2;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				return 0;

			// The popped position's reference is not cleared.
			case 58:
				intStack[12] = intStack[--stackTop];
				return 0;

			case 59:
				objectStack[stackTop++] = objectInput;
				return 0;

			// Duplicates the top reference without clearing anything.
			case 60:
				objectStack[stackTop] = objectStack[stackTop-1];
				stackTop++;
				return 0;

			// Nulling the stack slot leaves local 12 as the only holder of the reference.
			case 61:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// A non-null reference sets result to 1; operation 196 is the inverse.
			case 62:
				result = objectStack[--stackTop] == null ? 0 : 1;
				objectStack[stackTop] = null;
				return 0;

			case 63:
				objectStack[stackTop++] = objectStack[12];
				return 0;

			// The freed position is refilled with int 0, so stackTop is unchanged.
			case 64:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				intStack[stackTop++] = 0;
				return 0;

			// The left-hand index is evaluated before ++stackTop, so with stackTop t the first
			// line copies slot t-1 into slot t and leaves stackTop at t+1. The copy is then popped
			// into local 13, leaving the original on the stack.
			case 65:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 66:
				intStack[stackTop++] = 1;
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// Takes [array, index, value] from three positions, nulls both popped references
			// before the store, then refills the array's position with local 12. A reference that
			// is not an Object[] throws ClassCastException, a bad index throws
			// ArrayIndexOutOfBoundsException, and an incompatible element type throws
			// ArrayStoreException.
			case 67:
				stackTop -= 3;
				Object target067 = objectStack[stackTop];
				objectStack[stackTop] = null;
				Object[] array067 = (Object[])target067;
				int index067 = intStack[stackTop+1];
				Object value067 = objectStack[stackTop+2];
				objectStack[stackTop+2] = null;
				array067[index067] = value067;
				stackTop++;
				objectStack[stackTop-1] = objectStack[12];
				return 0;

			// [a] becomes [a, -25, a, -25].
			case 68:
				intStack[stackTop++] = 25;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 69:
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 70:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 71:
				intStack[stackTop++] = -1;
				return 0;

			case 72:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop] ^ intStack[stackTop-1];
				return 0;

			// [w, x, a, b, o] becomes [a & b, w, x, a & b].
			case 73:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a, -b, a, -b].
			case 74:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b, o] becomes [a & b].
			case 75:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// Rotate-and-copy followed by a pop, so [x, y, z] becomes [z, x, y].
			case 76:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// Wraps on overflow: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
			case 77:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			// [a] becomes [a, a, 128].
			case 78:
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop++] = 128;
				return 0;

			case 79:
				intStack[stackTop++] = intStack[12];
				return 0;

			// The increment followed by a write at stackTop-1 is a push of 73, then the pair is
			// duplicated: [a] becomes [a, 73, a, 73].
			case 80:
				stackTop++;
				intStack[stackTop-1] = 73;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a, b, a & b].
			case 81:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// XOR with -1 flips every bit: 0 becomes -1 and 5 becomes -6.
			case 82:
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [a, b, c] becomes [a & (b | c)].
			case 83:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [x, y, z] becomes [z, x & y].
			case 84:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b] becomes [a << b, a << b, -1].
			case 85:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				stackTop++;
				intStack[stackTop-1] = -1;
				return 0;

			// [x, a, b] becomes [a ^ b, x].
			case 86:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				int tmp086 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp086;
				return 0;

			// [a, b, o] becomes [a - b].
			case 87:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			case 88:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			// Sets int local 12 to 0; the push and pop cancel, so stackTop ends where it started.
			case 89:
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[12] = intStack[stackTop];
				return 0;

			case 90:
				intStack[stackTop++] = 86;
				return 0;

			case 91:
				intStack[stackTop++] = 24;
				return 0;

			case 92:
				intStack[stackTop++] = 79;
				return 0;

			// [a, b, o] becomes [a, -b, a, -b].
			case 93:
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x + (a | b), x + (a | b)].
			case 94:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 95:
				intStack[stackTop++] = 22;
				return 0;

			case 96:
				intStack[stackTop++] = 121;
				return 0;

			// [a] becomes [a, ~a]; 5 gives [5, -6].
			case 97:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			case 98:
				int tmp098 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp098;
				return 0;

			case 99:
				intStack[stackTop++] = 63;
				return 0;

			case 100:
				intStack[stackTop++] = 98;
				return 0;

			case 101:
				intStack[stackTop++] = 74;
				return 0;

			// Pops a reference into local 13, puts int 0 in the freed position and pushes local 11
			// above it.
			case 102:
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				intStack[stackTop++] = 0;
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// Same store as 67 but nothing refills the array's position, so stackTop drops by
			// three.
			case 103:
				stackTop -= 3;
				Object target103 = objectStack[stackTop];
				objectStack[stackTop] = null;
				Object[] array103 = (Object[])target103;
				int index103 = intStack[stackTop+1];
				Object value103 = objectStack[stackTop+2];
				objectStack[stackTop+2] = null;
				array103[index103] = value103;
				return 0;

			// Local 11 ends on top.
			case 104:
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				objectStack[stackTop] = objectStack[11];
				stackTop++;
				return 0;

			case 105:
				intStack[stackTop++] = 29;
				return 0;

			// [a] becomes [a, -a].
			case 106:
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// Swapping first means the pop removes the lower item: [a, b] becomes [b].
			case 107:
				int tmp107 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp107;
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [a, b] becomes [a - b, 1].
			case 108:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// Replaces the top reference with its int[] length and nulls the reference; a null
			// reference throws NullPointerException, and any other type throws ClassCastException.
			case 109:
				Object array109 = objectStack[stackTop-1];
				objectStack[stackTop-1] = null;
				intStack[stackTop-1] = ((int [])array109).length;
				return 0;

			case 110:
				intStack[stackTop++] = 81;
				return 0;

			case 111:
				intStack[stackTop++] = 5;
				return 0;

			// [a, b] becomes [a, b, a, b, a, b], which needs four free positions.
			case 112:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b, c] becomes [a | (b & c)].
			case 113:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// [x, y, a] becomes [~a, x, y, ~a].
			case 114:
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [a, b, o] becomes [a | b].
			case 115:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x - (a & b)], duplicated.
			case 116:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 117:
				intStack[stackTop++] = 37;
				return 0;

			// [a, b] becomes [(a | b) << 1].
			case 118:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x - (a ^ b)].
			case 119:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			// [300] becomes [300, 44]; only the copy is reduced.
			case 120:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop++] = 128;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				return 0;

			case 121:
				intStack[stackTop++] = 34;
				return 0;

			// Pushes -43 twice.
			case 122:
				intStack[stackTop++] = 43;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a] becomes [-a, -1].
			case 123:
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop++] = -1;
				return 0;

			case 124:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b] becomes [b, a, -1].
			case 125:
				int tmp125 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp125;
				intStack[stackTop++] = -1;
				return 0;

			// [a, b] becomes [a, b, a ^ -b].
			case 126:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [x, y, z] becomes [z, x, -y].
			case 127:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a + (b << 1)]; 3 and 4 give 11.
			case 128:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			case 129:
				objectStack[stackTop++] = objectStack[13];
				return 0;

			// Copies the top reference into local 12 and keeps it on the stack, using the index
			// order explained at 65.
			case 130:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// [a] becomes [a, 99, a, 99, a, 99].
			case 131:
				stackTop++;
				intStack[stackTop-1] = 99;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a ^ ~b]; 6 and 3 give 6 ^ -4 = -6.
			case 132:
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [x, y, z] becomes [z, x, y, x, y].
			case 133:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a | b, a | b, -1].
			case 134:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop++] = -1;
				return 0;

			case 135:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			case 136:
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 137:
				intStack[stackTop++] = 2;
				intStack[stackTop++] = 2;
				return 0;

			case 138:
				stackTop++;
				intStack[stackTop-1] = 5;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x]; the XOR result is popped and remains only above stackTop.
			case 139:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [a, b] becomes [a & b, 1].
			case 140:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [x, a, b] becomes [x, a << b, x, a << b].
			case 141:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a | b, 1].
			case 142:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			case 143:
				objectStack[stackTop++] = objectStack[14];
				return 0;

			// Copies the top reference into local 14 and keeps it on the stack.
			case 144:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[14] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// [a] becomes [a, -83, a, -83].
			case 145:
				stackTop++;
				intStack[stackTop-1] = 83;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a, b, a & b, -1].
			case 146:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = -1;
				return 0;

			// [x, y, a, b] becomes [a ^ b, x, y].
			case 147:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// The push evaluates its index first and then reads stackTop-2 with the new stackTop,
			// which is the sum: [5, 6] becomes [11, 11, 128].
			case 148:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop++] = intStack[stackTop-2];
				stackTop++;
				intStack[stackTop-1] = 128;
				return 0;

			// [a] becomes [a, 69, a, 69, a, 69].
			case 149:
				stackTop++;
				intStack[stackTop-1] = 69;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [w, x, a, b, c] becomes [r, w, x, r] with r = a & (b ^ c).
			case 150:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [x, y, z] becomes [z, x | y].
			case 151:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 152:
				intStack[stackTop++] = 5;
				return 0;

			// [x, a, b] becomes [x]; the shifted value is popped again.
			case 153:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [a] becomes [a, -35, a, -35].
			case 154:
				stackTop++;
				intStack[stackTop-1] = 35;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 155:
				intStack[stackTop++] = 3;
				intStack[stackTop++] = 4;
				return 0;

			// [a] becomes [a, -119, a, -119].
			case 156:
				stackTop++;
				intStack[stackTop-1] = 119;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, y, a] becomes [a << 1, x, y, a << 1].
			case 157:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			case 158:
				intStack[stackTop++] = 17;
				return 0;

			// [x, a, b] becomes [x, a ^ b, a, b, a ^ b].
			case 159:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [a, b, o] becomes [a ^ -b].
			case 160:
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			case 161:
				objectStack[stackTop] = objectStack[14];
				stackTop++;
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				return 0;

			case 162:
				intStack[stackTop++] = 8;
				return 0;

			case 163:
				intStack[stackTop++] = 32;
				return 0;

			case 164:
				intStack[stackTop++] = 65;
				return 0;

			// [a, b] becomes [~b, a].
			case 165:
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				int tmp165 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp165;
				return 0;

			case 166:
				intStack[stackTop++] = 11;
				return 0;

			// [x, a, b] becomes [x, r, x, r] with r = -(a ^ b).
			case 167:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, y, a, b] becomes [a & b, x, y].
			case 168:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			case 169:
				intStack[stackTop++] = 33;
				return 0;

			case 170:
				intStack[stackTop++] = 13;
				return 0;

			case 171:
				intStack[stackTop++] = 105;
				return 0;

			// [x, y, a, b] becomes [c, x, y, c] with c = a << b.
			case 172:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [x, y, z] becomes [z, y, x].
			case 173:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				int tmp173 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp173;
				return 0;

			// [x, a, b] becomes [x, c, x, -c] with c = a | b.
			case 174:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a & -b, 1]; 12 and 12 give 4.
			case 175:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [x, a, b] becomes [x + (a << b)], duplicated.
			case 176:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 177:
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 178:
				intStack[stackTop++] = 15;
				return 0;

			case 179:
				intStack[stackTop++] = 95;
				return 0;

			case 180:
				intStack[stackTop++] = 2;
				intStack[stackTop++] = 3;
				return 0;

			// Integer division truncates toward zero, so -7 / 2 is -3. A zero divisor throws
			// ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
			case 181:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 182:
				intStack[stackTop++] = 28;
				return 0;

			case 183:
				intStack[stackTop++] = 51;
				return 0;

			case 184:
				stackTop++;
				intStack[stackTop-1] = 113;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b] becomes [a, -b, a & -b].
			case 185:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b] becomes [a + b, 1].
			case 186:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [a] becomes [-a, -a, -1].
			case 187:
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				stackTop++;
				intStack[stackTop-1] = -1;
				return 0;

			case 188:
				intStack[stackTop++] = 67;
				return 0;

			// a & -1 equals a, so [a] becomes [a, -1, a].
			case 189:
				stackTop++;
				intStack[stackTop-1] = -1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b, c, o] becomes [a & (b | c)].
			case 190:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x, b, x, b]; a is dropped by the swap and pop.
			case 191:
				int tmp191 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp191;
				stackTop--;
				objectStack[stackTop]                                                = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x - (a ^ -b)].
			case 192:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			// Pushes -1 twice.
			case 193:
				stackTop++;
				intStack[stackTop-1] = 1;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// Pops the top reference into local 12, then duplicates the one beneath with the index
			// order from 65: [p, q] becomes [p, p] and q goes to local 12.
			case 194:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop] = objectStack[++stackTop-2];
				return 0;

			case 195:
				stackTop--;
				objectStack[14] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// Pops a reference; result is 1 only when it was null.
			case 196:
				result = objectStack[--stackTop] == null ? 1 : 0;
				objectStack[stackTop] = null;
				return 0;

			case 197:
				intStack[stackTop++] = 23;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 198:
				intStack[stackTop++] = 67;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a | -b].
			case 199:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 200:
				intStack[stackTop++] = 36;
				return 0;

			case 201:
				intStack[stackTop++] = 92;
				return 0;

			case 202:
				intStack[stackTop++] = 119;
				return 0;

			// [a, b] becomes [-(a << b)].
			case 203:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 204:
				intStack[stackTop++] = 61;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a & ~b]; 12 and 10 give 4.
			case 205:
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a, b] becomes [b, ~a].
			case 206:
				int tmp206 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp206;
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [a, b, o] becomes [a & b, 1].
			case 207:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			case 208:
				intStack[stackTop++] = 85;
				return 0;

			case 209:
				intStack[stackTop++] = 64;
				return 0;

			case 210:
				intStack[stackTop++] = 97;
				return 0;

			// [x, a, b] becomes [x, a ^ b, x, a ^ b].
			case 211:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x + (a << b)].
			case 212:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			// [a, b, c, o] becomes [a | (b & c)].
			case 213:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// [a, b, o] becomes [a, b, a, b].
			case 214:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, -121, a, -121].
			case 215:
				intStack[stackTop++] = 121;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a, -b, a, -b, -1].
			case 216:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				return 0;

			case 217:
				intStack[stackTop++] = 107;
				return 0;

			// [x, a, b] becomes [x, c, a, b, c] with c = a & b.
			case 218:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// [a, b, o] becomes [a, b, a ^ b].
			case 219:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [x, a] becomes [x]; the remainder is popped again.
			case 220:
				intStack[stackTop++] = 2;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [a] becomes [a, 39, a, 39, a, 39].
			case 221:
				intStack[stackTop++] = 39;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x + (a | -b)].
			case 222:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			case 223:
				intStack[stackTop++] = 55;
				return 0;

			// [a, b] becomes [a, b, a ^ b].
			case 224:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [a, b, c] becomes [a | (b & c), 1].
			case 225:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [x, a, b] becomes [x - (a | b)].
			case 226:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			// [a] becomes [a, -41, a, -41].
			case 227:
				intStack[stackTop++] = 41;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [p, a, b, c] becomes [p]; the combined XOR of a, b and c is left just above
			// stackTop.
			case 228:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				objectStack[stackTop] = null;
				return 0;

			case 229:
				intStack[stackTop++] = 57;
				return 0;

			case 230:
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 231:
				intStack[stackTop++] = 54;
				return 0;

			// [a, b] becomes [a, -b, a ^ -b].
			case 232:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x + (a | b)].
			case 233:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			case 234:
				intStack[stackTop++] = 60;
				return 0;

			case 235:
				intStack[stackTop++] = 45;
				return 0;

			// [x, a, b] becomes [x, c, x ^ c] with c = a | b.
			case 236:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			case 237:
				intStack[stackTop++] = 19;
				return 0;

			// Same length lookup as 109, but the final pre-decrement pops the length too, leaving
			// it just above stackTop.
			case 238:
				Object array238 = objectStack[stackTop-1];
				objectStack[stackTop-1] = null;
				intStack[stackTop-1] = ((int [])array238).length;
				objectStack[--stackTop] = null;
				return 0;

			// [a] becomes [a, -55, a, -55].
			case 239:
				stackTop++;
				intStack[stackTop-1] = 55;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 240:
				intStack[stackTop++] = 61;
				return 0;

			case 241:
				stackTop++;
				intStack[stackTop-1] = 29;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// ~x equals -x - 1, so -a ^ -1 gives a - 1: 5 becomes 4.
			case 242:
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [a, b, o] becomes [a - b, 1].
			case 243:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			case 244:
				stackTop++;
				intStack[stackTop-1] = 29;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a] becomes [a, -1, a, -1].
			case 245:
				stackTop++;
				intStack[stackTop-1] = -1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a & b, -1].
			case 246:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = -1;
				return 0;

			// [x, a, b, c] becomes [a & (b | c), x].
			case 247:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				int tmp247 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp247;
				return 0;

			// [a] becomes [a, 1, a, -1].
			case 248:
				stackTop++;
				intStack[stackTop-1] = 1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 249:
				stackTop++;
				intStack[stackTop-1] = 98;
				intStack[stackTop++] = 0;
				return 0;

			case 250:
				objectStack[stackTop] = objectStack[11];
				stackTop++;
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				return 0;

			// [a] becomes [a, 65, a, 65].
			case 251:
				stackTop++;
				intStack[stackTop-1] = 65;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 252:
				intStack[stackTop++] = 23;
				return 0;

			// [a] becomes [a, a, -1, a, -1].
			case 253:
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop++] = -1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [a & -b].
			case 254:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// Pops the top int into int local 13; its reference slot is not cleared.
			case 255:
				intStack[13] = intStack[--stackTop];
				return 0;

			case 256:
				intStack[stackTop++] = 43;
				return 0;

			case 257:
				intStack[stackTop++] = 10;
				return 0;

			case 258:
				intStack[stackTop++] = 62;
				return 0;

			case 259:
				intStack[stackTop++] = 99;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b] becomes [a, b, a | b, 1].
			case 260:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			case 261:
				intStack[stackTop++] = 12;
				return 0;

			// [a] becomes [a, -109, a, -109].
			case 262:
				intStack[stackTop++] = 109;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [x - (a ^ b)], duplicated.
			case 263:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// Replaces the top reference with local 11 at the same index, so stackTop is
			// unchanged.
			case 264:
				stackTop--;
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// Sets int local 13 to 0 without changing stackTop.
			case 265:
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[13] = intStack[stackTop];
				return 0;

			case 266:
				stackTop++;
				intStack[stackTop-1] = 71;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 267:
				stackTop++;
				intStack[stackTop-1] = 123;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// Adds 49 to the top.
			case 268:
				intStack[stackTop++] = 49;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			// The int and reference at this index are left as they were.
			case 269:
				longStack[stackTop++] = inputLong;
				return 0;

			// Long counterpart of operation 10: reads at readIndex, then advances it.
			case 270:
				longResult = longStack[readIndex++]; 
				return 0;

			case 271:
				intStack[stackTop++] = 27;
				return 0;

			case 272:
				intStack[stackTop++] = 35;
				return 0;

			case 273:
				intStack[stackTop++] = 89;
				return 0;

			// [a, b] becomes [a, b, a & -b].
			case 274:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			case 275:
				intStack[stackTop++] = 80;
				return 0;

			// Sets int local 13 to 1 without changing stackTop.
			case 276:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[13] = intStack[stackTop];
				return 0;

			case 277:
				intStack[stackTop++] = 75;
				return 0;

			case 278:
				intStack[stackTop++] = 0;
				return 0;

			case 279:
				intStack[stackTop++] = 91;
				return 0;

			case 280:
				intStack[stackTop++] = 58;
				return 0;

			// [x, a, b] becomes [x, a & b, x, a & b].
			case 281:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 282:
				intStack[stackTop++] = 52;
				return 0;

			case 283:
				objectStack[stackTop] = objectStack[13];
				stackTop++;
				objectStack[stackTop] = objectStack[14];
				stackTop++;
				return 0;

			// [a] becomes [a, -31, a, -31].
			case 284:
				stackTop++;
				intStack[stackTop-1] = 31;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, y, a, b] becomes [c, x, y, c] with c = a ^ -b.
			case 285:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			// Pops two ints; result is 1 only when they are equal.
			case 286:
				stackTop -= 2;
				result = intStack[stackTop] == intStack[stackTop+1] ? 1 : 0;
				return 0;

			case 287:
				stackTop++;
				intStack[stackTop-1] = 25;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 288:
				stackTop++;
				intStack[stackTop-1] = 16;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 289:
				intStack[stackTop++] = 21;
				return 0;

			case 290:
				intStack[stackTop++] = 3;
				return 0;

			case 291:
				intStack[stackTop++] = 47;
				return 0;

			// [x, a, b] becomes [x, -b]; a is dropped by the swap and pop.
			case 292:
				int tmp292 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp292;
				stackTop--;
				objectStack[stackTop]                                               = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a, b] becomes [x + (a << b), 1].
			case 293:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// [x, a, b] becomes [x - b]; a is dropped by the swap and pop.
			case 294:
				int tmp294 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp294;
				stackTop--;
				objectStack[stackTop]                                                = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			case 295:
				intStack[stackTop++] = 20;
				return 0;

			case 296:
				stackTop++;
				intStack[stackTop-1] = 27;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 297:
				stackTop++;
				intStack[stackTop-1] = 25;
				intStack[stackTop++] = 0;
				return 0;

			// [x, a, b] becomes [x]; the quotient is popped again, though a zero b still throws
			// ArithmeticException.
			case 298:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			case 299:
				stackTop++;
				intStack[stackTop-1] = 7;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 300:
				intStack[stackTop++] = 88;
				return 0;

			// [a] becomes [a, 37, a, 37, a, 37].
			case 301:
				stackTop++;
				intStack[stackTop-1] = 37;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [-a, a].
			case 302:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a - b - 1]; 10 and 3 give 6.
			case 303:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			// [a] becomes [a, -117, a, -117].
			case 304:
				stackTop++;
				intStack[stackTop-1] = 117;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 305:
				intStack[stackTop++] = 76;
				return 0;

			// Pops two ints; result is 1 when the lower one is smaller than the former top, so [3,
			// 5] gives 1 and [5, 3] gives 0.
			case 306:
				stackTop -= 2;
				result = intStack[stackTop] < intStack[stackTop+1] ? 1 : 0;
				return 0;

			// [x, y, a, b] becomes [a | b, x, y].
			case 307:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [x, a, b] becomes [x, c, x & c] with c = a << b.
			case 308:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [x, a, b, o] becomes [x + (a | b)].
			case 309:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			case 310:
				intStack[stackTop++] = 4;
				return 0;

			case 311:
				intStack[stackTop++] = 87;
				intStack[stackTop++] = 0;
				return 0;

			case 312:
				intStack[stackTop++] = 42;
				return 0;

			// [a] becomes [a, 59, a, 59].
			case 313:
				intStack[stackTop++] = 59;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 314:
				intStack[stackTop++] = 44;
				return 0;

			case 315:
				intStack[stackTop++] = 3;
				return 0;

			// [x, a] becomes [x]; a << 5 is computed and popped again.
			case 316:
				intStack[stackTop++] = 5;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			case 317:
				intStack[stackTop++] = intStack[13];
				return 0;

			case 318:
				intStack[stackTop++] = 9;
				return 0;

			// [a] becomes [a - 1, a - 1].
			case 319:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 320:
				intStack[stackTop++] = 84;
				return 0;

			case 321:
				intStack[stackTop++] = 75;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [a, b, a, -b, a, -b].
			case 322:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 323:
				intStack[stackTop++] = 26;
				return 0;

			// [a] becomes [a, 87, a, 87].
			case 324:
				intStack[stackTop++] = 87;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [-(a | b)].
			case 325:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a, b, o] becomes [x - (a ^ b)].
			case 326:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			case 327:
				intStack[stackTop++] = 1;
				return 0;

			// [a, b] becomes [a, b, a | -b].
			case 328:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// Replaces local 11, the first constructor argument, for every later operation that
			// pushes local 11.
			case 329:
				stackTop--;
				objectStack[11] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 330:
				stackTop++;
				intStack[stackTop-1] = 96;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 331:
				intStack[stackTop++] = 6;
				return 0;

			case 332:
				intStack[stackTop++] = 3;
				intStack[stackTop++] = 5;
				return 0;

			// [a] becomes [a, 89, a, 89, a, 89].
			case 333:
				stackTop++;
				intStack[stackTop-1] = 89;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 334:
				intStack[stackTop++] = 71;
				return 0;

			case 335:
				intStack[stackTop++] = 73;
				return 0;

			// [a] becomes [a, -15, a, -15].
			case 336:
				stackTop++;
				intStack[stackTop-1] = 15;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b, c] becomes [a | (b & c), x].
			case 337:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				int tmp337 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp337;
				return 0;

			// [a] becomes [a, 19, a, 19].
			case 338:
				intStack[stackTop++] = 19;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b, c] becomes [-(a | (b & c))].
			case 339:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 340:
				intStack[stackTop++] = 99;
				return 0;

			case 341:
				intStack[stackTop++] = 16;
				return 0;

			case 342:
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// Pops a reference into local 11 and puts local 12 in the freed position.
			case 343:
				stackTop--;
				objectStack[11] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[12];
				return 0;

			case 344:
				intStack[stackTop++] = 50;
				return 0;

			case 345:
				intStack[stackTop++] = 4;
				return 0;

			// [p, q] becomes [p], with q in local 14 and a copy of p in local 13.
			case 346:
				stackTop--;
				objectStack[14] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 347:
				intStack[stackTop++] = 59;
				return 0;

			case 348:
				objectStack[stackTop++] = null;
				Object array348 = objectStack[stackTop-1];
				objectStack[stackTop-1] = null;
				intStack[stackTop-1] = ((int [])array348).length;
				return 0;

			// [a] becomes [a, -49, a, -49].
			case 349:
				stackTop++;
				intStack[stackTop-1] = 49;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b, c, d] becomes [a | (b & (c ^ d))].
			case 350:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 351:
				intStack[stackTop++] = 56;
				return 0;

			// Pops a reference into local 12 and puts local 11 in the freed position.
			case 352:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// [a] becomes [a, 23, a, 23].
			case 353:
				stackTop++;
				intStack[stackTop-1] = 23;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [~(a & b)]; 6 and 3 give -3.
			case 354:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop++] = -1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x, c, x, c] with c = -(a << b).
			case 355:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, -65, a, -65].
			case 356:
				stackTop++;
				intStack[stackTop-1] = 65;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [w, x, a, b, c] becomes [r, w, x, r] with r = a | (b & c).
			case 357:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			case 358:
				intStack[stackTop++] = 68;
				return 0;

			// [a] becomes [-(a << 1)].
			case 359:
				intStack[stackTop++] = 1;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 360:
				objectStack[stackTop] = objectStack[13];
				stackTop++;
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				return 0;

			case 361:
				stackTop++;
				intStack[stackTop-1] = 5;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b, o] becomes [a | -b].
			case 362:
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 363:
				stackTop++;
				intStack[stackTop-1] = 79;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a] becomes [x, -a, -1, -a, -1].
			case 364:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop++;
				intStack[stackTop-1] = -1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, a, b] becomes [a | b, x].
			case 365:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				int tmp365 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp365;
				return 0;

			case 366:
				stackTop++;
				intStack[stackTop-1] = 1;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [x, a, b] becomes [x, c, x, c] with c = -(a | b).
			case 367:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, 17, a, 17, a, 17].
			case 368:
				stackTop++;
				intStack[stackTop-1] = 17;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// Pops into local 11, then pushes local 12 and the new local 11, so the popped
			// reference ends back on top with local 12 beneath it.
			case 369:
				stackTop--;
				objectStack[11] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[12];
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// [a] becomes [a, 65, 65, -1].
			case 370:
				stackTop++;
				intStack[stackTop-1] = 65;
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop++] = -1;
				return 0;

			// [a] becomes [a, -1, a, -1].
			case 371:
				stackTop++;
				intStack[stackTop-1] = 1;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, 73, a, 73, a, 73].
			case 372:
				stackTop++;
				intStack[stackTop-1] = 73;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a, b] becomes [-(a & b)].
			case 373:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 374:
				intStack[stackTop++] = 49;
				return 0;

			// Pushes 4 and then -3.
			case 375:
				stackTop++;
				intStack[stackTop-1] = 4;
				stackTop++;
				intStack[stackTop-1] = 3;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a, b, c] becomes [x]; the combined value is popped again.
			case 376:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			case 377:
				intStack[stackTop++] = 41;
				return 0;

			case 378:
				intStack[stackTop++] = 87;
				return 0;

			// [x, a, b] becomes [a ^ b]; x is dropped by the swap and pop.
			case 379:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				int tmp379 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp379;
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			// [a] becomes [a, 53, a, 53].
			case 380:
				stackTop++;
				intStack[stackTop-1] = 53;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 381:
				stackTop++;
				intStack[stackTop-1] = 57;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a] becomes [a, -1, a, -1, -1].
			case 382:
				stackTop++;
				intStack[stackTop-1] = -1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				return 0;

			case 383:
				stackTop++;
				intStack[stackTop-1] = 71;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [w, a, b, c] becomes [w + (a | (b & c))].
			case 384:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			// [x, a, b] becomes [x, c, x | c] with c = a << b.
			case 385:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] << intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			// [a] becomes [a, 125, a, 125].
			case 386:
				stackTop++;
				intStack[stackTop-1] = 125;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 387:
				intStack[stackTop++] = 39;
				return 0;

			// [a, b, o] becomes [b, a].
			case 388:
				stackTop--;
				objectStack[stackTop] = null;
				int tmp388 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp388;
				return 0;

			// [a] becomes [a, 81, a, 81, a, 81].
			case 389:
				stackTop++;
				intStack[stackTop-1] = 81;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 390:
				intStack[stackTop++] = 109;
				return 0;

			// Pops the top int into int local 13 and pushes 1 in its place, so stackTop is
			// unchanged.
			case 391:
				stackTop--;
				intStack[13] = intStack[stackTop];
				intStack[stackTop++] = 1;
				return 0;

			// Copies the top reference into local 16 and keeps it on the stack.
			case 392:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[16] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// Pushes index 0 and local 12, then performs the store of 103, so the reference
			// already on top is the array and local 12 goes into element 0. Overall, stackTop
			// drops by one.
			case 393:
				intStack[stackTop++] = 0;
				objectStack[stackTop++] = objectStack[12];
				stackTop -= 3;
				Object target393 = objectStack[stackTop];
				objectStack[stackTop] = null;
				Object[] array393 = (Object[])target393;
				int index393 = intStack[stackTop+1];
				Object value393 = objectStack[stackTop+2];
				objectStack[stackTop+2] = null;
				array393[index393] = value393;
				return 0;

			case 394:
				objectStack[stackTop] = objectStack[14];
				stackTop++;
				objectStack[stackTop] = objectStack[15];
				stackTop++;
				return 0;

			// Only positive values give 1; zero and negatives give 0.
			case 395:
				result = intStack[--stackTop] > 0 ? 1 : 0;
				return 0;

			case 396:
				intStack[stackTop++] = 48;
				return 0;

			case 397:
				stackTop++;
				intStack[stackTop-1] = 119;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// Copies the top reference into local 11 and keeps it on the stack.
			case 398:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[11] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 399:
				intStack[stackTop++] = 125;
				return 0;

			// [x, a, b] becomes [x, a | b, x, a | b].
			case 400:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// Copies the top reference into local 16, keeps it, and pushes int 1.
			case 401:
				objectStack[stackTop] = objectStack[++stackTop-2];
				stackTop--;
				objectStack[16] = objectStack[stackTop];
				objectStack[stackTop] = null;
				intStack[stackTop++] = 1;
				return 0;

			// Pushes local 12 as the value and stores it through the [array, index] pair already
			// on the stack, so stackTop drops by two overall.
			case 402:
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				stackTop -= 3;
				Object target402 = objectStack[stackTop];
				objectStack[stackTop] = null;
				Object[] array402 = (Object[])target402;
				int index402 = intStack[stackTop+1];
				Object value402 = objectStack[stackTop+2];
				objectStack[stackTop+2] = null;
				array402[index402] = value402;
				return 0;

			// [w, a, b, c] becomes [w - (a | (b & c))].
			case 403:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] - intStack[stackTop];
				return 0;

			case 404:
				intStack[stackTop++] = 19;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a] becomes [a, 113, a | 113].
			case 405:
				intStack[stackTop++] = 113;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 406:
				objectStack[stackTop++] = objectStack[16];
				return 0;

			case 407:
				intStack[stackTop++] = 18;
				return 0;

			case 408:
				stackTop++;
				intStack[stackTop-1] = 57;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 409:
				stackTop--;
				objectStack[15] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			case 410:
				intStack[stackTop++] = 66;
				return 0;

			case 411:
				stackTop++;
				intStack[stackTop-1] = 17;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b, o] becomes [a & -b].
			case 412:
				stackTop--;
				objectStack[stackTop]                                               = null;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// [a] becomes [a, -33, a, -33].
			case 413:
				stackTop++;
				intStack[stackTop-1] = 33;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 414:
				intStack[stackTop++] = 123;
				return 0;

			// [a] becomes [a, 121, a, 121].
			case 415:
				stackTop++;
				intStack[stackTop-1] = 121;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 416:
				intStack[stackTop++] = 94;
				return 0;

			// Pops a reference into local 13 and puts local 12 in the freed position.
			case 417:
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[12];
				return 0;

			// Pops into local 12, then pushes local 13 and the new local 12, so the popped
			// reference returns on top.
			case 418:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[13];
				objectStack[stackTop++] = objectStack[12];
				return 0;

			case 419:
				intStack[stackTop++] = 22;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			// [a] becomes [a, -11, a, -11].
			case 420:
				stackTop++;
				intStack[stackTop-1] = 11;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, 101, a | 101].
			case 421:
				stackTop++;
				intStack[stackTop-1] = 101;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				return 0;

			case 422:
				intStack[stackTop++] = 69;
				return 0;

			// [w, a, b, c] becomes [w, r, w, r] with r = a | (b & c).
			case 423:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [x, y, a, b] becomes [c, x, y, c] with c = a & -b.
			case 424:
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = intStack[stackTop-3];
				intStack[stackTop-3] = intStack[stackTop-4];
				intStack[stackTop-4] = intStack[stackTop-1];
				return 0;

			case 425:
				intStack[stackTop++] = 53;
				return 0;

			case 426:
				intStack[stackTop++] = 46;
				return 0;

			// Adds 95 to the top.
			case 427:
				intStack[stackTop++] = 95;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			// Sets local 13 to null; the push and pop cancel, so stackTop is unchanged.
			case 428:
				objectStack[stackTop++] = null;
				stackTop--;
				objectStack[13] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// [a] becomes [a, 31, a & 31]; a = 100 gives 4 in the last position.
			case 429:
				stackTop++;
				intStack[stackTop-1] = 31;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			case 430:
				stackTop++;
				intStack[stackTop-1] = 85;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b] becomes [a + b, 1, a + b, 1].
			case 431:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop++] = 1;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 432:
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				objectStack[stackTop] = objectStack[13];
				stackTop++;
				return 0;

			case 433:
				intStack[stackTop++] = 33;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			// [a] becomes [a, 21, a ^ 21].
			case 434:
				intStack[stackTop++] = 21;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			case 435:
				intStack[stackTop++] = 103;
				return 0;

			case 436:
				stackTop++;
				intStack[stackTop-1] = 4;
				stackTop++;
				intStack[stackTop-1] = 2;
				return 0;

			case 437:
				intStack[stackTop++] = 77;
				return 0;

			case 438:
				intStack[stackTop++] = 82;
				return 0;

			// [a, o] becomes [a, -a].
			case 439:
				stackTop--;
				objectStack[stackTop] = null;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 440:
				stackTop++;
				intStack[stackTop-1] = 119;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a, b] becomes [x, c, x & c] with c = a | b.
			case 441:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// Adds 15 to the top.
			case 442:
				stackTop++;
				intStack[stackTop-1] = 15;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				return 0;

			case 443:
				intStack[stackTop++] = 1;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 444:
				intStack[stackTop++] = 95;
				intStack[stackTop++] = 0;
				return 0;

			case 445:
				intStack[stackTop++] = 86;
				intStack[stackTop++] = 0;
				return 0;

			case 446:
				intStack[stackTop++] = 99;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a] becomes [a, -a, -1].
			case 447:
				stackTop++;
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop++] = -1;
				return 0;

			case 448:
				stackTop++;
				intStack[stackTop-1] = 1;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// Pushes local 11 twice; the second line evaluates its index before ++stackTop, so it
			// copies the slot just written.
			case 449:
				objectStack[stackTop] = objectStack[11];
				stackTop++;
				objectStack[stackTop] = objectStack[++stackTop-2];
				return 0;

			// Pops a reference into local 14 and puts local 11 in the freed position.
			case 450:
				stackTop--;
				objectStack[14] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[11];
				return 0;

			// Pops a reference into local 16 and puts local 14 in the freed position.
			case 451:
				stackTop--;
				objectStack[16] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[14];
				return 0;

			case 452:
				stackTop++;
				intStack[stackTop-1] = 12;
				intStack[stackTop++] = 0;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop];
				return 0;

			case 453:
				intStack[stackTop++] = 9;
				intStack[stackTop++] = 0;
				return 0;

			// Pops the top int into int local 15 and puts local 11's reference in the freed
			// position.
			case 454:
				stackTop--;
				intStack[15] = intStack[stackTop];
				objectStack[stackTop++] = objectStack[11];
				return 0;

			case 455:
				objectStack[stackTop++] = objectStack[15];
				return 0;

			case 456:
				intStack[stackTop++] = 93;
				return 0;

			// [a, b] becomes [a, b, a, b, a ^ b].
			case 457:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			// [a, b, o] becomes [a, b, a & b].
			case 458:
				stackTop--;
				objectStack[stackTop]                                                = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				return 0;

			// Pushes local 14 and then two positions whose references are null; the ints at those
			// positions are not reset.
			case 459:
				objectStack[stackTop++] = objectStack[14];
				stackTop++;
				objectStack[stackTop-1] = null;
				stackTop++;
				objectStack[stackTop-1] = null;
				return 0;

			// Pushes local 16 and then a null reference.
			case 460:
				objectStack[stackTop++] = objectStack[16];
				objectStack[stackTop++] = null;
				return 0;

			case 461:
				intStack[stackTop++] = 382;
				return 0;
				
			// [a] becomes [a, -29, a, -29].
			case 462:
				intStack[stackTop++] = 29;
				intStack[stackTop-1] = - intStack[stackTop-1];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a + 109, a + 109].
			case 463:
				stackTop++;
				intStack[stackTop-1] = 109;
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 464:
				intStack[stackTop++] = 17;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// Pushes the array and index that operation 402 consumes, so following it with 402
			// stores local 12 into element 0 of local 13.
			case 465:
				objectStack[stackTop++] = objectStack[13];
				intStack[stackTop++] = 0;
				return 0;

			// Pops into local 12, then pushes local 11 and the new local 12.
			case 466:
				stackTop--;
				objectStack[12] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[11];
				objectStack[stackTop++] = objectStack[12];
				return 0;

			// [a] becomes [a, 3, a, -3].
			case 467:
				intStack[stackTop++] = 3;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [x, a, b] becomes [a & b, x].
			case 468:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				int tmp468 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp468;
				return 0;

			// [a, b, c] becomes [-(a & (b | c))].
			case 469:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 470:
				stackTop++;
				intStack[stackTop-1] = 91;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b, o] becomes [a, b, a, -b].
			case 471:
				stackTop--;
				objectStack[stackTop]                                               = null;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 472:
				intStack[stackTop++] = 117;
				return 0;

			// [a] becomes [-a, -a].
			case 473:
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 474:
				stackTop++;
				intStack[stackTop-1] = 93;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 475:
				stackTop++;
				intStack[stackTop-1] = 73;
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			case 476:
				intStack[stackTop++] = 101;
				return 0;

			case 477:
				stackTop++;
				intStack[stackTop-1] = 41;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// Pops into local 16, then pushes local 14 and the new local 16.
			case 478:
				stackTop--;
				objectStack[16] = objectStack[stackTop];
				objectStack[stackTop] = null;
				objectStack[stackTop++] = objectStack[14];
				objectStack[stackTop++] = objectStack[16];
				return 0;

			case 479:
				intStack[stackTop++] = 78;
				return 0;

			case 480:
				intStack[stackTop++] = 111;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// [a] becomes [a, 11, a ^ 11].
			case 481:
				stackTop++;
				intStack[stackTop-1] = 11;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] ^ intStack[stackTop];
				return 0;

			case 482:
				stackTop++;
				intStack[stackTop-1] = 31;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			case 483:
				intStack[stackTop++] = 5;
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			// Pops a reference into local 16 and nulls the stack slot.
			case 484:
				stackTop--;
				objectStack[16] = objectStack[stackTop];
				objectStack[stackTop] = null;
				return 0;

			// Unsigned shift fills with zeros, so -8 >>> 28 is 15 where -8 >> 28 would be -1; only
			// the low five bits of the count are used.
			case 485:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] >>> intStack[stackTop];
				return 0;

			case 486:
				objectStack[stackTop] = objectStack[12];
				stackTop++;
				objectStack[stackTop] = objectStack[14];
				stackTop++;
				return 0;

			case 487:
				intStack[stackTop++] = intStack[15];
				return 0;

			case 488:
				intStack[stackTop++] = 107;
				intStack[stackTop-1] = - intStack[stackTop-1];
				return 0;

			// [a, b] becomes [-(a | b), -(a | b)].
			case 489:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [a, b] becomes [a, b, a, b, a, b, -1], which needs five free positions.
			case 490:
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				intStack[stackTop++] = -1;
				return 0;

			case 491:
				objectStack[stackTop] = objectStack[13];
				stackTop++;
				objectStack[stackTop] = objectStack[11];
				stackTop++;
				return 0;

			case 492:
				intStack[stackTop++] = 90;
				return 0;

			case 493:
				stackTop++;
				intStack[stackTop-1] = 33;
				intStack[stackTop-1] = - intStack[stackTop-1];
				intStack[stackTop] = intStack[stackTop-1];
				stackTop++;
				return 0;

			// [x, a, b] becomes [a & b]; x is dropped by the swap and pop.
			case 494:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				int tmp494 = intStack[stackTop-1];
				intStack[stackTop-1] = intStack[stackTop-2];
				intStack[stackTop-2] = tmp494;
				stackTop--;
				objectStack[stackTop]                                               = null;
				return 0;

			case 495:
				stackTop++;
				intStack[stackTop-1] = 77;
				intStack[stackTop++] = 0;
				return 0;

			case 496:
				intStack[stackTop++] = 115;
				return 0;

			// Pushes the full [array, index, value] layout of local 13, 0 and local 12 that
			// operation 103 consumes, so 103 right after stores local 12 into element 0 of local
			// 13.
			case 497:
				objectStack[stackTop++] = objectStack[13];
				intStack[stackTop++] = 0;
				objectStack[stackTop++] = objectStack[12];
				return 0;

			// [w, a, b, c] becomes [w, r, w, r] with r = a & (b | c).
			case 498:
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] | intStack[stackTop];
				stackTop--;
				intStack[stackTop-1] = intStack[stackTop-1] & intStack[stackTop];
				stackTop += 2;
				intStack[stackTop-1] = intStack[stackTop-3];
				intStack[stackTop-2] = intStack[stackTop-4];
				return 0;

			case 499:
				intStack[stackTop++] = 83;
				return 0;
			
		}

		// Codes without a case, such as 0 or negative codes, leave every field untouched; since
		// operation 1 also changes nothing, the return value is the only way to tell them apart.
		return n;
	}
}
