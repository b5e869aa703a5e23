/*
 * Integer ids for this module's data binding variables, numbered one after another, with _all at 0
 * standing for every property at once.
 */
package sg.zentanix.sgid;

public class BR {
  public static final int _all = 0;

  public static final int clientName = 8257536;

  public static final int negativeButtonText = 8257537;

  public static final int positiveButtonText = 8257538;

  public static final int purpose = 8257539;

  public static final int shimmerVisible = 8257540;
}
