/*
 * Holds five values taken from an ElevationOverlayProvider when built, each exposed through a
 * getter of the same name. The fields are final, so a built instance never changes which objects
 * it refers to. The Firebase @Encodable annotation marks the class for encoder generation.
 */
package o;

import com.google.firebase.encoders.annotations.Encodable;

@Encodable
public final class OverlayConfig {
    private final OverlayPrimary first;
    private final Boolean flag;
    private final OverlayListener listener;
    private final ChipDrawable$Delegate delegate;
    private final OverlaySecondary second;

    OverlayConfig(ElevationOverlayProvider elevationOverlayProvider, OverlayFilter filter) {
        this.first = elevationOverlayProvider.notify;
        this.second = elevationOverlayProvider.cancel;
        this.flag = elevationOverlayProvider.cancelAll;
        this.listener = elevationOverlayProvider.INotificationSideChannel;
        // Unlike the other four values, this one comes from a static call on the provider class
        // rather than a field read.
        this.delegate = ElevationOverlayProvider.INotificationSideChannel$Default(elevationOverlayProvider);
    }

    public final OverlayPrimary first() {
        return this.first;
    }

    public final Boolean flag() {
        return this.flag;
    }

    public final OverlayListener listener() {
        return this.listener;
    }

    public final OverlaySecondary second() {
        return this.second;
    }

    public final ChipDrawable$Delegate delegate() {
        return this.delegate;
    }
}
