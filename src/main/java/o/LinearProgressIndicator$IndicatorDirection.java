/*
 * Defines a message type with a single default instance, created once in the static block and
 * registered with setUpdateSuspended. The dispatch method answers numbered requests with one of
 * four results: message info, a fresh instance, a new LinearProgressIndicator, or that default
 * instance.
 */
package o;

public final class LinearProgressIndicator$IndicatorDirection
  extends setUpdateSuspended<LinearProgressIndicator$IndicatorDirection, LinearProgressIndicator>
{
  static final LinearProgressIndicator$IndicatorDirection DEFAULT_INSTANCE;
  private int flags_;
  private boolean showAnimationBehavior_;
  private int showDelay_;
  private boolean enabled = true;
  
  static
  {
    LinearProgressIndicator$IndicatorDirection instance = new LinearProgressIndicator$IndicatorDirection();
    DEFAULT_INSTANCE = instance;
    // The object registered here is the same one stored in DEFAULT_INSTANCE, which dispatch also
    // returns for unmatched requests.
    setUpdateSuspended.registerDefaultInstance(LinearProgressIndicator$IndicatorDirection.class, instance);
  }
  
  private LinearProgressIndicator$IndicatorDirection() {}
  
  // Index 2 yields the message info, 3 a new instance, 4 a new LinearProgressIndicator, anything else the default instance.
  @Override
  protected final Object dispatch(int method, Object arg0, Object arg1)
  {
    // Shifting by one maps method 3 to index 2, method 4 to index 3 and method 5 to index 4. For
    // example, method 1 gives index 0 and falls through to the default instance.
    int index = method - 1;
    if (index != 2)
    {
      if (index != 3)
      {
        if (index != 4) {
          return DEFAULT_INSTANCE;
        }
        return new LinearProgressIndicator(null);
      }
      return new LinearProgressIndicator$IndicatorDirection();
    }
    // The object array carries five entries, and the last one is obtained from
    // getIndeterminateAnimationType.
    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", getIndeterminateAnimationType.INotificationSideChannel() });
  }
}
