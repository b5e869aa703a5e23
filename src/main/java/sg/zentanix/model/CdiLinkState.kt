/*
 * Sealed set of link states: EstablishLinkSuccess and NotLinkedHaveUen carry a UenItem list,
 * Failure carries an exception, and the rest carry no data.
 */
package sg.zentanix.model

sealed class CdiLinkState {
    object Loading : CdiLinkState()
    class EstablishLinkSuccess(val uenList: List<UenItem>) : CdiLinkState()
    class NotLinkedHaveUen(val uenList: List<UenItem>) : CdiLinkState()
    object LinkedHaveUen : CdiLinkState()
    object NoUen : CdiLinkState()
    object NotAuth: CdiLinkState()
    class Failure(val exception: Exception) : CdiLinkState()
}
