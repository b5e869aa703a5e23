/*
 * Exposes the UTF-8 charset from StandardCharsets as a shared constant.
 */
package common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8Charset {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
