/*
 * Helpers for creating typed dynamic proxies and for checking whether a type string appears in a
 * required list.
 */
package o;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtil {
    public static <T> T newProxy(Class<T> clazz, InvocationHandler handler) {
        // A null handler yields null instead of a proxy; otherwise clazz must be an interface for
        // Proxy.newProxyInstance.
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(ProxyUtil.class.getClassLoader(), new Class[]{clazz}, handler));
    }

    public static boolean isTrusted(Collection<String> requiredTypes, String type) {
        // For example, with type "x" and a list holding only "x:dev", this returns true on a
        // userdebug build and false on a user build.
        return requiredTypes.contains(type) || (("".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && requiredTypes.contains(type + ":dev"));
    }
}
