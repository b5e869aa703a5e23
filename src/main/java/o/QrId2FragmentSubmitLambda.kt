package o

import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.QrId2FragmentViewModel

internal class QrId2FragmentSubmitLambda(private val fragment: QrId2Fragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        val viewModel: QrId2FragmentViewModel = QrId2Fragment.getViewModel(fragment)
        val qrId2FragmentArgs: QrId2FragmentArgs = QrId2Fragment.getArgs(fragment)
        // Hand the QR code from the navigation arguments to the view model
        viewModel.qrCode = qrId2FragmentArgs.qrCode
        // The view model's qrCode is set first, so it already holds the value from these arguments
        // when processQrCode is called.
        viewModel.processQrCode()
        return Unit
    }
}
