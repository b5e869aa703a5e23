/*
 * A Transform that runs the incoming list through filterMembers with the view model given at
 * construction and returns the filtered result.
 */
package o;

import java.util.List;

import sg.zentanix.viewModel.CheckInManageMembersFragmentViewModel;

public final class ListFilter implements Transform {
    private static int remainder = 1;
    private static int sequence;
    private CheckInManageMembersFragmentViewModel viewModel;

    public ListFilter(CheckInManageMembersFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Static counter updates; an even intermediate value ends in an ArithmeticException.
        int i = sequence;
        // Because (a|b)*2 - (a^b) equals a+b, j works out to sequence + 0x68 - 1; with sequence 0,
        // j is 103 and remainder becomes 103.
        int j = ((i | 0x68) << 1) - (i ^ 0x68) - 1;
        remainder = j % 128;
        obj = CheckInManageMembersFragmentViewModel.filterMembers(viewModel, (List) obj);
        if (j % 2 == 0) {
            int fault = 48 / 0;
        }
        j = sequence;
        i = j & 0x19;
        j = -(-(j ^ 0x19 | i));
        // Here k equals sequence + 0x19, since (a&b) + (a|b) is a+b; with sequence 0, k is 25.
        int k = ((i | j) << 1) - (j ^ i);
        remainder = k % 128;
        if (k % 2 == 0) {
            int check = 95 / 0;
        }
        return obj;
    }
}
