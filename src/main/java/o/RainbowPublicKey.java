/*
 * A Rainbow public key made of a document length and quadratic, singular and scalar coefficient
 * arrays, all stored by reference. Equality and hashing both cover all four fields. getEncoded
 * pairs a body structure holding those fields with the Rainbow algorithm identifier and
 * DER-encodes them.
 */
package o;

import java.security.PublicKey;

public final class RainbowPublicKey implements PublicKey {

    int docLength;
    short[][] coeffQuadratic;
    private short[][] coeffSingular;
    short[] coeffScalar;

    public RainbowPublicKey(RainbowKeyParams params) {
        this(params.docLength, params.coeffQuadratic, params.coeffSingular, params.coeffScalar);
    }
    
    public RainbowPublicKey(int docLength, short[][] coeffQuadratic, short[][] coeffSingular, short[] coeffScalar) {
        this.docLength = docLength;
        this.coeffQuadratic = coeffQuadratic;
        this.coeffSingular = coeffSingular;
        this.coeffScalar = coeffScalar;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other == null) || !(other instanceof RainbowPublicKey)) {
            return false;
        }

        RainbowPublicKey pk = (RainbowPublicKey) other;

        // The keys are equal only if the lengths match and all three coefficient sets compare
        // equal through ArrayComparator.
        return docLength == pk.docLength
                && ArrayComparator.equals2D(coeffQuadratic, pk.coeffQuadratic)
                && ArrayComparator.equals2D(coeffSingular, pk.copySingular())
                && ArrayComparator.equals1D(coeffScalar, ShortArrayHash.copy(pk.coeffScalar));
    }

    @Override
    public final int hashCode() {
        // Field hashes are combined with a multiplier of 37 between parts and rows with 257 inside
        // each 2D array, so row order changes the result.
        int hash = docLength * 37;
        int qh = 0;
        for (int i = 0; i != coeffQuadratic.length; i++)
            qh = qh * 257 + ShortArrayHash.hash(coeffQuadratic[i]);
        hash = (hash + qh) * 37;
        int sh = 0;
        for (int i = 0; i != coeffSingular.length; i++) {
            sh = sh * 257 + ShortArrayHash.hash(coeffSingular[i]);
        }
        hash = (hash + sh) * 37;
        return hash + ShortArrayHash.hash(coeffScalar);
    }

    public final short[][] copySingular() {
        // A new outer array is built, so replacing rows in the result does not touch this key's
        // array.
        short[][] rv = new short[coeffSingular.length][];
        for (int i = 0; i != rv.length; i++)
            rv[i] = ShortArrayHash.copy(coeffSingular[i]);

        return rv;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final byte[] getEncoded() {
        RainbowPublicKeyBody pkStruct = new RainbowPublicKeyBody(docLength, coeffQuadratic, coeffSingular, coeffScalar);
        // The identifier carries the algorithm OID and parameters that DerEncoder writes ahead of
        // the key body.
        AlgorithmIdentifierSpec id = new AlgorithmIdentifierSpec(RainbowOids.ALGORITHM, RainbowParams.PARAMS);
        return DerEncoder.encode(id, pkStruct);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }
}
