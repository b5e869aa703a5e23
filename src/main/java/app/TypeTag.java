/*
 * A marker interface with no members, parameterised by a type bounded by Tagged.
 */
package app;

public interface TypeTag<T extends Tagged> {}
