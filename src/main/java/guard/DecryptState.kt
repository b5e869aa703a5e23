package guard

/**
 * The position of a decoding loop over an encoded char table: the loop reads and writes at
 * [index], and the step method it calls (found on a hidden class) moves it on.
 */
class DecryptState {
    @JvmField
    var index: Int = 0
}
