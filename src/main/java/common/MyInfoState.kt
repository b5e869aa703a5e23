package common

/**
 * What a MyInfo screen shows (the profile's main page, a category, the home card): each view
 * model pairs it with an optional message. The error states carry the code and message that the
 * screens put in their error dialog.
 */
sealed class MyInfoState {
    object LoadingState : MyInfoState()
    object LongLoadingState : MyInfoState()
    object LongLoadingRetryState : MyInfoState()
    object ContentState : MyInfoState()
    object ContentRefreshState : MyInfoState()
    object ContentCachedState : MyInfoState()
    object ContentUpdatingState : MyInfoState()
    object SelectionState : MyInfoState()
    object EmptyState : MyInfoState()
    object HiddenState : MyInfoState()
    object TitlebarContentState : MyInfoState()
    object TitlebarContentAltState : MyInfoState()
    object TitlebarContentThirdState : MyInfoState()
    object NoNdiCertState : MyInfoState()
    object NotEnabledState : MyInfoState()
    object KillSwitchState : MyInfoState()
    object UnavailableState : MyInfoState()
    object UpdatingConsentState : MyInfoState()
    object LoadFailState : MyInfoState()
    object NoNetworkState : MyInfoState()
    object MyInfoNotAvailableState : MyInfoState()
    object NdiErrorState : MyInfoState()

    data class ErrorState(val code: String? = null, val message: String? = null) : MyInfoState()
    data class HttpErrorAltState(val code: String? = null, val message: String? = null) : MyInfoState()
    data class LoadErrorState(val code: String? = null, val message: String? = null) : MyInfoState()
    data class HttpErrorWithMessagesState(val firstMessage: String?, val secondMessage: String?) : MyInfoState()
}
