/*
 * Singleton Mapper that casts its input to a List and returns
 * SafeEntryViewAllCheckInFragmentViewModel.mapCheckIns of it. A non-List input throws
 * ClassCastException.
 */
package o;

import java.util.List;

import sg.zentanix.viewModel.SafeEntryViewAllCheckInFragmentViewModel;

public final class CheckInListMapper implements Mapper {
  private static int state;
  public static final CheckInListMapper INSTANCE;
  private static int index;

  static {
    index = 1;
    CheckInListMapper mapper = new CheckInListMapper();
    INSTANCE = mapper;
    int i2 = state + 45;
    index = i2 % 128;
    int i3 = i2 % 2;
  }

  private CheckInListMapper() {
  }

  @Override
  public final Object apply(Object obj) {
    // The static counters are rewritten modulo 128 on each call, and the returned value never
    // depends on them.
    int i2 = index + 33;
    state = i2 % 128;
    int i3 = i2 % 2;
    Object obj2 = SafeEntryViewAllCheckInFragmentViewModel.mapCheckIns((List) obj);
    int i5 = index + 25;
    state = i5 % 128;
    int i7 = i5 % 2;
    return obj2;
  }
}
