package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import sg.zentanix.core.databinding.LayoutToolbarLightBinding
import sg.zentanix.sp.R

/**
 * View binding of layout fragment_ob_registration (the web registration: the core module's light
 * top bar, the registration page's web view with its progress and loading views, the helpdesk
 * button).
 */
class FragmentObRegistrationBinding private constructor(
    private val rootView: View,
    @JvmField val layoutToolbar: LayoutToolbarLightBinding,
    @JvmField val flWebViewContainer: FrameLayout,
    @JvmField val webView: WebView,
    @JvmField val progressView: ContentLoadingProgressBar,
    @JvmField val loadingView: ContentLoadingProgressBar,
    @JvmField val fabHelp: FloatingActionButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentObRegistrationBinding {
            val root = inflater.inflate(R.layout.fragment_ob_registration, parent, false)
            if (attachToParent) parent?.addView(root)
            val toolbar = LayoutToolbarLightBinding.inflate(inflater, ViewCompat.requireViewById(root, R.id.layout_toolbar_container), true)
            return FragmentObRegistrationBinding(
                root,
                toolbar,
                ViewCompat.requireViewById(root, R.id.fl_web_view_container),
                ViewCompat.requireViewById(root, R.id.web_view),
                ViewCompat.requireViewById(root, R.id.progress_view),
                ViewCompat.requireViewById(root, R.id.loading_view),
                ViewCompat.requireViewById(root, R.id.fab_help),
            )
        }
    }
}
