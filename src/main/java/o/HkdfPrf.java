/*
 * Holds two ints and a Keyset$Key$Builder that round-trip through a sequence. The first
 * constructor reads them from positions 0, 1 and 2 of an AesCtrKeyOrBuilder, and
 * INotificationSideChannel() appends them to a setHkdfHashType in that same order before wrapping
 * it.
 */
package o;

public final class HkdfPrf extends AesCtrKey {
    public final int INotificationSideChannel$Default;
    public final int cancel;
    public final Keyset$Key$Builder notify;

    public HkdfPrf(AesCtrKeyOrBuilder aesCtrKeyOrBuilder) {
        // The casts expect an AesCtrKeyFormatOrBuilder at positions 0 and 1 and an
        // AesCtrKeyFormat$Builder at position 2; any other type throws ClassCastException.
        this.INotificationSideChannel$Default = ((AesCtrKeyFormatOrBuilder) aesCtrKeyOrBuilder.notify(0)).setDefaultImpl();
        this.cancel = ((AesCtrKeyFormatOrBuilder) aesCtrKeyOrBuilder.notify(1)).setDefaultImpl();
        this.notify = new Keyset$Key$Builder(((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(2)).INotificationSideChannel);
    }

    public HkdfPrf(int i, int i2, Keyset$Key$Builder keyBuilder) {
        this.INotificationSideChannel$Default = i;
        this.cancel = i2;
        this.notify = new Keyset$Key$Builder(keyBuilder);
    }

    @Override // o.AesCtrKey
    public final AesCtrParams INotificationSideChannel() {
        setHkdfHashType type = new setHkdfHashType();
        type.INotificationSideChannel$Default(new AesCtrKeyFormatOrBuilder(this.INotificationSideChannel$Default));
        type.INotificationSideChannel$Default(new AesCtrKeyFormatOrBuilder(this.cancel));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.notify.INotificationSideChannel()));
        return new AesGcmSivKeyFormatOrBuilder(type);
    }
}
