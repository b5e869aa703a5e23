/*
 * Memberless marker annotation kept at runtime, so reflection can see it.
 */
package auth;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@MetaAnnotation
public @interface SelfLoopAllowed {
}
