/*
 * Lists the distinct loading, success and failure states, with several separate kinds of failure.
 */
package sg.zentanix.model

enum class CPLoadingState {
    INIT,
    LOAD_SUCCESS,
    LOADING,
    LONG_LOADING,
    SEARCHING,
    LOADING_MORE,
    FETCH_FAIL,
    FETCH_FAIL_NETWORK,
    FETCH_FAIL_NOT_FOUND,
    FETCH_LOAD_FAIL,
    FETCH_FAIL_NDI_ERROR,
    FETCH_NOT_AVAILABLE,
    ERROR_NO_NDI_CERT,
    PROFILE_KILL_SWITCH
}
