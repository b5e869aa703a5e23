/*
 * Passes every click it receives, whatever the view's id, to the card click listener of the given
 * MyInfoCardsView.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.View

internal class MyInfoCardsViewClick(private val cardsView: MyInfoCardsView) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View): Unit {
        MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        return Unit
    }
}
