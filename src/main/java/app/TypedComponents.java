/*
 * Read-only class-keyed component map taken from a Builder.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypedComponents {
    public final Map<Class<?>, Object> components;

    public TypedComponents(Builder builder) {
        // Copied before wrapping, so later builder changes don't reach this instance and writes to
        // the result throw.
        this.components = Collections.unmodifiableMap(new HashMap(builder.components));
    }

    public static final class Builder {
        final Map<Class<?>, Object> components = new HashMap();

        Builder() {
        }
    }
}
