/*
 * Generic subclass of OneoffTask$Builder that adds no members, with ContainingType bounded by
 * setHeight.
 */
package o;

public final class getPeriod<ContainingType extends setHeight, Type> extends OneoffTask$Builder<ContainingType, Type> {
}
