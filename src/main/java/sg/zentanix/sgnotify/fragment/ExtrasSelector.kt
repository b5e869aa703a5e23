/*
 * Function object that maps an inbox entry to the extras it holds.
 */
package sg.zentanix.sgnotify.fragment

import o.InboxEntry
import o.InboxEntryExtras

internal object ExtrasSelector : (InboxEntry) -> InboxEntryExtras {
    override fun invoke(n: InboxEntry): InboxEntryExtras = n.extras
}
