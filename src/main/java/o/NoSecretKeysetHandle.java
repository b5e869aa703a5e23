/*
 * Declares no members of its own and only extends PrimitiveSet.
 */
package o;

public interface NoSecretKeysetHandle extends PrimitiveSet {
}
