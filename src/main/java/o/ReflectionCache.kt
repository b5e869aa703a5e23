@file:JvmName("ReflectionCache")

package o

import androidx.navigation.NavArgs
import android.os.Bundle
import java.lang.reflect.Method

/**
 * Parameter-type list for a lookup of a method taking one Bundle.
 */
internal val bundleClasses: Array<Class<Bundle>> = arrayOf(Bundle::class.java)

/**
 * Keyed by NavArgs class, holding the Method resolved for it.
 */
internal val methodCache: MethodCache<ClassReference<out NavArgs>, Method> = MethodCache()
