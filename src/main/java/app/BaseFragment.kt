/*
 * A fragment holding nested zero-argument function objects that supply view-model store values or
 * show dialogs through AppDialog. Nothing runs until a caller invokes one. Each dialog object
 * reads its text from the host's string resources, hands AppDialog a fixed tag and the host's
 * child fragment manager, and returns Unit.
 */
package app

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class BaseFragment : Fragment() {

    // Supplies the view-model store of the owner that [source] returns.
    class ViewModelStoreProducer(private val source: () -> Any?) : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? {
            // The cast throws ClassCastException when source returns null or any object that is
            // not a ViewModelStoreOwner.
            return (source.invoke() as ViewModelStoreOwner).viewModelStore
        }
    }

    // Supplies the given fragment as the view-model store owner.
    class FragmentProducer(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? {
            return fragment
        }
    }

    internal class ShowProgressDialog(private val host: BaseFragment) : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? {
            // getChildFragmentManager and getString both throw IllegalStateException if the host
            // is not attached, so invoke only while it is.
            val childFragmentManager = host.getChildFragmentManager()
            AppDialog.showProgressDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG", (null as String?), host.getString(2131952521))
            return Unit
        }
    }

    internal class ShowNetworkErrorDialog(private val host: BaseFragment) : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any {
            val childFragmentManager = host.getChildFragmentManager()
            val string = host.getString(2131952728)
            val string2 = host.getString(2131952729)
            val string3 = host.getString(2131951683)
            // All four strings are resolved before the call, so a missing resource fails before
            // any dialog work starts.
            val string4 = host.getString(2131951664)
            AppDialog.showTwoButtonDialog(childFragmentManager, "NETWORK_CONNECTION_DIALOG_FRAG_TAG", string, null, string2, string3, string4, false, false, true, false)
            return Unit
        }

        /**
         * It is nested in ShowNetworkErrorDialog but uses nothing from it, keeping its own host
         * reference.
         */
        internal class ShowGeneralErrorDialog(private val host: BaseFragment) : Lambda<Any>(0), () -> Any {
            override fun invoke(): Any {
                val childFragmentManager = host.getChildFragmentManager()
                val string3 = host.getString(2131951793)
                val string4 = host.getString(2131951877)
                val string2 = host.getString(2131951677)
                val integer = 2131231011
                AppDialog.showMessageDialog(childFragmentManager, "GENERAL_ERROR_DIALOG_FRAG_TAG", string3, integer, string4, string2, false, false, true, false)
                return Unit
            }
        }
    }
}
