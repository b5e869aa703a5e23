/*
 * Fluent builder holding a RippleColor source; build hands the builder itself to a new
 * ColorStateResult.
 */
package o;

public final class ColorStateBuilder {
    RippleColor colorSource;

    public final ColorStateBuilder setColorSource(RippleColor rippleColor) {
        this.colorSource = rippleColor;
        return this;
    }

    public final ColorStateResult build() {
        return new ColorStateResult(this, null);
    }
}
