/*
 * Passes type SafeEntry and purgeCutoff() to purgeByType and formats the returned count.
 */
package sg.zentanix.sgnotify.viewModel

suspend fun InboxFragmentViewModel.purgeSafeEntryPasses() {
    val n = dataRepo!!.inboxDao.purgeByType("SafeEntry", purgeCutoff())
    val purgeMessage = "Try purged $n SE passes"
}
