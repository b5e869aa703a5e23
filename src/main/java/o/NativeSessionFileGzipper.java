/*
 * Implements a small stack machine: each call to notify executes one numbered instruction against
 * typed stacks that all share one stack pointer. A caller loads inputs into the public intValue,
 * longValue or objectValue fields, invokes instructions in sequence, and reads outputs from
 * resultInt, longResult or objectResult. Comparison instructions leave 0 or 1 in resultInt for the
 * caller to branch on. Constructor arguments and later stores sit in fixed high slots of the same
 * arrays and act as local variables that many instructions load and overwrite. Each stack position
 * holds one live value in whichever typed array last wrote it, so every instruction assumes the
 * caller knows what type sits at each depth.
 */
package o;

public class NativeSessionFileGzipper
{
	// Parallel stacks indexed by one shared stack pointer; fixed slots above the working area hold locals.
	private final int[] intStack = new int[23];
	private final long[] longStack = new long[23];
	private final float[] floatStack = new float[23];
	private final double[] doubleStack = new double[23];
	private final Object[] objStack = new Object[23];
	/**
	 * Index of the next free working slot: a push writes at it and then increments, and a pop
	 * decrements and then reads. Popping does not clear int or long slots, so a value just popped
	 * can still be read back through readIndex.
	 */
	private int stackPointer;
	/**
	 * Start of the read window opened by instruction 9; instructions 10, 19 and 176 read at it and
	 * advance it by one. Its initial -1 means those reads throw until instruction 9 has run.
	 */
	private int readIndex;
	/**
	 * Output registers. Comparison, peek and pop instructions leave ints here, instructions 14 and
	 * 19 leave objects, and 176 leaves longs; each register is overwritten by the next instruction
	 * that writes it.
	 */
	public int resultInt;
	public long longResult;
	public float floatResult;
	public double doubleResult;
	public Object objectResult;
	/**
	 * Input registers. Instruction 1 pushes intValue, and 9 uses it as a drop count; 177 pushes
	 * longValue; 18, 114 and 198 read objectValue. The fields keep their value across calls, so
	 * one load can feed several instructions.
	 */
	public int intValue ;
	public long longValue ; 
	public float floatValue ; 
	public double doubleValue ; 
	public Object objectValue ;
	public NativeSessionFileGzipper(Object value11, Object value12)
	{
		// Arguments land in object slots 9 and 10, above the working area. Slots 11 to 14 stay
		// null here, so instructions that load them push null until something stores into them.
		objStack[9] = value11 ;
		objStack[10] = value12 ;
		// Starting at zero makes the first push land in slot 0 of whichever typed array it
		// targets.
		stackPointer = 0 ;
		readIndex = -1 ;
	}
	public NativeSessionFileGzipper(Object value11, Object value12, Object value13, Object value14)
	{
		// Same layout as the two-argument form, extended through slot 12, so instructions 194, 189
		// and 278 find caller-supplied objects in slots 11 and 12.
		objStack[9] = value11 ;
		objStack[10] = value12 ;
		objStack[11] = value13 ;
		objStack[12] = value14 ;
		stackPointer = 0 ;
		readIndex = -1 ;
	}
	public NativeSessionFileGzipper(Object value11, Object value12, Object value13, Object value14, Object value15, Object value16)
	{
		// Fills object slots 9 through 14, which covers every object local apart from slot 19;
		// only instruction 248 writes slot 19.
		objStack[9] = value11 ;
		objStack[10] = value12 ;
		objStack[11] = value13 ;
		objStack[12] = value14 ;
		objStack[13] = value15 ;
		objStack[14] = value16 ;
		stackPointer = 0 ;
		readIndex = -1 ;
	}
	// Executes one stack-machine instruction; returns 0 for a known instruction, otherwise the instruction itself.
	public int notify(int visitPoint)
	{
		// Scratch registers. Most binary steps pop the right operand into intVar2 and the left
		// into intVar1, so for subtraction, shift and division the deeper value is the left side.
		// Three-value shuffles use intVar1 for the top.
		int intVar1 ;
		int intVar2 ;
		int intVar3 ;
		Object objVar1 ;
		Object objVar2 ;
		Object[] objArray ;
		// Each case performs its whole effect before returning, including compound sequences of
		// several primitive stack steps. No case checks stack depth or operand types, so a wrong
		// sequence surfaces as ArrayIndexOutOfBoundsException, ClassCastException or
		// NullPointerException.
		switch(visitPoint)
		{
			case 1 :
				// Pushes the intValue input register. The caller must set intValue before this
				// call, since the field is never cleared.
				intStack[stackPointer++] = intValue ;
				return 0;
			case 2 :
				// Pushes 121, negates it, then duplicates the top two ints: with x below, [x]
				// becomes [x, -121, x, -121].
				intStack[stackPointer++] = 121 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 3 :
				// Computes a | -b from [a, b]. For example, [8, 3] gives 8 | -3 = -3, because -3
				// is ...11101 and already has the 8 bit set.
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 4 :
				// Shifts the top left by one, doubling it: 5 becomes 10. Overflow wraps, so
				// 0x40000000 becomes Integer.MIN_VALUE.
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				return 0;
			case 5 :
				// Copies the top under the two values below it: [a, b, c] becomes [c, a, b, c],
				// with intVar1 holding the popped top c.
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 6 :
				// Discards an object slot, then negates the int beneath it. Only the object array
				// is nulled, and the shared pointer moves down once for the object before the int
				// is read.
				objStack[--stackPointer] = null ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				return 0;
			case 7 :
				// Computes a - (b ^ c) from [a, b, c]. With [10, 6, 3], 6 ^ 3 is 5 and the result
				// is 5.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 8 :
				// Keeps the top and pushes its remainder modulo 128: [300] becomes [300, 44].
				// Java's % keeps the dividend's sign, so [-300] becomes [-300, -44].
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = 128 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				return 0;
			case 9 :
				// Drops intValue entries from the stack and opens the read window at the first
				// dropped slot. With stackPointer 5 and intValue 2, both stackPointer and
				// readIndex become 3, and later reads return slots 3 then 4. The dropped int and
				// long values are still there because pops never clear them.
				readIndex = (stackPointer -= intValue) ;
				return 0;
			case 10 :
				// Reads the next int in the window without moving stackPointer. A push made before
				// the read can therefore overwrite the slot being read.
				resultInt = intStack[readIndex++] ;
				return 0;
			case 11 :
				intVar1 = 2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 12 :
				intVar1 = intStack[--stackPointer] ;
				// Pops the top and sets resultInt to 1 if it is nonzero, else 0; instruction 37 is
				// the inverse test.
				resultInt = (intVar1 != 0 ? 1 : 0) ;
				return 0;
			case 13 :
				intVar2 = intStack[--stackPointer] ;
				// Replaces [a, b] with a % b; a zero b throws ArithmeticException.
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				return 0;
			case 14 :
				// Copies the top object to objectResult and nulls its slot, but leaves
				// stackPointer unchanged. The position stays occupied by a null, and the next push
				// goes above it.
				objectResult = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				return 0;
			case 15 :
				// Pops the int top into resultInt; instruction 90 only peeks.
				resultInt = intStack[--stackPointer] ;
				return 0;
			case 16 :
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 17 :
				intStack[stackPointer++] = 49 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				return 0;
			case 18 :
				// Pushes the objectValue input register onto the object array.
				objStack[stackPointer++] = objectValue ;
				return 0;
			case 19 :
				// Reads the next object in the window into objectResult and nulls the slot it came
				// from, so a second read of the same slot yields null.
				objectResult = objStack[readIndex++] ;
				objStack[readIndex-1] = null ;
				return 0;
			case 20 :
				// Replaces the top object with object local 13, then pushes int local 12 above it.
				// The stack ends one deeper than before.
				objStack[--stackPointer] = null ;
				objStack[stackPointer++] = objStack[13] ;
				intStack[stackPointer++] = intStack[12] ;
				return 0;
			case 21 :
				// Replaces the top object with object local 10.
				objStack[--stackPointer] = null ;
				objStack[stackPointer++] = objStack[10] ;
				return 0;
			case 22 :
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 23 :
				intVar1 = 23 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 24 :
				intVar2 = intStack[stackPointer - 1] ;
				// Duplicates the top pair twice: [a, b] becomes [a, b, a, b, a, b]. Each copy
				// reads the two values nearest the top after the previous push.
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 25 :
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 26 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				// XOR of the top two ints. As with every int step here, no type is checked, so
				// whatever int was last written at those positions is used.
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 27 :
				// Discards the object slot above the operands and combines the two ints beneath
				// with &.
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 28 :
				// Copies the top under the two below, as in 5, then drops the upper copy through
				// an object pop. That pop leaves the int slot alone, so the net effect rotates [a,
				// b, c] to [c, a, b]. The top pair is then duplicated, giving [c, a, b, a, b].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 29 :
				// XORs the top two, then copies the result under the two ints beneath: [x, y, a,
				// b] becomes [a ^ b, x, y, a ^ b].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 30 :
				// [a, b, c, obj] becomes a | (b & c): the object slot is dropped, then & and | are
				// applied from the top down.
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 31 :
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				return 0;
			case 32 :
				// Duplicates the pair and replaces the top copy with a & -b: [a, b] becomes [a, b,
				// a & -b]. With a = 12 and b = 4, -4 is ...11100, so the result is 12.
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 33 :
				// Plain object pop: nulls the slot and lowers the pointer by one.
				objStack[--stackPointer] = null ;
				return 0;
			case 34 :
				// [a, b, c] becomes a + (b | c), then that result is duplicated; [1, 2, 4] gives
				// [7, 7].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 + intVar1 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 35 :
				intVar1 = 128 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 36 :
				intVar1 = 2 ;
				// [a] becomes [a % 2]. The result is -1, 0 or 1, because the remainder keeps the
				// sign of a.
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				return 0;
			case 37 :
				intVar1 = intStack[--stackPointer] ;
				// Pops the top and sets resultInt to 1 when it is zero.
				resultInt = (intVar1 == 0 ? 1 : 0) ;
				return 0;
			case 38 :
				// Pushes object local 10, which holds the constructor's second argument until
				// instruction 110, 186, 191, 198 or 272 replaces it.
				objStack[stackPointer++] = objStack[10] ;
				return 0;
			case 39 :
				// Duplicates the top object and pops the copy into local 13. Local 13 and the top
				// then refer to the same object, and the stack depth is unchanged.
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer++] = objVar1 ;
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[13] = objVar1 ;
				return 0;
			case 40 :
				// Array load. Pops the index, casts the object below to int[], nulls that object
				// slot and writes the element into the int array at the same position: [arr, 2]
				// becomes [arr[2]]. A non-int[] object throws ClassCastException, and a bad index
				// throws ArrayIndexOutOfBoundsException.
				intVar1 = intStack[--stackPointer] ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1)[intVar1] ;
				return 0;
			case 41 :
				// Pushes 4 >>> 5, which is 0.
				intVar2 = 4 ;
				intVar1 = 5 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 >>> intVar2 ;
				return 0;
			case 42 :
				// Reduces the top modulo 2, then lowers the pointer through an object pop. The
				// remainder is left above the stack, and the stack ends one shallower than before.
				intVar1 = 2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 43 :
				objStack[stackPointer++] = objStack[13] ;
				return 0;
			case 44 :
				intStack[stackPointer++] = intStack[11] ;
				return 0;
			case 45 :
				// Pushes a null object, which simply occupies a position.
				objStack[stackPointer++] = null ;
				return 0;
			case 46 :
				intVar1 = 88 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 47 :
				intVar1 = 85 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 48 :
				// Keeps the top and pushes its bitwise complement: [5] becomes [5, -6], since x ^
				// -1 equals ~x.
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 49 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 50 :
				// Negates the top, duplicates it and pushes -1: [v] becomes [-v, -v, -1]. Java
				// evaluates the target index (the old pointer) before the right side runs, so
				// stackPointer - 2 there names the value that was on top, not the one beneath it.
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = -1 ;
				return 0;
			case 51 :
				// XORs the top two, then swaps the result with the value beneath: [x, a, b]
				// becomes [a ^ b, x].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 52 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 53 :
				// Decrements the top by one and pushes a 1 above it: [8] becomes [7, 1].
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 54 :
				// Duplicates the top and pushes -1: [v] becomes [v, v, -1]. The index reads the
				// old top for the same reason as in 50.
				intStack[stackPointer++] = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = -1 ;
				return 0;
			case 55 :
				// XOR, swap, then an object pop that drops the swapped-up value: [x, a, b] becomes
				// [a ^ b], discarding x.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 56 :
				// Duplicates the top int. The target index is taken before the increment, so
				// stackPointer - 2 names the old top.
				intStack[stackPointer++] = intStack[stackPointer - 2] ;
				return 0 ;
			case 57 :
				intVar1 = 128 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				// Replaces the top with its remainder modulo 128 and, unlike 8, does not keep the
				// original.
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				return 0;
			case 58 :
				intStack[stackPointer++] = intStack[12] ;
				return 0;
			case 59 :
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 60 :
				// Negates the top, XORs the pair, then copies the result under the two beneath:
				// [x, y, a, b] becomes [a ^ -b, x, y, a ^ -b].
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 61 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 62 :
				// [a, b] becomes a + (b << 1); [3, 5] gives 13.
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				return 0;
			case 63 :
				// Pops into int local 11. Instructions 44 and 92 read it back, and 65 pushes it
				// after its store.
				intVar1 = intStack[--stackPointer] ;
				intStack[11] = intVar1 ;
				return 0;
			case 64 :
				// Pushes 2 % 2, which is 0.
				intVar2 = 2 ;
				intVar1 = 2 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				return 0;
			case 65 :
				// Array store. The three positions above the new pointer hold an Object[]
				// reference, an int index and an object value, in that order. The value is written
				// into the array, both object slots are nulled, and int local 11 is pushed in
				// their place. A non-Object[] target throws ClassCastException, and a value of an
				// incompatible runtime type throws ArrayStoreException.
				stackPointer -= 3 ;
				objVar1 = objStack[stackPointer] ;
				objStack[stackPointer] = null ;
				objArray = (Object[])objVar1 ;
				intVar1 = intStack[stackPointer + 1] ;
				objVar2 = objStack[stackPointer + 2] ;
				objStack[stackPointer + 2] = null ;
				objArray[intVar1] = objVar2 ;
				intStack[stackPointer++] = intStack[11] ;
				return 0;
			case 66 :
				// Pops b then a and sets resultInt to 1 when a >= b: [7, 3] gives 1 and [3, 7]
				// gives 0.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				resultInt = (intVar1 >= intVar2 ? 1 : 0) ;
				return 0;
			case 67 :
				// Pushes 27, duplicates the pair, then XORs: [a] becomes [a, 27, a ^ 27].
				intStack[stackPointer++] = 27 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 68 :
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 69 :
				// Shifts left by the top. Java uses only the low five bits of the count, so a
				// count of 33 shifts by 1.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				return 0;
			case 70 :
				// Integer addition; overflow wraps silently.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				return 0;
			case 71 :
				// Duplicates the top and pushes 128: [v] becomes [v, v, 128]. The old top is read
				// for the reason given at 50.
				intStack[stackPointer++] = intStack[stackPointer - (0 + 2)] ;
				intStack[stackPointer++] = 128 ;
				return 0;
			case 72 :
				intVar1 = intStack[--stackPointer] ;
				intStack[12] = intVar1 ;
				return 0;
			case 73 :
				// Stores the top into int local 11 and pushes object local 10 into the slot it
				// vacated, so that position changes from an int to an object.
				intVar1 = intStack[--stackPointer] ;
				intStack[11] = intVar1 ;
				objStack[stackPointer++] = objStack[10] ;
				return 0;
			case 74 :
				intVar1 = 111 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 75 :
				// Bitwise complement of the top: [5] becomes [-6].
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 76 :
				// ANDs the top two, then copies the result under the two beneath: [x, y, a, b]
				// becomes [a & b, x, y, a & b].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 77 :
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 78 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 79 :
				// Swaps the top pair, drops the new top through an object pop, then subtracts: [x,
				// a, b] becomes [x - b], and a is discarded.
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 80 :
				// [a, b] becomes [a - b, a - b, 128].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = 128 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 81 :
				intVar1 = 87 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 82 :
				// Duplicates the top, pushes -1, then duplicates that pair: [v] becomes [v, v, -1,
				// v, -1].
				intStack[stackPointer++] = intStack[stackPointer - (0 + 2)] ;
				intStack[stackPointer++] = -1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 83 :
				// XOR, then &, then copies the result under the two beneath: [x, y, a, b, c]
				// becomes [r, x, y, r] with r = a & (b ^ c).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 84 :
				// Drops an object, swaps the two ints beneath and pushes -1: [a, b, obj] becomes
				// [b, a, -1].
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = -1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 85 :
				// [x, a, b, c] first becomes a | (b & c), which is then swapped with x to give [a
				// | (b & c), x].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 86 :
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 87 :
				// Does nothing, but still counts as a recognised code.
				return 0;
			case 88 :
				intVar1 = 42 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 89 :
				// Integer division truncating toward zero: [-7, 2] gives -3. A zero divisor throws
				// ArithmeticException, and Integer.MIN_VALUE divided by -1 stays
				// Integer.MIN_VALUE.
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] / intVar2 ;
				return 0;
			case 90 :
				// Copies the top into resultInt without popping it.
				resultInt = intStack[stackPointer - 1] ;
				return 0;
			case 91 :
				intVar1 = 48 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 92 :
				intStack[stackPointer++] = intStack[11] ;
				intStack[stackPointer++] = intStack[12] ;
				return 0;
			case 93 :
				// Takes a % b from [a, b], then lowers the pointer once more through an object
				// pop. The remainder is left above the stack, and the stack ends two shallower
				// than before.
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intVar2 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 94 :
				intStack[stackPointer++] = 3 ;
				intStack[stackPointer++] = 5 ;
				return 0 ;
			case 95 :
				// Sets int local 11 to -1 by pushing and popping, leaving the stack depth
				// unchanged.
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[11] = intVar1 ;
				return 0;
			case 96 :
				// Pushes -73 and duplicates the pair: [a] becomes [a, -73, a, -73].
				intVar1 = 73 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 97 :
				// [a, b] becomes [a | -b, 1].
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 98 :
				// Shifts, then copies the result under the two beneath: [x, y, a, b] becomes [r,
				// x, y, r] with r = a << b.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 99 :
				// Drops an object, then [a, b] becomes a ^ -b.
				objStack[--stackPointer] = null ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 100 :
				intVar1 = 89 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 101 :
				// Negates the top and pushes -1: [v] becomes [-v, -1].
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intStack[stackPointer++] = -1 ;
				return 0;
			case 102 :
				// Complements the top, then copies it under the two beneath: [x, y, a] becomes
				// [~a, x, y, ~a].
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 103 :
				// [a, b] becomes [a, b, a ^ b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0 ;
			case 104 :
				// Rotates the top three. The top is copied under the other two and the upper copy
				// is dropped through an object pop, so [a, b, c] becomes [c, a, b].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0 ;
			case 105 :
				// Pushes 1, duplicates the pair and negates the copy: [a] becomes [a, 1, a, -1].
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0 ;
			case 106 :
				// [a, b] becomes (a | b) << 1; [1, 2] gives 6.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				return 0;
			case 107 :
				// [a, b, c] becomes [r, r] with r = a - (b ^ c).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 108 :
				intVar1 = 74 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 109 :
				// Duplicates the top object. As with the int versions, the target index is fixed
				// before the increment, so stackPointer - 2 names the old top.
				objStack[stackPointer++] = objStack[stackPointer - (0 + 2)] ;
				return 0;
			case 110 :
				// Pops the top object into local 10 and pushes int 0 in the same position.
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[10] = objVar1 ;
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 111 :
				// The same array store as 65, but nothing is pushed afterwards, so the stack drops
				// by three.
				stackPointer -= 3 ;
				objVar1 = objStack[stackPointer] ;
				objStack[stackPointer] = null ;
				objArray = (Object[])objVar1 ;
				intVar1 = intStack[stackPointer + 1] ;
				objVar2 = objStack[stackPointer + 2] ;
				objStack[stackPointer + 2] = null ;
				objArray[intVar1] = objVar2 ;
				return 0;
			case 112 :
				intVar1 = 93 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 113 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 >>> intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[11] = intVar1 ;
				return 0;
			case 114 :
				// Nulls every object slot below the pointer, resets the pointer to 0 and pushes
				// objectValue, leaving a one-element stack. Int and long slots keep their old
				// values. Object locals at 9 and above survive whenever the pointer was 9 or less.
				intVar1 = stackPointer - 1 ;
				while (intVar1 >= 0)
				{
					objStack[intVar1] = null ;
					intVar1-- ;
				}
				stackPointer = 0 ;
				objStack[stackPointer++] = objectValue ;
				return 0;
			case 115 :
				intVar1 = intStack[--stackPointer] ;
				intStack[10] = intVar1 ;
				return 0;
			case 116 :
				objStack[stackPointer++] = null ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1).length ;
				return 0;
			case 117 :
				intVar1 = 90 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 118 :
				intVar1 = 81 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 119 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = 128 ;
				return 0;
			case 120 :
				objStack[stackPointer++] = null ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1).length ;
				objStack[--stackPointer] = null ;
				return 0;
			case 121 :
				intVar1 = 42 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 122 :
				intStack[stackPointer++] = intStack[10] ;
				return 0;
			case 123 :
				intVar1 = 9 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 124 :
				// Rotates [a, b, c] to [c, a, b] as in 104, then ANDs the top pair, giving [c, a &
				// b].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 125 :
				// Drops an object, negates the int beneath and duplicates the resulting pair: [a,
				// b, obj] becomes [a, -b, a, -b].
				objStack[--stackPointer] = null ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 126 :
				// Rotation followed by a swap: [a, b, c] becomes [c, b, a].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 127 :
				// [a, b] becomes a & ~b, clearing in a every bit set in b. [12, 5] gives 8, since
				// the 4 bit is the only one they share.
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 128 :
				// ORs the pair, negates it, and duplicates the pair below: [x, a, b] ends as [x,
				// -(a | b), x, -(a | b)].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer - 1] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 129 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 130 :
				// Rotates [a, b, c] to [c, a, b], then XORs the top pair, giving [c, a ^ b].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 131 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 132 :
				intVar1 = 11 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 133 :
				// [a, b, c] becomes a ^ (b ^ c), which equals a ^ b ^ c.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 134 :
				// Drops an object, ANDs the pair beneath, then copies the result under the two
				// below: [x, y, a, b, obj] becomes [r, x, y, r] with r = a & b.
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 135 :
				intVar1 = 3 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 136 :
				// [a, b] becomes [a, b, a, -b, a, -b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0 ;
			case 137 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 138 :
				// Shift, then rotate: [x, y, a, b] becomes [a << b, x, y].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 139 :
				// [a, b, c] becomes a & (b ^ c).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 140 :
				// Subtracts, then lowers the pointer through an object pop. The difference is left
				// above the stack, and the stack ends two shallower than it started.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 141 :
				// Sets int local 10 to 1 without changing the stack depth.
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[10] = intVar1 ;
				return 0;
			case 142 :
				intVar1 = 49 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 143 :
				intVar1 = 26 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 144 :
				intVar1 = 30 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 145 :
				intVar2 = 2 ;
				intVar1 = 2 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 146 :
				intVar1 = 46 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 147 :
				intVar1 = 6 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 148 :
				intVar1 = 64 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 149 :
				// Pushes 55 and duplicates the pair twice: [a] becomes [a, 55, a, 55, a, 55].
				intVar1 = 55 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 150 :
				// [a, b, c] becomes [a | (b & c), 1].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 151 :
				// [a, b] becomes [a, b, a, ~b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0 ;
			case 152 :
				// Computes r = a | (b & c), then duplicates the pair ending at r: [x, a, b, c]
				// ends as [x, r, x, r].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 153 :
				// AND, then rotate: [x, y, a, b] becomes [a & b, x, y].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0 ;
			case 154 :
				intVar1 = 76 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 155 :
				// Drops an object, then [a, b, c] becomes a & (b | c).
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 156 :
				// [a, b] becomes [a, b, a, -b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0;
			case 157 :
				// Rotates [a, b, c] to [c, a, b] and negates the new top, giving [c, a, -b].
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0 ;
			case 158 :
				intVar1 = 21 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 159 :
				// Pushes 2 * 5, which is 10.
				intVar2 = 2 ;
				intVar1 = 5 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 * intVar2 ;
				return 0;
			case 160 :
				intVar1 = 73 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 161 :
				intVar1 = 119 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 162 :
				// [a, b] becomes -(a ^ b).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				return 0;
			case 163 :
				// Duplicates the pair, XORs the copy, then copies the result under the original
				// pair: [a, b] becomes [a ^ b, a, b, a ^ b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 164 :
				// [a, b] becomes (a & b) << 1.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				return 0;
			case 165 :
				intVar1 = 51 ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer-1] = -intStack[stackPointer-1]  ;
				return 0;
			case 166 :
				// [a, b] becomes [a, b, a & b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0 ;
			case 167 :
				// [a, b] becomes [a, -b, a, -b, -1].
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = -1 ;
				return 0 ;
			case 168 :
				intStack[stackPointer++] = 25 ;
				intStack[stackPointer - 1] = -intStack[stackPointer-1] ;
				return 0 ;
			case 169 :
				// [a, b] becomes [a & b, -1].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intStack[stackPointer++] = -1 ;
				return 0;
			case 170 :
				// [a, b, c] becomes a - (b & c). Here the second pop goes into intVar2, so intVar2
				// - intVar1 still keeps the deeper value on the left.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 - intVar1 ;
				return 0;
			case 171 :
				intVar1 = 34 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 172 :
				intVar1 = 57 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 173 :
				// [a, b, c] becomes a + (b | c).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 + intVar1 ;
				return 0;
			case 174 :
				// Loads element 2 of the int[] on top into that slot: [arr] becomes [arr[2]].
				// Arrays shorter than three throw ArrayIndexOutOfBoundsException.
				intStack[stackPointer++] = 2 ;
				intVar1 = intStack[--stackPointer] ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1)[intVar1] ;
				return 0;
			case 175 :
				// Widens the top int to a long in the same position, so long readers such as 176
				// see it. The int copy stays in place.
				longStack[stackPointer - 1] = intStack[stackPointer - 1] ;
				return 0;
			case 176 :
				// Reads the next long in the window opened by 9 and advances the window.
				longResult = longStack[readIndex++] ;
				return 0;
			case 177 :
				longStack[stackPointer++] = longValue ;
				return 0;
			case 178 :
				// Pops a long into long local 19, which 209 reads back; 239 and 208 do the same
				// with slot 21.
				longStack[19] = longStack[--stackPointer] ;
				return 0;
			case 179 :
				intVar1 = intStack[17] ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[18] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 180 :
				// Pushes local 17 divided by local 18, truncated toward zero. A zero in local 18
				// throws ArithmeticException.
				intVar1 = intStack[17] ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[18] ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] / intVar2 ;
				return 0;
			case 181 :
				intVar1 = intStack[--stackPointer] ;
				intStack[15] = intVar1 ;
				return 0;
			case 182 :
				intStack[stackPointer++] = intStack[15] ;
				intStack[stackPointer++] = intStack[16] ;
				return 0 ;
			case 183 :
				intVar1 = 4 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 184 :
				// Unsigned right shift, which feeds zeros in at the top: [-8, 1] gives 2147483644.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 >>> intVar2 ;
				return 0;
			case 185 :
				intVar1 = 83 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 186 :
				// Pops the top object into local 10 and leaves a null object in its place, so the
				// depth is unchanged.
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[10] = objVar1 ;
				objStack[stackPointer++] = null ;
				return 0;
			case 187 :
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[11] = objVar1 ;
				return 0;
			case 188 :
				// Copies the top object into local 12 without removing it: the duplicate pushed
				// first is popped straight into the local.
				objStack[stackPointer++] = objStack[stackPointer - 2] ;
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[12] = objVar1 ;
				return 0;
			case 189 :
				// Pushes object local 12, then int 1 above it.
				objStack[stackPointer++] = objStack[12] ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 190 :
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[13] = objVar1 ;
				return 0;
			case 191 :
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[10] = objVar1 ;
				return 0;
			case 192 :
				// Pops into object local 14 and pushes object local 10 in its place.
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[14] = objVar1 ;
				objStack[stackPointer++] = objStack[10] ;
				return 0;
			case 193 :
				objStack[stackPointer++] = objStack[14] ;
				return 0;
			case 194 :
				objStack[stackPointer++] = objStack[11] ;
				return 0;
			case 195 :
				// Copies object local 12 into local 14 through a push and pop, then pops the top
				// stack object into local 13. The stack ends one shallower.
				objStack[stackPointer++] = objStack[12] ;
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[14] = objVar1 ;
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[13] = objVar1 ;
				return 0;
			case 196 :
				// Pushes object locals 10, 13 and 14 in that order, so local 14 ends on top.
				objStack[stackPointer++] = objStack[10] ;
				objStack[stackPointer++] = objStack[13] ;
				objStack[stackPointer++] = objStack[14] ;
				return 0;
			case 197 :
				// Sets int local 15 to -2 without changing the stack depth.
				intVar1 = -2 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[15] = intVar1 ;
				return 0;
			case 198 :
				// Writes objectValue straight into object local 10 without touching the stack.
				objStack[10] = objectValue ;
				return 0;
			case 199 :
				intVar1 = 45 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 200 :
				// [x, a, b] becomes [a & b, x].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 201 :
				// Drops an object, duplicates the pair beneath and negates the copy: [a, b, obj]
				// becomes [a, b, a, -b].
				objStack[--stackPointer] = null ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0;
			case 202 :
				// [a, b] becomes [a & -b, 1]. With a = 6 and b = 2, -2 is ...11110, so 6 & -2 is
				// 6.
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 203 :
				// [a, b, c] becomes a + (b << c).
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				return 0 ;
			case 204 :
				// [a, b] becomes [a, -b, a, -b].
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 205 :
				// Subtracts 1 and duplicates: [8] becomes [7, 7].
				intVar1 = 1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 206 :
				intVar1 = 3 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 207 :
				intVar1 = 55 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 208 :
				longStack[stackPointer++] = longStack[21] ;
				return 0;
			case 209 :
				longStack[stackPointer++] = longStack[19] ;
				return 0;
			case 210 :
				intVar1 = 97 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 211 :
				// Negates the top, duplicates the pair and negates the copy back: [a, b] becomes
				// [a, -b, a, b].
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0 ;
			case 212 :
				// XOR, then rotate: [x, y, a, b] becomes [a ^ b, x, y].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 213 :
				// [a, b] becomes [a, -b, a | -b].
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 214 :
				// Doubles the top, then copies it under the two beneath: [x, y, a] becomes [2a, x,
				// y, 2a].
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0 ;
			case 215 :
				// Drops an object, then [a, b, c] becomes a - (b ^ c).
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 216 :
				// Pushes object local 19, which only 248 stores.
				objStack[stackPointer++] = objStack[19] ;
				return 0;
			case 217 :
				intVar1 = 7 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 218 :
				// [a, b, c] becomes a + (b << c), and the result is duplicated.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 219 :
				intVar1 = intStack[--stackPointer] ;
				intStack[18] = intVar1 ;
				return 0;
			case 220 :
				intVar1 = 35 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 221 :
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 222 :
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 223 :
				intVar1 = -1 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[15] = intVar1 ;
				return 0;
			case 224 :
				intVar1 = intStack[17] ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[16] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 225 :
				intStack[stackPointer++] = intStack[18] ;
				return 0;
			case 226 :
				// Integer multiplication; overflow wraps silently.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 * intVar2 ;
				return 0;
			case 227 :
				// [a, b] becomes [a, b, a | -b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0 ;
			case 228 :
				// [a, b] becomes [a - b, 1, a - b, 1].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				intStack[stackPointer++] = 1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0 ;
			case 229 :
				// [a, b, c] becomes a - (b ^ -c).
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 230 :
				// Pops two values and sets resultInt to 1 when they differ.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				resultInt = (intVar1 != intVar2 ? 1 : 0) ;
				return 0;
			case 231 :
				intVar1 = 113 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 232 :
				// [a, b] becomes [a, b, a & b, -1].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intStack[stackPointer++] = -1 ;
				return 0 ;
			case 233 :
				// XORs the top two, then an object pop moves the pointer below the result, and the
				// & that follows combines the two ints under it. [a, b, c, d] ends as [a & b],
				// with c ^ d left unread above.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				return 0;
			case 234 :
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[15] = intVar1 ;
				return 0;
			case 235 :
				intVar1 = 24 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 236 :
				intStack[stackPointer++] = 5 ;
				intStack[stackPointer++] = 5 ;
				return 0 ;
			case 237 :
				objStack[stackPointer++] = objStack[12] ;
				objStack[stackPointer++] = objStack[10] ;
				return 0;
			case 238 :
				// The same array load as 40, then widens the element into the long array at that
				// position, so both int and long readers see it.
				intVar1 = intStack[--stackPointer] ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1)[intVar1] ;
				longStack[stackPointer - 1] = intStack[stackPointer - 1] ;
				return 0;
			case 239 :
				longStack[21] = longStack[--stackPointer] ;
				return 0;
			case 240 :
				intVar1 = 39 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 241 :
				intVar1 = 123 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 242 :
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 243 :
				// Negates the top and then complements it, which gives v - 1 because ~(-v) equals
				// v - 1: [5] becomes [4].
				intStack[stackPointer-1] = -intStack[stackPointer-1] ;
				intStack[stackPointer++] = -1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0 ;
			case 244 :
				intVar1 = 99 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 245 :
				// Duplicates the pair, ANDs the copy, and copies the result under the original
				// pair: [a, b] becomes [a & b, a, b, a & b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 246 :
				intVar1 = 40 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 247 :
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1).length ;
				objStack[--stackPointer] = null ;
				return 0;
			case 248 :
				// Pops the top object into object local 19.
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[19] = objVar1 ;
				return 0;
			case 249 :
				// Drops an object and duplicates the int pair beneath.
				objStack[--stackPointer] = null ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 250 :
				// Swaps the top two in place and pushes -1: [a, b] becomes [b, a, -1].
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 2] ;
				intStack[stackPointer - 2] = intVar1 ;
				++stackPointer ;
				intStack[stackPointer - 1] = -1 ;
				return 0 ;
			case 251 :
				// [a, b] becomes [a, b, a | b, 1].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intStack[stackPointer++] = 1 ;
				return 0 ;
			case 252 :
				intVar1 = intStack[--stackPointer] ;
				intStack[17] = intVar1 ;
				return 0;
			case 253 :
				intVar1 = 111 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 254 :
				// [a, b] becomes [a, -b, a ^ -b].
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = -intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				return 0;
			case 255 :
				// Adds 61 and duplicates: [4] becomes [65, 65].
				intVar1 = 61 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 256 :
				intStack[stackPointer++] = 0 ;
				intVar1 = intStack[--stackPointer] ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer - 1] = null ;
				intStack[stackPointer - 1] = ((int[])objVar1)[intVar1] ;
				return 0;
			case 257 :
				intStack[stackPointer++] = intStack[15] ;
				return 0 ;
			case 258 :
				// Pushes 43 and duplicates the pair: [a] becomes [a, 43, a, 43].
				intStack[stackPointer++] = 43 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0;
			case 259 :
				// [a, b] becomes [-(a << b), -(a << b)].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 << intVar2 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 1] ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 260 :
				// Swaps the pair and drops the new top through an object pop, so [a, b] becomes
				// [b].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 261 :
				intVar1 = intStack[--stackPointer] ;
				intStack[16] = intVar1 ;
				return 0;
			case 262 :
				intVar1 = 107 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 263 :
				// Drops an object, then [a, b, c] becomes a + (b | c).
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 + intVar2 ;
				return 0;
			case 264 :
				intVar1 = 45 ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				return 0;
			case 265 :
				// [a, b] becomes [a, b, a | b].
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
			case 266 :
				intVar1 = 87 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[--stackPointer] ;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] / intVar2 ;
				return 0;
			case 267 :
				intVar1 = 69 ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer - 1] = -intStack[stackPointer - 1] ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0 ;
			case 268 :
				// [a, b, c, d] becomes a | (b & (c ^ d)), applying the operators from the top
				// down.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 & intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0 ;
			case 269 :
				// XORs the top two, then an object pop lowers the pointer past the result. [a, b]
				// ends two positions shallower, with the XOR left unread above.
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ^ intVar2 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 270 :
				intVar1 = 77 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 271 :
				intStack[stackPointer++] = intStack[17] ;
				return 0 ;
			case 272 :
				// Pops the top object into local 13, then copies the next object into local 10
				// without removing it.
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[13] = objVar1 ;
				objVar1 = objStack[stackPointer - 1] ;
				objStack[stackPointer++] = objVar1 ;
				objVar1 = objStack[--stackPointer] ;
				objStack[stackPointer] = null ;
				objStack[10] = objVar1 ;
				return 0;
			case 273 :
				intVar1 = 60 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 274 :
				intVar1 = 10 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 275 :
				// OR, then rotate: [x, y, a, b] becomes [a | b, x, y].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar1 = intStack[--stackPointer] ;
				intVar2 = intStack[--stackPointer] ;
				intVar3 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar3 ;
				intStack[stackPointer++] = intVar2 ;
				intStack[stackPointer++] = intVar1 ;
				objStack[--stackPointer] = null ;
				return 0;
			case 276 :
				objStack[--stackPointer] = null ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 - intVar2 ;
				return 0;
			case 277 :
				intVar1 = 67 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 278 :
				objStack[stackPointer++] = objStack[12] ;
				return 0;
			case 279 :
				intVar1 = 34 ;
				intStack[stackPointer++] = intVar1 ;
				intVar1 = 0 ;
				intStack[stackPointer++] = intVar1 ;
				return 0;
			case 280 :
				// Pushes object locals 10 and 11 and then a null object, raising the depth by
				// three.
				objStack[stackPointer++] = objStack[10] ;
				objStack[stackPointer++] = objStack[11] ;
				objStack[stackPointer++] = null ;
				return 0 ;
			case 281 :
				// Pushes int 4, then a null object in the next position.
				intStack[stackPointer++] = 4 ;
				objStack[stackPointer++] = null ;
				return 0 ;
			case 282 :
				objStack[stackPointer++] = objStack[10] ;
				objStack[stackPointer++] = objStack[12] ;
				return 0;
			case 283 :
				// Pushes 23 and duplicates the pair twice: [a] becomes [a, 23, a, 23, a, 23].
				intVar1 = 23 ;
				intStack[stackPointer++] = intVar1 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				return 0 ;
			case 284 :
				// [a, b, c] becomes [a, b | c, a | b | c].
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				intVar2 = intStack[stackPointer - 1] ;
				intVar1 = intStack[stackPointer - 2] ;
				intStack[stackPointer++] = intVar1 ;
				intStack[stackPointer++] = intVar2 ;
				intVar2 = intStack[--stackPointer] ;
				intVar1 = intStack[--stackPointer] ;
				intStack[stackPointer++] = intVar1 | intVar2 ;
				return 0;
		}
		// Codes with no case, such as 0, negative values or anything above 284, come back
		// unchanged and touch no state. Code 0 therefore returns 0, just like a handled code.
		return visitPoint;
	}
}
