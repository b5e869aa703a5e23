/*
 * Holds every argument of CollapsableContent so that invoking the object composes it again with
 * exactly those values. Each value is fixed when the object is built, so recomposing with
 * different arguments needs a new instance.
 */
package sg.zentanix.sgnotify.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import sg.zentanix.core.ui.components.DebouncedClickCallback
import shared.CollapsingToolbarScope

/**
 * Lambda that composes [CollapsableContent] again with the same arguments.
 */
internal class CollapsableContentLambda(
	private val scope: CollapsingToolbarScope,
	private val modifier: Modifier,
	private val enableSwipeToDismiss: Boolean,
	private val context: Context,
	private val notificationEnabled: Boolean,
	private val visitedNotificationSettings: Boolean,
	private val debouncer: DebouncedClickCallback,
	private val onNotificationSettingsPromoClick: (isPermissionPromo: Boolean) -> Unit,
	private val onNotificationBannerClick: () -> Unit,
	private val totalCount: Int,
	private val onSearchFocusChanged: (hasFocus: Boolean) -> Unit,
	private val onLongPress: ((Offset) -> Unit)?,
) {
	@Composable
	operator fun invoke() {
		// CollapsableContent is resolved with the stored CollapsingToolbarScope as its receiver,
		// so it can only be called from within that toolbar scope.
		with(scope) {
			CollapsableContent(
				modifier = modifier,
				enableSwipeToDismiss = enableSwipeToDismiss,
				context = context,
				notificationEnabled = notificationEnabled,
				visitedNotificationSettings = visitedNotificationSettings,
				debouncer = debouncer,
				onNotificationSettingsPromoClick = onNotificationSettingsPromoClick,
				onNotificationBannerClick = onNotificationBannerClick,
				totalCount = totalCount,
				onSearchFocusChanged = onSearchFocusChanged,
				onLongPress = onLongPress
			)
		}
	}
}
