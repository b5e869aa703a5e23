package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import net.cachapa.expandablelayout.ExpandableLayout
import sg.zentanix.core.databinding.LayoutToolbarLightBinding
import sg.zentanix.sp.R

/**
 * View binding of layout fragment_identity_card (IdentityCardFragment): the top bar, the card, the
 * NRIC cards folded under their button, the last update time and the cover shown until the user
 * has authenticated.
 */
class FragmentIdentityCardBinding private constructor(
    @JvmField val flRoot: FrameLayout,
    @JvmField val appBar: LayoutToolbarLightBinding,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val cardBinding: IdCardBinding,
    @JvmField val btnOpenCard: TextView,
    @JvmField val nricToggle: ExpandableLayout,
    @JvmField val nricContainer: LinearLayout,
    @JvmField val tvLastUpdate: TextView,
    @JvmField val noAuthLayout: NoAuthLayout,
) : ViewBinding {

    override fun getRoot(): View = flRoot

    /** The included layout_myinfo_unauthenticated: the cover of the protected screen. */
    class NoAuthLayout(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIdentityCardBinding =
            bind(inflater.inflate(R.layout.fragment_identity_card, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): FragmentIdentityCardBinding = FragmentIdentityCardBinding(
            root as FrameLayout,
            LayoutToolbarLightBinding(null, ViewCompat.requireViewById(root, R.id.appBar)),
            ViewCompat.requireViewById(root, R.id.scrollView),
            IdCardBinding.bind(ViewCompat.requireViewById(root, R.id.cardBinding)),
            ViewCompat.requireViewById(root, R.id.btnOpenCard),
            ViewCompat.requireViewById(root, R.id.nricToggle),
            ViewCompat.requireViewById(root, R.id.nricContainer),
            ViewCompat.requireViewById(root, R.id.tvLastUpdate),
            NoAuthLayout(ViewCompat.requireViewById(root, R.id.noAuthLayout)),
        )
    }
}
