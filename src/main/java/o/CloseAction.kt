/*
 * Closes the fragment's screen, or updates its parent activity when useActivity is set.
 */
package o

import android.app.Activity

class CloseAction(private val fragment: FlipperFragment) : LambdaBase<EmptyResult>(0), Producer<EmptyResult> {
    override fun invoke(): EmptyResult {
        if (!fragment.options
                .useActivity
        )
            fragment.closeScreen()
        else
            FlipperUtils.updateActivity((fragment.parentActivity as Activity))
        return EmptyResult.INSTANCE
    }
}
