/*
 * Marker interface that adds nothing to BaseContract.
 */
package o;

public interface ExtendedContract extends BaseContract {}
