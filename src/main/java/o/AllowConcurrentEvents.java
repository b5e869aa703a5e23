/*
 * Interface that declares no members of its own and only inherits those of DeadEvent.
 */
package o;

public interface AllowConcurrentEvents extends DeadEvent {
}
