package core;

import java.io.InputStream;

/**
 * Single-method callback mapping a StreamRequest to an InputStream it supplies.
 */
public interface StreamProvider {
    InputStream provide(StreamRequest type);
}
