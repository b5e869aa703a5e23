/*
 * Runtime-retained, documented annotation for method parameters that names an encoding, "binary"
 * when none is given.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodingType {
    String encoding() default "binary";
}
