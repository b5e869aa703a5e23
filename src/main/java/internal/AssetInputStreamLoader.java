/*
 * Opens a named asset from an AssetManager as an InputStream and closes it afterwards, filling in
 * the type-specific hooks of the AssetFetcher base, which receives the manager and path.
 */
package internal;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputStreamLoader extends AssetFetcher {
    @Override
    protected final void closeStream(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public AssetInputStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Class<InputStream> dataClass() {
        return InputStream.class;
    }

    @Override
    protected final Object openAsset(AssetManager assetManager, String str) throws IOException {
        // AssetManager.open throws IOException when no asset exists at that path.
        return assetManager.open(str);
    }
}
