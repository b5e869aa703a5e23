/*
 * Holds one key as a long, five byte arrays and an optional long, and converts it to and from a
 * nested sequence. The two value constructors set version to 0 or 1 depending on which one is
 * called. The list constructor reads a two- or three-item outer sequence and a five- or six-item
 * inner one. toParams writes the inner sequence back, adds the tagged optional value only when it
 * is zero or more, and always appends part5 under tag 0.
 */
package o;

public final class HashValueKey extends BaseKey {
    /**
     * The value constructors set this to 0 or 1, but the list constructor sets it to the parsed
     * number, and toParams never reads it.
     */
    public final int version;
    public final long baseValue;
    public final byte[] part1;
    public final byte[] part2;
    public final byte[] part3;
    public final byte[] part4;
    public final byte[] part5;
    /**
     * -1 means absent; any value of zero or more is written as a tagged sixth inner item.
     */
    public final long optionalValue;
    
    public HashValueKey(
        final long baseValue,
        final byte[] part1, 
        final byte[] part2, 
        final byte[] part3, 
        final byte[] part4, 
        final byte[] part5) {
            this.version = 0;
            this.baseValue = baseValue;
            this.part1 = ByteUtil.copy(part1);
            this.part2 = ByteUtil.copy(part2);
            this.part3 = ByteUtil.copy(part3);
            this.part4 = ByteUtil.copy(part4);
            this.part5 = ByteUtil.copy(part5);
            this.optionalValue = -1L;
    }
    
    public HashValueKey(final long baseValue, final byte[] part1, final byte[] part2, final byte[] part3, final byte[] part4, final byte[] part5, final long optionalValue) {
        this.version = 1;
        this.baseValue = baseValue;
        this.part1 = ByteUtil.copy(part1);
        this.part2 = ByteUtil.copy(part2);
        this.part3 = ByteUtil.copy(part3);
        this.part4 = ByteUtil.copy(part4);
        this.part5 = ByteUtil.copy(part5);
        this.optionalValue = optionalValue;
    }
    
    public HashValueKey(final ObjectList keyList) {
        final NumberValue versionNumber = NumberValue.fromValue(keyList.get(0));
        // The version is checked before the outer size, so an unknown version fails first even
        // when the list is the wrong size.
        if (!versionNumber.isVersion(KeyVersion.VERSION_ONE) && !versionNumber.isVersion(KeyVersion.VERSION_TWO)) {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        this.version = versionNumber.intValue();
        if (keyList.size() != 2 && keyList.size() != 3) {
            throw new IllegalArgumentException("key sequence wrong size");
        }
        final ObjectList seq = ObjectList.fromObject(keyList.get(1));
        this.baseValue = NumberValue.fromValue(seq.get(0)).longValue();
        this.part1 = ByteUtil.copy(BytesWrapper.fromObject(seq.get(1)).bytes);
        this.part2 = ByteUtil.copy(BytesWrapper.fromObject(seq.get(2)).bytes);
        this.part3 = ByteUtil.copy(BytesWrapper.fromObject(seq.get(3)).bytes);
        this.part4 = ByteUtil.copy(BytesWrapper.fromObject(seq.get(4)).bytes);
        // A sixth inner item must carry tag 0. For example, five items give optionalValue -1, six
        // give the tagged number, and any other count throws.
        if (seq.size() == 6) {
            final Tag tagObj = Tag.fromObject(seq.get(5));
            if (tagObj.type != 0) {
                throw new IllegalArgumentException("unknown tag in XMSSPrivateKey");
            }
            this.optionalValue = NumberValue.fromSize(tagObj, false).longValue();
        }
        else {
            if (seq.size() != 5) {
                throw new IllegalArgumentException("keySeq should be 5 or 6 in length");
            }
            this.optionalValue = -1L;
        }
        // With only two outer items, part5 stays null.
        if (keyList.size() == 3) {
            this.part5 = ByteUtil.copy(BytesWrapper.fromSize(Tag.fromObject(keyList.get(2)), true).bytes);
        }
        else {
            this.part5 = null;
        }
    }
    
    @Override
    public final Params toParams() {
        final SequenceBuilder sequenceBuilder = new SequenceBuilder();
        // The written version follows optionalValue, not the version field: 7 gives 1 and a
        // six-item inner sequence, while -1 gives 0 and five items.
        sequenceBuilder.add((this.optionalValue >= 0L) ? new NumberValue(1L) : new NumberValue(0L));
        final SequenceBuilder sequenceBuilder2 = new SequenceBuilder();
        sequenceBuilder2.add(new NumberValue(this.baseValue));
        sequenceBuilder2.add(new BytesWrapper(this.part1));
        sequenceBuilder2.add(new BytesWrapper(this.part2));
        sequenceBuilder2.add(new BytesWrapper(this.part3));
        sequenceBuilder2.add(new BytesWrapper(this.part4));
        if (this.optionalValue >= 0L) {
            sequenceBuilder2.add(new TaggedValue(false, 0, new NumberValue(this.optionalValue)));
        }
        sequenceBuilder.add(new EncodedSequence(sequenceBuilder2));
        sequenceBuilder.add(new TaggedValue(true, 0, new BytesWrapper(this.part5)));
        return new EncodedSequence(sequenceBuilder);
    }
}
