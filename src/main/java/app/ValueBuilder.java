/*
 * Cloneable ValueSource that builds BuiltValue instances and can merge an existing value in.
 */
package app;

public interface ValueBuilder extends ValueSource, Cloneable {
    BuiltValue build();

    ValueBuilder mergeFrom(BuiltValue value);

    BuiltValue buildPartial();
}
