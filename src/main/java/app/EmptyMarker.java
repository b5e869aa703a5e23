/*
 * Package-private final class with no members and no behaviour.
 */
package app;

final class EmptyMarker
{
}
