/*
 * Gets an object through reflection, casts it to DescriptorSource and returns its descriptor, or
 * an empty string when the descriptor is null.
 */
package sg.zentanix.viewModel

import o.ReflectionCache as ClassResolver
import auth.DescriptorSource
import kotlin.jvm.internal.Lambda

object DescriptorLambda : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // 通过反射取得描述字符串，为空时返回空字符串
        val idMethodName = "asBinder"
        // This is a static field, so get is given null as the receiver.
        val descriptorReflectionField = (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>).getField(idMethodName)
        val binderInterfaceObj: Any? = descriptorReflectionField.get(null)
        val binderInterface: DescriptorSource = try {
            val binderBaseReflectionObj = ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>
            val defaultBinderInterfaceReflectionObject = binderBaseReflectionObj.getMethod("INotificationSideChannel\$Default")
            val binderInterfaceBaseObj: Any? = defaultBinderInterfaceReflectionObject.invoke(binderInterfaceObj)
            // A result of any other type fails this cast inside the try, so that error also goes
            // through the catch below.
            binderInterfaceBaseObj as DescriptorSource
        } catch (e: Throwable) {
            // 反射调用抛出的异常有原因时抛出原因
            throw e.cause ?: e
        }
        return binderInterface.descriptor as String? ?: ""
    }
}
