/*
 * Returns the width unchanged, so incoming content starts one full width to the right.
 */
package sg.zentanix.fragment

@Suppress("KotlinFunctionalInterfaceNotAllowed")
internal object PositiveOffsetLambda : Function1<Int, Int> {
    override fun invoke(width: Int): Int {
        return width
    }
}
