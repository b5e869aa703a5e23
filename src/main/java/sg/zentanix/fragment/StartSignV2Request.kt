/*
 * Asks the activity view model to start SignV2 with the request URL from the fragment's arguments.
 */
package sg.zentanix.fragment

internal fun startSignV2Request(
    fragment: SignV2Fragment,
) {
    fragment.activityViewModel.startSignV2(fragment.args.signV2RequestUrl)
}
