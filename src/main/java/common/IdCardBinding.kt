package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import sg.zentanix.sp.R

/**
 * View binding of layout id_card (an identity card: its title and summary, photo, details and
 * the footer with the details toggle and the code button).
 */
class IdCardBinding private constructor(
    private val rootView: View,
    @JvmField val cvMyInfoCard: MaterialCardView,
    @JvmField val tvCardTitle: TextView,
    @JvmField val tvCardSummary: TextView,
    @JvmField val ivPhoto: ImageView,
    @JvmField val pbPhoto: ProgressBar,
    @JvmField val llDetails: LinearLayout,
    @JvmField val cardFooter: LinearLayout,
    @JvmField val tvShowDetails: TextView,
    @JvmField val tvShowCode: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IdCardBinding =
            bind(inflater.inflate(R.layout.id_card, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(root: View): IdCardBinding = IdCardBinding(
            root,
            ViewCompat.requireViewById(root, R.id.cvMyInfoCard),
            ViewCompat.requireViewById(root, R.id.tvCardTitle),
            ViewCompat.requireViewById(root, R.id.tvCardSummary),
            ViewCompat.requireViewById(root, R.id.ivPhoto),
            ViewCompat.requireViewById(root, R.id.pbPhoto),
            ViewCompat.requireViewById(root, R.id.llDetails),
            ViewCompat.requireViewById(root, R.id.cardFooter),
            ViewCompat.requireViewById(root, R.id.tvShowDetails),
            ViewCompat.requireViewById(root, R.id.tvShowCode),
        )
    }
}
