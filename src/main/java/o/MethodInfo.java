/*
 * Pairs a reflected method with its annotation list and renders them as DeclaringClass.method()
 * followed by the list.
 */
package o;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInfo {
    final Method method;
    private final List<?> annotations;

    MethodInfo(Method method, List<?> list) {
        this.method = method;
        // The list is wrapped rather than copied, so later changes to the caller's list still show
        // through this read-only view.
        this.annotations = Collections.unmodifiableList(list);
    }

    public final String toString() {
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.annotations});
    }
}
