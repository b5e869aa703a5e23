/*
 * Shows a toolbar and a title and content pair taken from navigation arguments. onCreateView sets
 * the toolbar title from the title argument or a fallback label. It then fills the binding from
 * HTML-rendered strings and then from string resources, which overwrite the strings when both are
 * given. onResume disables the host callbacks.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

class MainFragment : BaseFragment() {

    public override fun navigationItemId(): Int? {
        return 2131362383
    }
    /**
     * Assigned in onCreateView and dereferenced with !!, so it is only usable after inflation.
     */
    private var binding: FragmentMainBinding? = null
    private val args: MainFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate<FragmentMainBinding>(inflater, 2131558497, container, false)
        var title = args.title
        val toolbar = this.binding!!.toolbarLayout.toolbar
        if (title == null) {
            // Without a title argument the label of the current destination is shown
            title = destinationLabel(NavHostFragment.findNavController(this), getString(2131952157))
        }
        toolbar.setUpToolbar(title, state = { parentActivity.onBackPressed() })
        val texts = args.texts
        // Shorter arrays leave title and content unset.
        if (!texts.isNullOrEmpty() && texts.size >= 2) {
            this.binding!!.setTitle(texts[0])
            // HTML parsing treats newlines as spaces, so "a\nb" becomes "a<br />b" to keep the
            // break.
            this.binding!!.setContent(HtmlCompat.fromHtml(texts[1].replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        val textResIds = args.textResIds
        if (textResIds != null && textResIds.size >= 2) {
            this.binding!!.setTitle(getText(textResIds[0]))
            this.binding!!.setContent(getText(textResIds[1]))
        }
        return this.binding!!.root
    }
    public override fun onResume() {
        super.onResume()
        hostCallbacks()?.setEnabled(false)
    }

}
