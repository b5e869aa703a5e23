/*
 * Unchecked exception whose message is always NO_NETWORK, whichever public constructor is used.
 */
package sg.zentanix.exception

class NoNetworkException : RuntimeException {
    constructor(ignored: Byte) : this("NO_NETWORK")

    private constructor(exMsg: String) : super(exMsg)

    constructor() : this(0.toByte())

}
