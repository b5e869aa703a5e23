/*
 * Base of a present-or-absent value: absent() returns the shared AbsentValue instance, of() wraps
 * the value in PresentValue.
 */
package o;

import java.io.Serializable;

public abstract class OptionalValue<T> implements Serializable {

    public static <T> OptionalValue<T> absent(){
        return (OptionalValue<T>) AbsentValue.INSTANCE;
    }

    public abstract T get();

    public static <T> OptionalValue<T> of(T t) {
        return new PresentValue<T>(t);
    }

    OptionalValue() {

    }

    public abstract boolean isPresent();
}
