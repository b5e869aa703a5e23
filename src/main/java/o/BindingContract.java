/*
 * Subtype of BaseContract that declares no members of its own.
 */
package o;

public interface BindingContract extends BaseContract {
}
