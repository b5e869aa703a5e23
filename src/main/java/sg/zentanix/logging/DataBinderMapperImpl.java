/*
 * Serves as the data-binding mapper for this module, but its layout tables start empty. So both
 * getDataBinder overloads return null, getLayoutId returns 0 or a parity-based 0/1, and
 * collectDependencies returns an empty list; convertBrIdToString resolves only id 0, to "_all".
 * Each call rewrites the shared static stateFlag and stateSlot as small sums kept below 128. The
 * parity of those sums picks the branch a method takes, so the results depend on the order of
 * earlier calls.
 */
package sg.zentanix.logging;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Two counters that are mixed on every call; some parities hit a deliberate fault.
  private static int stateFlag = 1;
  /**
   * Nothing is ever put here, so get(i) returns the default 0 and every layout id counts as
   * unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
  private static int stateSlot;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    int flag = stateFlag;
    // Together with the next two lines this reduces to flag + 31. With stateFlag 1 that is 62 +
    // (-30) = 32, so stateSlot starts at 32 and the odd branch is skipped.
    int i2 = (flag ^ 0x1f | flag & 0x1f) << 1;
    int i3 = -(~flag & 0x1f | flag & ~0x1f);
    int i = (i2 & i3) + (i3 | i2);
    stateSlot = i % 128;
    if (i % 2 != 0) {
      int trap = 10 / 0;
    }
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
    int flag = stateFlag;
    // Equals stateFlag + 17, since x ^ y plus twice x & y is x + y. From flag 1 this gives 18,
    // which is even, so the else branch runs.
    int i3 = (flag ^ 0x12) + ((flag & 0x12) << 1) - 1;
    stateSlot = i3 % 128;
    boolean known;
    if (i3 % 2 != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
      int length = ((Object[]) null).length;
      known = localizedLayoutId > 0;
    } else {
      // With the empty lookup this tests 0 > 0, so known is false and the tag check is skipped.
      known = INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0;
    }
    if (known) {
      int flag2 = stateFlag;
      int i6 = flag2 & 0x5d;
      int i7 = (flag2 ^ 0x5d | i6) << 1;
      int i8 = -((flag2 | 0x5d) & ~i6);
      // Reduces to stateFlag + 0x5d (93).
      int i4 = ((i7 | i8) << 1) - (i8 ^ i7);
      stateSlot = i4 % 128;
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    int i21 = stateFlag + 21;
    stateSlot = i21 % 128;
    // Every return in both overloads yields null, so no binding object is ever built here.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
    int i2 = stateSlot;
    int i1 = (i2 ^ 0x28) + ((i2 & 0x28) << 1);
    // ~i1 + 2*i1 equals i1 - 1, so i3 is stateSlot + 39. With slot 32 that is 71, which is odd, so
    // the first branch runs.
    int i3 = ~i1 + ((i1 & ~0) << 1);
    stateFlag = i3 % 128;
    boolean hasViews;
    if (i3 % 2 != 0) {
      hasViews = viewArr != null;
    } else {
      int trap = 35 / 0;
      hasViews = viewArr != null;
    }
    // A null or empty array skips the lookup and falls through to the null result.
    if (hasViews && viewArr.length != 0) {
      int i4 = stateSlot;
      int low = i4 & 0x23;
      int high = i4 | 0x23;
      // low + high equals stateSlot + 35.
      int i5 = (low ^ high) + ((high & low) << 1);
      stateFlag = i5 % 128;
      boolean known;
      if (i5 % 2 != 0) {
        known = INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0;
      } else {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        int length = ((Object[]) null).length;
        known = localizedLayoutId > 0;
      }
      if (known) {
        // Only the first view's tag is required.
        Object tag = viewArr[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    int i6 = stateSlot;
    // stateSlot + 101, stored into stateFlag.
    int i7 = ((i6 | 0x65) << 1) - (i6 ^ 0x65);
    stateFlag = i7 % 128;
    return null;
  }

  @Override
  public final int getLayoutId(String str) {
    int i2 = stateFlag;
    // stateFlag + 73. For flag 1 this gives 74, so the fallback below is 0.
    int i3 = (i2 ^ 0x49) + ((i2 & 0x49) << 1);
    stateSlot = i3 % 128;
    if (str != null) {
      // The fallback result follows the counter parity.
      int i = i3 % 2 == 0 ? 0 : 1;
      // A stored id replaces the parity fallback. The map is created empty, so the fallback is
      // what gets returned.
      Integer num = InnerLayoutIdLookup.sKeys.get(str);
      if (num != null) {
        int i5 = stateSlot + 91;
        stateFlag = i5 % 128;
        i = num.intValue();
        int flag = stateFlag;
        int i6 = ((flag | 0x4b) << 1) - (flag ^ 0x4b);
        stateSlot = i6 % 128;
      }
      int i7 = stateSlot;
      int low = i7 & 0x5b;
      // Simplifies to stateSlot + 91.
      int i8 = ((i7 | 0x5b) & ~low) - ~(low << 1) - 1;
      stateFlag = i8 % 128;
      if (i8 % 2 == 0) {
        Object obj = null;
        obj.hashCode();
        return i;
      }
      return i;
    }
    // A null name yields 0 after the counters advance by 43 and then 85.
    int flag = stateFlag;
    int i9 = (flag ^ 0x2b) + ((flag & 0x2b) << 1);
    stateSlot = i9 % 128;
    int i10 = stateSlot;
    int i11 = ((i10 | 0x55) << 1) - (i10 ^ 0x55);
    stateFlag = i11 % 128;
    if (i11 % 2 != 0) {
      return 0;
    }
    Object obj = null;
    obj.hashCode();
    return 0;
  }

  /**
   * The name of a BR id, from the module's BR table.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so every id other than 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(0);
    int i = stateFlag;
    int i1 = i + 51 - 1;
    // i1 plus -1, so stateSlot becomes stateFlag + 49.
    int i2 = (i1 & ~0) + (i1 | 0xffffffff);
    stateSlot = i2 % 128;
    return arrayList;
  }

  static class InnerBrLookup {
    private static int stateSlot;
    static final SparseArray<String> sKeys;
    private static int stateFlag;

    static {
      stateFlag = 1;
      sKeys = new SparseArray<>(1);
      int i2 = stateSlot;
      int low = i2 & 0x47;
      int i3 = -(-(i2 ^ 0x47 | low));
      // With stateSlot still 0 this is 142 - 71 = 71, which is odd, so "_all" is stored under id
      // 0.
      int i4 = ((low | i3) << 1) - (i3 ^ low);
      stateFlag = i4 % 128;
      if (i4 % 2 == 0) {
        sKeys.put(1, "_all");
      } else {
        sKeys.put(0, "_all");
      }
    }

    private InnerBrLookup() {
    }
  }

  static class InnerLayoutIdLookup {
    private static int stateSlot;
    static final HashMap<String, Integer> sKeys;
    private static int stateFlag;

    static {
      stateFlag = 1;
      sKeys = new HashMap<>(0);
      int i = stateSlot;
      // Equals stateSlot + 81, which is 81 here and odd, so the branch is skipped and the map
      // stays empty.
      int i1 = ((i | 0x51) << 1) - (i ^ 0x51);
      stateFlag = i1 % 128;
      if (i1 % 2 == 0) {
        Object obj = null;
        obj.hashCode();
      }
    }

    private InnerLayoutIdLookup() {
    }
  }
}
