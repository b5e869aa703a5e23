package o;

import android.content.Context;

import pl.droidsonroids.relinker.MissingLibraryException;

/**
 * Runs one load and swallows link and missing-library errors, so a failure leaves no trace.
 */
final class LibraryLoadRunnable implements Runnable {
    private Context context;
    private String libName;
    private String libVersion;
    private LibraryLoader loader;

    /**
     * The listener is not stored and is never called.
     */
    LibraryLoadRunnable(LibraryLoader libraryLoader, Context context, String libName, String libVersion, NativeLinker.LoadListener listener) {
        this.loader = libraryLoader;
        this.context = context;
        this.libName = libName;
        this.libVersion = libVersion;
    }

    public final void run() {
        try {
            this.loader.loadLibrary(this.context, this.libName, this.libVersion);
        } catch (UnsatisfiedLinkError | MissingLibraryException unused) {
        }
    }
}
