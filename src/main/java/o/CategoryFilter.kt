package o

/**
 * The MyInfo cache's row keys (dataKey of MyInfoRawPersonData) that are no profile category of
 * their own, and the categories that the screens treat apart.
 */
object CategoryFilter {
    /** The profile's main page (the category cards): MyInfoMainFragmentViewModel.personDataId. */
    const val MAIN_CATEGORY = 10

    /** The user's show/hide selection of the categories. */
    const val SHOW_HIDE_SELECTION = 99900

    /**
     * The categories whose screens always show their title (AppBarTitleUpdater): they are shown
     * whatever the selection, so the show/hide list leaves them out.
     */
    @JvmStatic
    fun excludedCategoryIds(): Set<Int> = setOf(99902, 99903)

    /** The rows that a reload of the profile's main page replaces. */
    @JvmStatic
    fun profileCategoryIds(): List<Int> = listOf(MAIN_CATEGORY)
}
