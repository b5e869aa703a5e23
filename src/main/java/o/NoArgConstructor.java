/*
 * Wraps a reflective zero-argument Constructor, invokes it on each construct call, and turns
 * reflection failures into unchecked exceptions.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class NoArgConstructor implements InstanceConstructor {
    private Constructor constructor;

    NoArgConstructor(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        try {
            // Constructor.newInstance treats the null argument array as no arguments.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            StringBuilder stringBuilder = new StringBuilder("Failed to invoke ");
            stringBuilder.append(this.constructor);
            stringBuilder.append(" with no args");
            throw new RuntimeException(stringBuilder.toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder stringBuilder2 = new StringBuilder("Failed to invoke ");
            stringBuilder2.append(this.constructor);
            stringBuilder2.append(" with no args");
            throw new RuntimeException(stringBuilder2.toString(), e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }
}
