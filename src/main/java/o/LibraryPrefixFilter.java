/*
 * Accepts file names that start with the given prefix, case-sensitively, and ignores the directory
 * argument.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

final class LibraryPrefixFilter implements FilenameFilter {
    private String prefix;

    LibraryPrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
