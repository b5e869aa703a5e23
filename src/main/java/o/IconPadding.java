/*
 * Package-private class with no fields or methods, so it carries no state or behavior.
 */
package o;

final class IconPadding {
}
