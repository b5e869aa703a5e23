/*
 * Abstract sink taking bytes as a buffer, offset and length.
 */
package o;

public abstract class ByteSink {
    public abstract void write(byte[] buf, int offset, int len);

}
