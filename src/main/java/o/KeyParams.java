/*
 * Holds four encoded parameters, each with a default, and converts between them and a tagged
 * sequence. Decoding starts from the defaults and overwrites only the fields whose tags 0 to 3
 * appear. build does the reverse, so a decoded and rebuilt value leaves omitted fields omitted.
 * wrap is the entry point for turning an arbitrary encoded object into an instance.
 */
package o;

public final class KeyParams extends EncodableObject {
    /**
     * DEFAULT_SECOND nests DEFAULT_FIRST, so this line must stay above it; otherwise the static
     * initialiser would see null.
     */
    private static ParameterSpec DEFAULT_FIRST = new ParameterSpec(DefaultIds.FIRST_ID, DefaultParams.INSTANCE);
    private static ParameterSpec DEFAULT_SECOND = new ParameterSpec(WrapperIds.DEFAULT_ID, DEFAULT_FIRST);
    private static EncodedInteger DEFAULT_THIRD = new EncodedInteger(20L);
    private static EncodedInteger DEFAULT_FOURTH = new EncodedInteger(1L);
    public ParameterSpec first;
    public ParameterSpec second;
    public EncodedInteger third;
    private EncodedInteger fourth;

    private KeyParams(EncodedSequence sequence) {
        this.first = DEFAULT_FIRST;
        this.second = DEFAULT_SECOND;
        this.third = DEFAULT_THIRD;
        this.fourth = DEFAULT_FOURTH;
        int i = 0;
        // Elements are read in order, so when a tag appears twice the later element wins; each
        // element must be a TaggedValue or the cast fails.
        while (i != sequence.size()) {
            TaggedValue tagged = (TaggedValue) sequence.get(i);
            switch (tagged.tag) {
                case 0:
                    EncodedSequence firstSequence = EncodedSequence.fromTagged(tagged, true);
                    this.first = firstSequence == null ? null : new ParameterSpec(EncodedSequence.from((Object) firstSequence));
                    break;
                case 1:
                    EncodedSequence secondSequence = EncodedSequence.fromTagged(tagged, true);
                    this.second = secondSequence == null ? null : new ParameterSpec(EncodedSequence.from((Object) secondSequence));
                    break;
                case 2:
                    this.third = EncodedInteger.fromTagged(tagged, true);
                    break;
                case 3:
                    this.fourth = EncodedInteger.fromTagged(tagged, true);
                    break;
                default:
                    // A tag outside 0 to 3 rejects the whole sequence instead of skipping that
                    // element.
                    throw new IllegalArgumentException("unknown tag");
            }
            i++;
        }
    }

    // Only values that differ from their defaults are written.
    @Override
    public final EncodedValue build() {
        ValueList values = new ValueList(4);
        boolean firstIsDefault = this.first.equals(DEFAULT_FIRST);
        if (!firstIsDefault) {
            values.add(new TaggedEncoding(true, 0, this.first));
        }
        boolean secondIsDefault = this.second.equals(DEFAULT_SECOND);
        if (!secondIsDefault) {
            values.add(new TaggedEncoding(true, 1, this.second));
        }
        // The identity check covers the shared default object, and valueEquals catches an equal
        // value that was decoded separately. For example, a third value of 20 read from input is
        // still omitted, while 32 is written under tag 2.
        boolean thirdIsDefault = this.third == DEFAULT_THIRD || this.third.valueEquals(DEFAULT_THIRD);
        if (!thirdIsDefault) {
            values.add(new TaggedEncoding(true, 2, this.third));
        }
        boolean fourthIsDefault = this.fourth == DEFAULT_FOURTH || this.fourth.valueEquals(DEFAULT_FOURTH);
        if (!fourthIsDefault) {
            values.add(new TaggedEncoding(true, 3, this.fourth));
        }
        return new SequenceEncoding(values);
    }

    public KeyParams() {
        this.first = DEFAULT_FIRST;
        this.second = DEFAULT_SECOND;
        this.third = DEFAULT_THIRD;
        this.fourth = DEFAULT_FOURTH;
    }

    public KeyParams(ParameterSpec first, ParameterSpec second, EncodedInteger third, EncodedInteger fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Returns an existing instance as it is and null for null. Any other object is decoded as a
     * sequence, which can throw on an unknown tag.
     */
    public static KeyParams wrap(Object obj) {
        if (obj instanceof KeyParams) {
            return (KeyParams) obj;
        }
        if (obj != null) {
            return new KeyParams(EncodedSequence.from(obj));
        }
        return null;
    }
}
