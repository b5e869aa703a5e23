/*
 * Keeps a builder and a setMaxWaitTime; when the base class calls
 * INotificationSideChannel$Default, it passes the builder's static accessor result through
 * MediaSessionCompat$ResultReceiverWrapper.Default and hands the stored time to notify on the
 * result.
 */
package o;

final class isFastestIntervalExplicitlySet extends setSmallestDisplacement {
    final setMaxWaitTime RemoteActionCompatParcelizer;
    final LocationSettingsRequest$Builder cancel;

    isFastestIntervalExplicitlySet(LocationSettingsRequest$Builder builder, setMaxWaitTime time) {
        // The builder is also given to the base class, together with true.
        super(builder, true);
        this.cancel = builder;
        this.RemoteActionCompatParcelizer = time;
    }

    @Override // o.setSmallestDisplacement
    final void INotificationSideChannel$Default() {
        MediaSessionCompat$ResultReceiverWrapper.Default.cancel(LocationSettingsRequest$Builder.INotificationSideChannel$Default(this.cancel)).notify(this.RemoteActionCompatParcelizer);
    }
}
