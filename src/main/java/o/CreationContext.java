/*
 * Contract for objects that expose a single integer value.
 */
package o;

public interface CreationContext {
    int getValue();
}
