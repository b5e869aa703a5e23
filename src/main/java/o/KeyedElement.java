/*
 * Gives Keyed a second type name without adding any members.
 */
package o;

public interface KeyedElement extends Keyed {

}
