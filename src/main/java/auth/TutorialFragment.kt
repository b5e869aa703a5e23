/*
 * Shows one tutorial page. newInstance packs the header, description, optional link, image, button
 * settings and page index into the arguments bundle, and onCreateView reads them back into the
 * layout binding. A Listener is taken from the parent fragment or the host activity in onAttach
 * and cleared in onDetach. Debounced button clicks report this page's index through
 * onPageSelected, while clicks on the description link call onNext. refreshState needs the view to
 * exist, because it uses the binding and viewLifecycleOwner.
 */
package auth

import o.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TutorialFragment : BaseFragment() {
    private var binding : FragmentTutorialBinding? = null
    private var listener : Listener? = null
    /**
     * The index is read once and then cached, and it is 0 when there are no arguments or no INDEX
     * key.
     */
    private val pageIndex: Int by lazy { arguments?.getInt("INDEX") ?: 0 }


    companion object {
        fun newInstance(
            header : String?,
            body: LinkedText<String, String>,
            button : String?,
            image: Int,
            buttonDrawable: Int,
            buttonTextWhite: Boolean,
            index : Int,
            contentDesc: String?
        ): TutorialFragment {
            val events = TutorialFragment()
            val arg = Bundle()
            arg.putString("TUTORIAL_HEADER", header)
            arg.putString("TUTORIAL_DESC", body.text)
            // The link key is written only when a link is present, so onCreateView falls back to
            // an empty string and skips all link handling.
            body.link?.let {
                arg.putString("TUTORIAL_DESC_LINK", body.link)
            }
            arg.putInt("TUTORIAL_IMAGE", image)
            arg.putString("TUTORIAL_BUTTON", button)
            arg.putInt("TUTORIAL_BUTTON_DRAWABLE", buttonDrawable)
            arg.putBoolean("TUTORIAL_BUTTON_TEXT_WHITE", buttonTextWhite)
            arg.putString("TUTORIAL_BUTTON_CONTENT_DESC", contentDesc)
            arg.putInt("INDEX", index);
            events.arguments = arg
            return events
        }

        /**
         * Reports this page's index rather than advancing, and does nothing while no listener is
         * attached.
         */
        fun notifyNext(events: TutorialFragment){
            events.listener?.onPageSelected(events.pageIndex)
        }
        /**
         * Returns whether the clicked href equals the tutorial link, so the click listener knows
         * the click was handled. For example, link "terms" with href "terms" fires onNext and
         * returns true, while a null href gives false.
         */
        fun isSameText(s : String?, events: TutorialFragment, currentTime : String?) : Boolean{
            val equal = currentTime == s
            return if(equal) {
                events.listener?.onNext()
                true
            } else false
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edge_value_node, container, false)
        val tutorialHeader = arguments?.getString("TUTORIAL_HEADER")?: ""
        val tutorialDescription = arguments?.getString("TUTORIAL_DESC")?: ""
        val tutorialDescriptionLink = arguments?.getString("TUTORIAL_DESC_LINK")?: ""
        // getInt already yields 0 for a missing key, so the fallback only matters when arguments
        // is null.
        val tutorialImage = arguments?.getInt("TUTORIAL_IMAGE")?: 0
        var tutorialButton = arguments?.getString("TUTORIAL_BUTTON")?: ""
        val tutorialButtonTextWhite = arguments?.getBoolean("TUTORIAL_BUTTON_TEXT_WHITE")?: false

        binding!!.run{
            setButtonTextWhite(tutorialButtonTextWhite)
            image.setImageResource(tutorialImage)
            header.setText(tutorialHeader)
            description.setHtml(tutorialDescription)
            button.setText(tutorialButton)
            button.setContentDescription(arguments?.getString("TUTORIAL_BUTTON_CONTENT_DESC"))
            if (tutorialDescriptionLink.isNotBlank()) {
                // Clicks on the tutorial link itself are consumed and move the tutorial on
                description.setOnClickATagListener { _, _, href ->
                    isSameText(tutorialDescriptionLink, this@TutorialFragment, href)
                }
            }
            // This block runs after setHtml and replaces the description text, so the text set
            // here is what ends up shown.
            binding!!.run {
                val textView = this.description as TextView
                if (!tutorialDescriptionLink.isNullOrBlank()) {
                    // The link string is compiled as a regular expression, and every match in the
                    // description gets the hyperlink color and a TutorialLink click handler.
                    val pattern = Pattern.compile(tutorialDescriptionLink)
                    val color = ContextCompat.getColor(requireContext(), R.color.textHyperlinkColor)
                    val tutorialLink = TutorialLink(this@TutorialFragment)
                    val spannableString = LinkSpanBuilder()
                    val linkedString = spannableString.addLink(
                        pattern,
                        color,
                        tutorialLink
                    )
                    linkedString.applyTo(textView, tutorialDescription)
                } else {
                    // Flag 0 parses the HTML in legacy mode.
                    textView.setText(HtmlCompat.fromHtml(tutorialDescription, 0))
                }
            }

        }


        return binding!!.root
    }

    override fun refreshState(){
        // Conflate keeps only the newest click, and debounce waits for 300 ms without clicks, so a
        // burst of taps notifies once. Collection is bound to the view lifecycle and stops when
        // the view is destroyed.
        binding!!.button.clicks()
            .conflate() // Conflation ensures that we handle the latest event
            .debounce(300L) // Set debounce time to 300 milliseconds
            .onEach {
                notifyNext(this)
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    override fun onAttach(context: Context) {
        val parentFragment = parentFragment
        // The parent fragment takes precedence over the activity, and if neither implements
        // Listener, attaching fails with an exception.
        if(parentFragment is Listener){
            listener = parentFragment as Listener
        }
        else if (context is Listener) {
            listener = context
        }else{
            var message = if(parentFragment != null) "Activity - " + context.javaClass.getSimpleName() + " or parentFragment- " +
                parentFragment.javaClass.getSimpleName() +" must implement OnFragmentInteractionListener"
            else "Activity - " + context.javaClass.getSimpleName() + " or parentFragment must implement OnFragmentInteractionListener"
            throw RuntimeException(
                message
            )
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the listener is null, so the safe calls on it make any late click a no-op.
        listener = null
    }

    override fun getTitleResId(): Int? = null

    interface Listener {
        fun onNext()
        fun onPageSelected(position : Int)
    }

    /**
     * Every link click calls onNext, whatever the url, and holds the fragment only to reach its
     * current listener.
     */
    class TutorialLink internal constructor(private val events: TutorialFragment) : LinkSpanBuilder.OnLinkClickListener{
        override fun onLinkClick(url: String) {
            events.listener?.onNext()
        }
    }
}
