/*
 * Closed set of unlink states; most are data-free objects, while LoadSuccess carries an optional
 * UEN list and both failure states carry the exception.
 */
package sg.zentanix.model

sealed class CdiUnlinkState {
    object Awaiting : CdiUnlinkState()
    object Loading : CdiUnlinkState()
    object AlreadyUnlinked : CdiUnlinkState()
    object LoadingUen : CdiUnlinkState()
    data class LoadSuccess(val uenList: List<UenItem>? = null) : CdiUnlinkState()
    data class FetchFailed(val exception: Exception) : CdiUnlinkState()
    data class UnlinkingFailed(val exception: Exception) : CdiUnlinkState()
    object LinkedNoUenList : CdiUnlinkState()
}
