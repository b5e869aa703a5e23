package o

import android.view.View

internal class MyInfoCardsViewItemClick(private val cardsView: MyInfoCardsView) : sha384(2), hashLong<Any?, View, ElementOrder> {

    // Only the clicked view (second argument) is passed on to the listener.
    override fun invoke(item: Any?, view: View): ElementOrder {
        MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        // Always returns the same constant, so the caller gets no result from the click.
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
