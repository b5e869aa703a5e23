/*
 * Returns a new five-value LongArray, 0, 400, 300, 200, 100, on every call.
 */
package sg.zentanix.fragment

object WaveformPattern : () -> LongArray {
    override operator fun invoke(): LongArray = longArrayOf(
        0,
        400,
        300,
        200,
        100
    )
}
