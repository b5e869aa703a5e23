/*
 * Saves and restores three fields of a fragment-state target in a Bundle, after the superclass has
 * handled its own keys. The Object and getTreeDepth overloads cast the target to T and pass it to
 * the typed save or restore. Those write or read "OriginalNavBarColor" as a boxed int,
 * "OriginalNavBarLightTheme" as a boxed Boolean and "ShowNric" as a primitive boolean through the
 * shared InjectionHelper. Around every step, the two static counters are each advanced by a fixed
 * amount and reduced modulo 128.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import o.ExperimentalApi;
import o.getTreeDepth;

public class IdentityCardBarcodeFragment$$StateSaver<T extends ExperimentalApi> extends BaseAuthenticatedFragment$$StateSaver {
  // Rolling counters updated on every call; their parity picks which path runs.
  private static int counter;
  
  private static int stateIndex;
  /**
   * Shared with HELPER, which is built once at class load and used by every instance.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS;
  
  private static InjectionHelper HELPER;
  
  static {
    stateIndex = 1;
    BUNDLERS = new HashMap<String, Bundler<?>>();
    InjectionHelper helper = new InjectionHelper("sg.zentanix.fragment.IdentityCardBarcodeFragment$$StateSaver", BUNDLERS);
    // counter still holds its default 0 here, so i is 11 and stateIndex becomes 11, replacing the
    // 1 set just above.
    int i = counter + 13 - 1 - 1;
    stateIndex = i % 128;
    HELPER = helper;
    if (i % 2 == 0)
      throw new NullPointerException(); 
  }
  
  @Override
  public void restore(Object paramObject, Bundle paramBundle) {
    // Net effect is counter = (stateIndex + 79) % 128; for example, stateIndex 11 gives 92, then
    // 90.
    int i = stateIndex + 81;
    int j = i - 1;
    int k = j - 1;
    int m = k % 128;
    counter = m;
    // T erases to ExperimentalApi, so a target of any other type fails this cast with
    // ClassCastException.
    restore((T)paramObject, paramBundle);
    if (k % 2 != 0)
      throw new NullPointerException(); 
  }
  
  @Override
  public void restore(getTreeDepth paramTarget, Bundle paramBundle) {
    int i = counter;
    int j = i + 44;
    int k = j | 0xFFFFFFFF;
    int n = ~j;
    // Since k is always -1, i1 reduces to j - 1, so stateIndex becomes (counter + 43) % 128.
    int i1 = (k << 1) - n;
    int i2 = i1 % 128;
    stateIndex = i2;
    int i3 = i1 % 2;
    restore((T)paramTarget, paramBundle);
    int i4 = counter;
    int i5 = i4 | 0x20;
    int i6 = i4 & 0x20;
    // Adding the OR and the AND of the same operands equals their sum, giving counter + 32.
    int i7 = i5 + i6;
    int i8 = i7 - 1;
    int i9 = i8 % 128;
    stateIndex = i9;
    int i10 = i8 % 2;
  }
  
  @Override
  public void save(Object paramObject, Bundle paramBundle) {
    int i = stateIndex;
    int k = i & 0x5D;
    int n = i ^ 0x5D;
    int i2 = k << 1;
    // Twice the AND plus the XOR equals the plain sum, so i3 is stateIndex + 93.
    int i3 = i2 + n;
    int i4 = i3 % 128;
    counter = i4;
    int i5 = i3 % 2;
    save((T)paramObject, paramBundle);
    int i6 = stateIndex;
    int i7 = i6 | 0x4F;
    int i8 = i6 & 0x4F;
    int i9 = i7 << 1;
    int i10 = ~i8;
    int i11 = i7 & i10;
    // Twice the OR minus the XOR also equals the sum, so i12 is stateIndex + 79.
    int i12 = i9 - i11;
    int i13 = i12 % 128;
    counter = i13;
    if (i12 % 2 != 0) {
      int i14 = 93 / 0;
    } 
  }
  
  @Override
  public void save(getTreeDepth paramTarget, Bundle paramBundle) {
    int i = stateIndex;
    int j = i | 0x1F;
    int k = i & 0x1F;
    int m = j + k;
    int n = m % 128;
    counter = n;
    int i1 = m % 2;
    save((T)paramTarget, paramBundle);
    int i2 = stateIndex;
    int i3 = i2 & 0x5F;
    int i4 = i2 | 0x5F;
    int i6 = i3 + i4;
    int i8 = i6 % 128;
    counter = i8;
    int i9 = i6 % 2;
  }
  
  public void save(T paramT, Bundle paramBundle) {
    int i = counter;
    int j = i & 0x4;
    int k = i | 0x4;
    int m = j + k;
    int n = m - 0;
    int i1 = n - 1;
    int i2 = i1 % 128;
    stateIndex = i2;
    // The superclass writes its own keys first; the keys below go into the same Bundle.
    super.save(paramT, paramBundle);
    InjectionHelper helper = HELPER;
    if (i1 % 2 == 0) {
      int i4 = 14 / 0;
    } 
    int i3 = stateIndex;
    int i5 = i3 | 0x45;
    int i6 = i3 & 0x45;
    int i7 = i5 << 1;
    int i8 = ~i6 & i5;
    int i10 = i7 - i8;
    int i11 = i10 % 128;
    counter = i11;
    int i12 = i10 % 2;
    // These key strings must match the ones read in restore(T), or the values are not restored.
    helper.putBoxedInt(paramBundle, "OriginalNavBarColor", paramT.getApp_6);
    Boolean bool = paramT.clearPrivateUserAttributes_6;
    if (i10 % 2 != 0)
      throw new NullPointerException(); 
    int i13 = counter;
    int i14 = i13 + 53;
    int i15 = i14 - 1;
    int i16 = i15 - 1;
    int i17 = i16 % 128;
    stateIndex = i17;
    int i18 = i16 % 2;
    helper.putBoxedBoolean(paramBundle, "OriginalNavBarLightTheme", bool);
    // ShowNric uses the primitive form, unlike the two boxed keys before it.
    helper.putBoolean(paramBundle, "ShowNric", paramT.setApp);
    int i19 = stateIndex;
    int i20 = i19 & 0x2B;
    int i21 = i19 ^ 0x2B;
    int i22 = i19 | 0x2B;
    int i23 = ~i20;
    int i26 = i21 | i20;
    int i27 = i26 << 1;
    int i28 = i22 & i23;
    int i29 = i27 - i28;
    int i30 = i29 % 128;
    counter = i30;
    if (i29 % 2 != 0)
      throw new NullPointerException(); 
  }
  
  /**
   * Reads the same three keys that save(T) writes, after the superclass restores its own state.
   */
  public void restore(T paramT, Bundle paramBundle) {
    int i = counter;
    int j = i & 0x1D;
    int k = i ^ 0x1D;
    int m = i | 0x1D;
    int n = (k | j) << 1;
    // This reduces to counter + 29; counter 0 gives stateIndex 29.
    int i1 = n - (m & ~j);
    int i2 = i1 % 128;
    stateIndex = i2;
    int i3 = i1 % 2;
    super.restore(paramT, paramBundle);
    InjectionHelper helper = HELPER;
    int i4 = counter;
    int i5 = i4 ^ 0x27;
    int i6 = i4 & 0x27;
    int i8 = i6 << 1;
    int i9 = (i5 | i8) << 1;
    // XOR plus twice the AND equals the sum, so i10 is counter + 39.
    int i10 = i9 - (i8 ^ i5);
    int i11 = i10 % 128;
    stateIndex = i11;
    paramT.getApp_6 = helper.getBoxedInt(paramBundle, "OriginalNavBarColor");
    if (i10 % 2 == 0)
      throw new NullPointerException(); 
    paramT.clearPrivateUserAttributes_6 = helper.getBoxedBoolean(paramBundle, "OriginalNavBarLightTheme");
    int i14 = counter;
    int i15 = i14 ^ 0x13;
    int i16 = i14 & 0x13;
    int i17 = i16 << 1;
    int i18 = i17;
    int i19 = i15 & i18;
    int i20 = i15 | i18;
    // i21 is counter + 19, built the same way.
    int i21 = i19 + i20;
    int i22 = i21 % 128;
    stateIndex = i22;
    paramT.setApp = helper.getBoolean(paramBundle, "ShowNric");
    if (i21 % 2 == 0) {
      int i24 = 99 / 0;
    } 
    int i25 = counter;
    int i26 = i25 & 0x3D;
    int i27 = i25 | 0x3D;
    int i28 = ~i26;
    int i29 = i27 & i28;
    int i30 = i26 << 1;
    int i31 = i29 | i30;
    int i32 = i29 ^ i30;
    // i33 is counter + 61; counter 70 gives 131, stored as 3.
    int i33 = (i31 << 1) - i32;
    int i34 = i33 % 128;
    stateIndex = i34;
    int i35 = i33 % 2;
  }
}
