/*
 * Declares an empty public final type with no fields or methods.
 */
package o;

public final class CompatPaddingFlag {}
