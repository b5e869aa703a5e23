/*
 * Opens a content URI as a read-only AssetFileDescriptor through the LocalUriFetcher base class,
 * and closes it again on release. loadResource does the opening with the resolver and URI it is
 * given. close casts the object back to AssetFileDescriptor before closing it.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher
extends LocalUriFetcher {
    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    /**
     * The cast is unchecked, so only descriptors returned by loadResource may be passed here.
     */
    @Override
    protected final void close(Object object) throws IOException {
        ((AssetFileDescriptor)object).close();
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    protected final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // The resolver can return null instead of throwing, so that case is turned into a
        // FileNotFoundException that names the URI.
        if (descriptor == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("FileDescriptor is null for: ");
            builder.append(uri);
            throw new FileNotFoundException(builder.toString());
        }
        return descriptor;
    }
}
