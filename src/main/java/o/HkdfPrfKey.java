/*
 * Holds two ints and five byte arrays that move to and from a seven-element sequence in a fixed
 * order: the two ints, then cancel, INotificationSideChannel$Default, notify,
 * INotificationSideChannel and cancelAll. The sequence constructor reads positions 0 to 6, and
 * INotificationSideChannel() appends in the same order, so the two must change together.
 */
package o;

public final class HkdfPrfKey extends AesCtrKey {
    public int INotificationSideChannel$Stub;
    public int getDefaultImpl;
    public byte[] cancel;
    public byte[] INotificationSideChannel;
    public byte[] INotificationSideChannel$Default;
    public byte[] cancelAll;
    public byte[] notify;

    /**
     * Field order differs from parameter order here. keyData lands in notify (position 4),
     * keyData2 in INotificationSideChannel (position 5) and keyBuilder's bytes in cancelAll
     * (position 6), while status and statusValue fill positions 2 and 3.
     */
    public HkdfPrfKey(int i, int i2, clearStatus status, setStatusValue statusValue, hasKeyData keyData, hasKeyData keyData2, Keyset$Key$Builder keyBuilder) {
        this.INotificationSideChannel$Stub = i;
        this.getDefaultImpl = i2;
        this.cancel = MediaSessionCompat$QueueItem.asBinder(status.cancel);
        this.INotificationSideChannel$Default = statusValue.cancelAll();
        this.cancelAll = keyBuilder.INotificationSideChannel();
        this.notify = keyData.cancel();
        this.INotificationSideChannel = keyData2.cancel();
    }

    /**
     * Positions 0 and 1 are cast to AesCtrKeyFormatOrBuilder and positions 2 to 6 to
     * AesCtrKeyFormat$Builder. Each array field is assigned that element's array reference
     * directly.
     */
    public HkdfPrfKey(AesCtrKeyOrBuilder aesCtrKeyOrBuilder) {
        this.INotificationSideChannel$Stub = ((AesCtrKeyFormatOrBuilder) aesCtrKeyOrBuilder.notify(0)).setDefaultImpl();
        this.getDefaultImpl = ((AesCtrKeyFormatOrBuilder) aesCtrKeyOrBuilder.notify(1)).setDefaultImpl();
        this.cancel = ((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(2)).INotificationSideChannel;
        this.INotificationSideChannel$Default = ((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(3)).INotificationSideChannel;
        this.notify = ((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(4)).INotificationSideChannel;
        this.INotificationSideChannel = ((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(5)).INotificationSideChannel;
        this.cancelAll = ((AesCtrKeyFormat$Builder) aesCtrKeyOrBuilder.notify(6)).INotificationSideChannel;
    }

    @Override // o.AesCtrKey
    public final AesCtrParams INotificationSideChannel() {
        setHkdfHashType type = new setHkdfHashType();
        type.INotificationSideChannel$Default(new AesCtrKeyFormatOrBuilder(this.INotificationSideChannel$Stub));
        type.INotificationSideChannel$Default(new AesCtrKeyFormatOrBuilder(this.getDefaultImpl));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.cancel));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.INotificationSideChannel$Default));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.notify));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.INotificationSideChannel));
        type.INotificationSideChannel$Default(new AesGcmKeyFormat$Builder(this.cancelAll));
        return new AesGcmSivKeyFormatOrBuilder(type);
    }
}
