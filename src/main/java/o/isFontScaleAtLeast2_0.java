/*
 * Declares a class implementing onSubMenuSelected for getFallbackFont, with no members of its own.
 */
package o;

final class isFontScaleAtLeast2_0 implements onSubMenuSelected<getFallbackFont> {
}
