package common

import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView

/** The count badges of a bottom navigation's items. */
object BadgeHelper {

    /** The badge of the item [menuItemId] (made on first use), in the given background and text colours. */
    fun attachBadge(navigation: NavigationBarView, menuItemId: Int, backgroundColorRes: Int, textColorRes: Int): BadgeDrawable {
        val badge = navigation.getOrCreateBadge(menuItemId)
        badge.backgroundColor = ContextCompat.getColor(navigation.context, backgroundColorRes)
        badge.badgeTextColor = ContextCompat.getColor(navigation.context, textColorRes)
        return badge
    }
}
