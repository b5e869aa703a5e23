/*
 * Converts any object to its String.valueOf text and hands it, with a fixed UTF-8 plain-text media
 * type, to SharedPrefKeysetWriter.INotificationSideChannel.
 */
package o;

final class PlainTextConverter<T> implements RsaSsaPssPublicKey {
    static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();
    private static final setKeyStore MEDIA_TYPE = setKeyStore.notify("text/plain; charset=UTF-8");

    private PlainTextConverter() {
    }

    @Override
    public final Object INotificationSideChannel$Default(Object obj) {
        // String.valueOf turns null into the text "null" instead of failing.
        return SharedPrefKeysetWriter.INotificationSideChannel(MEDIA_TYPE, String.valueOf(obj));
    }
}
