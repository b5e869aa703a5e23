/*
 * Single-method interface whose implementers answer one yes-or-no query.
 */
package o;

public interface AnimatorSetCompat {
    boolean cancelAll();
}
