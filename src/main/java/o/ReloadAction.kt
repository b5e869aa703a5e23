/*
 * Reloads the given fragment and returns the shared EmptyResult.
 */
package o

class ReloadAction(private val fragment: FlipperFragment) : LambdaBase<EmptyResult>(0), Producer<EmptyResult> {
    override fun invoke(): EmptyResult {
        fragment.reload()
        return EmptyResult.INSTANCE
    }
}
