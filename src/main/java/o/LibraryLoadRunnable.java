/*
 * Wraps one LibraryLoader.loadLibrary call as a Runnable so it can run off the caller's thread and
 * report the outcome through a NativeLinker.LoadListener.
 */
package o;

import android.content.Context;

import pl.droidsonroids.relinker.MissingLibraryException;

/**
 * Runs one load and tells the listener of its success, or of a link or missing-library error.
 */
final class LibraryLoadRunnable implements Runnable {
    private Context context;
    private String libName;
    private String libVersion;
    private LibraryLoader loader;
    private NativeLinker.LoadListener listener;

    LibraryLoadRunnable(LibraryLoader libraryLoader, Context context, String libName, String libVersion, NativeLinker.LoadListener listener) {
        this.loader = libraryLoader;
        this.context = context;
        this.libName = libName;
        this.libVersion = libVersion;
        this.listener = listener;
    }

    public final void run() {
        try {
            this.loader.loadLibrary(this.context, this.libName, this.libVersion);
            // success is reported only after loadLibrary returns without throwing.
            this.listener.success();
        } catch (UnsatisfiedLinkError | MissingLibraryException e) {
            // Only these two error types reach the listener. Any other exception or error leaves
            // run without either callback being made.
            this.listener.failure(e);
        }
    }
}
