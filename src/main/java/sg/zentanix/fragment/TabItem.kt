/*
 * Pairs each tab's position with the string resource used as its title.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import o.AppResources


enum class TabItem(val index: Int, val titleResId: Int) {
    ONLINE_QR(0, AppResources.StringIds.online_qr),
    OFFLINE_QR(1, AppResources.StringIds.offline_qr)
}
