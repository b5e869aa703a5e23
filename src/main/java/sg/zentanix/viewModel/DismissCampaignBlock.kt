/*
 * A suspend block that, when invoked with any scope, passes its stored attribute id to
 * handleAttribute.
 */
package sg.zentanix.viewModel

import common.LaunchScope

class DismissCampaignBlock(private val model: MyInfoCategoryFragmentViewModel, private val attributeId:Int): suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        model.handleAttribute(attributeId)
    }

}
