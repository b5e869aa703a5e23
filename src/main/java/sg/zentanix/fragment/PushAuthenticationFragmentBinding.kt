package sg.zentanix.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.core.databinding.LayoutToolbarLightBinding
import sg.zentanix.sp.R

/** pushauth: the views of the push login screen (fragment_push_authentication) that it binds. */
class PushAuthenticationFragmentBinding private constructor(val root: View) {
    val toolbarLayout = LayoutToolbarLightBinding(null, root.requireViewById<View>(R.id.toolbarLayout))
    val contentLayout: View = root.requireViewById(R.id.contentLayout)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val loadingView: View = root.requireViewById(R.id.loadingView)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            PushAuthenticationFragmentBinding(inflater.inflate(R.layout.fragment_push_authentication, container, attachToParent))
    }
}
