/*
 * Gate whose state is read as a single boolean through isEnabled.
 */
package o;

public interface BooleanGate extends BaseGate {
    boolean isEnabled();
}
