/*
 * Base class for navigation fragments that logs each lifecycle callback, applies a system bar
 * colour and wires fragment-result listeners. On every onStart it sets the bar colour, then the
 * subclass result listeners and the five notice-drawer listeners; onStop removes only the drawer
 * listeners, so the next onStart registers them again. Keys added through
 * startFragmentResultListener are kept in fragmentResultListeners, saved and restored with the
 * instance state, and their listeners are cleared in onDestroy. setFragmentResultListenerAndClear
 * handles a result once and then removes every trace of it.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import common.ThemeProvider
import common.HyperlinkHandler
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evernote.android.state.StateSaver
import java.util.ArrayList
import o.NoticeDrawerHelper
import sg.zentanix.core.ui.components.DebouncedClickCallback

abstract class BaseFragment : Fragment(), BaseDialogFragment.DialogInterfaceListener {
    /**
     * Nullable because restore assigns whatever the saved bundle yields for
     * "FragmentResultListeners"; startFragmentResultListener recreates the list when it is null.
     */
    var fragmentResultListeners: ArrayList<String>? = ArrayList()

    /**
     * Created on first access and kept for the life of this fragment instance.
     */
    val debouncer: DebouncedClickCallback by lazy { DebouncedClickCallback() }

    /**
     * Compared with the NavController's current destination id in isFragmentCurrentDestination and
     * passed to filterDestination in setFragmentResultListenerAndClear.
     */
    abstract val fragmentId: Int

    override fun onStart() {
        super.onStart()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "onStart for ${this.javaClass.simpleName}"
        )

        // The bar colour is set before the listeners. Both run on every start, not only the first;
        // registering a key again replaces its earlier listener.
        setSystemBarColor()
        setListeners()
    }

    /**
     * Subclasses override this for another colour; the default is transparent.
     */
    protected open fun setSystemBarColor() {
        ThemeProvider.applyWindowColor(
            requireContext(),
            requireActivity().window,
            android.R.color.transparent
        )
    }

    override fun onResume() {
        super.onResume()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "onResume for ${this.javaClass.simpleName}"
        )
    }

    override fun onStop() {
        super.onStop()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "onStop for ${this.javaClass.simpleName}"
        )
        // Only the drawer keys are cleared here. While they are unregistered, a result set for one
        // of them is held by the FragmentManager and delivered once onStart registers the listener
        // again.
        clearMessageAuthReqDrawerListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onViewCreated for ${this.javaClass.simpleName}"
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restoring before super puts the saved key list back into fragmentResultListeners.
        StateSaver.restoreInstanceState(this, savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onViewStateRestored for ${this.javaClass.simpleName}"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes fragmentResultListeners into outState under "FragmentResultListeners" through
        // BaseFragment$$StateSaver.
        StateSaver.saveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onSaveInstanceState for ${this.javaClass.simpleName}"
        )
    }

    override fun onAttach(context: Context) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onAttach for ${this.javaClass.simpleName}"
        )
        super.onAttach(context)
    }

    override fun onDetach() {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onDetach for ${this.javaClass.simpleName}"
        )
        super.onDetach()
    }

    open fun setListeners() {
        // Subclass listeners are registered before the drawer listeners.
        setFragmentResultListeners()
        setNoticeDrawerListeners()
    }

    private fun setNoticeDrawerListeners() {
        // Each drawer key passes its bundle to the matching NoticeDrawerHelper call. The remaining
        // drawer keys also pass this fragment's NavController.
        this.setFragmentResultListener("MESSAGE_DRAWER_TAG",
            { _, bundle ->
                NoticeDrawerHelper.showMessageDrawer(bundle, requireActivity())
            }
        )

        this.setFragmentResultListener("AUTH_REQ_DRAWER_TAG",
            { _, bundle ->
                NoticeDrawerHelper.showAuthReqDrawer(
                    bundle,
                    requireActivity(),
                    NavHostFragment.findNavController(this)
                )
            }
        )

        // The bundle is ignored; any result on this key dismisses the drawer.
        this.setFragmentResultListener("DRAWER_FORCE_DISMISS",
            { _, _ ->
                NoticeDrawerHelper.forceDismiss(
                    requireActivity(),
                    NavHostFragment.findNavController(this)
                )
            }
        )

        this.setFragmentResultListener("SIGN_V2_DRAWER_TAG",
            { _, bundle ->
                NoticeDrawerHelper.showSignV2Drawer(
                    bundle,
                    requireActivity(),
                    NavHostFragment.findNavController(this)
                )
            }
        )

        this.setFragmentResultListener("INBOX_MSG_DRAWER_TAG",
            { _, bundle ->
                NoticeDrawerHelper.showInboxMsgDrawer(
                    bundle,
                    requireActivity(),
                    NavHostFragment.findNavController(this)
                )
            }
        )
    }

    /**
     * These keys must match the five registered in setNoticeDrawerListeners, or a listener would
     * outlive onStop.
     */
    private fun clearMessageAuthReqDrawerListeners() {
        this.clearFragmentResultListener("MESSAGE_DRAWER_TAG")
        this.clearFragmentResultListener("AUTH_REQ_DRAWER_TAG")
        this.clearFragmentResultListener("DRAWER_FORCE_DISMISS")
        this.clearFragmentResultListener("SIGN_V2_DRAWER_TAG")
        this.clearFragmentResultListener("INBOX_MSG_DRAWER_TAG")
    }

    override fun onDestroyView() {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onDestroyView for ${this.javaClass.simpleName}"
        )
        // Subclass cleanup runs before the superclass tears the view down.
        clearLeaks()
        super.onDestroyView()
    }

    /**
     * Returns true only when a NavController is found and its current destination id equals
     * fragmentId. A null destination or a thrown lookup gives false.
     */
    protected fun isFragmentCurrentDestination(): Boolean {
        try {
            val navController = NavHostFragment.findNavController(this)
            val destinationId = navController.currentDestination?.id

            if (destinationId == this.fragmentId) {
                return true
            }
        } catch (e: Exception) {
            // findNavController throws when the fragment is not inside a navigation host. The
            // error is logged, and false is returned.
            Timber.d(
                null as Throwable?,
                "Debug -- %s (warning) -- %s",
                "isCurrentDestination",
                "Error: $e"
            )
        }
        return false
    }

    /** Opens url in a Custom Tab with the app's toolbar colour; onFailure runs where no tab can open. */
    fun openInCustomTab(url: String?, onFailure: () -> Unit) =
        HyperlinkHandler.openInCustomTab(requireActivity(), 0, url.orEmpty()) { onFailure() }

    /**
     * Called on each onStart and from startFragmentResultListener. Overrides should therefore
     * tolerate running more than once.
     */
    protected open fun setFragmentResultListeners() {
        // Override this function to set the fragment result response handlers
    }

    protected open fun clearLeaks() {
        // Override this method to clean all leaks
    }

    /**
     * This method is for triggering the fragment result listener from the parent if exist
     * and remove the result listener when the fragment is destroyed.
     *
     * @param requestKey the key of the request which this fragment is listening for
     */
    fun startFragmentResultListener(requestKey: String) {
        if (fragmentResultListeners == null) {
            fragmentResultListeners = ArrayList()
        }
        // Appends without checking for duplicates. remove in setFragmentResultListenerAndClear
        // drops only the first copy of a key.
        fragmentResultListeners?.add(requestKey)
        setFragmentResultListeners()
    }

    /**
     * Listens for the fragment result [requestKey] and hands it to [listener] once this screen is
     * again the current destination of its NavController (the screen that set the result has gone);
     * then the result, its listener and the key are cleared, so it is handled once.
     */
    fun setFragmentResultListenerAndClear(requestKey: String, listener: (String, Bundle) -> Unit) {
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, even if the result was never handled.
        setFragmentResultListener(requestKey) { reqKey, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                // currentBackStackEntryFlow emits the current entry and every later change. Only
                // entries that pass filterDestination(fragmentId) reach collect.
                NavHostFragment.findNavController(this@BaseFragment).currentBackStackEntryFlow
                    .filterDestination(fragmentId)
                    .logCompletion(requestKey)
                    .collect {
                        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                        // The listener runs before the cleanup, so it still sees the result.
                        listener(reqKey, bundle)
                        // The cleanup order is: forget the key, drop the stored result, then
                        // unregister the listener. After this, the same result is not delivered
                        // again.
                        fragmentResultListeners?.remove(requestKey)
                        clearFragmentResult(requestKey)
                        clearFragmentResultListener(requestKey)
                        // Cancelling this coroutine's own job ends collect. Without it, each later
                        // back-stack change that passes the filter would call listener again with
                        // the same bundle.
                        this.coroutineContext.job.cancel()
                    }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "fragment lifecycle",
            "ON onDestroy for ${this.javaClass.simpleName}"
        )

        // Clears every recorded key, including any restored from saved state, so listeners for
        // those keys do not outlive this fragment.
        fragmentResultListeners?.forEach {
            this.clearFragmentResultListener(it)
        }
    }
}
