/*
 * Extends GridLayoutManager so that each fluent call is handed to a superclass method with the
 * same arguments, and the PreferenceCategory it returns is cast back to CustomGridLayoutManager so
 * chained calls keep this type. Around each handed-off call the method advances the two static
 * counters. It adds a fixed constant to one counter and stores the sum modulo 128 in the other, so
 * the counters take turns feeding each other across calls. The counter updates touch neither the
 * arguments nor the result. The casts need the superclass to return an instance of this class; any
 * other object makes them throw ClassCastException.
 */
package o;

import android.graphics.drawable.Drawable;

public final class CustomGridLayoutManager extends GridLayoutManager implements Cloneable {
  // Rolling counters mixed on every call; the parity of each new value picks the branch taken.
  private static int sLast = 0;
  /**
   * The counters start at 0 and 1 and are only ever set to a non-negative sum modulo 128, so each
   * stays in 0..127. Being static, they are shared by every instance and every thread.
   */
  private static int sPhase = 1;

  /**
   * Not marked as an override. It calls super.cancel with the category, not a cancelAll method,
   * and returns that result as this type.
   */
  public final CustomGridLayoutManager cancelAll(PreferenceCategory<?> category) {
    int state = sLast;
    int common = state & 9;
    int rest = (state | 9) & ~common;
    int carry = common << 1;
    // The mask steps rebuild a plain addition: rest is state XOR 9, carry is twice state AND 9,
    // and their sum is state + 9. From sLast 0 this gives 9, so sPhase becomes 9; an odd constant
    // always flips the parity of the state.
    int next = (rest ^ carry) + ((rest & carry) << 1);
    sPhase = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.cancel(category);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state2 = sLast;
    // Doubling (state OR 59) and subtracting (state XOR 59) equals state + 59, because shared bits
    // appear twice in the first term and not at all in the second. With sLast still 0 the result
    // is 59.
    int next2 = ((state2 ^ 0x3b | state2 & 0x3b) << 1) - (~state2 & 0x3b | state2 & ~0x3b);
    sPhase = next2 % 128;
    if (next2 % 2 == 0) {
      int trap = 22 / 0;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancel(PreferenceCategory category) {
    int state = sLast;
    int common = state & 0x6b;
    // (state AND 107) plus (state OR 107) equals state + 107, since each shared bit is counted
    // once in each term.
    int next = common + (state ^ 0x6b | common);
    sPhase = next % 128;
    PreferenceCategory result = super.cancel(category);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancelAll() {
    int state = sLast;
    int doubled = (state | 0xf) << 1;
    int negated = -(~state & 0xf | state & ~0xf);
    // The AND plus the OR of two numbers is their sum, so next is 2·(state OR 15) − (state XOR
    // 15), which is state + 15.
    int next = (doubled & negated) + (negated | doubled);
    sPhase = next % 128;
    PreferenceCategory result = super.cancelAll();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory copy() {
    // Reads sPhase and writes sLast, the reverse of the methods above it. From sPhase 1 this gives
    // 76.
    int next = sPhase + 76 - 1;
    sLast = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.copy();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state = sPhase;
    int common = state & 0x59;
    // The same AND-plus-OR identity gives state + 89.
    int next2 = common + (state ^ 0x59 | common);
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  /**
   * Returns whatever super.copy() produces, cast to this type, rather than going through
   * Object.clone.
   */
  @Override
  public final Object clone() {
    int state = sLast;
    int common = state & 0x2b;
    int rest = (state | 0x2b) & ~common;
    int carry = common << 1;
    // rest + carry is written as 2·(rest OR carry) − (rest XOR carry), so the result is state +
    // 43.
    int next = ((rest | carry) << 1) - (rest ^ carry);
    sPhase = next % 128;
    PreferenceCategory result = super.copy();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int trap = 50 / 0;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory forClass(Class type) {
    // Works out to sLast + 79.
    int next = sLast + 81 - 1 - 1;
    sPhase = next % 128;
    PreferenceCategory result = super.forClass(type);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int state = sPhase;
    // The double negation cancels, and subtracting the complement adds one back before the final −
    // 1. The value is therefore (state XOR 105) + 2·(state AND 105), that is state + 105.
    int next2 = (state & ~0x69 | ~state & 0x69) - ~-(-((state & 0x69) << 1)) - 1;
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      int trap = 16 / 0;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancelAll(Strategy strategy) {
    int state = sPhase;
    int common = state & 0x35;
    int either = state | 0x35;
    // common XOR either is state XOR 53, and either AND common is common, so the total is state +
    // 53.
    int next = (common ^ either) + ((either & common) << 1);
    sLast = next % 128;
    PreferenceCategory result = super.cancelAll(strategy);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory prepare() {
    int state = sLast;
    // Evaluates to state + 101.
    int next = (state & ~0x65 | ~state & 0x65) + ((state & 0x65) << 1);
    sPhase = next % 128;
    PreferenceCategory result = super.prepare();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancelAll(Modifier modifier) {
    int state = sPhase;
    // Evaluates to state + 105.
    int next = ((state | 0x69) << 1) - (state ^ 0x69);
    sLast = next % 128;
    PreferenceCategory result = super.cancelAll(modifier);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      int trap = 28 / 0;
    }
    int state2 = sPhase;
    int sum = state2 + 29 - 1;
    // sum AND ~0 is sum, and sum OR 0xffffffff is −1, so next2 is sum − 1, that is state + 27.
    int next2 = (sum & ~0) + (sum | 0xffffffff);
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory withDrawable(Drawable drawable) {
    int state = sLast;
    // Evaluates to state + 17.
    int next = ((state | 0x11) << 1) - (state ^ 0x11);
    sPhase = next % 128;
    PreferenceCategory result = super.withDrawable(drawable);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancel(Drawable drawable) {
    int state = sLast;
    // Evaluates to state + 23. The later step adds 11 to sPhase, so the two counters move one
    // after the other within one call.
    int next = (state ^ 0x17) + ((state & 0x17) << 1);
    sPhase = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.cancel(drawable);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int next2 = sPhase + 12 - 1;
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      int trap = 12 / 0;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory normalize() {
    int state = sPhase;
    int common = state & 0x27;
    // The two negations cancel, so either is state OR 39 and next comes to state + 39.
    int either = -(-(state ^ 0x27 | common));
    int next = (common ^ either) + ((either & common) << 1);
    sLast = next % 128;
    PreferenceCategory result = super.normalize();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory write() {
    int state = sPhase;
    int sum = ((state | 0x42) << 1) - (state ^ 0x42);
    // ~sum + 2·sum equals sum − 1. The line above gives state + 66, so next is state + 65.
    int next = ~sum + ((sum & ~0) << 1);
    sLast = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.write();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state2 = sPhase;
    int sum2 = (state2 ^ 0x2c) + ((state2 & 0x2c) << 1);
    // Evaluates to state + 43.
    int next2 = (sum2 & ~0) + (sum2 | 0xffffffff);
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      int trap = 66 / 0;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory simplify() {
    int state = sPhase;
    int common = state & 0x53;
    int either = state ^ 0x53 | common;
    // Evaluates to state + 83.
    int next = ((common | either) << 1) - (either ^ common);
    sLast = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.simplify();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state2 = sLast;
    // Evaluates to state + 47, read from the sLast value written just before.
    int next2 = ((state2 | 0x30) << 1) - (state2 ^ 0x30) + 0 - 1;
    sPhase = next2 % 128;
    int parity2 = next2 % 2;
    return tag;
  }

  @Override
  public final PreferenceCategory finish() {
    // Evaluates to sPhase + 109.
    int next = sPhase + 110 - 1;
    sLast = next % 128;
    PreferenceCategory result = super.finish();
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory notify(int first, int second) {
    int state = sLast;
    // Evaluates to state + 61.
    int next = (state & 0x3d) + (state | 0x3d);
    sPhase = next % 128;
    PreferenceCategory result = super.notify(first, second);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int state2 = sLast;
    int rest = state2 ^ 0x29;
    int carry = -(-((state2 & 0x29) << 1));
    // rest plus carry gives state + 41.
    int next2 = (rest ^ carry) + ((carry & rest) << 1);
    sPhase = next2 % 128;
    int parity = next2 % 2;
    return tag;
  }

  @Override
  public final PreferenceCategory withValue(int value) {
    int state = sLast;
    // Evaluates to state + 109.
    int next = ((state | 0x6d) << 1) - (state ^ 0x6d);
    sPhase = next % 128;
    PreferenceCategory result = super.withValue(value);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory withSecondDrawable(Drawable drawable) {
    int sum = sPhase + 101 - 1;
    // (sum OR −1) is −1, so the first term is −2, and subtracting ~sum adds sum + 1. That leaves
    // sum − 1, that is sPhase + 99. From sPhase 50 this is 149, stored as 21.
    int next = ((sum | 0xffffffff) << 1) - ~sum;
    sLast = next % 128;
    PreferenceCategory result = super.withSecondDrawable(drawable);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancel(Level level) {
    int state = sLast;
    int sum = ((state | 0x6a) << 1) - (state ^ 0x6a);
    // The same pattern leaves sum − 1, that is state + 105.
    int next = ((sum | 0xffffffff) << 1) - ~sum;
    sPhase = next % 128;
    PreferenceCategory result = super.cancel(level);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int state2 = sPhase;
    // Evaluates to state + 41.
    int next2 = (state2 & 0x29) + (state2 | 0x29);
    sLast = next2 % 128;
    int parity = next2 % 2;
    return tag;
  }

  @Override
  public final PreferenceCategory withOption(OptionKey key, Object value) {
    // Evaluates to sLast + 65.
    int next = sLast + 66 - 1;
    sPhase = next % 128;
    PreferenceCategory result = super.withOption(key, value);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancelAll(Mode mode) {
    // Evaluates to sLast + 101.
    int next = sLast + 101;
    sPhase = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.cancelAll(mode);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state = sPhase;
    int sum = (state ^ 0x14) + ((state & 0x14) << 1);
    // Evaluates to state + 20 − 1, that is state + 19.
    int next2 = (sum & ~0) + (sum | 0xffffffff);
    sLast = next2 % 128;
    int parity2 = next2 % 2;
    return tag;
  }

  @Override
  public final PreferenceCategory cancelAll(float amount) {
    int state = sLast;
    int rest = state & ~0x15 | ~state & 0x15;
    int carry = (state & 0x15) << 1;
    // Evaluates to state + 21.
    int next = (rest ^ carry) + ((carry & rest) << 1);
    sPhase = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.cancelAll(amount);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    // sPhase is at most 127, so the sum is at most 244. That stays well inside int range, and the
    // modulo never sees a negative value.
    int next2 = sPhase + 117;
    sLast = next2 % 128;
    if (next2 % 2 != 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  @Override
  public final PreferenceCategory withFlag(boolean flag) {
    int state = sLast;
    // Evaluates to state + 39.
    int next = ((state | 0x27) << 1) - (state ^ 0x27);
    sPhase = next % 128;
    PreferenceCategory result = super.withFlag(flag);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return tag;
  }

  @Override
  public final PreferenceCategory cancel(Marker marker) {
    int state = sLast;
    // Evaluates to state + 35.
    int next = (state & 0x23) + (state | 0x23);
    sPhase = next % 128;
    int parity = next % 2;
    PreferenceCategory result = super.cancel(marker);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    int state2 = sPhase;
    int common = state2 & 0x35;
    int either = -(-(state2 ^ 0x35 | common));
    // The negations cancel, giving state + 53.
    int next2 = ((common | either) << 1) - (either ^ common);
    sLast = next2 % 128;
    int parity2 = next2 % 2;
    return tag;
  }

  @Override
  public final PreferenceCategory notify(boolean flag) {
    int state = sPhase;
    int common = state & 1;
    int either = state ^ 1 | common;
    // Evaluates to state + 1, so sLast ends one above sPhase modulo 128; from 127 it wraps to 0.
    int next = (common & either) + (either | common);
    sLast = next % 128;
    PreferenceCategory result = super.notify(flag);
    CustomGridLayoutManager tag = (CustomGridLayoutManager) result;
    if (next % 2 != 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    int state2 = sLast;
    int common2 = state2 & 0x39;
    // Subtracting ~x and then 1 adds x, giving state + 57.
    int next2 = common2 - ~(state2 ^ 0x39 | common2) - 1;
    sPhase = next2 % 128;
    if (next2 % 2 == 0) {
      ((CustomGridLayoutManager) null).superHashCode();
    }
    return tag;
  }

  /**
   * Reaches the inherited hashCode directly through super. Being private, it can only be called
   * from inside this class.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
