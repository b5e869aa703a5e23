/*
 * Stateless StyleHook that package code creates through the TintListKey constructor, which ignores
 * its argument; the no-argument constructor is private.
 */
package o;

final class IconTintList implements StyleHook {
    private IconTintList() {
    }

    IconTintList(TintListKey key) {
    }
}
