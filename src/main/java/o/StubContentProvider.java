/*
 * Content provider that serves no data: queries, inserts and type lookups return null, and delete
 * and update report zero rows. Its only work is in onCreate, which Android runs when it creates
 * the provider. There it initializes startup code and registers the context.
 */
package o;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class StubContentProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Initialization runs before registration, and returning true reports that creation succeeded.
     */
    @Override // android.content.ContentProvider
    public boolean onCreate() {
        StartupInitializer.initialize(getContext());
        ContextRegistry.register(getContext());
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
