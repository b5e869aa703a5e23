package common

import sg.zentanix.core.model.MyInfoCard

/**
 * A row of a MyInfo category's list: a subcategory's title, or one of its cards (by its item type:
 * 4 a card, 5 an expandable card, -1 the link to the show/hide choice).
 */
sealed class CategoryItem {
    class TitleItem(val cardId: Int, val title: String) : CategoryItem()

    class CardItem(val cardId: Int, val subCategoryTitle: String?, val card: MyInfoCard) : CategoryItem()
}
