/*
 * Fluent setter chain over a wrapped getAvailableFeatures held in the inherited notify field. Each
 * setter first checks the inherited cancel flag and, if it is set, calls asInterface() and clears
 * it. It then stores one value and returns this, so calls can be chained.
 */
package o;

public final class connect extends getFlex<getAvailableFeatures, connect> {
    private connect() {
        // Private, so outside this class instances come only through the package-private
        // constructor below, which passes the same zzh.
        super(getAvailableFeatures.zzh);
    }

    public final connect INotificationSideChannel(GcmNetworkManager gcmNetworkManager) {
        // Clearing the flag right after asInterface() means repeated setters call it once until
        // cancel is set again.
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        ((getAvailableFeatures) this.notify).zzg = gcmNetworkManager;
        return this;
    }

    public final connect notify(GcmNetworkManager gcmNetworkManager) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        ((getAvailableFeatures) this.notify).zzf = gcmNetworkManager;
        return this;
    }

    public final connect INotificationSideChannel$Default(int i) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        // Unlike the two GcmNetworkManager setters, this one and cancelAll store through static
        // helpers of getAvailableFeatures instead of assigning a field.
        getAvailableFeatures.access$1300((getAvailableFeatures) this.notify, i);
        return this;
    }

    public final connect cancelAll(Api$ApiOptions$NotRequiredOptions options) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        getAvailableFeatures.access$1200((getAvailableFeatures) this.notify, options);
        return this;
    }

    connect(getEndpointPackageName name) {
        super(getAvailableFeatures.zzh);
    }
}
