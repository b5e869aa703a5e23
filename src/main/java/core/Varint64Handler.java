/*
 * View-state listener that delegates to ViewStateHost.applyViewState with the host kept from
 * construction and returns its result; the view argument is not passed on. Two static counters
 * shared by all instances are advanced around the call, and their parity chooses the path.
 */
package core;

import android.view.View;

public final class Varint64Handler implements ViewApplyListener {

    private static int counter = 1;
    private static int pendingState = 0;

    private ViewStateHost sizer;

    public Varint64Handler(ViewStateHost sizer) {
        this.sizer = sizer;
    }

    @Override
    public ViewStateCompat apply(View view, ViewStateCompat bindingValue) {
        // Counter bookkeeping; some parities deliberately throw
        int current = counter;
        // AND plus OR is current + 99; counter 1 gives 100, even, so the else branch runs and
        // pendingState is 100.
        int sum = (current & 99) + (current | 99);
        pendingState = sum % 128;
        ViewStateCompat result;
        if (sum % 2 != 0) {
            result = ViewStateHost.applyViewState(
                    sizer, bindingValue);
            int quotient = 87 / 0;
        } else {
            result = ViewStateHost.applyViewState(
                    sizer, bindingValue);
        }
        int latest = pendingState;
        int shifted = latest + 81 - 1;
        // The AND with all ones keeps shifted and the OR with all ones is -1, so total is latest +
        // 79; from 100 that is 179, counter becomes 51 and the odd value skips the check below.
        int total = (shifted & ~0) + (shifted | 0xffffffff);
        counter = total % 128;
        if (total % 2 == 0) {
            Object none = null;
            none.hashCode();
        }
        return result;
    }
}
