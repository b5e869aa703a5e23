package o;

public final class SaltedAesCtrKey extends EncodableObject {
    private final byte[] info;
    private final byte[] salt;

    public SaltedAesCtrKey(byte[] saltBytes, byte[] infoBytes) {
        this.salt = ByteArrays.copy(saltBytes);
        this.info = ByteArrays.copy(infoBytes);
    }

    @Override
    public final EncodablePrimitive toPrimitive() {
        ElementVector vector = new ElementVector();
        vector.add(new IntegerElement(0L));
        vector.add(new OctetElement(this.salt));
        vector.add(new OctetElement(this.info));
        return new SequenceElement(vector);
    }
}
