package sg.zentanix.sgnotify.fragment

import o.HV

object InboxMessageListFragmentGoBackHome1 : (HV)->Unit{
    override fun invoke(p1: HV) { configureNavOptions(p1)  }
    /**
     * Hands the fixed resource id and InboxMessageListFragmentGoBackHome11 to the builder's a.
     */
    fun configureNavOptions(builder: HV) {builder.a(2131362329, InboxMessageListFragmentGoBackHome11) }
}
