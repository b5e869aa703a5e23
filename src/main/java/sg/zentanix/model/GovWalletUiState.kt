/*
 * Four exclusive states: loading, maintenance, a list of balances, or a failure holding its
 * exception.
 */
package sg.zentanix.model

sealed class GovWalletUiState {

    object Loading : GovWalletUiState()
    object Maintenance : GovWalletUiState()
    data class Success(val balanceList: List<GovWalletBalance>) : GovWalletUiState()
    data class Failure(val exception: Exception) : GovWalletUiState()

}
