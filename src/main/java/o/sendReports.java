/*
 * Adapts a held view model to the clear callback: notify casts its argument to a List, passes it
 * with the view model to the static initRecord, and returns that list, while stepping two shared
 * static counters.
 */
package o;

import java.util.List;

import sg.zentanix.viewModel.CheckInLocationFragmentViewModel;

public final class sendReports implements clear {
    private static int sideChannelDefault = 1;
    private static int cancelIndex = 0;
    private CheckInLocationFragmentViewModel viewModel;

    public sendReports(CheckInLocationFragmentViewModel checkInLocationFragmentViewModel) {
        viewModel = checkInLocationFragmentViewModel;
    }

    @Override
    public final Object notify(Object obj) {
        // Reduces to sideChannelDefault + 71, so from the initial value 1 this gives 72, and
        // cancelIndex becomes 72.
        int mixed = (sideChannelDefault & 71) + (sideChannelDefault | 71);
        cancelIndex = mixed % 128;
        int parity = mixed % 2;
        List onResponse = CheckInLocationFragmentViewModel.initRecord(viewModel, (List) obj);
        int next = (cancelIndex + 54) - 1;
        sideChannelDefault = next % 128;
        // An odd next selects '\n', which differs from 17, so the list returns here; from the
        // initial state next is 72 + 53 = 125, which takes this path.
        if ((next % 2 == 0 ? (char) 17 : '\n') != 17) {
            return onResponse;
        }
        // An even counter value ends in a NullPointerException
        ((sendReports) null).superHashCode();
        return onResponse;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
