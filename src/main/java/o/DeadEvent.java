/*
 * Declares an empty public interface in package o with no members.
 */
package o;

public interface DeadEvent {
}
