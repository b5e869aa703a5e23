package sg.zentanix.sgnotify.ui

/**
 * Lambda that handles clicks on promotional notification settings banners.
 */
internal class PromoClickHandler(
	private val onNotificationSettingsPromoClick: (isPermissionPromo: Boolean) -> Unit,
) : (Boolean) -> Unit {
	/**
	 * The flag is passed through unchanged to the caller's callback.
	 */
	override fun invoke(isPermissionPromo: Boolean) {
		notifyPromoClick(isPermissionPromo)
	}

	fun notifyPromoClick(isPermissionPromo: Boolean) {
		onNotificationSettingsPromoClick(isPermissionPromo)
	}
}
