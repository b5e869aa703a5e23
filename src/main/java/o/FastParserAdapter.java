/*
 * Adapts FieldParser to FastParser by handing the parser and reader straight to FastParser.notify
 * and returning its result unchanged.
 */
package o;

import java.io.BufferedReader;
import java.io.IOException;

import com.google.android.gms.common.server.response.FastParser;

public final class FastParserAdapter implements FieldParser
{
    @Override
    public final Object parse(final FastParser parser, final BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.notify(parser, reader);
    }
}
