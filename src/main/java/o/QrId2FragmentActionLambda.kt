package o

import kotlin.jvm.internal.Lambda
internal class QrId2FragmentActionLambda(private val fragment: QrId2Fragment) : Lambda<Unit>(0), () -> Unit {

    /**
     * Delegates to performAction and always returns the same fixed Unit constant.
     */
    override fun invoke(): Unit {
        QrId2Fragment.performAction(fragment)
        return Unit
    }
}
