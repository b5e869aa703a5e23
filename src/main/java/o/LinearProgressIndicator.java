/*
 * Both constructors pass the default LinearProgressIndicator$IndicatorDirection instance to
 * setItemTextColor. The package-level constructor, which dispatch calls with null, ignores its
 * argument.
 */
package o;

public final class LinearProgressIndicator
  extends setItemTextColor<LinearProgressIndicator$IndicatorDirection, LinearProgressIndicator>
{
  private LinearProgressIndicator()
  {
    super(LinearProgressIndicator$IndicatorDirection.DEFAULT_INSTANCE);
  }

  LinearProgressIndicator(setVisibilityAfterHide hide)
  {
    super(LinearProgressIndicator$IndicatorDirection.DEFAULT_INSTANCE);
  }
}
