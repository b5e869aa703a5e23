package sg.zentanix.fragment

import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail

/**
 * Forwards a card's "View Notes" click together with the section title.
 */
internal class MyInfoViewNotesClick(
    private val onViewNotes: (MyInfoCardDetail, MyInfoCard, String) -> Unit,
    private val title: String
) :
    (MyInfoCardDetail, MyInfoCard) -> Unit {
    /**
     * The title is fixed when this is built, so callers pass only the card detail and card.
     */
    override fun invoke(cardDetail: MyInfoCardDetail, card: MyInfoCard) {
        onViewNotes(cardDetail, card, title)
    }
}
