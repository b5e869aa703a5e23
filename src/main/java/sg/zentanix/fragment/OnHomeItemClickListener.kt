/*
 * Callback contract for clicks on menu items and the MyInfo ID card controls.
 */
package sg.zentanix.fragment

import android.view.View
import o.MyInfoAdapter

interface OnHomeItemClickListener {
  fun onHomeItemClick(menuItem: View)

  fun onMyInfoIdCardChevronClick(expand: Boolean, idState: MyInfoAdapter.ViewHolder)

  fun onMyInfoIdCardRefreshClick()
}
