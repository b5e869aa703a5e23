/*
 * Looks up the installed version code of the context's own package, using the context obtained
 * from the view model.
 */
package sg.zentanix.viewModel

import auth.VersionCodes

internal class PackageVersionLookup(private val model: MyInfoFragmentViewModel) : Function0<Long> {
    override fun invoke(): Long {
        val context = MyInfoFragmentViewModel.contextOf(model)
        // Flags of 0 request no optional package details.
        return VersionCodes.fromPackageInfo(context.packageManager.getPackageInfo(context.packageName, 0))
    }
}
