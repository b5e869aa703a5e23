/*
 * Pairs an algorithm with its parameters, read from positions 0 and 1 of a sequence and written
 * back in that order.
 */
package o;

public final class EcdsaPrivateKey extends AsnObject {
    public Encodable parameters;
    public AlgorithmId algorithm;

    private EcdsaPrivateKey(AsnSource sequence) {
        // The element at position 0 must already be an AlgorithmId, or the cast throws.
        this.algorithm = (AlgorithmId) sequence.getObjectAt(0);
        this.parameters = sequence.getObjectAt(1);
    }

    /**
     * Returns an existing instance unchanged and wraps any other non-null object as a sequence;
     * null throws IllegalArgumentException.
     */
    public static EcdsaPrivateKey getInstance(Object objectWrapper) {
        if (objectWrapper instanceof EcdsaPrivateKey) {
            return (EcdsaPrivateKey) objectWrapper;
        } else if (objectWrapper != null) {
            return new EcdsaPrivateKey(AsnSource.wrap(objectWrapper));
        } else {
            throw new IllegalArgumentException("null value in getInstance()");
        }
    }

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder v = new VectorBuilder(2);
        v.add(this.algorithm);
        v.add(this.parameters);
        return new SequenceEncoder(v);
    }
}
