/*
 * Writes App, InboxRetrofitService and Analytics values into the matching fields of an
 * InboxApiCallFragmentViewModel. Each static method also adds a fixed constant to one shared
 * static counter, stores the sum modulo 128 in the other and branches on its parity, so results
 * depend on which inject calls ran earlier.
 */
package sg.zentanix.sgnotify.viewModel;

import o.Analytics;
import o.App;
import o.ValueProvider;

import sg.zentanix.sgnotify.service.InboxRetrofitService;

public final class InboxApiCallFragmentViewModel_MembersInjector {

  // Counters that drive the opaque branch checks in the inject methods.
  private static int opaqueCounter;

  /**
   * Starts at 1 while opaqueCounter starts at 0; each store is a non-negative sum modulo 128,
   * which keeps both within 0 to 127.
   */
  private static int opaqueState = 1;

  private ValueProvider<InboxRetrofitService> inboxRetrofitServiceProvider;

  private ValueProvider<App> appProvider;

  private ValueProvider<Analytics> analyticsProvider;

  public static void injectApp(InboxApiCallFragmentViewModel instance, App app) {
    try {
      int i2 = opaqueCounter;
      // Equals opaqueCounter + 69, since doubling the or and subtracting the xor adds the two
      // operands; from 0 it yields 69.
      int i3 = (((i2 | 70) << 1) - (i2 ^ 70)) - 1;
      opaqueState = i3 % 128;
      int i4 = i3 % 2;
    } catch (UnsupportedOperationException e2) {
      throw e2;
    }
    instance.app = app;
    int i5 = opaqueCounter;
    int i6 = i5 & 39;
    // This expression reduces to opaqueCounter + 39; with the counter at 0 the result 39 is odd
    // and the method returns here.
    int i7 = ((((i5 ^ 39) | i6) << 1) - (~(-((i5 | 39) & ~i6)))) - 1;
    opaqueState = i7 % 128;
    if (i7 % 2 != 0) {
      return;
    }
    Object[] objArr = null;
    int length = objArr.length;
  }

  public static void injectInboxRetrofitService(InboxApiCallFragmentViewModel instance, InboxRetrofitService inboxRetrofitService) {
    try {
      int i = opaqueState;
      // Reduces to opaqueState + 7: from the initial 1 it gives 8, an even value, so the following
      // block is skipped.
      int i2 = ((((i | 8) << 1) - (i ^ 8)) + 0) - 1;
      opaqueCounter = i2 % 128;
      try {
        instance.inboxRetrofitService = inboxRetrofitService;
        if (i2 % 2 != 0) {
          Object obj = null;
          obj.hashCode();
        }
        int i3 = opaqueCounter;
        int i4 = ((i3 | 59) << 1) - (i3 ^ 59);
        opaqueState = i4 % 128;
        if (i4 % 2 == 0) {
          Object obj2 = null;
          obj2.hashCode();
        }
      } catch (IndexOutOfBoundsException e) {
        throw e;
      }
    } catch (IllegalStateException e2) {
      throw e2;
    }
  }

  public static void injectAnalytics(InboxApiCallFragmentViewModel instance, Analytics analytics) {
    try {
      int i = opaqueCounter + 85;
      opaqueState = i % 128;
      if (i % 2 != 0) {
        instance.analytics = analytics;
      } else {
        instance.analytics = analytics;
        int i2 = 40 / 0;
      }
      int i3 = opaqueCounter;
      // The xor-and-carry form reduces to opaqueCounter + 25.
      int i4 = (((i3 & (-26)) | ((~i3) & 25)) - ~((i3 & 25) << 1)) - 1;
      opaqueState = i4 % 128;
      if (i4 % 2 == 0) {
        Object obj = null;
        obj.hashCode();
      }
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }
}
