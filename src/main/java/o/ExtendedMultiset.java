/*
 * Guava Multiset subtype that adds no members of its own.
 */
package o;

public interface ExtendedMultiset extends com.google.common.collect.Multiset {
}
