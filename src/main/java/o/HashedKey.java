/*
 * Holds a key id, two lists of byte arrays and a data array, built either from short arrays or
 * from a parsed five-item sequence, and written back by toParams in the same order. The
 * short-based constructor narrows values to bytes and the getters widen them back, so only values
 * 0 to 255 round-trip. Each constructor sets one of versionNumber and versionFormat, depending on
 * whether the first item is a number.
 */
package o;

public final class HashedKey extends BaseKey {
    private NumberValue versionNumber;
    private byte[] data;
    private NumberValue keyId;
    private KeyFormat versionFormat;
    private byte[][] primaryParts;
    private byte[][] secondaryParts;
    
    public HashedKey(int keyId, short[][] keyShorts, short[][] keyShorts2, short[] data) {
        this.versionNumber = new NumberValue(0L);
        this.keyId = new NumberValue(keyId);
        this.primaryParts = ShortArrays.toBytes(keyShorts);
        this.secondaryParts = ShortArrays.toBytes(keyShorts2);
        byte[] data2 = new byte[data.length];
        for (int i = 0; i < data.length; ++i) {
            // The cast keeps the low 8 bits, so 300 becomes 44 and 255 becomes -1, which
            // getDataAsShorts turns back into 255.
            data2[i] = (byte)data[i];
        }
        this.data = data2;
    }
    
    public HashedKey(final ObjectList objectList) {
        if (objectList.get(0) instanceof NumberValue) {
            this.versionNumber = NumberValue.fromValue(objectList.get(0));
        }
        else {
            this.versionFormat = KeyFormat.fromObject(objectList.get(0));
        }
        this.keyId = NumberValue.fromValue(objectList.get(1));
        final ObjectList obj = ObjectList.fromObject(objectList.get(2));
        this.primaryParts = new byte[obj.size()][];
        for (int i = 0; i < obj.size(); ++i) {
            this.primaryParts[i] = BytesValue.fromObject(obj.get(i)).bytes;
        }
        // This is a direct cast, so the fourth item must already be an ObjectList or a
        // ClassCastException is thrown.
        final ObjectList secondaryList = (ObjectList)objectList.get(3);
        this.secondaryParts = new byte[secondaryList.size()][];
        for (int j = 0; j < secondaryList.size(); ++j) {
            this.secondaryParts[j] = BytesValue.fromObject(secondaryList.get(j)).bytes;
        }
        // The data is the first entry of the fifth item, matching the one-element sequence that
        // toParams writes.
        this.data = BytesValue.fromObject(((ObjectList)objectList.get(4)).get(0)).bytes;
    }
    
    public final short[] getDataAsShorts() {
        final byte[] data = this.data;
        final short[] ret = new short[data.length];
        for (int i = 0; i != ret.length; ++i) {
            // Masking with 0xFF undoes sign extension, so byte -1 yields 255 and every result lies
            // in 0 to 255.
            ret[i] = (short)(data[i] & 0xFF);
        }
        return ret;
    }
    
    @Override
    public final Params toParams() {
        final SequenceBuilder sequenceBuilder = new SequenceBuilder();
        // Writes whichever version form the constructor set.
        if (this.versionNumber != null) {
            sequenceBuilder.add(this.versionNumber);
        }
        else {
            sequenceBuilder.add(this.versionFormat);
        }
        sequenceBuilder.add(this.keyId);
        final SequenceBuilder sequenceBuilder2 = new SequenceBuilder();
        for (int i = 0; i != this.primaryParts.length; ++i) {
            sequenceBuilder2.add(new BytesWrapper(this.primaryParts[i]));
        }
        sequenceBuilder.add(new EncodedSequence(sequenceBuilder2));
        final SequenceBuilder sequenceBuilder3 = new SequenceBuilder();
        for (int j = 0; j != this.secondaryParts.length; ++j) {
            sequenceBuilder3.add(new BytesWrapper(this.secondaryParts[j]));
        }
        sequenceBuilder.add(new EncodedSequence(sequenceBuilder3));
        final SequenceBuilder sequenceBuilder4 = new SequenceBuilder();
        sequenceBuilder4.add(new BytesWrapper(this.data));
        sequenceBuilder.add(new EncodedSequence(sequenceBuilder4));
        return new EncodedSequence(sequenceBuilder);
    }
    
    public final short[][] getSecondaryParts() {
        return ShortArrays.toShorts(this.secondaryParts);
    }
    
    public final int getKeyId() {
        return this.keyId.intValue();
    }
    
    public final short[][] getPrimaryParts() {
        return ShortArrays.toShorts(this.primaryParts);
    }
}
