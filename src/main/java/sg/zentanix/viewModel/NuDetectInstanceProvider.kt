package sg.zentanix.viewModel

import com.solvolia.nudetect.NuDetectSDK

// Supplies the shared NuDetectSDK instance on demand.
internal object NuDetectInstanceProvider : () -> NuDetectSDK {

    /**
     * As a () -> NuDetectSDK, this can be passed wherever a supplier function is expected.
     */
    override operator fun invoke(): NuDetectSDK {
        return NuDetectSDK.getInstance()
    }
}
