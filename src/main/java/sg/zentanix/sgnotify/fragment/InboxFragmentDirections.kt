package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class InboxFragmentDirections private constructor() {
  private class ActionInboxFragmentToInboxSpecialMessagesFragment(
    private val senderName: String,
    private val title: String
  ) : NotificationPayload {
    override fun getActionId(): Int = R.id.action_inboxFragment_to_inboxSpecialMessagesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The keys "senderName" and "title" must match the argument names the destination reads
      // back; renaming one here alone loses that value.
      result.putString("senderName", this.senderName)
      result.putString("title", this.title)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionInboxFragmentToInboxSpecialMessagesFragment) return false

      if (this.senderName != other.senderName) return false
      if (this.title != other.title) return false

      return true
    }

    /**
     * Uses the same two fields that equals compares, so equal actions always hash alike: 31 *
     * senderName.hashCode() + title.hashCode().
     */
    override fun hashCode(): Int {
      var hash = senderName.hashCode()
      hash = 31 * hash + title.hashCode()
      return hash
    }

    override fun toString(): String =
        "ActionInboxFragmentToInboxSpecialMessagesFragment(senderName=$senderName, title=$title)"
  }

  companion object {
    fun actionInboxFragmentToInboxSpecialMessagesFragment(senderName: String, title: String): NotificationPayload =
        ActionInboxFragmentToInboxSpecialMessagesFragment(senderName, title)

    // Global actions of the inbox graph, delegated to InboxNavigationDirections
    fun actionGlobal(senderName: String): NotificationPayload =
        InboxNavigationDirections.actionGlobal(senderName)

    fun actionGlobalCustomDialog(arguments: NavComponentCustomDialogFragmentArguments): NotificationPayload =
        InboxNavigationDirections.actionGlobalCustomDialog(arguments)
  }
}
