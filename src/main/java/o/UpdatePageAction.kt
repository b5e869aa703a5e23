/*
 * Updates the fragment's page, then flips the view flipper back to index 0 unless already there.
 */
package o

class UpdatePageAction(private val fragment: FlipperFragment) : LambdaBase<EmptyResult>(0), Producer<EmptyResult> {
    override fun invoke(): EmptyResult {
        fragment.updatePage()
        if (fragment.flipIndex != 0) {
            // startFlip's returned index becomes flipIndex; binding must be non-null.
            fragment.flipIndex = FlipperUtils.startFlip(
                fragment.binding!!.viewFlipper,
                fragment.inAnimation,
                fragment.outAnimation,
                0
            )
        }
        return EmptyResult.INSTANCE
    }
}
