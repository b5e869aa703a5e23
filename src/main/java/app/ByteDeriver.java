/*
 * Contract for producing a byte array from two byte arrays, which may fail with a
 * GeneralSecurityException.
 */
package app;

import java.security.GeneralSecurityException;

public abstract interface ByteDeriver
{

    public abstract byte[] derive(byte first[], byte second[])
        throws GeneralSecurityException;
}
