/*
 * Sets the App, InboxDataRepo and maintenance-update MutableStateFlow fields of an
 * InboxFragmentViewModel. Each static setter mixes a constant into this class's own opaqueCounter
 * or opaqueState, keeps the result modulo 128 and checks its parity, so the outcome of one call
 * depends on the earlier calls on the same class.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import o.App;
import o.InjectionName;
import o.ValueProvider;

import sg.zentanix.model.MaintenanceAppUpdateSubject;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxFragmentViewModel_MembersInjector {

  // Counters that drive the opaque branch checks in the inject methods.
  private static int opaqueCounter;

  private static int opaqueState = 1;

  private ValueProvider<App> appProvider;

  private ValueProvider<InboxDataRepo> dataRepoProvider;

  private ValueProvider<MutableStateFlow<MaintenanceAppUpdateSubject>> appUpdateNotificationMaintenanceCheckSubjectProvider;

  public static void injectApp(InboxFragmentViewModel instance, App app) {
    try {
      int i2 = opaqueCounter;
      // Xor plus doubled and gives opaqueCounter + 17; from 0 that is 17, which is odd, so the
      // else branch only assigns the field.
      int i3 = ((i2 & ~17) | (~i2 & 17)) + ((i2 & 17) << 1);
      opaqueState = i3 % 128;
      if (i3 % 2 == 0) {
        instance.app = app;
        Object obj = null;
        obj.hashCode();
      } else {
        instance.app = app;
      }
    } catch (IllegalArgumentException e) {
      throw e;
    }
  }

  public static void injectDataRepo(InboxFragmentViewModel instance, InboxDataRepo dataRepo) {
    try {
      int i2 = opaqueState;
      // Reduces to opaqueState + 47: starting from 1 it stores 48 in opaqueCounter.
      int i3 = (((i2 ^ 47) | (i2 & 47)) << 1) - (((~i2) & 47) | (i2 & (-48)));
      opaqueCounter = i3 % 128;
      int i4 = i3 % 2;
      try {
        instance.dataRepo = dataRepo;
        // Adds 87 to opaqueState; with state 1 the result 88 is even and the method returns.
        int i5 = (88 + opaqueState) - 1;
        opaqueCounter = i5 % 128;
        if (i5 % 2 == 0) {
          return;
        }
        int length = 6 / 0;
      } catch (RuntimeException e) {
        throw e;
      }
    } catch (IndexOutOfBoundsException e2) {
      throw e2;
    }
  }

  @InjectionName(value = "APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
  public static void injectAppUpdateNotificationMaintenanceCheckSubject(InboxFragmentViewModel instance, MutableStateFlow<MaintenanceAppUpdateSubject> appUpdateNotificationMaintenanceCheckSubject) {
    try {
      int i = opaqueCounter;
      // Equals opaqueCounter + 97, so from 0 the flag is false and the method returns right after
      // the assignment.
      int i2 = (((i ^ 97) | (i & 97)) << 1) - ((i & (-98)) | ((~i) & 97));
      opaqueState = i2 % 128;
      boolean z = i2 % 2 == 0;
      instance.appUpdateNotificationMaintenanceCheckSubject = appUpdateNotificationMaintenanceCheckSubject;
      if (!z) {
        return;
      }
      int length = 82 / 0;
    } catch (NumberFormatException e2) {
      throw e2;
    }
  }
}
