/*
 * Callback contract that handles an open ZipFile with a set of entry objects and may throw
 * IOException.
 */
package o;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

public interface SplitCompat {

  void process(ZipFile zipFile, Set<com.google.android.play.core.splitcompat.j> entries) throws IOException;
}
