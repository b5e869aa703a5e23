/*
 * Adapts a two-argument card click into the three-argument onViewAll callback by adding the
 * category's title.
 */
package sg.zentanix.fragment

import app.CategoryItem
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail

/**
 * Forwards a card's "View All" click together with the category title.
 */
internal class MyInfoViewAllClick(
    private val onViewAll: (MyInfoCardDetail, MyInfoCard, String) -> Unit,
    private val categoryData: CategoryItem
) :
    (MyInfoCardDetail, MyInfoCard) -> Unit {
    override fun invoke(cardDetail: MyInfoCardDetail, card: MyInfoCard) {
        // categoryData must be a CategoryItem.CardItem, and its title is read on each click.
        onViewAll(
            cardDetail, card, (categoryData as CategoryItem.CardItem).title()
        )
    }
}
