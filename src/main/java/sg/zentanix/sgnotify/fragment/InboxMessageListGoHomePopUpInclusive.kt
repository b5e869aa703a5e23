package sg.zentanix.sgnotify.fragment

import androidx.navigation.PopUpToBuilder as Ii

object InboxMessageListGoHomePopUpInclusive : (Ii)->Unit{
    /**
     * Sets only the inclusive flag on the given builder; nothing else changes.
     */
    fun configurePopUpTo(builder: Ii) { builder.inclusive = true }
    override fun invoke(p1: Ii) { this.configurePopUpTo(p1)  }

}
