package sg.zentanix.sgnotify.fragment

import o.Ii

object InboxMessageListFragmentGoBackHome11 : (Ii)->Unit{
    /**
     * Sets only the ccK flag on the given builder; nothing else changes.
     */
    fun configurePopUpTo(builder: Ii) { builder.ccK = true }
    override fun invoke(p1: Ii) { this.configurePopUpTo(p1)  }

}
