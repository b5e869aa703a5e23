/*
 * Private key holding two short matrices, two short vectors, an int index array and an array of
 * polynomial objects, reported as algorithm "Rainbow" in PKCS#8 format. getEncoded packs these six
 * components into a key structure and wraps it with a fixed algorithm identifier. equals and
 * hashCode both read the same six components, so they stay consistent. Both constructors store the
 * given arrays by reference.
 */
package o;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class RainbowPrivateKey implements PrivateKey {
    short[][] matrixA;
    short[][] matrixB;
    short[] vectorB;
    short[] vectorC;
    int[] indices;
    HmacPrfKeyOrBuilder[] polynomials;

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        // The key structure takes its arguments in the same order as the constructor, matrixA,
        // vectorB, matrixB, vectorC, which differs from the order of the field declarations.
        HkdfPrfKeyFormat$Builder keyStructure = new HkdfPrfKeyFormat$Builder(this.matrixA, this.vectorB, this.matrixB, this.vectorC, this.indices, this.polynomials);
        byte[] encoded = null;
        try {
            AlgorithmDescriptor algorithm = new AlgorithmDescriptor(HkdfPrfParams.asInterface, AesGcmHkdfStreamingParamsOrBuilder.notify);
            encoded = new EcdsaPrivateKey$Builder(algorithm, keyStructure).getEncoded();
        } catch (IOException e) {
            // an encoding failure yields null
        }
        return encoded;
    }

    public RainbowPrivateKey(short[][] matrixA, short[] vectorB, short[][] matrixB, short[] vectorC, int[] indices, HmacPrfKeyOrBuilder[] polynomials) {
        this.matrixA = matrixA;
        this.vectorB = vectorB;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
        this.indices = indices;
        this.polynomials = polynomials;
    }

    public RainbowPrivateKey(RainbowKeyData keyData) {
        this(keyData.matrixA, keyData.vectorB, keyData.matrixB, keyData.vectorC, keyData.indices, keyData.polynomials);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RainbowPrivateKey)) {
            return false;
        }
        RainbowPrivateKey rainbowPrivateKey = (RainbowPrivateKey) obj;
        // The five array checks are combined first; a polynomial count mismatch then returns false
        // early, and each polynomial pair is ANDed into the result from last to first.
        boolean z = ShortArrays.matricesEqual(this.matrixA, rainbowPrivateKey.matrixA)
                && ShortArrays.matricesEqual(this.matrixB, rainbowPrivateKey.matrixB)
                && ShortArrays.vectorsEqual(this.vectorB, rainbowPrivateKey.vectorB)
                && ShortArrays.vectorsEqual(this.vectorC, rainbowPrivateKey.vectorC)
                && Arrays.equals(this.indices, rainbowPrivateKey.indices);
        if (this.polynomials.length != rainbowPrivateKey.polynomials.length) {
            return false;
        }
        for (int length = this.polynomials.length - 1; length >= 0; length--) {
            z &= this.polynomials[length].equals(rainbowPrivateKey.polynomials[length]);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the polynomial count times 37, and each later part is folded in
        // with multiplier 37.
        int hash = this.polynomials.length * 37;
        int rowsA = 0;
        // Rows are combined with multiplier 257, so row order matters: rows hashing to 1 and 2
        // give 0*257+1 = 1, then 1*257+2 = 259.
        for (short[] row : this.matrixA) {
            rowsA = (rowsA * 257) + ArrayHashes.hashShorts(row);
        }
        hash = (((hash + rowsA) * 37) + ArrayHashes.hashShorts(this.vectorB)) * 37;
        int rowsB = 0;
        for (short[] row : this.matrixB) {
            rowsB = (rowsB * 257) + ArrayHashes.hashShorts(row);
        }
        hash = ((((hash + rowsB) * 37) + ArrayHashes.hashShorts(this.vectorC)) * 37) + ArrayHashes.hashInts(this.indices);
        // Polynomials are folded from last to first, the same direction as the loop in equals; int
        // overflow simply wraps around.
        for (int length3 = this.polynomials.length - 1; length3 >= 0; length3--) {
            hash = (hash * 37) + this.polynomials[length3].hashCode();
        }
        return hash;
    }
}
