/*
 * Adapts the static cancelAll of SafeEntrySelfCheckNotOkayFragmentViewModel to the Transform
 * interface. apply casts its input to a List, passes the held model and that list to cancelAll,
 * and returns the resulting list.
 */
package o;

import java.util.List;

import sg.zentanix.viewModel.SafeEntrySelfCheckNotOkayFragmentViewModel;

public final class Utils implements Transform {
    private static int notifyIndex = 1;
    private static int seed;
    private SafeEntrySelfCheckNotOkayFragmentViewModel model;

    public Utils(SafeEntrySelfCheckNotOkayFragmentViewModel safeEntrySelfCheckNotOkayFragmentViewModel) {
        this.model = safeEntrySelfCheckNotOkayFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = seed + 29;
        notifyIndex = i % 128;
        int i2 = i % 2;
        // With seed at 0, i is 29 and odd, so '[' is chosen. The test then fails and control drops
        // to the plain path below.
        if ((i2 != 0 ? '[' : 'C') != '[') {
            List list = (List) obj;
            SafeEntrySelfCheckNotOkayFragmentViewModel safeEntrySelfCheckNotOkayFragmentViewModel = this.model;
            List cancelAll = SafeEntrySelfCheckNotOkayFragmentViewModel.cancelAll(safeEntrySelfCheckNotOkayFragmentViewModel, list);
            // An even counter ends in a deliberate NullPointerException
            int i3 = 96 / ((Object[]) null).length;
            return cancelAll;
        }
        // An input that is not a List throws ClassCastException here.
        List list2 = (List) obj;
        SafeEntrySelfCheckNotOkayFragmentViewModel safeEntrySelfCheckNotOkayFragmentViewModel2 = this.model;
        return SafeEntrySelfCheckNotOkayFragmentViewModel.cancelAll(safeEntrySelfCheckNotOkayFragmentViewModel2, list2);
    }
}
