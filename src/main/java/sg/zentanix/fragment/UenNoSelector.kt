/*
 * Returns the uen_no field of the given UenItem, typed as Any?.
 */
package sg.zentanix.fragment

import sg.zentanix.model.UenItem

internal object UenNoSelector : (UenItem) -> Any? {
    override fun invoke(uen: UenItem): Any? = uen.uen_no
}
