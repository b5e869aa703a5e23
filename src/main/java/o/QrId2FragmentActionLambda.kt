package o

internal class QrId2FragmentActionLambda(private val fragment: QrId2Fragment) : sha384(0), asBytes<ElementOrder> {

    /**
     * Delegates to performAction and always returns the same fixed ElementOrder constant.
     */
    override fun invoke(): ElementOrder {
        QrId2Fragment.performAction(fragment)
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
