/*
 * Makes Module a subtype of BaseModule without adding any members.
 */
package o;

public interface Module extends BaseModule {
}
