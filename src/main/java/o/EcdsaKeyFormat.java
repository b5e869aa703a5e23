/*
 * Encodes an algorithm identifier, followed by its parameters wrapped in a ParamsTag when they are
 * set, as one sequence built by EaxSequenceEncoder.
 */
package o;

public final class EcdsaKeyFormat extends AsnObject {
    private Encodable parameters;
    private AlgorithmId algorithm;

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder v = new VectorBuilder(2);

        v.add(algorithm);

        if (this.parameters != null) {
            v.add(new ParamsTag(parameters));
        }

        return new EaxSequenceEncoder(v);
    }
}
