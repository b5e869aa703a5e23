package sg.zentanix.viewModel

import o.ReflectionCache as ClassResolver
import o.WireFormat

/**
 * Looks up the static holder on every call and returns what it derives from the view model's
 * application.
 */
internal class SgVerifyFragmentViewModelAppValueProvider(private val viewModel: SgVerifyFragmentViewModel) :
    () -> Any? {
    override fun invoke(): Any? {
        // The owner class of the static field is resolved from an encoded reference.
        val holder = (ClassResolver.resolve(25643.toChar(), 22, 757) as Class<*>)
            .getField("getApp").get(null) as WireFormat.FieldType.ABBI
        return holder.`getApp$2e59de71`(viewModel.mApplication)
    }
}
