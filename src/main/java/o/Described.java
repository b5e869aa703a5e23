/*
 * Runtime-retained annotation for methods, readable through reflection, with a required value, an
 * optional label and a flag.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Described {

    String label() default "";

    String value();

    // The flag is off unless a use sets it explicitly.
    boolean enabled() default false;
}
