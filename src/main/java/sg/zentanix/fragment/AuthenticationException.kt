package sg.zentanix.fragment

/** A failed step of the PIN screen's authentication (the shake check's timeout), with its cause. */
class AuthenticationException(cause: Throwable) : Exception(cause)
