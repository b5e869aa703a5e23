/*
 * Singleton adapter that lets a library-version component read its version string from an Android
 * Context by delegating to a registrar helper.
 */
package app;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ContextVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    private static final ContextVersionExtractor INSTANCE = new ContextVersionExtractor();

    private ContextVersionExtractor() {
    }

    public static LibraryVersionComponent.VersionExtractor getInstance() {
        return INSTANCE;
    }

    @Override
    public final String extract(Object context) {
        // The argument must be a Context, because any other type throws ClassCastException before
        // the delegate runs.
        return com.google.firebase.FirebaseCommonRegistrar.cancelAll((Context) context);
    }
}
