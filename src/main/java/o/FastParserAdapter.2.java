/*
 * Adapts the field-value parser interface by handing the FastParser and the reader straight to
 * FastParser.asInterface and returning whatever it produces.
 */
package o;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserAdapter implements FieldValueParser {
  @Override
  public final Object parse(FastParser fastParser, BufferedReader bufferedReader) throws FastParser.ParseException, IOException {
    return FastParser.asInterface(fastParser, bufferedReader);
  }
}
