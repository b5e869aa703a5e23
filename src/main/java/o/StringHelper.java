/*
 * Small string utilities: a splitter on '.' or '-' and null-to-empty conversions.
 */
package o;

import java.util.logging.Logger;
import java.util.regex.Pattern;

final class StringHelper {
    private static final Logger LOGGER = Logger.getLogger(StringHelper.class.getName());
    private static final RegexCompiler REGEX_COMPILER = new RegexCompiler(null);

    static CompiledPattern splitter(String str) {
        // The pattern matches a single '.' or '-' character and is compiled anew on every call.
        Pattern compile = Pattern.compile("[.-]");
        return new JavaRegexPattern(compile);
    }

    static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    private StringHelper() {
    }
}
