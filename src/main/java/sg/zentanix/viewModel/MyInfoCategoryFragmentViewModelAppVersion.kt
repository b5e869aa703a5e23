/*
 * Exposes the installed app's version code as a Long through a no-argument function, looked up
 * from the view model's own application context.
 */
package sg.zentanix.viewModel

import common.PackageInfoUtils

// Reads the installed app's version code.
internal class MyInfoCategoryFragmentViewModelAppVersion(private val model: MyInfoCategoryFragmentViewModel) : () -> Long {
    override fun invoke(): Long {
        // Flags 0 asks for the basic package record only, and the lookup uses the app's own
        // package name.
        val packageInfo = MyInfoCategoryFragmentViewModel.appContext(model).packageManager.getPackageInfo(
            MyInfoCategoryFragmentViewModel.appContext(model).packageName,
            0
        )
        val versionCode = PackageInfoUtils.longVersionCode(packageInfo)
        return versionCode
    }
}
