/*
 * Base DataFetcher that loads a single asset path through the subclass's load and hands the result
 * to the callback. It keeps the loaded value so that cleanup can later pass it to the subclass's
 * release. Cleanup before any successful load does nothing.
 */
package o;

import android.content.res.AssetManager;

import java.io.IOException;

public abstract class AssetResourceLoader<T>
implements DataFetcher<T> {
    private final AssetManager assets;
    /**
     * Assigned only when load succeeds, so a later failed load leaves an earlier value here for
     * cleanup.
     */
    private T cached;
    private final String path;

    public AssetResourceLoader(AssetManager assetManager, String string) {
        this.assets = assetManager;
        this.path = string;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * There is nothing to interrupt, because loadData runs to completion on the calling thread.
     */
    @Override
    public final void cancel() {
    }

    protected abstract T load(AssetManager assetManager, String path) throws IOException;

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            T t;
            this.cached = t = this.load(this.assets, this.path);
            callback.onDataReady(t);
            return;
        }
        catch (IOException iOException) {
            // An IOException from load is reported to the callback rather than thrown, and the
            // cached value is left untouched.
            callback.onLoadFailed(iOException);
            return;
        }
    }

    protected abstract void release(T resource) throws IOException;

    @Override
    public final void cleanup() {
        T t = this.cached;
        if (t == null) {
            return;
        }
        try {
            this.release(t);
            return;
        }
        catch (IOException iOException) {
            // failures while releasing are ignored
        }
    }
}
