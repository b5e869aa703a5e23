/*
 * Single-method callback through which a ProvidedFactory is handed to the implementer.
 */
package app;

public interface FactoryCallback {
    void onFactory(ProvidedFactory factory);
}
