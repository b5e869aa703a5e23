package sg.zentanix.fragment

import sg.zentanix.sp.R


/**
 * index is stored explicitly, so reordering the entries does not change it.
 */
enum class TabItem(val index: Int, val titleResId: Int) {
    ONLINE_QR(0, R.string.online_qr),
    OFFLINE_QR(1, R.string.offline_qr)
}
