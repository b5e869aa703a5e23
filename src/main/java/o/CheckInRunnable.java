/*
 * Runnable that holds a check-in view model and, when run, passes it to the view model's static
 * Runner.run, updating two counters before and after.
 */
package o;

import sg.zentanix.viewModel.CheckInLocationFragmentViewModel;
import sg.zentanix.viewModel.CheckInLocationFragmentViewModel$Runner;

public final class CheckInRunnable implements Runnable {
  // Bookkeeping counters updated on each run.
  private static int flowIndex = 0;
  private static int flowState = 1;
  private CheckInLocationFragmentViewModel viewModel;
  
  public CheckInRunnable(CheckInLocationFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public final void run() {
    int i = flowState;
    // The bit expression equals flowState + 0x61, so flowState 1 gives 98.
    flowIndex = (((i ^ 0x61 | i & 0x61) << 1) - ((i ^ 0x61) & (i | 0x61))) % 128;
    CheckInLocationFragmentViewModel$Runner.run(this.viewModel);
    int j = flowIndex;
    // This equals j + 0x7D, so 98 gives 223, stored as 95.
    int k = (j ^ 0x7D | j & 0x7D) + (j & 0x7D);
    flowState = k % 128;
    int m = k % 2;
  }
}
