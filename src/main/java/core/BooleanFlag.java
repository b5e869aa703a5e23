/*
 * Marks elements with one boolean value, kept at runtime and shown in generated docs.
 */
package core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BooleanFlag {
    boolean value();
}
