/*
 * Function object whose invoke forwards straight to the wrapped onClick callback.
 */
package sg.zentanix.core.ui.components

private class TertiaryButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
