/*
 * Carries two short matrices with their vectors, an int array and HmacPrfKeyOrBuilder objects as a
 * KeySpec. The constructor stores each array reference as given, without copying it.
 */
package o;

import java.security.spec.KeySpec;

public class BlockKeySpec implements KeySpec {
    public short[][] matrixA;
    public short[] vectorA;
    public short[][] matrixB;
    public short[] vectorB;
    public int[] intValues;
    public HmacPrfKeyOrBuilder[] keyObjects;

    public BlockKeySpec(short[][] matrixA, short[] vectorA, short[][] matrixB, short[] vectorB, int[] intValues, HmacPrfKeyOrBuilder[] keyObjects) {
        this.matrixA = matrixA;
        this.vectorA = vectorA;
        this.matrixB = matrixB;
        this.vectorB = vectorB;
        this.intValues = intValues;
        this.keyObjects = keyObjects;
    }
}
