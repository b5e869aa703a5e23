/*
 * Supplies the String from StringModule.INSTANCE.provideString, either statically through
 * provideValue or through get, and turns a null result into a NullPointerException.
 */
package o;

import java.util.Objects;

public final class StringProvider implements getLayoutDirection<String> {
  // Counters kept at fixed parity; the null-dereference branches below are never taken.
  private static int sideChannelState = 1;

  private static int cancelState;

  public static String provideValue() {
    int ix = sideChannelState + 107;
    cancelState = ix % 128;
    String r0 = Objects.requireNonNull(StringModule.INSTANCE.provideString(),
        "Cannot return null from a non-@Nullable @Provides method");
    if (ix % 2 != 0) {
      ((StringProvider) null).hashCode();
    }
    int iy = sideChannelState + 85;
    cancelState = iy % 128;
    return r0;
  }

  @Override
  public final String get() {
    int ix = cancelState + 19;
    sideChannelState = ix % 128;
    // Each call asks the module again and nothing is cached, so repeated calls return whatever
    // provideString returns at that moment.
    String r0 = Objects.requireNonNull(StringModule.INSTANCE.provideString(),
        "Cannot return null from a non-@Nullable @Provides method");
    int iy = cancelState + 75;
    sideChannelState = iy % 128;
    if (iy % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return r0;
  }

}
