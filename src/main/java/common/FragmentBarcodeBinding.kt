package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import sg.zentanix.sp.R

/**
 * View binding of layout fragment_barcode (IdentityCardBarcodeFragment): the card, its barcode,
 * the last update time, the close button and the cover shown until the user has authenticated.
 */
class FragmentBarcodeBinding private constructor(
    private val rootView: View,
    @JvmField val clContent: LinearLayout,
    @JvmField val incIdCard: IdCardBinding,
    @JvmField val flBarcodeLayout: FrameLayout,
    @JvmField val ivBarcode: ImageView,
    @JvmField val tvLastUpdate: TextView,
    @JvmField val btnClose: View,
    @JvmField val notAuthenticatedLayout: FragmentIdentityCardBinding.NoAuthLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBarcodeBinding =
            bind(inflater.inflate(R.layout.fragment_barcode, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): FragmentBarcodeBinding = FragmentBarcodeBinding(
            root,
            ViewCompat.requireViewById(root, R.id.clContent),
            IdCardBinding.bind(ViewCompat.requireViewById(root, R.id.incIdCard)),
            ViewCompat.requireViewById(root, R.id.flBarcodeLayout),
            ViewCompat.requireViewById(root, R.id.ivBarcode),
            ViewCompat.requireViewById(root, R.id.tvLastUpdate),
            ViewCompat.requireViewById(root, R.id.btnClose),
            FragmentIdentityCardBinding.NoAuthLayout(ViewCompat.requireViewById(root, R.id.notAuthenticatedLayout)),
        )
    }
}
