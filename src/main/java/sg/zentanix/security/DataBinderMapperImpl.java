/*
 * Serves as the data-binding mapper that turns layout ids and layout names into bindings and ids,
 * and lists the base-adapters mapper as its one dependency. Both lookup tables start empty and
 * nothing here fills them, so name lookups yield 0 and each binder method that returns gives null.
 * Every public method except convertBrIdToString first advances the shared static counters stateA
 * and stateB, so their values depend on the order of all earlier calls.
 */
package sg.zentanix.security;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Rolling counters; on some parities a call deliberately faults.
    private static int stateA = 1;
    /**
     * Keyed by the layout id passed to getDataBinder; SparseIntArray.get returns 0 for an absent
     * key, so only a positive value counts as a mapped layout.
     */
    private static final SparseIntArray viewIdToLayout;
    private static int stateB;

    /**
     * Holds the name-to-id table that getLayoutId reads.
     */
    static final class LayoutIds {
        private static int counter = 1;
        static final HashMap<String, Integer> LAYOUT_IDS;
        private static int savedIndex;

        static {
            LAYOUT_IDS = new HashMap<>(0);
            // The expression (x & k) + (x | k) equals x + k, so with counter at 1 this gives 1 +
            // 36 - 1 = 36 and savedIndex becomes 36.
            int i = (counter & 36) + (counter | 36) - 1;
            savedIndex = i % 128;
            int i2 = i % 2;
        }
    }

    static {
        viewIdToLayout = new SparseIntArray(0);
        // With stateA at 1 this is 1 + 31 = 32, so stateB starts at 32.
        int i = (stateA & 31) + (stateA | 31);
        stateB = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent getcontentpaddingbottom, View view, int i) {
        // ((x | k) << 1) - (x ^ k) also equals x + k; with stateA at 1, 102 - 50 gives 52.
        int i3 = ((stateA | 51) << 1) - (stateA ^ 51);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        // An unmapped id reads as 0 here, so the tag check is skipped for it.
        if (viewIdToLayout.get(i) > 0) {
            int i7 = (stateA ^ 60) + ((stateA & 60) << 1) - 1;
            stateB = i7 % 128;
            Object tag = view.getTag();
            if (i7 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        int i6 = (stateA ^ 123) + ((stateA & 123) << 1);
        stateB = i6 % 128;
        if (i6 % 2 == 0) {
            // No binding class exists for any layout, so the caller gets null.
            return null;
        }
        int i8 = 23 / 0;
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent getcontentpaddingbottom, View[] viewArr, int i) {
        int i1 = stateB + 25 - 1 - 1;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            int i5 = 78 / 0;
        }
        // A null or empty array skips the layout lookup and tag check.
        if (viewArr != null && viewArr.length != 0) {
            int i4 = ((stateA | 53) << 1) - (stateA ^ 53);
            stateB = i4 % 128;
            int layoutId = viewIdToLayout.get(i);
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (layoutId > 0) {
                int i10 = (stateA ^ 79) + ((stateA & 79) << 1);
                stateB = i10 % 128;
                int i11 = i10 % 2;
                // Only the first view's tag is checked.
                if (viewArr[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        int i4 = stateA + 79;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            return null;
        }
        int length = ((Object[]) null).length;
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        int i2 = ((stateA | 105) << 1) - (stateA ^ 105);
        stateB = i2 % 128;
        int i3 = i2 % 2;
        int i = 0;
        // A null name returns 0 without reading the table.
        if (str != null) {
            Integer num = LayoutIds.LAYOUT_IDS.get(str);
            int i6 = ((stateB | 51) << 1) - (stateB ^ 51);
            stateA = i6 % 128;
            int i8 = i6 % 2;
            // An unknown name leaves i at 0, the same value used for "no layout".
            if (num != null) {
                int i9 = (stateA & 77) + (stateA | 77);
                stateB = i9 % 128;
                i = num.intValue();
                if (i9 % 2 != 0) {
                    int i10 = 7 / 0;
                }
            }
            int i9 = ((stateA | 18) << 1) - (stateA ^ 18) - 1;
            stateB = i9 % 128;
            int i11 = i9 % 2;
            return i;
        }
        int i6 = (stateA & 75) + (stateA | 75);
        stateB = i6 % 128;
        int i7 = i6 % 2;
        int i10 = ((stateA | 85) << 1) - (stateA ^ 85);
        stateB = i10 % 128;
        if (i10 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 0;
    }

    /**
     * The module's layouts bind no variables, so no BR id has a name here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Chaining the base-adapters mapper lets the data-binding runtime consult that mapper as
        // well as this one.
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl dataBinderMapperImpl = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
        int i = stateA + 16 - 1;
        stateB = i % 128;
        arrayList.add(dataBinderMapperImpl);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return arrayList;
    }
}
