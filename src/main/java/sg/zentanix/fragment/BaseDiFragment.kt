/*
 * Base fragment that receives analytics, SharedPreferences and a preferences editor by field
 * injection and supplies lazily built contexts and preference objects to subclasses. It reports a
 * screen start when the view is created and a screen end when it is destroyed, both keyed by the
 * runtime class's simple name. The lazy properties call requireContext or requireActivity, so they
 * must first be read while the fragment is attached. After that the values are cached for the life
 * of the fragment instance.
 */
package sg.zentanix.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.widget.ExpandableListView
import o.ReflectionCache
import androidx.fragment.app.FragmentActivity
import o.AnalyticsTracker
import common.SecurePreferences
import java.util.Locale
import javax.inject.Inject

abstract class BaseDiFragment : Hilt_BaseDiFragment() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var editor: SharedPreferences.Editor

    /**
     * Subclasses override this to force English resources through configContext; it is read only
     * when configContext is first built.
     */
    open val cdiMode: Boolean
        get() = false
    /**
     * The Configuration is copied so the locale change does not alter the fragment's own
     * resources; the first result is cached even if cdiMode later changes.
     */
    val configContext: Context by lazy {
        if (cdiMode) {
            val configuration = Configuration(requireContext().resources.getConfiguration())
            configuration.setLocale(Locale.ENGLISH)
            requireContext().createConfigurationContext(configuration)
        } else {
            requireContext()
        }
    }

    /**
     * The provider class is looked up by ReflectionCache from a key character and two integers,
     * each integer being a constant shifted by the sign (-1, 0 or 1) of a platform call's result.
     */
    val securePref: Any by lazy {
        val keyChar = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val minVolume = AudioTrack.getMinVolume()
        // The provider class is resolved at runtime and its static "d" instance is read reflectively
        val provider = (ReflectionCache.resolve(
            keyChar,
            5 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
            535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        ) as Class<*>).getField("d").get(null) as SecurePreferences.Provider2
        provider.provide(requireActivity().getApplication())
    }

    /**
     * Returns null when the fragment is detached, where requireActivity would throw.
     */
    protected val myActivityIfAttached: FragmentActivity?
        get() {
            val activity = this.activity
            if (activity is FragmentActivity) {
                return activity
            }
            return null
        }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips tracking when detached, so screen start and end events are only sent while an
        // activity is present.
        if (this.activity != null) {
            analytics.trackScreenStart(this.javaClass.simpleName)
        }
    }

    /**
     * Pairs with onViewCreated, so each view lifetime can produce one start and one end event
     * under the same class name.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        if (this.activity != null) {
            analytics.trackScreenEnd(this.javaClass.simpleName)
        }
    }
}
