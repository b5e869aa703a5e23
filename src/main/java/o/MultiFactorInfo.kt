/*
 * Base fragment that ties a coroutine scope and a host listener to the fragment lifecycle. The
 * host context must implement OnFragmentEventListener, which is held from onAttach until onDetach.
 * Coroutines in liveViewScope are cancelled on every pause, and the scope itself ends in
 * onDestroy. Subclasses hook in through refreshState, which runs after view creation and on each
 * resume, and resetState, which runs before the view is torn down.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.evernote.android.state.StateSaver
import com.google.android.material.appbar.MaterialToolbar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

abstract class MultiFactorInfo : Fragment(), MultiFactorAssertion.Handler {

    private var onFragmentEventListener: OnFragmentEventListener? = null

    /**
     * The cast runs on first access and the result is cached; a host that is not a HostActivity
     * throws ClassCastException.
     */
    val parentActivity: HostActivity by lazy { requireActivity() as HostActivity }

    private var toolbar: MaterialToolbar? = null

    private val liveViewJob: CompletableJob = SupervisorJob()

    /**
     * Main dispatcher, so launched blocks may touch views; the SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    protected val liveViewScope = CoroutineScope(Dispatchers.Main + liveViewJob)

    private val behaviorFlag = BEHAVIOR_FLAG_PN_LOGIN


    abstract fun currentDestinationId(): Int?

    interface OnFragmentEventListener {

        fun onActionRequested()

        fun onStateChanged(enabled: Boolean)

    }


    override fun onDestroy() {
        super.onDestroy()
        liveViewScope.cancel(CancellationException("Fragment is destroyed"))
    }


    override fun onResume() {
        super.onResume()
        refreshState()
    }


    fun getFragmentListener(): OnFragmentEventListener?
            = onFragmentEventListener


    override fun onPause() {
        super.onPause()
        // Only the children are cancelled, so the scope stays usable after the fragment resumes.
        liveViewJob.cancelChildren(CancellationException("Cancel jobs when Fragment onPause"))
    }



    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // The message is built but not written anywhere.
        "ON onViewCreated for ${this::class.java.simpleName}"
        // On first display this runs here and again in onResume.
        refreshState()
    }


    protected open fun refreshState() {

    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        StateSaver.restoreInstanceState(this,savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        StateSaver.saveInstanceState(this,outState)
        super.onSaveInstanceState(outState)
    }


    override fun onAttach(context: Context) {
        // The check runs before super.onAttach, so a host without the listener fails at attach
        // time.
        if (context is OnFragmentEventListener) {
            onFragmentEventListener = context
        } else throw IllegalStateException("Activity must implement ${OnFragmentEventListener::class.java.simpleName}")
        super.onAttach(context)
    }


    override fun onDetach() {
        super.onDetach()
        onFragmentEventListener = null
    }



     protected  open fun hasDecor():Int = behaviorFlag



    /**
     * The mask is applied before the comparison, so with hasDecor returning 3 this yields true,
     * and with 2 it yields false.
     */
    fun hasDecorFlag() = hasDecor() and  BEHAVIOR_FLAG_PN_LOGIN === BEHAVIOR_FLAG_PN_LOGIN




    override fun onDestroyView() {
        resetState()
        super.onDestroyView()
    }



    protected open fun resetState() {


    }


    companion object {

        const val BEHAVIOR_FLAG_PN_LOGIN = 0x0001
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            parentActivity.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    protected fun isCurrentDestination(): Boolean = try {
        // If currentDestination and currentDestinationId are both null, the comparison is true.
        NavHostFragment.findNavController(this).currentDestination?.id == currentDestinationId()
    } catch (e: Exception) {
        DebugLog.warning(null, "Debug -- %s (warning) -- %s", "isCurrentDestination", "Error: $e")
        false
    }


    override fun handle(code: Int, error: MultiFactorAssertion, message: String): Boolean {
        return false
    }

}
