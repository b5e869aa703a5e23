/*
 * Holds two reflected Field references, getter and setter, and has no logic.
 */
package o;

import java.lang.reflect.Field;

public final class ReflectionFields {
    Field getter;
    Field setter;
}
