package o

import kotlin.jvm.internal.Lambda
import android.view.View

internal class MyInfoCardsViewItemClick(private val cardsView: MyInfoCardsView) : Lambda<Unit>(2), (Any?, View) -> Unit {

    // Only the clicked view (second argument) is passed on to the listener.
    override fun invoke(item: Any?, view: View): Unit {
        MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        // Always returns the same constant, so the caller gets no result from the click.
        return Unit
    }
}
