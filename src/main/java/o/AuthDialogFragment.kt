/*
 * Routes results from named dialogs (error, fail, no-network, fatal, expired) to one of three
 * outcomes: navigating with fixed directions, closing the screen, or cancelling the authentication
 * view model. The companion helpers take the fragment as a parameter and call into it, so code
 * outside the class can reach updateViews and closeScreen. Every helper advances two shared
 * counters, kept in 0..127 by modulo 128. Their parity decides some branch conditions and whether
 * an exception is raised, so the same tag and code can act differently depending on earlier calls.
 * InstallationsTask wraps a FirebaseInstallations reference as a Runnable.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

class AuthDialogFragment : BaseFragment() {

    /**
     * Read only in onDialogResult, where its value is cast to TSAuthenticationFragmentViewModel so
     * cancel can be called; being lateinit, it must be assigned before a tag path reaches that
     * cast.
     */
    internal lateinit var viewModelLazy: LazyHolder
    private lateinit var screenState: ScreenState
    private lateinit var screenArgs: ScreenArgs
    private var stateValue = 0

    companion object {
        // Rolling counters; on some parities the code below throws on purpose.
        private var dispatchState = 0
        /**
         * Shared by every instance. dispatchState starts at 0 and stateCounter at 1; each update
         * sets one of them to (the other, or itself, plus a constant) % 128.
         */
        private var stateCounter = 1

        @JvmStatic
        fun callUpdateViews(o: AuthDialogFragment) {
            // Example from the initial values: first is 101, so stateCounter becomes 101; after
            // updateViews, second is 168 and dispatchState becomes 40; 168 is even, so nothing is
            // raised.
            val first = dispatchState + 101
            stateCounter = first % 128
            o.updateViews()
            val second = stateCounter + 67
            dispatchState = second % 128
            // The division comes after updateViews, so the view update has already happened when
            // an odd second raises ArithmeticException.
            if (second % 2 != 0) {
                val i = 72 / 0
            }
        }

        @JvmStatic
        fun callCloseScreen(o: AuthDialogFragment) {
            // Parity is taken before closeScreen, but the exception is raised only after it
            // returns. Example: from dispatchState 0, first is 1, which is odd, so nothing is
            // raised.
            val first = dispatchState + 1
            stateCounter = first % 128
            val fails = first % 2 == 0
            o.closeScreen()
            if (fails) {
                val i = 95 / 0
            }
            // This method never changes dispatchState, so this second write to stateCounter starts
            // from the same base as the first.
            val second = dispatchState + 41
            stateCounter = second % 128
        }

        @JvmStatic
        fun onDialogResult(o: AuthDialogFragment, str: String?, i: Int) {
            // Example from the initial stateCounter 1: entry is 32, so dispatchState becomes 32
            // and, being even, raises nothing.
            val entry = stateCounter + 31
            dispatchState = entry % 128
            if (entry % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            // A null tag skips the when and reaches only the exit update at the end.
            if (str != null) {
                when (str) {
                    "PROCESS_ERROR_DIALOG_TAG_400" -> {
                        val step = stateCounter + 95
                        dispatchState = step % 128
                        // For tag 400, an odd step expects code 61 and an even step expects 22.
                        // Example: stateCounter 1 gives step 96, which is even, so only 22
                        // navigates.
                        if (if (step % 2 != 0) i == 61 else i == 22) {
                            // The action id and arguments from these fixed directions go to the
                            // fragment's NavController with no options or extras.
                            val directions = NavigationActions.ActionDirections(2131361925)
                            stateCounter = (dispatchState + 103) % 128
                            val navController = NavHostFragment.findNavController(o)
                            val actionId = directions.getActionId()
                            val step2 = dispatchState + 35
                            stateCounter = step2 % 128
                            val args = directions.getArguments()
                            if (step2 % 2 == 0) {
                                (null as Array<Any>?)!!.size
                            }
                            val step3 = dispatchState + 85
                            stateCounter = step3 % 128
                            // navigate runs before the next parity test, so navigation has already
                            // happened if that test raises.
                            navController.navigate(actionId, args, null, null)
                            if (step3 % 2 == 0) {
                                (null as AuthDialogFragment?)!!.superHashCode()
                            }
                        } else {
                            val step2 = dispatchState + 81
                            stateCounter = step2 % 128
                            // If this code also fails to match, the branch leaves the when without
                            // returning, so the exit update at the end still runs.
                            if (if (step2 % 2 == 0) i == 59 else i == 33) {
                                o.closeScreen()
                                val step3 = stateCounter + 125
                                dispatchState = step3 % 128
                                if (step3 % 2 != 0) {
                                    (null as AuthDialogFragment?)!!.superHashCode()
                                }
                                return
                            }
                        }
                    }
                    "PROCESS_ERROR_DIALOG_TAG_401" -> {
                        val step = dispatchState + 27
                        stateCounter = step % 128
                        // Only one code closes the screen here: 33 on an odd step, 73 on an even
                        // one. Any other code falls through to the exit update.
                        if (if (step % 2 != 0) i == 33 else i == 73) {
                            val step2 = stateCounter + 115
                            dispatchState = step2 % 128
                            o.closeScreen()
                            if (step2 % 2 != 0) {
                                val i2 = 83 / 0
                            }
                            return
                        }
                    }
                    "PROCESS_ERROR_DIALOG_TAG_500" -> {
                        // Every path in this branch returns. Code 11 or 99 closes the screen, 22
                        // navigates with the same directions as tag 400, 8 or 33 (by parity)
                        // cancels the view model, and any other code returns after a counter
                        // update.
                        dispatchState = (stateCounter + 63) % 128
                        if (i != 11) {
                            dispatchState = (stateCounter + 83) % 128
                            if (i == 22) {
                                val directions = NavigationActions.ActionDirections(2131361925)
                                dispatchState = (stateCounter + 41) % 128
                                val navController = NavHostFragment.findNavController(o)
                                stateCounter = (dispatchState + 87) % 128
                                val actionId = directions.getActionId()
                                stateCounter = (dispatchState + 109) % 128
                                val args = directions.getArguments()
                                dispatchState = (stateCounter + 41) % 128
                                navController.navigate(actionId, args, null, null)
                                dispatchState = (stateCounter + 15) % 128
                                return
                            }
                            val step = dispatchState + 95
                            stateCounter = step % 128
                            if (if (step % 2 == 0) i == 8 else i == 33) {
                                val model = o.viewModelLazy.getValue() as TSAuthenticationFragmentViewModel
                                dispatchState = (stateCounter + 53) % 128
                                model.cancel()
                                dispatchState = (stateCounter + 35) % 128
                                return
                            }
                            if (i != 99) {
                                dispatchState = (stateCounter + 95) % 128
                                return
                            }
                        }
                        o.closeScreen()
                        dispatchState = (stateCounter + 73) % 128
                        return
                    }
                    "PROCESS_FAIL_DIALOG_TAG" -> {
                        dispatchState = (stateCounter + 61) % 128
                        // Code 11 closes the screen directly. Otherwise 34 (odd step) or 22 (even
                        // step) closes it. Failing that, 33 cancels the view model, and any other
                        // code falls to the exit update.
                        val shouldClose = if (i != 11) {
                            val step = stateCounter + 115
                            dispatchState = step % 128
                            if (step % 2 != 0) i == 34 else i == 22
                        } else {
                            true
                        }
                        if (shouldClose) {
                            o.closeScreen()
                            val step = dispatchState + 23
                            stateCounter = step % 128
                            if (step % 2 == 0) {
                                (null as Array<Any>?)!!.size
                            }
                            return
                        }
                        dispatchState = (stateCounter + 17) % 128
                        if (i == 33) {
                            dispatchState = (stateCounter + 49) % 128
                            (o.viewModelLazy.getValue() as TSAuthenticationFragmentViewModel).cancel()
                            stateCounter = (dispatchState + 59) % 128
                            return
                        }
                    }
                    "NO_NETWORK_DIALOG_TAG" -> {
                        val step = stateCounter + 41
                        dispatchState = step % 128
                        // Here even the direct-close code depends on parity: 49 on an odd step, 11
                        // on an even one. Example: stateCounter 10 gives step 51, which is odd, so
                        // code 49 closes the screen. Failing that, 110 or 22 closes, by the next
                        // parity.
                        val shouldClose = if (if (step % 2 != 0) i != 49 else i != 11) {
                            val step2 = stateCounter + 121
                            dispatchState = step2 % 128
                            if (step2 % 2 != 0) i == 110 else i == 22
                        } else {
                            true
                        }
                        if (shouldClose) {
                            o.closeScreen()
                            val step3 = stateCounter + 121
                            dispatchState = step3 % 128
                            if (step3 % 2 != 0) {
                                (null as AuthDialogFragment?)!!.superHashCode()
                            }
                            return
                        }
                        dispatchState = (stateCounter + 63) % 128
                        // Code 33 cancels the view model without closing the screen.
                        if (i == 33) {
                            dispatchState = (stateCounter + 11) % 128
                            val model = o.viewModelLazy.getValue() as TSAuthenticationFragmentViewModel
                            val step3 = stateCounter + 29
                            dispatchState = step3 % 128
                            model.cancel()
                            if (step3 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                            dispatchState = (stateCounter + 71) % 128
                            return
                        }
                    }
                    "PROCESS_FATAL_FAIL_DIALOG_TAG", "PROCESS_EXPIRED_DIALOG_TAG" -> {
                        // Fatal and expired tags close the screen whatever the code.
                        o.closeScreen()
                        dispatchState = (stateCounter + 91) % 128
                        return
                    }
                    else -> {
                        // Unrecognised tags return after one counter update and skip the exit
                        // update.
                        val step = dispatchState + 29
                        stateCounter = step % 128
                        if (step % 2 == 0) {
                            (null as Array<Any>?)!!.size
                        }
                        return
                    }
                }
            }
            // Reached only for a null tag, or for tag 400, 401, fail or no-network when the code
            // matched no action.
            val exit = dispatchState + 13
            stateCounter = exit % 128
            if (exit % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
    }

    /**
     * When run, passes the stored FirebaseInstallations reference to the static cancelAll.
     */
    class InstallationsTask : Runnable {

        private var installations: FirebaseInstallations? = null

        /**
         * Leaves installations null; only the public constructor sets a reference.
         */
        private constructor()

        constructor(firebaseInstallations: FirebaseInstallations) {
            installations = firebaseInstallations
        }

        override fun run() {
            // The stored reference is passed as is, including when it is null.
            FirebaseInstallations.cancelAll(installations)
        }
    }
}
