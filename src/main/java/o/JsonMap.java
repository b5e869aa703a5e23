/*
 * A HashMap of string keys that serializes itself as JSON. Whole-map output goes through
 * Writers.instance, and writeEntry emits a single key:value pair. Every instance method routes to
 * the static toJson or to Writers.instance, and uses Defaults.DEFAULT_OPTIONS unless options are
 * passed in.
 */
package o;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JsonMap
        extends HashMap<String, Object>
        implements JsonValue, JsonAware
{
    public static String toJson(Map<String, ? extends Object> map) {
        return toJson(map, Defaults.DEFAULT_OPTIONS);
    }

    /**
     * Builds the text in a StringBuilder, and a null map yields the literal null instead of
     * failing.
     */
    private static String toJson(Map<String, ? extends Object> map, final Options options) {
        StringBuilder sb = new StringBuilder();
        try {
            if (map == null) {
                sb.append("null");
            }
            else {
                Writers.instance.write(map, sb, options);
            }
        }
        catch (IOException e) {
            // This shouldn't happen in the case of an StringBuilder.
        }
        return sb.toString();
    }

    /**
     * A null key is written as bare null. Otherwise the quote checker decides whether the key is
     * wrapped in quotes and escaped through Defaults.writeString. String values go through
     * options.writeRaw and all other values through Defaults.writeValue. Any failure, including a
     * checked IOException from the appendable, is rethrown unwrapped.
     */
    public static void writeEntry(final String key, final Object value, final Appendable appendable, final Options options) {
        try {
            if (key == null) {
                appendable.append("null");
            }
            else {
                final boolean requireQuotes = options.quoteChecker.requiresQuotes(key);
                if (!requireQuotes) {
                    appendable.append(key);
                }
                else {
                    appendable.append('"');
                    Defaults.writeString(key, appendable, options);
                    appendable.append('"');
                }
            }

            appendable.append(':');

            if (value instanceof String) {
                options.writeRaw(appendable, (String) value);
            }
            else {
                Defaults.writeValue(value, appendable, options);
            }
        }
        catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the this map as a JSON string into out stream.
     */
    @Override
    public final void writeTo(Appendable out) throws IOException {
        Options options = Defaults.DEFAULT_OPTIONS;
        Writers.instance.write(this, out, options);
    }

    @Override
    public final String toJson() {
        return toJson(this, Defaults.DEFAULT_OPTIONS);
    }

    @Override
    public final String toJson(Options options) {
        return toJson(this, options);
    }

    @Override
    public String toString() {
        // Gives the same JSON as toJson() with default options.
        return toJson(this, Defaults.DEFAULT_OPTIONS);
    }

    @Override
    public final void writeTo(Appendable appendable, Options options) throws IOException {
        Writers.instance.write(this, appendable, options);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
