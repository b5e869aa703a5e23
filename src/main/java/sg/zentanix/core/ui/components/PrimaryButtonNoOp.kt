/*
 * Shared lambda that takes no arguments and does nothing when invoked.
 */
package sg.zentanix.core.ui.components

private val PrimaryButtonNoOp = {}
