/*
 * Unchecked exception whose message is always the fixed text CACHE_EXPIRED; the byte argument is
 * ignored.
 */
package sg.zentanix.exception

class CacheExpiredException private constructor(exMsg : String) : RuntimeException(exMsg){

    constructor(b: Byte) : this("CACHE_EXPIRED")

    constructor() : this(0.toByte())

}
