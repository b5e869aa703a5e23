package sg.zentanix.model

/**
 * CdiLinkException is a custom exception that extends the [Exception] class.
 */
open class CdiLinkException(
    /**
     * The error code associated with the exception.
     */
    open val code: String
) : Exception()
