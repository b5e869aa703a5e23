/*
 * Holds flag settings: a namespace, a content Uri, a GServices prefix, a key and two booleans.
 * Flags are defined through this holder. The with methods return new copies with one setting
 * changed and leave the original untouched. The define methods pass this factory to Flag's static
 * creators along with the flag name and default value.
 */
package app;

import android.net.Uri;

public final class FlagFactory {
    final boolean enabled;
    final String key;
    final String namespace;
    final Uri contentUri;
    private final String gservicesPrefix;
    private final boolean skipGservices;

    /**
     * Starts with no namespace, an empty prefix and key, and both booleans false.
     */
    public FlagFactory(Uri uri) {
        this(null, uri, "", "", false, false);
    }

    private FlagFactory(String str, Uri uri, String str2, String str3, boolean z, boolean z2) {
        this.namespace = str;
        this.contentUri = uri;
        this.gservicesPrefix = str2;
        this.key = str3;
        this.skipGservices = z;
        this.enabled = z2;
    }

    /**
     * These static accessors give same-package code read access to the two private settings.
     */
    static String getGservicesPrefix(FlagFactory factory) {
        return factory.gservicesPrefix;
    }

    static boolean isSkipGservices(FlagFactory factory) {
        return factory.skipGservices;
    }

    public final <T> Flag<T> defineTyped(String str, T t, FlagParser<T> parser) {
        return Flag.createTyped(this, str, t, parser);
    }

    public final Flag<String> defineString(String str, String str2) {
        return Flag.createString(this, str, str2);
    }

    public final FlagFactory withKey(String str) {
        return new FlagFactory(this.namespace, this.contentUri, this.gservicesPrefix, str, this.skipGservices, this.enabled);
    }

    /**
     * A prefix cannot be set while skipGservices is true. Otherwise every other setting is copied
     * unchanged.
     */
    public final FlagFactory withGservicesPrefix(String str) {
        if (this.skipGservices) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        return new FlagFactory(this.namespace, this.contentUri, str, this.key, this.skipGservices, this.enabled);
    }

    public final Flag<Boolean> defineBoolean(String str, boolean z) {
        return Flag.createBoolean(this, str, z);
    }
}
