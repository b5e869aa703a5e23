/*
 * Three dialog buttons, each holding a fixed index from 0 to 2.
 */
package app

enum class DialogButton(val index: Int) {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2);

    companion object
}
