/*
 * Fetches an InputStream for requireView's URL and headers. It builds a setKeyUri request, runs it
 * through a call made by the factory, and reports the result to the callback passed to notify.
 * notify must come first, because it stores the callback and the call; the response and failure
 * methods then answer through that callback. Cleanup closes the stream and the body, and
 * cancellation stops the call.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class isCancelable implements equals<InputStream>, createEciesAeadHkdfKeyTemplate {
    /**
     * The in-flight call; it is volatile so that a cancel from another thread sees the value
     * notify stored.
     */
    private volatile RsaKemHybridDecrypt cancel;
    private InputStream cancelAll;
    private hmacSha256Template INotificationSideChannel$Default;
    private equals.INotificationSideChannel<? super InputStream> INotificationSideChannel;
    private final RsaKemHybridDecrypt.cancelAll factory;
    private final requireView request;

    public isCancelable(RsaKemHybridDecrypt.cancelAll cancelall, requireView requireview) {
        this.factory = cancelall;
        this.request = requireview;
    }

    @Override // o.equals
    public final void notify(writeToParcel writetoparcel, equals.INotificationSideChannel<? super InputStream> iNotificationSideChannel) {
        generateNewAeadKey.INotificationSideChannel iNotificationSideChannel2;
        // Starts a request builder from the URL, then copies each header after
        // generateNewAeadKey.notify checks its name and value.
        setKeyUri.INotificationSideChannel cancel = new setKeyUri.INotificationSideChannel().cancel(this.request.cancelAll());
        for (Map.Entry<String, String> entry : this.request.cancel.cancel().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            iNotificationSideChannel2 = (generateNewAeadKey.INotificationSideChannel) ((setKeyUri.INotificationSideChannel) cancel).INotificationSideChannel;
            generateNewAeadKey.notify notifyVar = generateNewAeadKey.cancelAll;
            generateNewAeadKey.notify.notify(key);
            generateNewAeadKey.notify notifyVar2 = generateNewAeadKey.cancelAll;
            generateNewAeadKey.notify.INotificationSideChannel$Default(value, key);
            iNotificationSideChannel2.notify(key, value);
        }
        setKeyUri INotificationSideChannel$Default = cancel.INotificationSideChannel$Default();
        this.INotificationSideChannel = iNotificationSideChannel;
        // The callback is stored before the call starts with this object as its listener, because
        // the response or failure methods can run as soon as the call starts.
        this.cancel = this.factory.INotificationSideChannel$Default(INotificationSideChannel$Default);
        this.cancel.INotificationSideChannel$Default(this);
    }

    @Override
    public final void INotificationSideChannel$Default(IOException iOException) {
        this.INotificationSideChannel.cancelAll(iOException);
    }

    @Override
    public final void cancelAll(SharedPrefKeysetReader sharedPrefKeysetReader) {
        // Keeps the body for cleanup. Codes 200 to 299 succeed; any other code, such as 404,
        // becomes an HttpException carrying the message and the code.
        this.INotificationSideChannel$Default = sharedPrefKeysetReader.INotificationSideChannel$Default;
        int code = sharedPrefKeysetReader.cancelAll;
        if (200 <= code && 299 >= code) {
            hmacSha256Template hmacsha256template = this.INotificationSideChannel$Default;
            java.util.Objects.requireNonNull(hmacsha256template, "Argument must not be null");
            long length = hmacsha256template.INotificationSideChannel$Default();
            InputStream stream = this.INotificationSideChannel$Default.cancel().asBinder();
            // Wraps the body's stream together with the body's content length, and keeps the
            // wrapper so cleanup can close it.
            suppressLayout suppresslayout = new suppressLayout(stream, length);
            this.cancelAll = suppresslayout;
            this.INotificationSideChannel.INotificationSideChannel(suppresslayout);
            return;
        }
        this.INotificationSideChannel.cancelAll(new com.bumptech.glide.load.HttpException(sharedPrefKeysetReader.INotificationSideChannel$Stub, sharedPrefKeysetReader.cancelAll));
    }

    @Override // o.equals
    public final void cancelAll() {
        try {
            // A failure to close the stream is ignored so that cleanup still closes the body and
            // drops the callback.
            InputStream inputStream = this.cancelAll;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException unused) {
        }
        hmacSha256Template hmacsha256template = this.INotificationSideChannel$Default;
        if (hmacsha256template != null) {
            hmacsha256template.close();
        }
        this.INotificationSideChannel = null;
    }

    @Override // o.equals
    public final void INotificationSideChannel$Default() {
        // Does nothing if notify has not created a call yet.
        RsaKemHybridDecrypt rsaKemHybridDecrypt = this.cancel;
        if (rsaKemHybridDecrypt != null) {
            rsaKemHybridDecrypt.cancelAll();
        }
    }

    @Override // o.equals
    public final Class<InputStream> INotificationSideChannel() {
        return InputStream.class;
    }

    @Override // o.equals
    public final onAttach cancel() {
        return onAttach.REMOTE;
    }
}
