/*
 * Declares an empty final class with no members of its own, which cannot be subclassed.
 */
package o;

public final class CollapsingHelper {}
