/*
 * Holds two byte arrays as a fixed pair; each getter returns the stored array reference as given.
 */
package app;

public final class ByteArrayPair {
    private final byte[] first;
    private final byte[] second;

    public ByteArrayPair(byte[] byteArray1, byte[] byteArray2) {
        this.first = byteArray1;
        this.second = byteArray2;
    }

    public final byte[] getFirst() {
        return this.first;
    }

    public final byte[] getSecond() {
        return this.second;
    }
}
