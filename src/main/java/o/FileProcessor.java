/*
 * Declares one operation mapping a body, files, a directory and an error list to an Object array.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface FileProcessor {
    Object[] process(Object body, ArrayList<File> files, File directory, ArrayList<IOException> errors);
}
