package o

import android.view.View

internal class MyInfoCardsViewActionClick(private val cardsView: MyInfoCardsView) : sha384(1), asInt<View, ElementOrder> {

    // Forwards the click only for the view with this id.
    override fun invoke(view: View): ElementOrder {
        if (view.id == 2131363380) {
            MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        }
        // Returns the same constant whether or not the id matched and the listener ran.
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
