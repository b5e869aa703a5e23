/*
 * Injects App, InboxDataRepo and the maintenance-update MutableStateFlow into an
 * InboxMessageFragmentViewModel. Each static method stores a sum of this class's shared counter
 * and a constant, modulo 128, into the other counter, and one of them also branches on its parity;
 * the surrounding catch blocks rethrow the same exception, so callers see any failure unchanged.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import o.App;
import o.InjectionName;
import o.ValueProvider;

import sg.zentanix.model.MaintenanceAppUpdateSubject;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxMessageFragmentViewModel_MembersInjector {

  // Counters that drive the opaque branch checks in the inject methods.
  private static int opaqueState = 1;

  private static int opaqueCounter;

  private ValueProvider<App> appProvider;

  private ValueProvider<InboxDataRepo> dataRepoProvider;

  private ValueProvider<MutableStateFlow<MaintenanceAppUpdateSubject>> appMaintenanceSubjectProvider;

  public static void injectApp(InboxMessageFragmentViewModel instance, App app) {
    try {
      int i2 = opaqueCounter;
      int i3 = i2 & 109;
      // Equals opaqueCounter + 109, for example 109 from the initial 0.
      int i4 = ((i2 | 109) & ~i3) + (i3 << 1);
      opaqueState = i4 % 128;
      int i5 = i4 % 2;
      instance.app = app;
      int i6 = opaqueCounter;
      int i7 = i6 | 67;
      // Reduces to opaqueCounter + 67.
      int i8 = (i7 << 1) - (~(i6 & 67) & i7);
      opaqueState = i8 % 128;
      int i9 = i8 % 2;
    } catch (IndexOutOfBoundsException e) {
      throw e;
    }
  }

  public static void injectDataRepo(InboxMessageFragmentViewModel instance, InboxDataRepo dataRepo) {
    try {
      int i2 = opaqueCounter;
      // Gives opaqueCounter + 93; from 0 that is odd, so i4 is 1 and the branch below is skipped.
      int i3 = ((((i2 | 94) << 1) - (i2 ^ 94)) + 0) - 1;
      opaqueState = i3 % 128;
      int i4 = i3 % 2;
      try {
        instance.dataRepo = dataRepo;
        if (i4 == 0) {
          int length = 36 / 0;
        }
      } catch (IndexOutOfBoundsException e) {
        throw e;
      }
    } catch (IllegalArgumentException e3) {
      throw e3;
    }
  }

  @InjectionName(value = "APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
  public static void injectAppMaintenanceSubject(InboxMessageFragmentViewModel instance, MutableStateFlow<MaintenanceAppUpdateSubject> appMaintenanceSubject) {
    try {
      int i = opaqueState;
      // Equals opaqueState + 57; from the initial 1 it stores 58.
      int i2 = ((i | 57) << 1) - (i ^ 57);
      opaqueCounter = i2 % 128;
      int i3 = i2 % 2;
      try {
        instance.appMaintenanceSubject = appMaintenanceSubject;
        int i4 = opaqueState;
        // The sum of and and or equals opaqueState + 100, and the next line subtracts 1, so
        // opaqueCounter becomes (opaqueState + 99) modulo 128.
        int i5 = (i4 & 100) + (i4 | 100);
        int i6 = (~i5) + ((i5 & ~0) << 1);
        opaqueCounter = i6 % 128;
        int i7 = i6 % 2;
      } catch (UnsupportedOperationException e2) {
        throw e2;
      }
    } catch (ClassCastException e3) {
      throw e3;
    }
  }
}
