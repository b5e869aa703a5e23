/*
 * Builds the navigation action from the CDI home screen to the CDI switch screen. The companion
 * factory wraps one boolean flag in a private NavDirections value. That value takes its action id
 * from AppResources.NavIds and passes the flag in its arguments under the key "fragmentResultApi";
 * the flag defaults to false.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources

class CdiHomeFragmentDirections private constructor() {
	companion object {
		public fun actionCdiHomeFragmentToCdiSwitchFragment(
			fragmentResultApi: Boolean = false
		): NavDirections = ActionCdiHomeFragmentToCdiSwitchFragment(fragmentResultApi)
	}

	private class ActionCdiHomeFragmentToCdiSwitchFragment(
		public val fragmentResultApi: Boolean = false
	) : NavDirections {
		public open override val actionId: Int = AppResources.NavIds.action_cdiHomeFragment_to_cdiSwitchFragment

		public open override val arguments: Bundle
			get() {
				// A new Bundle is built on every read of arguments, so a caller that changes it
				// leaves this action unchanged.
				val result: Bundle = Bundle()
				result.putBoolean("fragmentResultApi", this@ActionCdiHomeFragmentToCdiSwitchFragment.fragmentResultApi)
				return result
			}

		/**
		 * Equality and hashCode depend only on the flag, so two actions with the same flag compare
		 * equal.
		 */
		public open override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is ActionCdiHomeFragmentToCdiSwitchFragment) {
				return false
			}
			if (this.fragmentResultApi != other.fragmentResultApi) {
				return false
			}
			return true
		}

		public open override fun hashCode(): Int = this.fragmentResultApi.hashCode()

		public open override fun toString(): String = "ActionCdiHomeFragmentToCdiSwitchFragment(fragmentResultApi=" +
				fragmentResultApi + ")"
	}

}
