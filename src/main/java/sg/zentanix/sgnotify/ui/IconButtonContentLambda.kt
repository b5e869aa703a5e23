package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lambda that composes [IconButtonContent] again with the same arguments.
 */
internal class IconButtonContentLambda(
	private val modifier: Modifier,
	private val iconResId: Int,
	private val buttonText: String,
	private val scale: Float,
) {
	/**
	 * invoke always passes the same four stored values, in this order.
	 */
	@Composable
	operator fun invoke() {
		IconButtonContent(modifier, iconResId, buttonText, scale)
	}
}
