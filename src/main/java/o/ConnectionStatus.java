package o;

/**
 * Declares a package-private final class that implements TypedProvider for ProvidedValue, with an
 * empty body.
 */
final class ConnectionStatus implements TypedProvider<ProvidedValue> {}
