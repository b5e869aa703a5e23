/*
 * Declares no members; it only extends PrimitiveSet under this name.
 */
package app;

import o.PrimitiveSet;

public interface PrimitiveSetView extends PrimitiveSet {
}
