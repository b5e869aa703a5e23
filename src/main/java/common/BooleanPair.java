/*
 * Declares read access to two boolean values through two separate accessors.
 */
package common;

public interface BooleanPair {
    boolean first();

    boolean second();
}
