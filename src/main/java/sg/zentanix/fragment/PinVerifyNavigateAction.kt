package sg.zentanix.fragment

import o.DialogFactory
import o.IK
import o.NavigationDispatcher
import o.NavigationEvent

class PinVerifyNavigateAction(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        val navController = IK.I(fragment)
        val navOptions = DialogFactory.instance.buildUponRightInLeftOutNavOptions(PinVerifyNavOptionsAction)
        // ResetAppFragmentArgs is always built with 1 here and sent with the options built above.
        val args = ResetAppFragmentArgs(1)
        NavigationDispatcher.navigate(navController, NavigationEvent.ResetApp(navOptions, args))
    }
}
