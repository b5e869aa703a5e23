/*
 * Builds a method's name, then its parameter descriptors in parentheses, then its return
 * descriptor.
 */
package o

import java.lang.reflect.Method

object MethodSignature {
  @JvmStatic
  fun Method.signature(): String =
    "$name(${parameterTypes.joinToString(separator = "", transform = { ClassDescriptors.descriptorOf(it) })})${ClassDescriptors.descriptorOf(returnType)}"
}
