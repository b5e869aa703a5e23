/*
 * Transport that turns each sent or scheduled event into a send request carrying this transport's
 * fixed context, name, transformer and encoding, and hands that request with the callback to a
 * RequestSender. No transformation happens here; the transformer travels inside the request.
 */
package core;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

public final class EventTransport<T> implements Transport<T> {
    private final Encoding encoding;
    private final RequestSender sender;
    private final TransportContext transportContext;
    private final String transportName;
    private final Transformer<T, byte[]> transformer;

    public EventTransport(TransportContext transportContext, String str, Encoding encoding, Transformer<T, byte[]> transformer, RequestSender sender) {
        this.transportContext = transportContext;
        this.transportName = str;
        this.encoding = encoding;
        this.transformer = transformer;
        this.sender = sender;
    }

    @Override
    public final void send(Event<T> event) {
        // Sending is scheduling with the shared NoOpScheduleCallback instance, so the caller
        // supplies no callback.
        schedule(event, NoOpScheduleCallback.INSTANCE);
    }

    @Override
    public final void schedule(Event<T> event, TransportScheduleCallback transportScheduleCallback) {
        this.sender.send(new SimpleSendRequest.Builder().setTransportContext(this.transportContext).setEvent(event).setTransportName(this.transportName).setTransformer(this.transformer).setEncoding(this.encoding).build(), transportScheduleCallback);
    }
}
