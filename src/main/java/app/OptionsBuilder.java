/*
 * Fluent builder holding a flag, listener, delegate, auto-hide and ripple-radius option. Each
 * setter stores its argument and returns the same builder for chaining, and build passes the
 * builder itself, plus null, to the Options constructor.
 */
package app;

public final class OptionsBuilder {
    /**
     * These fields are package-private, so this package can read them directly; only delegate is
     * private.
     */
    Boolean flag;
    OptionsListener listener;
    private OptionsDelegate delegate;
    AutoHideOption autoHide;
    RippleRadiusOption rippleRadius;


    public final Options build() {
        return new Options(this, null);
    }

    public final OptionsBuilder setRippleRadius(RippleRadiusOption rippleRadius) {
        this.rippleRadius = rippleRadius;
        return this;
    }

    public final OptionsBuilder setListener(OptionsListener listener) {
        this.listener = listener;
        return this;
    }

    public final OptionsBuilder setAutoHide(AutoHideOption autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public final OptionsBuilder setFlag(Boolean bool) {
        this.flag = bool;
        return this;
    }

    // Static accessor for the private delegate field.
    static OptionsDelegate getDelegate(OptionsBuilder builder) {
        return builder.delegate;
    }

    public final OptionsBuilder setDelegate(OptionsDelegate delegate) {
        this.delegate = delegate;
        return this;
    }
}
