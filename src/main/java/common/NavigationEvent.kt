package common

import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.fragment.NavCompCustomDialogFragmentArgs
import sg.zentanix.model.DialogType
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.fragment.EServiceRedirectType
import sg.zentanix.model.EserviceItem

/**
 * A move that a screen asks for; NavigationDispatcher performs it on the screen's NavController.
 * navOptions (animations, pop-up-to, single top) travel with the move; null keeps the graph's own.
 */
sealed class NavigationEvent {

    abstract val navOptions: NavOptions?

    /**
     * To a screen: through its generated Directions (action id and arguments), or to the screen
     * whose generated Args are given (the destination of that screen's class in the graph).
     */
    class NavigateTo(
        override val navOptions: NavOptions? = null,
        val args: NavArgs? = null,
        val navDirections: NavDirections? = null,
    ) : NavigationEvent()

    /** A dialog screen over the current one, from its generated Args. */
    class ShowDialog(val args: NavArgs) : NavigationEvent() {
        override val navOptions: NavOptions? get() = null

        // myinfo: the screens that give their message dialog in its parcelable form
        // (NavComponentCustomDialogFragmentArguments.GenericDialog) ask for the same dialog screen.
        constructor(dialog: NavComponentCustomDialogFragmentArguments.GenericDialog) : this(
            NavCompCustomDialogFragmentArgs(
                dialogTitle = dialog.dialogTitle, dialogIconRes = dialog.dialogIconRes ?: -1,
                contentText = dialog.contentText, contentHyperLinkText = dialog.contentHyperLinkText,
                positiveText = dialog.positiveText, negativeText = dialog.negativeText, neutralText = dialog.neutralText,
                checkBoxPrompt = dialog.checkBoxPrompt, checkBoxInitialChecked = dialog.checkBoxInitialChecked,
                cancelable = dialog.cancelable, cancelableOnOutsideTouch = dialog.cancelableOnOutsideTouch,
                textCopy = dialog.textCopy, ownFragmentTag = dialog.ownFragmentTag,
                dialogType = DialogType.GENERIC.id, isHtmlText = dialog.isHtmlText,
            )
        )
    }

    /** Back: the current screen leaves the back stack. */
    class Back : NavigationEvent() {
        override val navOptions: NavOptions? get() = null
    }

    /** The home screen (the dashboard's start). */
    class Home(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** The inbox's message list (sgnotify's InboxFragment). */
    class NavigateToInboxMainList(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** The corporate (UEN) home that an account switch leads to. */
    class CdiHome(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** The certificate renewal's registration. */
    class RenewCertificate(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** ndicert: leaves a flow that cannot go on for the app's reset screen (the task starts again). */
    class TaskReset(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** The tutorial that a fresh install starts with. */
    class Tutorial(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** The corporate profile's tutorial (its explainer). */
    class CdiTutorial(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** Contact us, with its Args where the caller has them. */
    class ContactUs(override val navOptions: NavOptions? = null, val args: NavArgs? = null) : NavigationEvent()

    /** A MyInfo category's screen: its id, title, action bar title and the cards it shows (null: read them). */
    class MyInfoCategory(
        val categoryId: Int,
        val title: String?,
        val actionBarTitle: String?,
        val cards: Array<MyInfoCategoryData>?,
        override val navOptions: NavOptions? = null,
    ) : NavigationEvent()

    /** An sgID consent request reached by a deep link: the request's own screen takes its id. */
    class SgIdDeepLink(override val navOptions: NavOptions? = null, val requestId: String) : NavigationEvent()
    /** home: an e-service's own page (its kick-off address), from a shortcut or a link to it. */
    class EserviceEvent(
        override val navOptions: NavOptions? = null,
        val eserviceItem: EserviceItem? = null,
        val isAppLink: Boolean = false,
        val redirectType: EServiceRedirectType? = null,
    ) : NavigationEvent()

    /** cdi: the screen that unlinks the corporate accounts (settings' linked row). */
    class UnlinkAccount(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** home: the MyInfo tab's identity wallet (the user's ID cards). */
    class IdentityWalletEvent(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** home: the MyInfo tab's cards. */
    class MyInfoCardsEvent(override val navOptions: NavOptions? = null) : NavigationEvent()

    /** home: the MyInfo tab's details. */
    class MyInfoDetailsEvent(override val navOptions: NavOptions? = null) : NavigationEvent()
}
