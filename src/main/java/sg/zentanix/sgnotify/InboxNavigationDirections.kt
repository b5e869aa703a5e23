/*
 * Builds the navigation actions that inbox screens hand to the navigation component. Each private
 * data class pairs one action id with a Bundle of that destination's arguments. Because the nested
 * classes are private, the companion factory functions are the only way callers outside can create
 * them, and they return them typed as the NotificationPayload alias of NavDirections. Navigation
 * reads actionId and then arguments. The getter builds a new Bundle on every read, so changing one
 * returned Bundle does not affect later reads.
 */
package sg.zentanix.sgnotify

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

/**
 * The private constructor means the class is never instantiated; it acts only as a holder for the
 * companion factories.
 */
class InboxNavigationDirections private constructor() {
  private data class ActionInboxGlobalSimpleWebViewFragment(
    private val useUrlAsTitle: Boolean,
    private val filePath: String,
    private val enableJs: Boolean,
    private val titleText: String?,
    private val showLockIcon: Boolean,
    private val useOwnToolbar: Boolean
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.action_inbox_global_simpleWebViewFragment

    override val arguments: Bundle
      get() {
        // Every field is written on each call, so the receiving destination always finds all six
        // keys.
        val result = Bundle()
        result.putBoolean("useUrlAsTitle", this.useUrlAsTitle)
        result.putString("filePath", this.filePath)
        result.putBoolean("enableJs", this.enableJs)
        // A null titleText is still stored under its key as a null string value, not left out of
        // the Bundle.
        result.putString("titleText", this.titleText)
        result.putBoolean("showLockIcon", this.showLockIcon)
        result.putBoolean("useOwnToolbar", this.useOwnToolbar)
        return result
      }
  }

  private data class ActionGlobalNoBrowserFragment(
    private val type: Int
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.action_global_NoBrowserFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // No range check is made here, so any Int, including zero or a negative value, reaches the
        // destination unchanged.
        result.putInt("type", this.type)
        return result
      }
  }

  private data class ActionGlobalEserviceShortcutsNavigation(
    private val eserviceItem: EserviceItem?
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.action_global_eservice_shortcuts_navigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen by the declared class EserviceItem, not by the runtime value, so
        // the same branch runs on every read. A null item is cast as nullable and stored as null.
        // If the class were neither Parcelable nor Serializable, every read of arguments would
        // throw.
        if (Parcelable::class.java.isAssignableFrom(EserviceItem::class.java)) {
          result.putParcelable("eserviceItem", this.eserviceItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EserviceItem::class.java)) {
          result.putSerializable("eserviceItem", this.eserviceItem as Serializable?)
        } else {
          throw UnsupportedOperationException(EserviceItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GlobalActionToNavCompCustomDialogFragment(
    private val navArguments: NavComponentCustomDialogFragmentArguments
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.global_action_to_navCompCustomDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under the key "arguments", not "navArguments", and the destination
        // must read that key.
        if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
          result.putParcelable("arguments", this.navArguments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable?)
        } else {
          throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    // Reports the value under its bundle key name.
    override fun toString(): String =
        "GlobalActionToNavCompCustomDialogFragment(arguments=" + navArguments + ")"
  }

  private data class GlobalActionToInboxMessageFragment(
    private val INBOXMESSAGEID: String
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.global_action_to_inboxMessageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key uses underscores and differs from the property name, so the reader must
        // use "INBOX_MESSAGE_ID" exactly.
        result.putString("INBOX_MESSAGE_ID", this.INBOXMESSAGEID)
        return result
      }
  }

  // The special messages of one sender (the graph's global action_global).
  private data class ActionGlobal(
    private val senderName: String
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.action_global

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("senderName", this.senderName)
        return result
      }
  }

  companion object {
    fun actionGlobal(senderName: String): NotificationPayload = ActionGlobal(senderName)

    fun actionInboxGlobalSimpleWebViewFragment(
      useUrlAsTitle: Boolean,
      filePath: String,
      enableJs: Boolean,
      titleText: String?,
      showLockIcon: Boolean,
      useOwnToolbar: Boolean
    ): NotificationPayload = ActionInboxGlobalSimpleWebViewFragment(useUrlAsTitle, filePath, enableJs, titleText, showLockIcon, useOwnToolbar)

    // The action carries the given type.
    fun actionGlobalNoBrowserFragment(type: Int): NotificationPayload = ActionGlobalNoBrowserFragment(type)

    /**
     * A null item is accepted and passed through to the Bundle as null.
     */
    fun actionGlobalEserviceShortcutsNavigation(eserviceItem: EserviceItem?): NotificationPayload =
        ActionGlobalEserviceShortcutsNavigation(eserviceItem)

    /**
     * The parameter named arguments is kept in the navArguments field, which keeps it apart from
     * the overridden arguments property.
     */
    fun globalActionToNavCompCustomDialogFragment(arguments:
        NavComponentCustomDialogFragmentArguments): NotificationPayload =
        GlobalActionToNavCompCustomDialogFragment(arguments)

    fun globalActionToInboxMessageFragment(INBOXMESSAGEID: String): NotificationPayload =
        GlobalActionToInboxMessageFragment(INBOXMESSAGEID)
  }
}
