/*
 * Provides five static setters, each assigning one dependency to a request fragment view model:
 * the application, three Retrofit service objects and an analytics object. All five setters share
 * the cancelState and sideChannel counters. Each call reads one counter, adds a constant to it and
 * stores the sum modulo 128 in the other. Because of this, the counter values a call sees depend
 * on which setters ran before it.
 */
package sg.zentanix.sgid.viewModel;

import javax.inject.Provider;
import app.NdiApplication;
import common.auth;

import sg.zentanix.sgid.service.MyInfoRetrofitService;
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService;
import sg.zentanix.sgid.service.SgidTransactionRetrofitService;

public final class SgidRequestFragmentViewModel_MembersInjector {
  private Provider<NdiApplication> appProvider;

  private Provider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider;

  private Provider<MyInfoRetrofitService> myInfoRetrofitServiceProvider;

  private Provider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider;

  private Provider<auth> analyticsProvider;

  public static void injectApp(SgidRequestFragmentViewModel instance, NdiApplication app) {
    try {
        int i = cancelState;
        // The expression reduces to cancelState + 1, so from the starting value 0 sideChannel
        // becomes 1.
        int i1 = ((i ^ 2) + ((i & 2) << 1)) - 0 - 1;
        sideChannel = i1 % 128;
        try {
            int i2 = i1 % 2;
            instance.app = app;
            int i3 = cancelState;
            // XOR plus the doubled AND is cancelState + 1, which rewrites sideChannel with the
            // same value as the previous step.
            int i4 = (i3 & ~1 | ~i3 & 1) + ((i3 & 1) << 1);
            sideChannel = i4 % 128;
            if (i4 % 2 != 0) {
                return;
            }
            Object obj = null;
            obj.hashCode();
        } catch (IllegalStateException e) {
            throw e;
        }
    } catch (IllegalStateException e2) {
        throw e2;
    }
  }

  public static void injectMyInfoRetrofitService(SgidRequestFragmentViewModel instance,
      MyInfoRetrofitService myInfoRetrofitService) {
    try {
        int i2 = cancelState;
        // Together with the next two lines this computes (cancelState & 21) + (cancelState | 21),
        // which equals cancelState + 21; from 0 sideChannel becomes 21.
        int i3 = i2 & 21;
        int i6 = i2 ^ 21 | i3;
        int i7 = (i3 & i6) + (i6 | i3);
        sideChannel = i7 % 128;
        int i4 = i7 % 2 == 0 ? (char) 1 : 23;
        try {
            if (i4 != 1) {
                instance.myInfoRetrofitService = myInfoRetrofitService;
            } else {
                instance.myInfoRetrofitService = myInfoRetrofitService;
                Object obj = null;
                obj.hashCode();
            }
            int i5 = sideChannel;
            // The expression equals sideChannel + 21, so with sideChannel at 21 cancelState
            // becomes 42.
            cancelState = (((i5 | 21) << 1) - (i5 ^ 21)) % 128;
        } catch (IllegalStateException e) {
            throw e;
        }
    } catch (IndexOutOfBoundsException e2) {
        throw e2;
    }
  }

  public static void injectSgidTransactionRetrofitService(SgidRequestFragmentViewModel instance,
      SgidTransactionRetrofitService sgidTransactionRetrofitService) {
    try {
        int i = sideChannel;
        // The AND and OR parts sum to sideChannel + 67, so from the starting value 1 cancelState
        // becomes 68.
        int i1 = i & 67;
        int i4 = i ^ 67 | i1;
        cancelState = ((i1 ^ i4) + ((i4 & i1) << 1)) % 128;
        instance.sgidTransactionRetrofitService = sgidTransactionRetrofitService;
        int i2 = cancelState;
        // The same AND/OR sum adds 95, so with cancelState at 68 sideChannel becomes 163 % 128 =
        // 35.
        int i5 = i2 & 95;
        int i6 = i2 ^ 95 | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sideChannel = i7 % 128;
        if (i7 % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    } catch (IllegalStateException e) {
        throw e;
    }
  }

  public static void injectSgidRegistrationRetrofitService(SgidRequestFragmentViewModel instance,
      SgidRegistrationRetrofitService sgidRegistrationRetrofitService) {
    try {
        int i = sideChannel;
        // The expression equals sideChannel + 113; from the starting value 1 this gives 114.
        cancelState = ((i ^ 113) + ((i & 113) << 1)) % 128;
        instance.sgidRegistrationRetrofitService = sgidRegistrationRetrofitService;
        int i2 = sideChannel;
        // This reads the unchanged sideChannel again and overwrites the value above, so the stored
        // result is sideChannel + 3 (4 from the starting value).
        cancelState = ((i2 ^ 3) + ((i2 & 3) << 1)) % 128;
    } catch (IllegalStateException e) {
        throw e;
    }
  }

  public static void injectAnalytics(SgidRequestFragmentViewModel instance, auth analytics) {
    try {
        int i = sideChannel;
        // This line adds 2, and the next line's ~i1 + 2·i1 subtracts one, so cancelState becomes
        // (sideChannel + 1) % 128; from 1 that is 2.
        int i1 = ((i | 2) << 1) - (i ^ 2);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        cancelState = i2 % 128;
        if (i2 % 2 != 0) {
            instance.analytics = analytics;
            Object obj = null;
            obj.hashCode();
        } else {
            instance.analytics = analytics;
        }
    } catch (Exception e) {
        throw e;
    }
  }

  // Rolling counters advanced on every call.
  private static int cancelState = 0;
  private static int sideChannel = 1;
}
