/*
 * Resolves a class reflectively and reads its INotificationSideChannel field as a
 * SecureStore.Provider. It then opens that provider with the view model's application and returns
 * the result.
 */
package sg.zentanix.sgnotify.viewModel

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import auth.ClassResolver
import auth.LambdaBase
import auth.NoArgFunction
import auth.SecureStore

internal class SecurePrefInitializer(private val model: InboxFragmentViewModel) : LambdaBase<Any?>(0), NoArgFunction<Any?> {

    /**
     * get(null) works only if the field is static; a failed lookup, read or cast throws out of
     * invoke.
     */
    override operator fun invoke(): Any? {
        return (ClassResolver.resolve(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 87,
            20 - TextUtils.lastIndexOf("", '0', 0)
        ) as Class<*>).getField("INotificationSideChannel").get(null).let { it as SecureStore.Provider }
            .open(model.mApplication)
    }
}
