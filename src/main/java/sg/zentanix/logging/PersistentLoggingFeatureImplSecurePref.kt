package sg.zentanix.logging

import android.app.Application
import android.text.TextUtils
import android.view.View
import o.ApiFactory
import o.ReflectionCache

internal class PersistentLoggingFeatureImplSecurePref(
    private val impl: PersistentLoggingFeatureImpl,
) : () -> Any? {
    /**
     * Loads the store class by reflection and reads its static field, so get takes null; that
     * value must cast to the store's provider.
     */
    override fun invoke(): Any? {
        val secureStoreClass = ((ReflectionCache.resolve(
            (25642 - TextUtils.indexOf("", '0', 0)).toChar(),
            View.combineMeasuredStates(0, 0) + 22,
            View.resolveSizeAndState(0, 0, 0) + 757
        ) as Class<*>).getField("getApp").get(null) as ApiFactory.Provider)
        val context: Application = impl.application
        return secureStoreClass.create(context)
    }
}
