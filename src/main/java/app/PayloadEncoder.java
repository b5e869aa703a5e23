/*
 * Turns a logging payload held by an ElevationOverlayProvider into bytes. Callers get an instance
 * from of, may replace the LogOptions with withConfig and attach metadata with withRadius, then
 * call encode. encode writes the format and enabled flags into the options, hands the built config
 * to the provider, and serializes the provider's payload as UTF-8 JSON or in binary form.
 * describeSource reports the payload's source value, or "NA" when there is none.
 */
package app;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.UnsupportedEncodingException;

import o.ElevationOverlayProvider;
import o.MediaSessionCompat$ResultReceiverWrapper;

public final class PayloadEncoder {
    private final ElevationOverlayProvider provider;
    /**
     * Starts as a fresh LogOptions; encode overwrites its format and enabled flags on every call.
     */
    private LogOptions config = new LogOptions();

    public static PayloadEncoder of(ElevationOverlayProvider elevationOverlayProvider) {
        return new PayloadEncoder(elevationOverlayProvider);
    }

    public final String describeSource() {
        SourceInfo source = this.provider.INotificationSideChannel$Default().getSource();
        if (source == null || StringChecks.isEmpty(source.getValue())) {
            return "NA";
        }
        // Only a non-empty source value reaches this conversion, and its result is cast to String.
        return (String) MediaSessionCompat$ResultReceiverWrapper.Default.cancel((Object) source.getValue());
    }

    public final byte[] encode(int i, boolean z) {
        // The options object is changed in place, so a LogOptions passed to withConfig is changed
        // for its caller too.
        this.config.setJsonFormat(Boolean.valueOf(i == 0));
        this.config.setEnabled(Boolean.valueOf(z));
        // The options are built and handed to the provider before the payload is read and encoded.
        this.provider.INotificationSideChannel(this.config.build());
        try {
            EncodingSetup.prepare();
            // Format 0 is written as JSON, any other as binary.
            if (i == 0) {
                LogPayload payload = this.provider.INotificationSideChannel$Default();
                return new JsonDataEncoderBuilder().configureWith(LogEncodingConfig.CONFIG).ignoreNullValues(true).build().encode(payload).getBytes("utf-8");
            }
            LogPayload payload = this.provider.INotificationSideChannel$Default();
            BinaryEncoderBuilder builder = new BinaryEncoderBuilder();
            LogEncodingConfig.CONFIG.configure(builder);
            return builder.build().encode(payload);
        } catch (UnsupportedEncodingException e) {
            // Of the calls here, only getBytes("utf-8") on the JSON branch declares this checked
            // exception; it is rethrown unchecked with the cause kept.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Returns this so calls can be chained before encode.
     */
    public final PayloadEncoder withRadius(LogMetadata metadata) {
        this.provider.INotificationSideChannel$Default(metadata);
        return this;
    }

    private PayloadEncoder(ElevationOverlayProvider elevationOverlayProvider) {
        this.provider = elevationOverlayProvider;
    }

    /**
     * Replaces the options as a whole; call it before encode, since encode only sets two flags on
     * whatever object is held.
     */
    public final PayloadEncoder withConfig(LogOptions options) {
        this.config = options;
        return this;
    }
}
