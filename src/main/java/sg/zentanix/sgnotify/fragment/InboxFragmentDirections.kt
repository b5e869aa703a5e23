/*
 * Builds the navigation requests the inbox screen hands to the navigation controller, each pairing
 * an action resource id with a Bundle of arguments. Callers get them only through the companion's
 * factory methods, which return the NotificationPayload interface and keep the concrete classes
 * private. Message-opening actions share one class and differ only in their action id, while
 * global actions are passed on to InboxNavigationDirections.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R

/**
 * The private constructor means no instances are ever made; everything is reached through the
 * companion object.
 */
class InboxFragmentDirections private constructor() {
  private class ActionInboxFragmentToInboxSpecialMessagesFragment(
    private val senderName: String,
    private val title: String
  ) : NotificationPayload {
    override val actionId: Int get() = R.id.action_inboxFragment_to_inboxSpecialMessagesFragment

    /**
     * A new Bundle is built on every read, so changes a caller makes to one Bundle do not reach
     * later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("senderName", this.senderName)
      result.putString("title", this.title)
      return result
    }

    /**
     * Equality is by value of both strings, so two requests built from the same sender and title
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionInboxFragmentToInboxSpecialMessagesFragment) return false

      if (this.senderName != other.senderName) return false
      if (this.title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var hash = senderName.hashCode()
      // Combines the two string hashes in the style of a data class; for example, "a" (97) and "b"
      // (98) give 31 * 97 + 98 = 3105.
      hash = 31 * hash + title.hashCode()
      return hash
    }

    override fun toString(): String =
        "ActionInboxFragmentToInboxSpecialMessagesFragment(senderName=$senderName, title=$title)"
  }

  // A message opened by its id (and, from a push, the trigger that opened it); the keys are the
  // message screen's argument names.
  private data class ActionToMessage(
    override val actionId: Int,
    private val messageId: String,
    private val viewTrigger: String? = null
  ) : NotificationPayload {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("INBOX_MESSAGE_ID", this.messageId)
        // When viewTrigger is null, the key is left out of the Bundle rather than stored as null,
        // so the destination sees no trigger at all.
        if (this.viewTrigger != null) result.putString("ARG_MESSAGE_VIEW_TRIGGER", this.viewTrigger)
        return result
      }
  }

  // A topic's thread; the keys are InboxMessageListFragmentArgs' names.
  private data class ActionToTopicMessages(
    private val topicTitle: String,
    private val topicGroup: String,
    private val category: String?,
    private val totalCount: Int
  ) : NotificationPayload {
    override val actionId: Int
      get() = R.id.action_to_topic_messages

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("topicTitle", this.topicTitle)
        result.putString("topicGroup", this.topicGroup)
        // Unlike viewTrigger, a null category is still written, so the key is always present and
        // may hold null.
        result.putString("category", this.category)
        result.putInt("totalCount", this.totalCount)
        return result
      }
  }

  companion object {
    /**
     * This is the only factory that passes a trigger, so only this action carries
     * ARG_MESSAGE_VIEW_TRIGGER.
     */
    fun actionToTopicCategory(messageId: String, viewTrigger: String): NotificationPayload =
        ActionToMessage(R.id.action_to_topic_category, messageId, viewTrigger)

    /**
     * Since actionId is part of the data class's equality, this request and actionToMessageDetail
     * are unequal even for the same messageId.
     */
    fun actionToInboxSummary(messageId: String): NotificationPayload =
        ActionToMessage(R.id.action_to_inbox_summary, messageId)

    fun actionToMessageDetail(messageId: String): NotificationPayload =
        ActionToMessage(R.id.action_to_message_detail, messageId)

    fun actionToTopicMessages(topicTitle: String, topicGroup: String, category: String?, totalCount: Int): NotificationPayload =
        ActionToTopicMessages(topicTitle, topicGroup, category, totalCount)

    /**
     * ActionOnlyNavDirections carries an action id only, with no arguments.
     */
    fun actionToNotificationSettings(): NotificationPayload =
        ActionOnlyNavDirections(R.id.action_to_notification_settings)

    fun actionToSearch(): NotificationPayload = ActionOnlyNavDirections(R.id.action_to_search)

    fun actionInboxFragmentToInboxSpecialMessagesFragment(senderName: String, title: String): NotificationPayload =
        ActionInboxFragmentToInboxSpecialMessagesFragment(senderName, title)

    // Global actions of the inbox graph, delegated to InboxNavigationDirections
    fun actionGlobal(senderName: String): NotificationPayload =
        InboxNavigationDirections.actionGlobal(senderName)

    /**
     * The dialog's arguments are passed to InboxNavigationDirections without change.
     */
    fun actionGlobalCustomDialog(arguments: NavComponentCustomDialogFragmentArguments): NotificationPayload =
        InboxNavigationDirections.globalActionToNavCompCustomDialogFragment(arguments)
  }
}
