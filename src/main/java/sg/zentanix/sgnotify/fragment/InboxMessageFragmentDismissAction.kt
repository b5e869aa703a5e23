/*
 * Configuration block that sets ccK to true on its Ii receiver.
 */
package sg.zentanix.sgnotify.fragment

import o.Ii

private val dismissAction: Ii.() -> Unit = { ccK = true }
