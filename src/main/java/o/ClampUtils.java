package o;

/** Utilities for clamping values to at most 2^30 - 1.
 */
public final class ClampUtils extends ClampUtilsBase {

  /**
   * Returns the input value raised to at least {@code lo} and capped at 2^30 - 1.
   */
  public static int clamp(final int id, final int lo, final int hi /*ignored*/) {
    // 1073741823 is 2^30 - 1. For example, clamp(-5, 0, 9) returns 0.
    return Math.min(Math.max(id, lo), 1073741823);
  }
}
