package sg.zentanix.sp;

/** The app's binding property ids (data binding generates this class from the app's layouts). */
public class BR {
  /** Every property changed at once; the others must stay nonzero. */
  public static final int _all = 0;

  public static final int primaryActionVisible = 1;
}
