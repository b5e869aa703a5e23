/*
 * Static accessors that read typed entries from an OptionConfig, each either required or falling
 * back to a caller-supplied default when the option is absent.
 */
package o;

import android.util.Size;

import java.util.List;

public final class ContentInsetForwarder {

  public static boolean hasPrimaryInt(OptionConfig config) {
    return config.containsOption(OptionConfig.OPTION_PRIMARY_INT);
  }

  /**
   * Reads the option with no default, so callers can check hasPrimaryInt first; the stored Integer
   * is unboxed.
   */
  public static int getPrimaryInt(OptionConfig config) {
    return config.retrieveOption(OptionConfig.OPTION_PRIMARY_INT).intValue();
  }

  public static int getSecondaryInt(OptionConfig config, int defaultValue) {
    // The default is boxed to match the stored Integer type, so a missing option with default 3
    // yields 3.
    return config.retrieveOptionOrDefault(OptionConfig.OPTION_SECONDARY_INT,
      Integer.valueOf(defaultValue)).intValue();
  }

  public static Size getPreferredSize(OptionConfig config, Size size) {
    return config.retrieveOptionOrDefault(OptionConfig.OPTION_PREFERRED_SIZE, size);
  }

  public static Size getFallbackSize(OptionConfig config,
                                     Size size) {
    return config.retrieveOptionOrDefault(OptionConfig.OPTION_FALLBACK_SIZE, size);
  }

  public static Size getSizeLimit(OptionConfig config, Size size) {
    return config.retrieveOptionOrDefault(OptionConfig.OPTION_SIZE_LIMIT, size);
  }

  public static List getSizeList(OptionConfig config, List list) {
    return config.retrieveOptionOrDefault(OptionConfig.OPTION_SIZE_LIST, list);
  }
}
