/*
 * Holds two int values and an optional HashKeyParams. It is built either directly or by reading
 * elements 0 to 3 of a sequence, and it writes them back out as a four-element sequence in the
 * same order.
 */
package o;

public final class HashParams extends AesCtrKey {
    public final int secondValue;
    public final int firstValue;
    public final HashKeyParams hmacParams;
    private final AesCtrKeyFormatOrBuilder keyBuilder;

    public HashParams(AesCtrKeyOrBuilder keyOrBuilder) {
        // Element 0 is kept as an object and written back unchanged, while elements 1 and 2 are
        // reduced to ints.
        this.keyBuilder = AesCtrKeyFormatOrBuilder.INotificationSideChannel(keyOrBuilder.notify(0));
        this.firstValue = AesCtrKeyFormatOrBuilder.INotificationSideChannel(keyOrBuilder.notify(1)).setDefaultImpl();
        this.secondValue = AesCtrKeyFormatOrBuilder.INotificationSideChannel(keyOrBuilder.notify(2)).setDefaultImpl();
        SequenceElement element = keyOrBuilder.notify(3);
        // Element 3 is reused if it is already a HashKeyParams and wrapped if it is some other
        // element. If the element is missing, the field becomes null.
        this.hmacParams = element instanceof HashKeyParams ? (HashKeyParams) element : element != null ? new HashKeyParams(AesCtrKeyOrBuilder.cancelAll(element)) : null;
    }

    public HashParams(int firstValue, int secondValue, HashKeyParams hashKeyParams) {
        // Without a source sequence, element 0 is a zero value.
        this.keyBuilder = new AesCtrKeyFormatOrBuilder(0L);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.hmacParams = hashKeyParams;
    }

    @Override
    public final AesCtrParams INotificationSideChannel() {
        ParamsBuilder type = new ParamsBuilder();
        type.add(this.keyBuilder);
        type.add(new AesCtrKeyFormatOrBuilder(this.firstValue));
        type.add(new AesCtrKeyFormatOrBuilder(this.secondValue));
        // Adds the elements in the same order the sequence constructor reads them, at indexes 0 to
        // 3.
        type.add(this.hmacParams);
        return new AesGcmSivKeyFormatOrBuilder(type);
    }
}
