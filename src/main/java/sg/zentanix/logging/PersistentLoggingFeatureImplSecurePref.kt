package sg.zentanix.logging

import android.app.Application
import android.text.TextUtils
import android.view.View
import o.WireFormat
import o.getBoundsAsRectF

private class PersistentLoggingFeatureImplSecurePref(
    private val impl: PersistentLoggingFeatureImpl,
) : () -> Any? {
    /**
     * Loads the store class by reflection and reads its static field, so get takes null; that
     * value must cast to ABBI.
     */
    override fun invoke(): Any? {
        val secureStoreClass = ((getBoundsAsRectF.restart(
            (25642 - TextUtils.indexOf("", '0', 0)).toChar(),
            View.combineMeasuredStates(0, 0) + 22,
            View.resolveSizeAndState(0, 0, 0) + 757
        ) as Class<*>).getField("getApp").get(null) as WireFormat.FieldType.ABBI)
        // Whatever dismissCampaign returns must be an Application, or this cast throws
        // ClassCastException.
        val context = (PersistentLoggingFeatureImpl.dismissCampaign(impl) as Application)
        return secureStoreClass.`getApp$2e59de71`(context)
    }
}
