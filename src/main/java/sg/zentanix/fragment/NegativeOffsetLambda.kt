/*
 * Negates the width, so outgoing content exits one full width to the left.
 */
package sg.zentanix.fragment

@Suppress("KotlinFunctionalInterfaceNotAllowed")
internal object NegativeOffsetLambda : Function1<Int, Int> {
    override fun invoke(width: Int): Int {
        return -width
    }
}
