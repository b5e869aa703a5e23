package o;

/**
 * Supplies a default Port through a single method that holds no state.
 */
public interface PortProvider {
    Port getDefaultPort();
}
