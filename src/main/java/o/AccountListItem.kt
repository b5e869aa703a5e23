package o

import android.graphics.Bitmap
import androidx.annotation.StringRes
import sg.zentanix.model.UenItem

/**
 * A row of the account-switch sheet (CdiSwitchFragmentViewModel builds them, the sheet draws them):
 * a section header, the personal profile (the app's own icon and name), a linked entity (UEN), the
 * loading row, the no-match row of a search, and an error (its text may hold links).
 */
sealed class AccountListItem {
    data class Header(@StringRes val textResId: Int) : AccountListItem()

    data class Profile(
        val app_bitmap: Bitmap?,
        val app_version: String,
        val is_profile_selected: Boolean
    ) : AccountListItem()

    data class Uen(val uen: UenItem, val is_uen_selected: Boolean) : AccountListItem()

    object Loading : AccountListItem()

    object Empty : AccountListItem()

    data class Error(val html: String) : AccountListItem()
}
