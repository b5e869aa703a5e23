/*
 * Handles clicks on a MyInfoCardsView: a click on the show/hide action first flips the hidden flag
 * of the MyInfoCard in the view's tag, and every click then goes to the card click listener.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.View
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.sp.R

internal class MyInfoCardsViewShowHideClick(private val cardsView: MyInfoCardsView) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View): Unit {
        if (view.id == R.id.tvActionShowHide) {
            // Toggle the card's hidden state before passing the click on.
            val card = view.tag as? MyInfoCard
            // If the tag is missing or is not a MyInfoCard, no flag changes, but the click is
            // still passed on.
            if (card != null) {
                card.hidden = !card.hidden
            }
            MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        } else {
            MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        }
        return Unit
    }
}
