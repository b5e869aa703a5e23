/*
 * Provides the single setMenuView instance of this class; the private constructor stops any other
 * instance being made.
 */
package o;

final class isFontScaleAtLeast1_3 implements setMenuView {
    static final setMenuView cancel = new isFontScaleAtLeast1_3();

    private isFontScaleAtLeast1_3() {
    }
}
