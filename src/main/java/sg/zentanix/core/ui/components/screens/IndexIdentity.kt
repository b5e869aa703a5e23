/*
 * An extension lambda on Int that returns its receiver unchanged.
 */
package sg.zentanix.core.ui.components.screens

internal val indexIdentity: Int.() -> Int = { this }
