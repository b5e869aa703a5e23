/*
 * Function object that builds a new SgidStorageUtil from the view model's app on each invoke.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

internal class SgidStorageUtilLambda (
    private val model: SgidRequestFragmentViewModel
): () -> SgidStorageUtil {
    override fun invoke(): SgidStorageUtil {
        return SgidStorageUtil(model.app)
    }

}
