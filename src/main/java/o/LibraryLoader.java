/*
 * Loads native libraries by name and records each successful load in a set, so repeated calls for
 * the same name do nothing. When the system loader fails with UnsatisfiedLinkError, it looks for a
 * copy in the app's private lib directory. If that file is missing, it first deletes other files
 * sharing the mapped-name prefix, then has the installer extract the library for the supported
 * ABIs, and finally loads the file by absolute path. The set is a plain HashSet with no locking.
 */
package o;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class LibraryLoader {
    private NativeLinker.Installer fileInstaller;
    private Set<String> loadedLibraries;
    private NativeLinker.Loader nativeLoader;

    private LibraryLoader(NativeLinker.Loader loader, NativeLinker.Installer installer) {
        // Names are only ever added after a load succeeds, so a failed attempt is retried on the
        // next call.
        this.loadedLibraries = new HashSet();
        this.nativeLoader = loader;
        this.fileInstaller = installer;
    }

    protected LibraryLoader() {
        this(new SystemNativeLoader(), new ApkNativeInstaller());
    }

    void loadLibrary(Context context, String library, String version) {
        if (!this.loadedLibraries.contains(library)) {
            try {
                this.nativeLoader.loadLibrary(library);
                this.loadedLibraries.add(library);
            } catch (UnsatisfiedLinkError e) {
                // The formatted stack trace is computed and then discarded.
                Log.getStackTraceString(e);
                // Fall back to a copy installed in the app's private "lib" directory.
                File libraryFile = getLibraryFile(context, library, version);
                // An existing file is reused as is, so installation and cleanup happen only when
                // no copy for this version is present yet.
                if (!libraryFile.exists()) {
                    // Cleanup runs before install, which removes files from other versions while
                    // keeping the path about to be written.
                    cleanupOldLibraries(context, library, version);
                    this.fileInstaller.installLibrary(context, this.nativeLoader.supportedAbis(), this.nativeLoader.mapLibraryName(library), libraryFile, this);
                }
                // If loading by path throws, the error propagates and the name is not recorded.
                this.nativeLoader.loadPath(libraryFile.getAbsolutePath());
                this.loadedLibraries.add(library);
            }
        }
    }

    private File getLibraryFile(Context context, String library, String version) {
        String mappedName = this.nativeLoader.mapLibraryName(library);
        // getDir creates the private directory if needed. For example, with mapped name M and
        // version "2" the file is M.2, and with a null or empty version it is just M.
        if (version == null || version.length() == 0) {
            return new File(context.getDir("lib", 0), mappedName);
        }
        File dir = context.getDir("lib", 0);
        StringBuilder sb = new StringBuilder();
        sb.append(mappedName);
        sb.append(".");
        sb.append(version);
        return new File(dir, sb.toString());
    }

    private void cleanupOldLibraries(Context context, String library, String version) {
        File dir = context.getDir("lib", 0);
        File libraryFile = getLibraryFile(context, library, version);
        String mappedName = this.nativeLoader.mapLibraryName(library);
        File[] listFiles = dir.listFiles(new LibraryPrefixFilter(mappedName));
        // listFiles returns null when the directory cannot be read, in which case nothing is
        // deleted.
        if (listFiles != null) {
            for (File file : listFiles) {
                // Paths are compared as absolute strings so that the file for the requested
                // version is kept.
                if (!file.getAbsolutePath().equals(libraryFile.getAbsolutePath())) {
                    file.delete();
                }
            }
        }
    }
}
