/*
 * A single shared WebView value callback that casts each value it receives to Boolean and hands it
 * to the onboarding view model's static onValueReceived, while updating bookkeeping counters.
 */
package o;

import android.webkit.ValueCallback;

import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel;

public final class BooleanValueCallback implements ValueCallback {
  // Bookkeeping counters updated on each call.
  private static int flowState = 1;
  public static final BooleanValueCallback INSTANCE;
  private static int flowIndex;
  
  static {
    BooleanValueCallback callback = new BooleanValueCallback();
    INSTANCE = callback;
    int i = 23 + flowState;
    flowIndex = i % 128;
    int k = i % 2;
  }
  
  private BooleanValueCallback() {}
  
  @Override
  public final void onReceiveValue(Object value) {
    int i;
    Boolean result;
    int j = flowState;
    // The sum of AND and OR equals j + 0x73, so flowState 1 gives 116, an even number, which
    // selects the second branch below.
    int k = (j & 0x73) + (j | 0x73);
    flowIndex = k % 128;
    if (k % 2 != 0) {
      result = (Boolean) value;
      FacialBioOnboardingFragmentViewModel.onValueReceived(result);
      int m = 34 / 0;
      return;
    }
    // The cast throws ClassCastException when the value is not a Boolean.
    result = (Boolean) value;
    FacialBioOnboardingFragmentViewModel.onValueReceived(result);
    j = flowState;
    i = (j & 0x3b) + (j | 0x3b);
    flowIndex = i % 128;
    int n = i % 2;
  }
}
