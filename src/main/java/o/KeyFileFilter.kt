/*
 * Accepts a file name only when KeyFileMatcher matches it against the stored key.
 */
package o

import java.io.File
import java.io.FilenameFilter

public class KeyFileFilter(private val filterKey: String) : FilenameFilter {
    override fun accept(
        dir: File?,
        name: String?,
    ): Boolean = KeyFileMatcher.matches(filterKey, dir, name)
}
