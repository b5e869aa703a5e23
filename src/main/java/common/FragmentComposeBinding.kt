package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import sg.zentanix.sp.R

/**
 * View binding of layout fragment_compose (ComposeFragment): the one Compose view the design-system
 * screen draws in.
 */
class FragmentComposeBinding private constructor(
    private val rootView: View,
    @JvmField val composeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentComposeBinding =
            bind(inflater.inflate(R.layout.fragment_compose, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): FragmentComposeBinding =
            FragmentComposeBinding(root, ViewCompat.requireViewById(root, R.id.composeView))
    }
}
