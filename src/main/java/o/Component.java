/*
 * Makes Component a subtype of BaseComponent without adding any members.
 */
package o;

public interface Component extends BaseComponent {
}
