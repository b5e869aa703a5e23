/*
 * Sealed states of a favourites save: three fixed singletons plus a FAILURE that holds the
 * exception which caused it.
 */
package sg.zentanix.model

sealed class FavouritesSaveState {
    object INITIAL : FavouritesSaveState()
    object SAVING : FavouritesSaveState()
    object SAVED : FavouritesSaveState()
    data class FAILURE(val error: Exception) : FavouritesSaveState()
}
