/*
 * Calls a with the inbox main fragment id, setting ccK inside.
 */
package sg.zentanix.sgnotify.fragment

import o.HV
import sg.zentanix.sgnotify.R

private val goBackHome: HV.() -> Unit = {
	a(R.id.inboxMainFragment) {
		ccK = true
	}
}
