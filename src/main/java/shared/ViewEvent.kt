package shared

import sg.zentanix.core.model.MyInfoCard

/**
 * A one-off event a MyInfo view model sends its screen (besides its state): none pending, or the
 * identity card to open ([card], the main category's photo cards, at [cardIndex], shown as
 * [showCode]: 0 the card, 1 its barcode, 2 its QR code).
 */
sealed class ViewEvent {
    object None : ViewEvent()

    class CardEvent(val card: MyInfoCard, val cardIndex: Int, val showCode: Int) : ViewEvent()
}
