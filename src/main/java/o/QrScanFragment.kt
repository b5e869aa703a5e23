/*
 * A fragment that supplies its layout and a fixed view id to its host, reads two strings when it
 * is created, and holds a view model, a vibrator and three lazily created values.
 */
package o

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import androidx.fragment.app.viewModels
import sg.zentanix.sp.R
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

@Suppress("LongMethod")
class QrScanFragment : BaseFragment(), ViewHost.IdProvider {
    /**
     * Reads layoutRes on every call, so a new value set before the host asks is the one used.
     */
    override fun layoutResId(): Int = layoutRes

    private var titleText: String? = null
    private val viewModel: QrScanCameraXFragmentViewModel by viewModels()
    /**
     * requireActivity throws if the fragment is not attached, so first use must come while
     * attached.
     */
    private val vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // Lazily created from initializers declared outside this class
    private val sharedValue by lazy(QrScanSharedInitializer.INSTANCE)

    private val fragmentValue by lazy(QrScanFragmentInitializer(this))

    private val defaultValue by lazy(QrScanDefaultInitializer.INSTANCE)
    private var messageText: String? = null

    @JvmField
    var isProcessing = false

    private var scanEnabled: Boolean = true

    private var layoutRes: Int = R.layout.fragment_qr_scan_camerax

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleText = getString(2131951769)

        messageText = getString(2131951734)

        @Suppress("DEPRECATION")
        setHasOptionsMenu(false)
    }

    /**
     * Always returns the same id and never null, despite the nullable return type.
     */
    override fun viewId(): Int? {
        return 2131362965
    }
}
