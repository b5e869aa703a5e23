/*
 * Assigns a distinct integer to each data-binding variable name, so that code can refer to
 * properties by number.
 */
package sg.zentanix.sgnotify;

public class BR {
  /**
   * Zero sits apart from the named ids, which run consecutively from 8126464.
   */
  public static final int _all = 0;

  public static final int count = 8126464;

  public static final int hideAnnouncement = 8126465;

  public static final int item = 8126466;

  public static final int message = 8126467;

  public static final int view = 8126468;

  public static final int viewModel = 8126469;
}
