/*
 * A MethodFilter whose shared ALLOW_ALL instance accepts every Method it is given.
 */
package app;

import java.lang.reflect.Method;

public final class AllowAllFilter implements MethodFilter {
    public static final AllowAllFilter ALLOW_ALL = new AllowAllFilter();

    @Override
    public final boolean matches(Method method) {
        return true;
    }
}
