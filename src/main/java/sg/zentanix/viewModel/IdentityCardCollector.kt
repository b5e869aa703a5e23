package sg.zentanix.viewModel

import shared.ViewEvent

import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.exception.MyInfoException

/**
 * Picks the identity card out of a home screen response.
 */
internal class IdentityCardCollector(
    private val tag: String,
    private val viewModel: MyInfoCategoryFragmentViewModel,
    private val sectionIndex: Int,
    private val cardIndex: Int
) {

    /**
     * Finds the identity card in the home screen payload and emits it through the ViewModel event bus.
     */
    suspend fun collect(result: MyInfoHomeScreenResponse) {
        // Only the first item with cardItemType 3 is used; later matches are ignored.
        val identityCard = result.persondata.find { it.cardItemType == 3 }

        // A missing card throws instead of sending an event, so no CardEvent is ever sent without
        // a card.
        if (identityCard == null) {
            throw MyInfoException(
                "MYINFO_DATA_ERROR -- empty identityCards",
                "MYINFO_DATA_ERROR"
            )
        }

        viewModel.sendEvent(
            ViewEvent.CardEvent(
                identityCard,
                sectionIndex,
                cardIndex
            )
        )
    }
}
