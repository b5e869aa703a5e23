/*
 * Saves three fields of a target object into an Android Bundle under fixed keys, and reads them
 * back, through one InjectionHelper created when the class is initialized. The Object-typed save
 * and restore overrides cast the target to T and pass it to the typed overloads, which handle
 * cancelAll, path and cancel in the same order. Two static counters are shared by every call, and
 * each method rewrites one from the other, so their values depend on the order in which the
 * methods were called.
 */
package sg.zentanix.fragment;

import o.PhoneAuthProvider$ForceResendingToken;

@SuppressWarnings("unchecked")
public class CheckInQrLocationFragment$$StateSaver<T extends PhoneAuthProvider$ForceResendingToken>
    extends com.evernote.android.state.Injector.Object {
  // Scrambling counters; their parity picks branches that fault on purpose.
  private static int stateSlot = 1;
  private static int stateIndex;

  private static final com.evernote.android.state.InjectionHelper HELPER;
  /**
   * Map from names to Bundler instances, handed to HELPER when it is created.
   */
  private static final java.util.HashMap<java.lang.String, com.evernote.android.state.Bundler<?>> BUNDLERS = new java.util.HashMap<java.lang.String, com.evernote.android.state.Bundler<?>>();

  static {
    // Built in the static initializer, so HELPER exists before any instance can call save or
    // restore.
    HELPER = new com.evernote.android.state.InjectionHelper("sg.zentanix.fragment.CheckInQrLocationFragment$$StateSaver", BUNDLERS);
    int i = stateIndex + 45;
    stateSlot = i % 128;
    int i2 = i % 2;
    int i3 = stateIndex;
    int i4 = ((i3 ^ 0x3f | i3 & 0x3f) << 1) - ~-(~i3 & 0x3f | i3 & ~0x3f) - 1;
    stateSlot = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 39 / 0;
    }
  }


  @Override
  public void restore(java.lang.Object target, android.os.Bundle state) {
    try {
      int i = stateIndex;
      int i3 = i & ~0x43 | ~i & 0x43;
      int i4 = -(-((i & 0x43) << 1));
      int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
      stateSlot = i5 % 128;
      int i2 = i5 % 2;
      // Overload resolution picks the typed restore below rather than this method, because T is
      // more specific than Object.
      restore((T) target, state);
      try {
        int i6 = stateIndex;
        int i7 = i6 & 0x19;
        int i8 = (i6 | 0x19) & ~i7;
        int i9 = -(-(i7 << 1));
        int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
        stateSlot = i10 % 128;
        if ((i10 % 2 == 0 ? 1 : 0) != 1) {
          return;
        }
        int length = ((java.lang.Object[]) null).length;
        return;
      } catch (Throwable th) {
        throw th;
      }
    } catch (Throwable th2) {
      // The call to rethrow never returns, so any Throwable leaves this method unchanged, even one
      // the signature does not declare.
      throw rethrow(th2);
    }
  }

  @Override
  public void save(java.lang.Object target, android.os.Bundle state) {
    int i = stateSlot;
    int i2 = i ^ 0x5f;
    int i3 = -(-((i & 0x5f) << 1));
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    stateIndex = i4 % 128;
    if (i4 % 2 == 0) {
      save((T) target, state);
    } else {
      save((T) target, state);
      int i6 = 24 / 0;
    }
  }

  /**
   * Key strings must match those in the typed restore exactly, or restore would read a key that
   * was never written.
   */
  public void save(T target, android.os.Bundle state) {
    int i = stateSlot;
    int i2 = i & 0xd;
    int i3 = ((i | 0xd) & ~i2) + (i2 << 1);
    stateIndex = i3 % 128;
    int i4 = i3 % 2;
    com.evernote.android.state.InjectionHelper helper = HELPER;
    helper.putBoolean(state, "ListFilterEnabled", target.cancelAll);
    int i5 = stateIndex;
    // Adding twice the OR and subtracting the XOR gives i5 + 0x1d; for example, i5 = 0 gives 58 -
    // 29 = 29.
    int i6 = ((i5 | 0x1d) << 1) - (i5 ^ 0x1d);
    stateSlot = i6 % 128;
    int i7 = i6 % 2;
    java.lang.String str = target.path;
    helper.putString(state, "Path", str);
    int i8 = stateSlot;
    int i9 = i8 & 1;
    int i10 = -(-(i8 ^ 1 | i9));
    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
    stateIndex = i11 % 128;
    int i12 = i11 % 2;
    helper.putBoolean(state, "ShldMoveToTop", target.cancel);
    int i13 = stateIndex;
    int i14 = (i13 ^ 0x3b) + ((i13 & 0x3b) << 1);
    stateSlot = i14 % 128;
    if (i14 % 2 != 0) {
      return;
    }
    ((CheckInQrLocationFragment$$StateSaver<?>) null).superHashCode();
  }

  /**
   * Reads the keys in the same order save writes them and assigns each value straight onto the
   * target, replacing what the field held before.
   */
  public void restore(T target, android.os.Bundle state) {
    int i = stateIndex;
    int i3 = (i & ~0x27 | ~i & 0x27) + ((i & 0x27) << 1);
    stateSlot = i3 % 128;
    int i4 = i3 % 2;
    boolean listFilterEnabled = HELPER.getBoolean(state, "ListFilterEnabled");
    int i5 = stateSlot;
    int i6 = i5 & 0x1d;
    int i7 = (i5 | 0x1d) & ~i6;
    int i8 = i6 << 1;
    int i9 = (i7 & i8) + (i7 | i8);
    stateIndex = i9 % 128;
    int i10 = i9 % 2;
    target.cancelAll = listFilterEnabled;
    target.path = HELPER.getString(state, "Path");
    int i11 = stateIndex;
    int i12 = ((i11 | 0x14) << 1) - (i11 ^ 0x14);
    // Since i12 & ~0 is i12 and i12 | 0xffffffff is -1, this is i12 - 1; with i11 = 0, i12 is 40 -
    // 20 = 20, so i13 is 19.
    int i13 = (i12 & ~0) + (i12 | 0xffffffff);
    stateSlot = i13 % 128;
    int i14 = i13 % 2;
    target.cancel = HELPER.getBoolean(state, "ShldMoveToTop");
    int i15 = stateIndex;
    int i16 = ((i15 | 0x15) << 1) - (i15 ^ 0x15);
    stateSlot = i16 % 128;
    int i17 = i16 % 2;
  }

  /**
   * E is inferred as RuntimeException at the call site, so the compiler does not require a checked
   * exception to be declared; the unchecked cast throws the original object as it is.
   */
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
