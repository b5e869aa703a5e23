package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a dialog shown through the navigation graph (NavCompCustomDialogFragment and its hosts)
 * shows: one subtype per [DialogType], handed to the dialog as a parcelable navigation argument.
 * A blank or null optional text leaves its part out; an icon of null or -1 shows none.
 */
sealed class NavComponentCustomDialogFragmentArguments : Parcelable {

    /** The tag that comes back with each result, so the caller knows which dialog answered. */
    abstract val ownFragmentTag: String
    abstract val cancelable: Boolean

    /** Title, message and up to three buttons, with an optional check box. */
    @Parcelize
    data class GenericDialog(
        val dialogTitle: String? = null,
        val dialogIconRes: Int? = null,
        val contentText: String? = null,
        val contentHyperLinkText: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null,
        val neutralText: String? = null,
        val checkBoxPrompt: String? = null,
        val checkBoxInitialChecked: Boolean = false,
        override val cancelable: Boolean = true,
        val cancelableOnOutsideTouch: Boolean = true,
        val textCopy: Boolean = false,
        override val ownFragmentTag: String = "-1",
        val isHtmlText: Boolean = false
    ) : NavComponentCustomDialogFragmentArguments()

    /** A single-choice list from the string array [stringArray]; the choice closes the dialog. */
    @Parcelize
    data class RadioButtonDialog(
        val dialogTitle: String? = null,
        val dialogIconRes: Int? = null,
        val stringArray: Int,
        val initialSelectedIndex: Int = -1,
        val negativeText: String,
        override val cancelable: Boolean = true,
        val cancelableOnOutsideTouch: Boolean = true,
        override val ownFragmentTag: String = "-1"
    ) : NavComponentCustomDialogFragmentArguments()

    /** The layout [layoutResId] inside the dialog, with its buttons. */
    @Parcelize
    data class CustomViewDialog(
        val dialogTitle: String? = null,
        val layoutResId: Int,
        val dialogIconRes: Int? = null,
        val positiveText: String,
        val negativeText: String? = null,
        val neutralText: String? = null,
        override val cancelable: Boolean = true,
        val cancelableOnOutsideTouch: Boolean = true,
        override val ownFragmentTag: String = "-1"
    ) : NavComponentCustomDialogFragmentArguments()
}
