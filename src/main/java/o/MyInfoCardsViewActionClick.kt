package o

import kotlin.jvm.internal.Lambda
import android.view.View

internal class MyInfoCardsViewActionClick(private val cardsView: MyInfoCardsView) : Lambda<Unit>(1), (View) -> Unit {

    // Forwards the click only for the view with this id.
    override fun invoke(view: View): Unit {
        if (view.id == 2131363380) {
            MyInfoCardsView.getCardClickListener(cardsView).onCardClick(view)
        }
        // Returns the same constant whether or not the id matched and the listener ran.
        return Unit
    }
}
