/*
 * Holds three optional checked states for notification settings and compares them by value. Each
 * state may be true, false or null, and null is treated as its own distinct value.
 */
package sg.zentanix.sgnotify.model

import java.util.Objects

class NotificationSettingsCheckedState(
    var forActionCheckedState: Boolean? = null,
    var transactionsCheckedState: Boolean? = null,
    var newsInfoCheckedState: Boolean? = null
) {
  override fun toString(): String {
    return "NotificationSettingsCheckedState(" + "forActionCheckedState=$forActionCheckedState, " +
        "transactionsCheckedState=$transactionsCheckedState, " + "newsInfoCheckedState=$newsInfoCheckedState" + ")"
  }

  /**
   * Null contributes 0; for example, all three null gives 0, while only forActionCheckedState true
   * gives 1231 × 31 × 31 = 1182991.
   */
  override fun hashCode(): Int {
    var result = forActionCheckedState?.hashCode() ?: 0
    result = result * 31 + (transactionsCheckedState?.hashCode() ?: 0)
    return result * 31 + (newsInfoCheckedState?.hashCode() ?: 0)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSettingsCheckedState) return false
    // Objects.equals counts two nulls as equal, so two instances with all states unset are equal.
    return Objects.equals(this.forActionCheckedState, other.forActionCheckedState) && Objects.equals(this.transactionsCheckedState, other.transactionsCheckedState) && Objects.equals(this.newsInfoCheckedState, other.newsInfoCheckedState)
  }
}
