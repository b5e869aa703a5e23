package o

import android.view.View

internal class MyInfoCardsViewClick(private val cardsView: MyInfoCardsView) : sha384(1), asInt<View, ElementOrder> {

    override fun invoke(view: View): ElementOrder {
        // Every clicked view reaches the listener, with no id check.
        MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
