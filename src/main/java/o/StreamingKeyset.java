/*
 * Contract for a keyset that exposes its info, its raw bytes and an output stream.
 */
package o;

import java.io.OutputStream;

public interface StreamingKeyset {
    KeysetInfo getInfo();

    byte[] getBytes();

    OutputStream getOutputStream();
}
