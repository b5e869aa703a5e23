/*
 * Declares one source of AesCtrParams, read on demand; reading may fail with IOException.
 */
package o;

import java.io.IOException;

public interface AesParamsProvider {
    AesCtrParams readParams() throws IOException;
}
