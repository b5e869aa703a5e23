/*
 * Unchecked exception whose message is always the fixed text SHORT_LIST; the byte argument is
 * ignored.
 */
package sg.zentanix.exception

class AppendShortPageException private constructor(exMsg : String) : RuntimeException(exMsg) {

    constructor(b: Byte) : this("SHORT_LIST")

    constructor() : this(0.toByte())

}
