package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import sg.zentanix.sp.R

/**
 * View binding of layout identity_card_qr_code (IdentityCardQrCodeFragment): the card, its QR
 * code with the last update time and the close button, and the cover shown until the user has
 * authenticated.
 */
class IdentityCardQrCodeBinding private constructor(
    private val rootView: View,
    @JvmField val incIdCard: IdCardBinding,
    @JvmField val clBottomQr: LinearLayout,
    @JvmField val ivQrCode: ImageView,
    @JvmField val tvLastUpdated: TextView,
    @JvmField val btnClose: View,
    @JvmField val incNotAuthenticated: FragmentIdentityCardBinding.NoAuthLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IdentityCardQrCodeBinding =
            bind(inflater.inflate(R.layout.identity_card_qr_code, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): IdentityCardQrCodeBinding = IdentityCardQrCodeBinding(
            root,
            IdCardBinding.bind(ViewCompat.requireViewById(root, R.id.incIdCard)),
            ViewCompat.requireViewById(root, R.id.clBottomQr),
            ViewCompat.requireViewById(root, R.id.ivQrCode),
            ViewCompat.requireViewById(root, R.id.tvLastUpdated),
            ViewCompat.requireViewById(root, R.id.btnClose),
            FragmentIdentityCardBinding.NoAuthLayout(ViewCompat.requireViewById(root, R.id.incNotAuthenticated)),
        )
    }
}
