/*
 * Keys each category card by its cardId, which may be null.
 */
package sg.zentanix.fragment

import sg.zentanix.model.CPCategoryCard

internal object CategoryCardIdKey : (CPCategoryCard) -> Any? {

    override fun invoke(data: CPCategoryCard): Any? = data.cardId
}
