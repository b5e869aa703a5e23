/*
 * Resets the page, then flips the view flipper back to index 0 unless already there.
 */
package o

class ResetPageAction(private var os: FlipperFragment) : LambdaBase<EmptyResult>(0), Producer<EmptyResult> {
    override fun invoke(): EmptyResult {
        os.resetPage()
        if (os.flipIndex != 0) {
            // The !! throws if binding is null at this point.
            os.flipIndex = FlipperUtils.startFlip(
                os.binding!!.viewFlipper,
                os.inAnimation,
                os.outAnimation,
                0
            )
        }
        return EmptyResult.INSTANCE
    }
}
