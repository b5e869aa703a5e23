/*
 * A function value that returns the Int it receives, unchanged.
 */
package sg.zentanix.core.ui.components.screens

internal val keyIdentity: (Int) -> Int = { it }
