/*
 * Parses a sequence of 3 to 7 elements into typed fields and can rebuild a sequence from them. The
 * constructor walks the input with a running index: an optional leading format, then wrapped,
 * publicKey and primary at fixed offsets, then optional secondary, tail and dem entries recognised
 * by element type. INotificationSideChannel emits the fields back in that same order, skipping
 * optional ones that are null.
 */
package o;

public final class ParamSequence extends AesCtrKey {
    public EcdsaPublicKey publicKey;
    private AesCtrKeyFormatOrBuilder firstFormat;
    /**
     * Filled only from a trailing tagged element; it stays null when none is present or the tagged
     * element yields nothing.
     */
    public OptionalEntry dem;
    private AlgorithmDescriptor wrapped;
    private ParamValue primary;
    private ParamValue secondary;
    private AesCtrKeyOrBuilder tail;

    @Override
    public final AesCtrParams INotificationSideChannel() {
        // The 7 passed here equals the largest element count the constructor accepts.
        ElementVector vector = new ElementVector(7);
        AesCtrKeyFormatOrBuilder aesCtrKeyFormatOrBuilder = this.firstFormat;
        if (aesCtrKeyFormatOrBuilder != null) {
            vector.add(aesCtrKeyFormatOrBuilder);
        }
        vector.add(this.wrapped);
        vector.add(this.publicKey);
        vector.add(this.primary);
        ParamValue secondaryValue = this.secondary;
        if (secondaryValue != null) {
            vector.add(secondaryValue);
        }
        AesCtrKeyOrBuilder aesCtrKeyOrBuilder = this.tail;
        if (aesCtrKeyOrBuilder != null) {
            vector.add(aesCtrKeyOrBuilder);
        }
        OptionalEntry aeadDem = this.dem;
        if (aeadDem != null) {
            // The dem entry goes out wrapped in an AesGcmSivKeyOrBuilder rather than as the bare
            // field.
            vector.add(new AesGcmSivKeyOrBuilder(aeadDem));
        }
        return new AesGcmSivKeyFormatOrBuilder(vector);
    }

    // Optional leading format element, three fixed elements, then up to three optional trailing ones.
    public ParamSequence(AesCtrKeyOrBuilder aesCtrKeyOrBuilder) {
        // Three mandatory elements plus at most four optional ones give the 3..7 range; for
        // example, a size of 2 throws with the message "Bad sequence size: 2".
        if (aesCtrKeyOrBuilder.onTransact() < 3 || aesCtrKeyOrBuilder.onTransact() > 7) {
            StringBuilder sb = new StringBuilder();
            sb.append("Bad sequence size: ");
            sb.append(aesCtrKeyOrBuilder.onTransact());
            throw new IllegalArgumentException(sb.toString());
        }
        int i = 0;
        // A leading format shifts every mandatory element by one, so the index starts at 1 instead
        // of 0.
        if (aesCtrKeyOrBuilder.notify(0) instanceof AesCtrKeyFormatOrBuilder) {
            this.firstFormat = AesCtrKeyFormatOrBuilder.INotificationSideChannel(aesCtrKeyOrBuilder.notify(0));
            i = 1;
        } else {
            this.firstFormat = null;
        }
        SequenceElement element = aesCtrKeyOrBuilder.notify(i);
        i++;
        // An element already of type AlgorithmDescriptor is reused as is, any other non-null
        // element is converted through cancelAll first, and null stays null.
        this.wrapped = element instanceof AlgorithmDescriptor ? (AlgorithmDescriptor) element
                : element != null ? new AlgorithmDescriptor(AesCtrKeyOrBuilder.cancelAll(element)) : null;
        this.publicKey = EcdsaPublicKey.notify(aesCtrKeyOrBuilder.notify(i));
        i++;
        this.primary = ParamValue.from(aesCtrKeyOrBuilder.notify(i));
        i++;
        // The secondary slot is taken only when the next element has one of these three types;
        // otherwise the index stays put, so the same element can still be tested as tail below.
        if (i < aesCtrKeyOrBuilder.onTransact() && (aesCtrKeyOrBuilder.notify(i) instanceof AesCtrParamsOrBuilder
                || aesCtrKeyOrBuilder.notify(i) instanceof AlternateParam
                || aesCtrKeyOrBuilder.notify(i) instanceof ParamValue)) {
            this.secondary = ParamValue.from(aesCtrKeyOrBuilder.notify(i));
            i++;
        }
        if (i < aesCtrKeyOrBuilder.onTransact()) {
            // A tagged element is not consumed as tail; it is left for the dem check that follows.
            if (!(aesCtrKeyOrBuilder.notify(i) instanceof TaggedElement)) {
                this.tail = AesCtrKeyOrBuilder.cancelAll(aesCtrKeyOrBuilder.notify(i));
                i++;
            }
        }
        // Example: a size-4 sequence whose first element is a format fills firstFormat, wrapped,
        // publicKey and primary, leaving the index at 4, so none of the optional checks run.
        if (i < aesCtrKeyOrBuilder.onTransact()) {
            if (aesCtrKeyOrBuilder.notify(i) instanceof TaggedElement) {
                // The tagged element is unwrapped with the flag true; a null result leaves dem
                // null.
                AesCtrKeyOrBuilder taggedSequence = AesCtrKeyOrBuilder.notify((TaggedElement) aesCtrKeyOrBuilder.notify(i), true);
                OptionalEntry aeadDem;
                if (taggedSequence != null) {
                    aeadDem = new OptionalEntry(AesCtrKeyOrBuilder.cancelAll((Object) taggedSequence));
                } else {
                    aeadDem = null;
                }
                this.dem = aeadDem;
            }
        }
    }
}
