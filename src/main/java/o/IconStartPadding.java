/*
 * Stateless class that package code creates through the StartPaddingKey constructor, which ignores
 * its argument.
 */
package o;

final class IconStartPadding {
    private IconStartPadding() {
    }

    IconStartPadding(StartPaddingKey key) {
    }
}
