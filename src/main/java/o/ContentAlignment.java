package o;

/**
 * An empty package-private class that has no members or behaviour.
 */
final class ContentAlignment {
}
