/*
 * Runs prepareMessage, puts a string resource into the message text of the fragment's capture
 * binding, then flips its view flipper to child 1 with the fragment's in and out animations,
 * storing the resulting index in displayedChild.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.animation.Animation
import android.widget.TextView
import android.widget.ViewFlipper

internal class QrId2FragmentShowMessageLambda(private val fragment: QrId2Fragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        QrId2Fragment.prepareMessage(fragment)
        // A null binding throws NullPointerException before any text is set.
        val qrId2FragmentCaptureBinding: QrId2FragmentCaptureBinding = fragment.binding ?: throw NullPointerException()
        val textView: TextView = qrId2FragmentCaptureBinding.messageLayout.messageText
        val text: String = fragment.getString(2131952095)
        textView.setText(text)
        // Switch the flipper to the second page unless it is already shown
        if (fragment.displayedChild != 1) {
            val currentBinding: QrId2FragmentCaptureBinding = fragment.binding ?: throw NullPointerException()
            val viewFlipper: ViewFlipper = currentBinding.viewFlipper
            val animation: Animation = QrId2Fragment.getInAnimation(fragment)
            // Storing showChild's returned index lets the guard above skip re-animating on a
            // repeated call.
            fragment.displayedChild = ViewFlipperUtils.showChild(
                viewFlipper, animation,
                QrId2Fragment.getOutAnimation(fragment), 1
            )
        }
        return Unit
    }
}
