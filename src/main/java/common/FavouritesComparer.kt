package common

/** Whether a favourites selection has changed. */
object FavouritesComparer {
    /**
     * Whether [edited] differs from the [initial] favourites: other e-services, or the same ones in
     * another order (the home shows the shortcuts in the order chosen).
     */
    @JvmStatic
    fun isEdited(initial: Collection<String>, edited: List<String>): Boolean = initial.toList() != edited
}
