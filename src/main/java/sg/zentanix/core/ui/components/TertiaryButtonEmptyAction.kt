/*
 * Shared no-op action: a singleton whose invoke does nothing.
 */
package sg.zentanix.core.ui.components

private object TertiaryButtonEmptyAction : () -> Unit {
  override fun invoke() {}
}
