/*
 * A fragment screen that inflates its layout into a binding, sets up a toolbar and fills a heading
 * and body from navigation arguments. The arguments are read lazily through navArgs on first use.
 * The title comes from the arguments, or else from the navigation graph. The texts come from
 * either raw strings or resource IDs.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import o.AesSivKeyManager
import o.HashingOutputStream
import o.JobIntentService
import o.MultiFactorInfo

class ComponentContainer : MultiFactorInfo() {

    /**
     * Null until onCreateView assigns it, so the non-null assertions below rely on that call
     * having run first.
     */
    private var binding: ComponentBinding? = null

    // Navigation arguments, read lazily from the fragment's arguments bundle
    private val navArgs = LazyHolder(
            HashingOutputStream.INotificationSideChannel(ComponentContainerArgs::class.java),
            ComponentContainerCancel(this))

    override fun INotificationSideChannel(): Int {
        return 2131362382
    }

    override fun onCreateView(
            minflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JobIntentService.cancel(minflater, 2131558498, container, false)
        var title: String? = navArgs.value.title
        val toolbar = binding!!.toolbarInclude.toolbar
        if (title == null) {
            // No title in the arguments: take it from the navigation graph, with a fallback text
            title = ToolbarHelper.resolveTitle(
                    NavHostFragment.findNavController(this), getString(2131952157))
        }
        val onNavigationClick = object : Lambda<Unit>(1), (View) -> Unit {
            override fun invoke(view: View): Unit {
                // A toolbar navigation click acts like a back press on the object held by
                // parentActivity$delegate.
                `parentActivity$delegate`.value.onBackPressed()
                return Unit
            }
        }
        ToolbarHelper.setUp(toolbar, title, null, null, null, 2131231004,
                2131951665, null, onNavigationClick, null, 334)

        val texts = navArgs.value.texts
        // Only the first two entries are used. A list with a single entry leaves both heading and
        // body unset.
        if (!texts.isNullOrEmpty()) {
            if (texts.size >= 2) {
                binding!!.setHeading(texts[0])
                // Line breaks of the body are turned into HTML breaks before it is rendered
                val body = AesSivKeyManager.`INotificationSideChannel$Default`(
                        texts[1], "\n", "<br />", false)
                // For example, a body of "a\nb" reaches fromHtml as "a<br />b".
                binding!!.setBody(HtmlFormatter.fromHtml(body, 0))
            }
        }

        val textIds = navArgs.value.textIds
        // This runs after the string texts, so when both are present, the resource texts overwrite
        // the heading and body.
        if (textIds != null && textIds.size >= 2) {
            binding!!.setHeading(getText(textIds[0]))
            binding!!.setBody(getText(textIds[1]))
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The call is skipped when setCancelable() returns null.
        setCancelable()?.cancelAll(false)
    }
}
