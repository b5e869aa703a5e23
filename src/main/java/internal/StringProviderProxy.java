/*
 * Binder proxy that routes IStringProvider calls through BaseProxy using that interface
 * descriptor.
 */
package internal;

import android.os.IBinder;

public final class StringProviderProxy extends BaseProxy implements StringProvider {
    StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
