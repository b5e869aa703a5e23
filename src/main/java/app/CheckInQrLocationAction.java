/*
 * Forwards each change notification to the view model it was built with, passing the changed value
 * on as a List through the static CheckInQrLocationFragmentViewModel.onListChanged.
 */
package app;

import java.util.List;

import sg.zentanix.viewModel.CheckInQrLocationFragmentViewModel;

public final class CheckInQrLocationAction implements ChangeObserver {
    
    private static int sCounterA = 1;
    private static int sCounterB = 0;

    private CheckInQrLocationFragmentViewModel viewModel;
    
    public CheckInQrLocationAction(CheckInQrLocationFragmentViewModel viewModel) {
        try {
            this.viewModel = viewModel;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // app.ChangeObserver
    public final void onChanged(Object obj) {
        try {
            int i = sCounterB;
            // The expression equals i + 43, so with sCounterB at 0 sCounterA becomes 43.
            int i2 = (i ^ 43) + ((i & 43) << 1);
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            // A value that is not a List fails the cast with ClassCastException; null passes the
            // cast unchanged.
            CheckInQrLocationFragmentViewModel.onListChanged(this.viewModel, (List) obj);
            int i4 = sCounterA;
            // (i4 & 35) + (i4 | 35) equals i4 + 35, so 43 gives 78 for sCounterB.
            int i5 = (i4 & 35) + (i4 | 35);
            sCounterB = i5 % 128;
            int i6 = i5 % 2;
        } catch (NumberFormatException e) {
            throw e;
        }
    }
}
