/*
 * Turns a Call into another return type, and the Factory picks an adapter from a declared type and
 * its annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    public static abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations);
    }

    T adapt(Call<R> call);

    Type responseType();
}
