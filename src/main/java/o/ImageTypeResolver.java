/*
 * Resolves image content behind a content Uri. getType reads the stream's header through the
 * configured ImageHeaderParser list, lending it the byte pool. openStream instead looks up a file
 * path for the Uri with the UriQuery helper and opens that file. Both open streams through the
 * ContentResolver.
 */
package o;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

final class ImageTypeResolver {
    private final BytePool arrayPool;

    private final ContentResolver contentResolver;
    private final UriQuery queryHelper;

    private final List<ImageHeaderParser> parsers;

    private static final ImmutableTable$Builder.cancelAll defaultAll = new ImmutableTable$Builder.cancelAll();

    ImageTypeResolver(List<ImageHeaderParser> parsers, UriQuery queryHelper, BytePool arrayPool, ContentResolver contentResolver) {
        this(parsers, defaultAll, queryHelper, arrayPool, contentResolver);
    }

    private ImageTypeResolver(List<ImageHeaderParser> parsers, ImmutableTable$Builder.cancelAll all, UriQuery queryHelper, BytePool arrayPool, ContentResolver contentResolver) {
        this.queryHelper = queryHelper;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    /**
     * Returns the type found by HeaderParsers, or -1 when opening or parsing throws an IOException
     * or NullPointerException. The stream is closed on every path, and any other throwable is
     * rethrown after closing.
     */
    final int getType(Uri uri) {
        InputStream is = null;
        try {
            is = this.contentResolver.openInputStream(uri);
            int type = HeaderParsers.getType(this.parsers, is, this.arrayPool);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            return type;
        } catch (IOException | NullPointerException e2) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    return -1;
                }
            }
            return -1;
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }

    /**
     * Returns null when the query yields no path, or when the path names a file that is missing or
     * zero bytes long. A NullPointerException from the resolver becomes a FileNotFoundException
     * naming both Uris, with the original kept as its cause.
     */
    public final InputStream openStream(Uri uri) throws FileNotFoundException {
        String mediaPath = queryFilePath(uri);
        if (TextUtils.isEmpty(mediaPath)) {
            return null;
        }
        File file = new File(mediaPath);
        Uri fileUri = null;
        if (file.exists() && 0 < file.length()) {
            fileUri = Uri.fromFile(file);
        }
        if (fileUri == null) {
            return null;
        }
        try {
            return this.contentResolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            throw ((FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri).initCause(e));
        }
    }

    /**
     * Takes column 0 of the first row as the path; an empty result or a SecurityException gives
     * null, and the cursor is closed on every exit.
     */
    private String queryFilePath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = this.queryHelper.query(uri);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            String string = cursor.getString(0);
            if (cursor != null) {
                cursor.close();
            }
            return string;
        } catch (SecurityException e) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }
}
