/*
 * Hilt-wraps the attached context and injects dependencies once, on whichever onAttach overload
 * runs first. Both overloads share contextWrapper and injected, so later attaches reuse the
 * wrapper; getContext and the inflater then expose wrapped contexts.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class InjectableFragment : BaseFragment() {

    // region Context methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injectIfNeeded()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails if a repeat attach comes from a different activity than the one the wrapper was
        // built around.
        check(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injectIfNeeded()
        }
    }

    override fun getContext(): Context? {
        // Null until the first onAttach.
        return contextWrapper
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated here see the fragment-scoped wrapper rather than the plain inflater
        // context.
        val wrapper = FragmentComponentManager.createContextWrapper(inflater, this)
        return LayoutInflater.from(wrapper)
    }

    // Context handed out to the fragment, wrapping the attached one
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    protected final override fun injectIfNeeded() {
        // The flag keeps injection to one run.
        if (!injected) {
            injected = true
            // The cast throws ClassCastException unless the runtime class implements
            // GeneratedComponentManager.
            val payload = (this as GeneratedComponentManager<*>).generatedComponent() as FragmentInjector
            payload.injectFragment(this as TargetFragment)
        }
    }
}
