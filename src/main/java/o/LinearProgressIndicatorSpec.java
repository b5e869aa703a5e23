/*
 * Each constructor hands MaterialRadioButton's default instance to setItemTextColor; the
 * package-level one ignores its setVisibilityAfterHide argument.
 */
package o;

public final class LinearProgressIndicatorSpec
  extends setItemTextColor<MaterialRadioButton, LinearProgressIndicatorSpec>
{
  private LinearProgressIndicatorSpec()
  {
    super(MaterialRadioButton.DEFAULT_INSTANCE);
  }

  LinearProgressIndicatorSpec(setVisibilityAfterHide hide)
  {
    super(MaterialRadioButton.DEFAULT_INSTANCE);
  }
}
