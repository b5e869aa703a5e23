/*
 * Runtime-visible annotation for method parameters that names an encoding, "binary" by default,
 * and an optional name.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    String encoding() default "binary";

    String name() default "";
}
