/*
 * Runs one stack-machine instruction per call to execute, working on five parallel typed arrays
 * that share a single stack pointer. A caller builds a machine with up to five seed values, which
 * go into fixed local slots 11 to 15, sets operand or objectOperand when an instruction needs an
 * input, calls execute with an instruction number, and reads result or objectResult afterwards.
 * Instructions push constants or locals, combine the top ints with arithmetic and bit operations,
 * duplicate, swap or rotate entries, store into locals or Object arrays, and turn tests into
 * result. Cases 2, 3 and 22 form a separate path that marks a frame and then reads its entries
 * back in push order. State persists between calls, so each instruction relies on the stack shape
 * that earlier ones left.
 */
package interpreter;

/**
 * A Java stack machine.
 */
public class StackMachine {
  /**
   * The four primitive arrays and objectStack share one index space: slot i of each array is the
   * same stack position, and each case picks which array it reads or writes, so a slot's type is
   * known only from the instruction sequence.
   */
  private final int[] intStack = new int[15];
  private final long[] longStack = new long[15];
  private final float[] floatStack = new float[15];
  private final double[] doubleStack = new double[15];
  // slots 11 to 15 also hold the values passed to the constructors (15 only by the five-object one)
  private final Object[] objectStack = new Object[16];
  /**
   * Index of the next free slot for all five arrays; the top entry sits at sp - 1, and a push that
   * reaches index 11 writes into the same slots the constructors seed.
   */
  private int sp;
  /**
   * Stays -1 until case 2 sets it; cases 3 and 22 then walk upward from it one entry per call.
   */
  private int framePointer;

  public long longOperand;
  public long longValue;
  public float floatOperand;
  public float floatValue;
  /**
   * Input read by case 4 (push it) and case 32 (reset the stack to just this value); set it before
   * calling execute.
   */
  public Object objectOperand;
  /**
   * Written by cases 22, 25, 26, 44, 151, 167, 172 and 246; each overwrites the previous value, so
   * read it before the next such instruction.
   */
  public int result;
  /**
   * Input for case 2, where it is the number of slots to drop, and case 6, where it is the int to
   * push.
   */
  public int operand;
  /**
   * Written only by cases 1 and 3.
   */
  public Object objectResult;

  /**
   * Every constructor puts its first argument in object local 11, sets sp to 0 and framePointer to
   * -1; they differ only in which further slots, and which typed arrays, receive the other
   * arguments.
   */
  public StackMachine(Object object) {
    objectStack[11] = object;
    sp = 0;
    framePointer = -1;
  }

  public StackMachine(Object object, Object beforeMonitors) {
    objectStack[11] = object;
    objectStack[12] = beforeMonitors;
    sp = 0;
    framePointer = -1;
  }

  public StackMachine(Object object, Object first, Object second) {
    objectStack[11] = object;
    objectStack[12] = first;
    objectStack[13] = second;
    sp = 0;
    framePointer = -1;
  }

  public StackMachine(Object object, Object first, Object second, Object third, Object fourth) {
    objectStack[11] = object;
    objectStack[12] = first;
    objectStack[13] = second;
    objectStack[14] = third;
    objectStack[15] = fourth;
    sp = 0;
    framePointer = -1;
  }

  /**
   * The two longs go into long slots 12 and 13.
   */
  public StackMachine(Object object, long first, long second) {
    objectStack[11] = object;
    longStack[12] = first;
    longStack[13] = second;
    sp = 0;
    framePointer = -1;
  }

  /**
   * The int goes into intStack[13], the int local that cases 153, 161 and 173 push; no other
   * constructor writes that slot.
   */
  public StackMachine(Object object, Object cpc, int flag,
      Object structures) {
    objectStack[11] = object;
    objectStack[12] = cpc;
    intStack[13] = flag;
    objectStack[14] = structures;
    sp = 0;
    framePointer = -1;
  }

  // qrauth: the QR login view model's machines, seeded with a flag, a long, or three more
  // objects (the request's address, its mode and the caller's continuation).
  public StackMachine(Object object, int flag) {
    objectStack[11] = object;
    intStack[12] = flag;
    sp = 0;
    framePointer = -1;
  }

  public StackMachine(Object object, long value) {
    objectStack[11] = object;
    longStack[12] = value;
    sp = 0;
    framePointer = -1;
  }

  /**
   * Fills object locals 11 to 14 like the five-object constructor but leaves local 15 null.
   */
  public StackMachine(Object object, Object second, Object third, Object fourth) {
    objectStack[11] = object;
    objectStack[12] = second;
    objectStack[13] = third;
    objectStack[14] = fourth;
    sp = 0;
    framePointer = -1;
  }

  public double doubleOperand;
  public double doubleValue;

  /**
   * @param type the instruction to run
   * @return 0 if the instruction was run, otherwise the given instruction
   */
  public int execute(int type) {
    // Each case keeps sp one past the top entry; a case may read the int entry of one slot and the
    // object entry of the next, so callers must issue instructions whose kinds match what earlier
    // ones pushed.
    switch (type) {
      // Moves the top reference into objectResult and clears its slot but leaves sp unchanged, so
      // the emptied slot still counts as part of the stack.
      case 1:
        objectResult = objectStack[sp - 1];
        objectStack[sp - 1] = null;
        return 0;
      // Drops operand slots and records the new sp as framePointer: with sp 5 and operand 3 both
      // become 2, and the three dropped entries, still present in the arrays, are then read back
      // in push order by cases 3 and 22, which must therefore come after this one.
      case 2:
        sp -= operand;
        framePointer = sp;
        return 0;
      // Reads the frame entry into objectResult, post-increments framePointer, and then clears
      // framePointer - 1, which is the slot just read.
      case 3:
        objectResult = objectStack[framePointer++];
        objectStack[framePointer - 1] = null;
        return 0;
      // Pushes objectOperand; the int entry at the same index keeps whatever it held before.
      case 4:
        objectStack[sp++] = objectOperand;
        return 0;
      // Pushes the seed object from local 11.
      case 5:
        objectStack[sp++] = objectStack[11];
        return 0;
      case 6:
        intStack[sp++] = operand;
        return 0;
      // Pushes a fixed int, the pattern of most one-line cases below.
      case 7:
        intStack[sp++] = 0x0000003f;
        return 0;
      // Duplicates the top int: Java evaluates the left index first, so sp++ yields the old sp as
      // the target and the right side then reads the new sp - 2, the old top. With [4, 9] slot 2
      // gets 9 and sp becomes 3.
      case 8:
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 9:
        intStack[sp++] = -1;
        return 0;
      // Binary form used throughout: --sp pops the right operand and the target is the new top at
      // sp - 1, updated in place. [12, 10] gives 12 ^ 10 = 6 and sp drops by one.
      case 10:
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Swaps the top two ints, pops the new top, clears its object entry and negates what
      // remains: [1, 2, 3] becomes [1, 3, 2], then [1, 3], then [1, -3].
      case 11:
        int tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        sp--;
        objectStack[sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // Raising sp by two and copying slots sp - 3 and sp - 4 into the new pair duplicates the top
      // two ints, [a, b] to [a, b, a, b]; the xor then leaves [a, b, a ^ b].
      case 12:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Copies the top beneath the next two: the first copy goes to slot sp before sp is bumped,
      // each entry then shifts up one place and the saved copy lands at the bottom, so [a, b, c]
      // becomes [c, a, b, c]. At least three ints must be on the stack.
      case 13:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      // Pops one slot and nulls its object entry so the popped reference is not kept alive; the
      // int entry is left as it was.
      case 14:
        sp--;
        objectStack[sp] = null;
        return 0;
      case 15:
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      // Pushes 1, shifts the second entry left by it, then adds: [5, 3] becomes [5, 6] and then
      // [11].
      case 16:
        intStack[sp++] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        return 0;
      case 17:
        intStack[sp++] = 1;
        return 0;
      case 18:
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // [1, 6, 3]: dropping 3 leaves sp at 2, the xor at slot 1 gives 6 ^ 3 = 5, the swap gives
      // [5, 1], and the final pop removes 1, leaving [5].
      case 19:
        sp--;
        intStack[sp - 1] ^= intStack[sp];
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        objectStack[--sp] = null;
        return 0;
      // Subtraction keeps operand order, second minus top: [7, 2] gives 5.
      case 20:
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 21:
        intStack[sp++] = 0x00000080;
        return 0;
      // Reads the next frame int into result and advances framePointer; unlike case 3 it leaves
      // the slot untouched.
      case 22:
        result = intStack[framePointer++];
        return 0;
      // Java remainder takes the sign of the dividend, so [-7, 3] gives -1; a zero divisor throws
      // ArithmeticException.
      case 23:
        intStack[--sp - 1] %= intStack[sp];
        return 0;
      // Remainder by 2 leaves 1, 0 or -1, the last for negative odd values such as -5.
      case 24:
        intStack[sp++] = 2;
        intStack[--sp - 1] %= intStack[sp];
        return 0;
      // Pops the top and sets result to 1 only when it is zero; case 44 is the inverse test.
      case 25:
        result = intStack[--sp] == 0 ? 1 : 0;
        return 0;
      case 26:
        result = intStack[--sp];
        return 0;
      // There is no return after this push, so control falls into case 27 and returns 0 from
      // there.
      case 28:
        intStack[sp++] = 0x0000000f;
      // Case 27 changes nothing and also ends case 28.
      case 27:
        return 0;
      case 29:
        intStack[sp++] = 2;
        intStack[sp++] = 2;
        return 0;
      case 30:
        objectStack[sp++] = null;
        intStack[sp - 1] = ((int[])objectStack[sp - 1]).length;
        objectStack[sp - 1] = null;
        return 0;
      case 31:
        intStack[sp++] = 0x00000012;
        return 0;
      case 32:
        // Clears every object entry from sp - 1 down to 0, resets sp to 0 and pushes objectOperand
        // as the only entry; locals 11 and up survive unless sp was already above them.
        sp--;
        while (sp >= 0) {
          objectStack[sp] = null;
          --sp;
        }
        sp = 0;
        objectStack[sp++] = objectOperand;
        return 0;
      case 33:
        intStack[sp++] = 0x00000037;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // Two pair duplications around a negation: [a, b] becomes [a, b, a, b], then [a, b, a, -b],
      // then [a, b, a, -b, a, -b].
      case 34:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Xor with all bits set is bitwise not: 5 becomes -6.
      case 35:
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Discards the top slot first, then ands the next two: [a, b, c] ends as [a & b].
      case 36:
        sp--;
        objectStack[sp] = null;
        sp--;
        intStack[sp - 1] &= intStack[sp];
        return 0;
      // The beneath-copy sequence followed by one pop rotates the top three ints, moving the top
      // under the other two: [a, b, c] becomes [c, a, b, c] and then [c, a, b].
      case 37:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        sp--;
        objectStack[sp] = null;
        return 0;
      // [a, b] becomes [a, -b, a, -b]: negate the top, then duplicate the pair.
      case 38:
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 39:
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      // Duplicates the top pair and ands the copies: [a, b] to [a, b, a & b].
      case 40:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      // Same shape as case 36 with or: [a, b, c] ends as [a | b].
      case 41:
        sp--;
        objectStack[sp] = null;
        sp--;
        intStack[sp - 1] |= intStack[sp];
        return 0;
      // Int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
      case 42:
        intStack[--sp - 1] += intStack[sp];
        return 0;
      // Duplicates the top through the sp++ evaluation order, then pushes a constant above the
      // copy.
      case 43:
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0x00000080;
        return 0;
      case 44:
        result = intStack[--sp] == 0 ? 0 : 1;
        return 0;
      case 45:
        intStack[sp++] = 0x0000003e;
        intStack[sp++] = 0;
        return 0;
      // Divides the second entry by the top and then pops that quotient's slot too, so [a, b, c]
      // ends as [a]; a zero c throws ArithmeticException before the pop.
      case 46:
        sp--;
        intStack[sp - 1] /= intStack[sp];
        sp--;
        objectStack[sp] = null;
        return 0;
      case 47:
        intStack[sp++] = 0x00000000;
        return 0;
      // Pushes a negated constant and duplicates it by copying into slot sp before incrementing.
      case 48:
        intStack[sp++] = 0x0000003b;
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[sp] = intStack[sp - 1];
        sp++;
        return 0;
      // [x] becomes [x, -1], then [x, -1, x, -1] after the pair duplication, then [x, -1, x, -1,
      // -1].
      case 49:
        intStack[sp++] = 0xffffffff;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp++] = 0xffffffff;
        return 0;
      // Needs five ints: [a, b, c, d, e] folds to [a, b, X] with X = c & (d ^ e), and the
      // beneath-copy then gives [X, a, b, X].
      case 50:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 51:
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        intStack[sp++] = 0xffffffff;
        return 0;
      // The xor pops first, so the and sees its result as the right operand: [a, b, c] gives a &
      // (b ^ c).
      case 52:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      // Plain swap of the top two ints through tmp, with sp unchanged.
      case 53:
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      // [a, b] becomes [a, -b, a | -b]: negate, duplicate the pair, or the copies.
      case 54:
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      // Java masks an int shift count to its low five bits, so a count of 33 shifts by 1.
      case 55:
        intStack[--sp - 1] <<= intStack[sp];
        return 0;
      // Rotation then xor: [a, b, c] becomes [c, a, b] and then [c, a ^ b].
      case 56:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        sp--;
        objectStack[sp] = null;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // [x] becomes [x, 1, x, 1]: push 1, then duplicate the pair.
      case 57:
        intStack[sp++] = 1;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Needs four ints: [z, a, b, c] becomes [z, a, X] with X = b ^ -c, and the beneath-copy
      // gives [X, z, a, X].
      case 58:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] ^= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      // [a, b, c] gives a + (b << c); the bare sp++ and copy then duplicate that sum.
      case 59:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        sp++;
        intStack[sp - 1] = intStack[sp - 2];
        return 0;
      // [300] becomes [44], since 300 minus 2 times 128 is 44.
      case 60:
        intStack[sp++] = 0x00000080;
        intStack[--sp - 1] %= intStack[sp];
        return 0;
      case 61:
        intStack[sp++] = 2;
        return 0;
      // Takes the top modulo 2 and then pops that slot, so the stack ends one shorter than on
      // entry.
      case 62:
        intStack[sp++] = 2;
        intStack[--sp - 1] %= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      case 63:
        intStack[sp++] = 0x00000010;
        return 0;
      // With the pushed constant k, [x] becomes [x, k, x, k] and then [x, k, x & k].
      case 64:
        intStack[sp++] = 0x00000033;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 65:
        objectStack[--sp] = null;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Xor, beneath-copy, pop: [z, a, b, c] becomes [z, a, X] with X = b ^ c, then [X, z, a, X],
      // then [X, z, a].
      case 66:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        return 0;
      // Folds right to left: [a, b, c, d] becomes a + (b | (c & d)).
      case 67:
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        return 0;
      case 68:
        intStack[sp++] = 0x0000004e;
        return 0;
      // Pushes a null reference.
      case 69:
        objectStack[sp++] = null;
        return 0;
      case 70:
        intStack[sp++] = 0x00000017;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Copies the top pair into slots sp and sp + 1 before moving sp, ands the copies and
      // overwrites the top with -1: [a, b] ends as [a, b, a & b, -1].
      case 71:
        intStack[sp + 1] = intStack[sp - 1];
        intStack[sp] = intStack[sp - 2];
        sp += 2;
        intStack[sp - 2] &= intStack[sp - 1];
        intStack[sp - 1] = 0xffffffff;
        return 0;
      // Rotation then or: [a, b, c] becomes [c, a | b].
      case 72:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      case 73:
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp++] = 0xffffffff;
        return 0;
      // [a, b, c, d] becomes [a, b ^ c ^ d], and the final pop removes that value too, leaving
      // [a].
      case 74:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] ^= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      // [a, b] becomes [a, b << 1] and then [a, b << 1, a, b << 1].
      case 75:
        intStack[sp++] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 76:
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      // Drops the top slot, then [a, b, c] gives a - (b ^ c).
      case 77:
        sp--;
        objectStack[sp] = null;
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 78:
        intStack[sp++] = 0x00000059;
        return 0;
      // [a, b, c] becomes a + (b | c), which the sp++ form then duplicates.
      case 79:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 80:
        intStack[sp++] = 0x0000000d;
        return 0;
      case 81:
        intStack[sp++] = 0x00000027;
        return 0;
      // Pushes 2 and 2 and replaces them with 2 % 2, a net push of 0.
      case 82:
        intStack[sp++] = 2;
        intStack[sp++] = 2;
        intStack[--sp - 1] %= intStack[sp];
        return 0;
      case 83:
        intStack[sp++] = 0x00000011;
        intStack[sp++] = 0x00000000;
        return 0;
      case 84:
        intStack[sp++] = 0x00000065;
        return 0;
      // [a, b] becomes [a, -b], then [a, -b, a, -b], then [a, -b, a, b].
      case 85:
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 86:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Rotation then swap: [a, b, c] becomes [c, a, b] and then [c, b, a].
      case 87:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      // Rotation then negation of the top: [a, b, c] ends as [c, a, -b].
      case 88:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // [a, b] becomes [a, b, a, ~b]: duplicate the pair, then xor the top with -1.
      case 89:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Or, then the bare sp++ with a store of 1 pushes 1, then the shift: [a, b, c] ends as [a,
      // (b | c) << 1].
      case 90:
        intStack[--sp - 1] |= intStack[sp];
        sp++;
        intStack[sp - 1] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        return 0;
      case 91:
        objectStack[--sp] = null;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Subtracts and then duplicates the difference: [7, 2] becomes [5, 5].
      case 92:
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 93:
        intStack[sp++] = 0x0000006b;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 94:
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 95:
        intStack[sp++] = 0x00000044;
        return 0;
      case 96:
        intStack[sp++] = 0x00000020;
        return 0;
      case 97:
        intStack[sp++] = 1;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // [a, b, c] becomes [a - (b ^ c)] and then a duplicate of it.
      case 98:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 99:
        intStack[sp++] = 0x0000005f;
        return 0;
      // Swap, pop, duplicate pair: [a, b, c] becomes [a, c, b], then [a, c], then [a, c, a, c].
      case 100:
        int temp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = temp;
        objectStack[--sp] = null;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Drops the top slot, then [a, b] gives a & -b.
      case 101:
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 102:
        intStack[sp++] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        return 0;
      // Decrements and duplicates: [x] becomes [x - 1, x - 1].
      case 103:
        intStack[sp++] = 1;
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 104:
        intStack[sp++] = 0x00000063;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Needs five ints: [a, b, c, d, e] becomes [a, b, c, d ^ e], the pop discards d ^ e, and the
      // and leaves [a, b & c].
      case 105:
        intStack[--sp - 1] ^= intStack[sp];
        objectStack[--sp] = null;
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 106:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 107:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      // [a, b, c] becomes a + (b | -c).
      case 108:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        return 0;
      case 109:
        intStack[sp++] = 0x00000007;
        return 0;
      case 110:
        intStack[sp++] = 0x0000001d;
        return 0;
      case 111:
        intStack[sp++] = 0x00000061;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 112:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] |= intStack[sp];
        sp++;
        intStack[sp - 1] = 1;
        return 0;
      // [a, b] gives a ^ -b.
      case 113:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 114:
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0x00000080;
        return 0;
      // Reads the top as an int[] and writes its length into the same slot's int entry, then pops
      // that slot; a reference of another type throws ClassCastException.
      case 115:
        Object array = objectStack[sp - 1];
        objectStack[sp - 1] = null;
        intStack[sp - 1] = ((int[])array).length;
        sp--;
        objectStack[sp] = null;
        return 0;
      case 116:
        intStack[sp++] = 0x00000051;
        return 0;
      // Two pair duplications then xor: [a, b] becomes [a, b, a, b, a, b] and then [a, b, a, b, a
      // ^ b].
      case 117:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // [z, a, b, c] becomes [z, a, X] with X = b << c, then rotates to [X, z, a].
      case 118:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        return 0;
      case 119:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp++] = 0xffffffff;
        return 0;
      case 120:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 121:
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      // Pushing null and popping it straight into local 12 sets local 12 to null and leaves sp
      // where it was.
      case 122:
        objectStack[sp++] = null;
        objectStack[12] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 123:
        intStack[sp++] = 0x0000002b;
        return 0;
      case 124:
        objectStack[sp++] = objectStack[12];
        return 0;
      // Replaces the top int[] reference with its length in place: an array of 4 leaves 4 in the
      // int entry and null in the object entry.
      case 125:
        array = objectStack[sp - 1];
        objectStack[sp - 1] = null;
        intStack[sp - 1] = ((int[])array).length;
        return 0;
      // Pops the top reference into local 12, clearing the stack slot.
      case 126:
        objectStack[12] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 127:
        intStack[sp++] = 0x0000005d;
        return 0;
      case 128:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] ^= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 129:
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0xffffffff;
        return 0;
      // [300] becomes [300, 300, 128] and then [300, 44].
      case 130:
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0x00000080;
        intStack[--sp - 1] %= intStack[sp];
        return 0;
      case 131:
        intStack[sp++] = 0x0000004f;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Xor then pop: two slots leave the stack and the combined value is discarded.
      case 132:
        intStack[--sp - 1] ^= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      case 133:
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 134:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 135:
        intStack[sp++] = 0x0000006b;
        return 0;
      // [x] becomes [-x, -1] and then [-x, -1, -x, -1].
      case 136:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[sp++] = 0xffffffff;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 137:
        intStack[sp++] = 0x00000016;
        return 0;
      case 138:
        intStack[sp++] = 0x00000005;
        return 0;
      // Multiplies the top by 3; int multiplication wraps on overflow.
      case 139:
        intStack[sp++] = 0x00000003;
        intStack[--sp - 1] *= intStack[sp];
        return 0;
      case 140:
        intStack[sp++] = 0x00000021;
        return 0;
      case 141:
        intStack[sp++] = 0x00000021;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 142:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      // Rotation then pair duplication: [a, b, c] becomes [c, a, b, a, b].
      case 143:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 144:
        intStack[sp++] = 0x00000005;
        return 0;
      case 145:
        objectStack[--sp] = null;
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      // [a, b, c, d] folds to a | (b & (c ^ d)).
      case 146:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      case 147:
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 148:
        intStack[sp++] = 0x0000001f;
        return 0;
      case 149:
        intStack[sp++] = 0x0000007b;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 150:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      // Copies the top into result without popping, unlike case 26.
      case 151:
        result = intStack[sp - 1];
        return 0;
      case 152:
        intStack[sp++] = 0x0000000a;
        return 0;
      case 153:
        intStack[sp++] = intStack[13];
        return 0;
      // Pushes object local 14 onto the stack.
      case 154:
        objectStack[sp++] = objectStack[14];
        return 0;
      case 155:
        intStack[sp++] = 0;
        intStack[--sp - 1] /= intStack[sp];
        return 0;
      // [x] becomes [x, -x, -1]: copy into slot sp, bump sp, negate the copy, push -1.
      case 156:
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[sp++] = 0xffffffff;
        return 0;
      case 157:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      case 158:
        intStack[--sp - 1] ^= intStack[sp];
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      case 159:
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 160:
        intStack[sp++] = 0x00000053;
        return 0;
      // Pushes two entries of different kinds: object local 12 at sp, then int local 13 at sp + 1.
      case 161:
        objectStack[sp++] = objectStack[12];
        intStack[sp++] = intStack[13];
        return 0;
      case 162:
        intStack[sp++] = 0x00000017;
        return 0;
      case 163:
        intStack[sp++] = 0x0000000e;
        return 0;
      case 164:
        intStack[sp++] = 0x00000047;
        return 0;
      // Duplicates the top reference and pops the copy into local 12, so the stack is unchanged
      // and local 12 holds the same object.
      case 165:
        objectStack[sp++] = objectStack[sp - 2];
        objectStack[12] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 166:
        objectStack[sp++] = objectStack[sp - 2];
        return 0;
      // Pops a reference and sets result to 1 when it is non-null; case 246 is the inverse test.
      case 167:
        result = objectStack[--sp] != null ? 1 : 0;
        objectStack[sp] = null;
        return 0;
      case 168:
        intStack[sp++] = 0x00000013;
        return 0;
      case 169:
        objectStack[14] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      // Pops the top reference into local 11, replacing the first constructor argument.
      case 170:
        objectStack[11] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 171:
        intStack[sp++] = 0x00000005;
        objectStack[sp++] = objectStack[14];
        return 0;
      // Pops two ints and sets result to 1 only when they are equal: [3, 3] gives 1 and [3, 4]
      // gives 0.
      case 172:
        sp -= 2;
        result = intStack[sp] == intStack[sp + 1] ? 1 : 0;
        return 0;
      case 173:
        intStack[sp++] = intStack[13];
        intStack[sp++] = 0x00000002;
        return 0;
      case 174:
        intStack[sp++] = 0x00000023;
        return 0;
      // [x] becomes [x, ~x] by duplicating and xoring the copy with -1.
      case 175:
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 176:
        sp--;
        objectStack[sp] = null;
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      // Decrements the top: [0] becomes [-1].
      case 177:
        intStack[sp++] = 1;
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 178:
        intStack[sp++] = 0x00000004;
        return 0;
      case 179:
        intStack[sp++] = 0x0000005d;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 180:
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      // [a, b] gives a ^ ~b, since b is inverted with -1 first.
      case 181:
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 182:
        intStack[sp++] = 0x00000003;
        return 0;
      case 183:
        intStack[sp++] = 0x00000000;
        return 0;
      // Division truncates toward zero, so [-7, 2] gives -3; Integer.MIN_VALUE divided by -1 wraps
      // back to Integer.MIN_VALUE and a zero divisor throws ArithmeticException.
      case 184:
        intStack[--sp - 1] /= intStack[sp];
        return 0;
      case 185:
        intStack[sp++] = 0x00000034;
        return 0;
      case 186:
        intStack[sp++] = 0x0000004f;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 187:
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp++] = 0xffffffff;
        return 0;
      case 188:
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp++] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        return 0;
      case 189:
        intStack[sp++] = 0x00000079;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 190:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 191:
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 192:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      // Array store over three slots: after sp drops by three, slot sp holds the Object[] target,
      // the int entry of sp + 1 the index and the object entry of sp + 2 the element. A bad index
      // throws ArrayIndexOutOfBoundsException and an element of the wrong runtime type throws
      // ArrayStoreException, in both cases after sp has already moved. This variant then pushes
      // local 13.
      case 193:
        sp -= 3;
        array = objectStack[sp];
        objectStack[sp] = null;
        Object[] target = (Object[])array;
        temp = intStack[sp + 1];
        Object element = objectStack[sp + 2];
        objectStack[sp + 2] = null;
        target[temp] = element;
        objectStack[sp++] = objectStack[13];
        return 0;
      case 194:
        objectStack[13] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 195:
        intStack[sp++] = 0x0000004b;
        return 0;
      case 196:
        intStack[sp - 1] = -intStack[sp - 1];
        sp++;
        intStack[sp - 1] = intStack[sp - 2];
        return 0;
      case 197:
        intStack[sp++] = 0x00000041;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 198:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      // [1, 3, 2] becomes [1, 12] and then [13].
      case 199:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        return 0;
      case 200:
        intStack[sp++] = 0x00000001;
        return 0;
      case 201:
        objectStack[--sp] = null;
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        intStack[sp++] = 0xffffffff;
        return 0;
      case 202:
        intStack[sp++] = 0x00000063;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 203:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        return 0;
      case 204:
        intStack[sp++] = 0x0000005a;
        return 0;
      // Same three-slot store as case 193 but pushes nothing afterwards, so sp ends three lower.
      case 205:
        sp -= 3;
        array = objectStack[sp];
        objectStack[sp] = null;
        target = (Object[])array;
        temp = intStack[sp + 1];
        element = objectStack[sp + 2];
        objectStack[sp + 2] = null;
        target[temp] = element;
        return 0;
      case 206:
        objectStack[sp++] = objectStack[13];
        return 0;
      // Same store as case 193, then pushes local 12 instead of local 13.
      case 207:
        sp -= 3;
        array = objectStack[sp];
        objectStack[sp] = null;
        target = (Object[])array;
        temp = intStack[sp + 1];
        element = objectStack[sp + 2];
        objectStack[sp + 2] = null;
        target[temp] = element;
        objectStack[sp++] = objectStack[12];
        return 0;
      case 208:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 209:
        objectStack[--sp] = null;
        intStack[--sp - 1] ^= intStack[sp];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Pushes locals 11 and 13, then pops the latter into local 14: a net push of local 11, with
      // local 14 set to local 13.
      case 210:
        objectStack[sp++] = objectStack[11];
        objectStack[sp++] = objectStack[13];
        objectStack[14] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 211:
        objectStack[sp++] = objectStack[sp - 2];
        objectStack[13] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 212:
        objectStack[sp++] = objectStack[11];
        objectStack[sp++] = objectStack[12];
        return 0;
      // Pops into local 13, then pushes int 0 at the index just vacated; that slot's object entry
      // stays null.
      case 213:
        objectStack[13] = objectStack[--sp];
        objectStack[sp] = null;
        intStack[sp++] = 0;
        // Same store as case 193, pushes local 13, then pushes int 1 above it.
        return 0;
      case 214:
        sp -= 3;
        array = objectStack[sp];
        objectStack[sp] = null;
        target = (Object[])array;
        temp = intStack[sp + 1];
        element = objectStack[sp + 2];
        objectStack[sp + 2] = null;
        target[temp] = element;
        objectStack[sp++] = objectStack[13];
        intStack[sp++] = 1;
        return 0;
      // Duplicates the top reference and pops the copy into local 14, so local 14 takes the top
      // and the stack is unchanged.
      case 215:
        objectStack[sp++] = objectStack[sp - 2];
        objectStack[14] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 216:
        objectStack[sp++] = objectStack[14];
        intStack[sp++] = 1;
        return 0;
      case 217:
        objectStack[sp++] = objectStack[sp - 2];
        objectStack[14] = objectStack[--sp];
        objectStack[sp] = null;
        objectStack[sp++] = objectStack[12];
        return 0;
      // Replaces the top reference with local 14 in place, leaving sp unchanged.
      case 218:
        objectStack[sp - 1] = null;
        objectStack[sp - 1] = objectStack[14];
        return 0;
      case 219:
        intStack[sp++] = 0x0000000b;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 220:
        intStack[sp++] = 0x0000007d;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Pushes three entries of mixed kinds: object local 13, int 3, object local 11.
      case 221:
        objectStack[sp++] = objectStack[13];
        intStack[sp++] = 0x00000003;
        objectStack[sp++] = objectStack[11];
        // Shifts left by 2, multiplying by 4 with wraparound, then pops that slot.
        return 0;
      case 222:
        intStack[sp++] = 0x00000002;
        intStack[--sp - 1] <<= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      case 223:
        intStack[--sp - 1] %= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      // Pushes local 11, duplicates it and pops the copy into local 13, so local 13 holds the seed
      // object and one copy stays on the stack.
      case 224:
        objectStack[sp++] = objectStack[11];
        objectStack[sp++] = objectStack[sp - 2];
        objectStack[13] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 225:
        intStack[sp++] = 0x00000057;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 226:
        intStack[--sp - 1] &= intStack[sp];
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      case 227:
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // [a, b, c] gives a - (b ^ c).
      case 228:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 229:
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 230:
        objectStack[--sp] = null;
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      // Pushes 3, duplicates it, pushes -1: [3, 3, -1].
      case 231:
        intStack[sp++] = 0x00000003;
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0xffffffff;
        return 0;
      case 232:
        intStack[sp++] = 0x00000001;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 233:
        intStack[sp++] = 1;
        intStack[--sp - 1] <<= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 234:
        intStack[sp++] = 0x0000004f;
        return 0;
      case 235:
        intStack[sp++] = 0x0000000d;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 236:
        intStack[sp++] = 0x00000013;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 237:
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        // [a, b, c] gives a ^ b ^ c.
        return 0;
      case 238:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      case 239:
        intStack[sp++] = 0x0000002d;
        return 0;
      case 240:
        intStack[--sp - 1] ^= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 241:
        intStack[sp++] = 0x0000007b;
        return 0;
      // Swaps, then pops the new top, keeping the old top: [a, b] becomes [b, a] and then [b].
      case 242:
        temp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = temp;
        objectStack[--sp] = null;
        return 0;
      case 243:
        intStack[sp - 1] = -intStack[sp - 1];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 244:
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = 1;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 245:
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0xffffffff;
        return 0;
      // Pops a reference and sets result to 1 only when it is null.
      case 246:
        result = objectStack[--sp] == null ? 1 : 0;
        objectStack[sp] = null;
        return 0;
      // Pops into local 13, then pushes local 12 into the freed slot.
      case 247:
        objectStack[13] = objectStack[--sp];
        objectStack[sp] = null;
        objectStack[sp++] = objectStack[12];
        return 0;
      // [a, b] gives -(a | b).
      case 248:
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 249:
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        return 0;
      case 250:
        intStack[sp++] = 0x00000002;
        return 0;
      case 251:
        intStack[sp++] = 0x00000029;
        return 0;
      case 252:
        intStack[sp++] = 0x0000000d;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 253:
        intStack[sp++] = 0x0000006f;
        return 0;
      // [x] becomes [x, -x].
      case 254:
        intStack[sp++] = intStack[sp - 2];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // [a, b] gives a - b - 1.
      case 255:
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = 1;
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 256:
        objectStack[sp++] = objectStack[12];
        objectStack[sp++] = objectStack[11];
        return 0;
      // Pushes a null reference, then local 11 above it.
      case 257:
        objectStack[sp++] = null;
        objectStack[sp++] = objectStack[11];
        return 0;
      case 258:
        intStack[sp++] = 0x00000000;
        intStack[sp++] = 0x00000000;
        return 0;
      case 259:
        intStack[sp++] = 0x00000039;
        return 0;
      case 260:
        intStack[sp++] = 0x0000000c;
        return 0;
      case 261:
        intStack[sp++] = 0x00000073;
        return 0;
      case 262:
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        intStack[sp++] = 0x00000080;
        return 0;
      case 263:
        objectStack[sp++] = objectStack[13];
        objectStack[sp++] = objectStack[13];
        return 0;
      // [x] becomes [x, k, x, k, x, k] for the pushed constant k: one push and two pair
      // duplications.
      case 264:
        intStack[sp++] = 0x00000055;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 265:
        intStack[sp++] = 0x00000051;
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 266:
        intStack[sp++] = 0x0000000b;
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 267:
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        return 0;
      case 268:
        sp--;
        objectStack[sp] = null;
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      // [z, a, b] becomes [z, a + b, 1] and then [z, a + b, 1, a + b, 1].
      case 269:
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = 1;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 270:
        objectStack[sp++] = null;
        intStack[sp - 1] = ((int[])objectStack[sp - 1]).length;
        objectStack[sp - 1] = null;
        sp--;
        objectStack[sp] = null;
        return 0;
      // Drops the top reference and pushes local 12 in its place.
      case 271:
        objectStack[--sp] = null;
        objectStack[sp++] = objectStack[12];
        return 0;
      case 272:
        intStack[sp++] = 0x00000035;
        return 0;
      case 273:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 274:
        objectStack[sp++] = objectStack[12];
        objectStack[sp++] = objectStack[13];
        return 0;
      case 275:
        intStack[sp++] = 0x00000049;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // Drops the top slot, then [a, b, c] gives a | (b & c).
      case 276:
        objectStack[--sp] = null;
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        return 0;
      case 277:
        intStack[sp++] = 0x0000004d;
        return 0;
      case 278:
        intStack[sp++] = 0x00000008;
        return 0;
      case 279:
        intStack[sp++] = 0x00000065;
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      // [a, b, c] gives a - (b | c), then duplicates it.
      case 280:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 281:
        intStack[--sp - 1] <<= intStack[sp];
        intStack[--sp - 1] += intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 282:
        intStack[sp++] = 0x00000015;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 283:
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 284:
        intStack[--sp - 1] |= intStack[sp];
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 285:
        objectStack[sp++] = objectStack[11];
        objectStack[sp++] = objectStack[13];
        return 0;
      // Pushes local 12 and pops it straight into local 14, copying local 12 into local 14 with sp
      // unchanged.
      case 286:
        objectStack[sp++] = objectStack[12];
        objectStack[14] = objectStack[--sp];
        objectStack[sp] = null;
        return 0;
      case 287:
        intStack[sp++] = 0x00000060;
        return 0;
      // Stores the top into local 12 and pushes it back, so both the stack and local 12 hold it.
      case 288:
        objectStack[12] = objectStack[--sp];
        objectStack[sp] = null;
        objectStack[sp++] = objectStack[12];
        return 0;
      case 289:
        objectStack[12] = objectStack[--sp];
        objectStack[sp] = null;
        objectStack[sp++] = objectStack[11];
        return 0;
      case 290:
        intStack[sp++] = 0x00000045;
        return 0;
      // Pushes 2 and 5 and multiplies them, a net push of 10.
      case 291:
        intStack[sp++] = 2;
        intStack[sp++] = 5;
        intStack[--sp - 1] *= intStack[sp];
        return 0;
      case 292:
        intStack[sp++] = 0x00000009;
        return 0;
      case 293:
        intStack[sp++] = 0x0000001c;
        return 0;
      case 294:
        intStack[sp++] = 0x00000036;
        intStack[sp++] = 0x00000000;
        return 0;
      case 295:
        intStack[sp++] = 0x0000001d;
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      case 296:
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 297:
        intStack[sp++] = 0x00000049;
        return 0;
      // [a, b, c] gives -(a | (b & c)).
      case 298:
        intStack[--sp - 1] &= intStack[sp];
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp - 1] = -intStack[sp - 1];
        return 0;
      // Pushes int 2, then object local 11 at the next slot.
      case 299:
        intStack[sp++] = 0x00000002;
        objectStack[sp++] = objectStack[11];
        return 0;
      case 300:
        intStack[sp++] = 0x00000056;
        return 0;
      case 301:
        intStack[sp - 1] = -intStack[sp - 1];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        intStack[--sp - 1] &= intStack[sp];
        return 0;
      case 302:
        intStack[--sp - 1] <<= intStack[sp];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 303:
        intStack[sp++] = 0x00000000;
        intStack[--sp - 1] /= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      case 304:
        intStack[sp++] = 0x00000003;
        return 0;
      case 305:
        intStack[sp++] = 0x00000067;
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 306:
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        intStack[sp++] = 0xffffffff;
        intStack[--sp - 1] ^= intStack[sp];
        return 0;
      // Swap, pop, subtract: [a, b, c] becomes [a, c, b], then [a, c], then [a - c].
      case 307:
        tmp = intStack[sp - 1];
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp - 2] = tmp;
        objectStack[--sp] = null;
        intStack[--sp - 1] -= intStack[sp];
        return 0;
      case 308:
        intStack[sp++] = 1;
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 309:
        intStack[sp++] = 0x00000071;
        return 0;
      // Unsigned right shift fills with zeros: -8 >>> 28 gives 15, where >> would give -1; the
      // result slot is then popped.
      case 310:
        intStack[--sp - 1] >>>= intStack[sp];
        objectStack[--sp] = null;
        return 0;
      // Pushes a constant, duplicates it through the bare sp++ and copy, then pushes -1.
      case 311:
        intStack[sp++] = 0x00000029;
        sp++;
        intStack[sp - 1] = intStack[sp - 2];
        intStack[sp++] = 0xffffffff;
        return 0;
      case 312:
        intStack[sp++] = 0x00000041;
        return 0;
      case 313:
        intStack[sp++] = 0x0000004d;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 314:
        intStack[sp++] = 0x00000062;
        return 0;
      case 315:
        objectStack[--sp] = null;
        intStack[--sp - 1] -= intStack[sp];
        intStack[sp++] = 1;
        return 0;
      case 316:
        intStack[sp++] = 0x00000048;
        return 0;
      case 317:
        intStack[sp++] = 0x00000015;
        return 0;
      case 318:
        intStack[sp++] = 0x0000002a;
        return 0;
      case 319:
        intStack[sp++] = 0x00000023;
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        sp += 2;
        intStack[sp - 1] = intStack[sp - 3];
        intStack[sp - 2] = intStack[sp - 4];
        return 0;
      case 320:
        objectStack[--sp] = null;
        intStack[--sp - 1] &= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        return 0;
      case 321:
        intStack[sp++] = 0x0000001b;
        return 0;
      // The last push copies 3 through the sp++ evaluation order, so the stack grows by 5, 3, 3.
      case 322:
        intStack[sp++] = 0x00000005;
        intStack[sp++] = 0x00000003;
        intStack[sp++] = intStack[sp - 2];
        return 0;
      case 323:
        intStack[--sp - 1] += intStack[sp];
        objectStack[--sp] = null;
        return 0;
      case 324:
        intStack[sp++] = 0x00000006;
        return 0;
      case 325:
        intStack[sp++] = 0x00000025;
        return 0;
      case 326:
        intStack[sp++] = 0x00000050;
        return 0;
      case 327:
        intStack[sp++] = 0x0000006d;
        return 0;
      // Or, then the beneath-copy and pop rotate: [z, a, b, c] becomes [z, a, b | c] and then [b |
      // c, z, a].
      case 328:
        intStack[--sp - 1] |= intStack[sp];
        intStack[sp] = intStack[sp - 1];
        sp++;
        intStack[sp - 2] = intStack[sp - 3];
        intStack[sp - 3] = intStack[sp - 4];
        intStack[sp - 4] = intStack[sp - 1];
        objectStack[--sp] = null;
        return 0;
      case 329:
        intStack[sp++] = 0x0000003d;
        return 0;
      case 330:
        intStack[sp++] = 0x00000052;
        return 0;
      case 331:
        intStack[sp++] = 0x00000055;
        return 0;
    }
    // A number with no case, such as 332, reaches this line and comes back unchanged with the
    // stack untouched, which tells the caller nothing ran.
    return type;
  }
}
