/*
 * Loader that accepts any model, casts it to StreamModel and pairs it with a StreamFetcher built
 * on one RsaKemHybridDecrypt.Factory. LoaderFactory builds loaders bound either to a factory the
 * caller supplies or to a process-wide default. That default is created on first use as an
 * AesCmacKeyManager.
 */
package app;

import java.io.InputStream;

public final class InputStreamModelLoader
    implements DataLoader
{
    public static class LoaderFactory
        implements DataLoaderFactory<StreamModel, InputStream>
    {
        private static volatile RsaKemHybridDecrypt.Factory defaultFactory = null;
        private final RsaKemHybridDecrypt.Factory factory;

        private static RsaKemHybridDecrypt.Factory getDefaultFactory()
        {
            // Double-checked locking: the volatile field lets the unlocked first read see a fully
            // built instance. The second check inside the lock stops two threads from each
            // creating one.
            if(defaultFactory == null)
            {
                synchronized(LoaderFactory.class)
                {
                    if(defaultFactory == null)
                        defaultFactory = new AesCmacKeyManager();
                }
            }
            return defaultFactory;
        }

        @Override
        public final DataLoader<StreamModel, InputStream> build(LoaderRegistry registry)
        {
            // The registry is not read, and every loader built here shares this factory's
            // instance.
            return new InputStreamModelLoader(factory);
        }

        public LoaderFactory()
        {
            this(getDefaultFactory());
        }

        public LoaderFactory(RsaKemHybridDecrypt.Factory callFactory)
        {
            factory = callFactory;
        }
    }


    private final RsaKemHybridDecrypt.Factory delegate;

    public InputStreamModelLoader(RsaKemHybridDecrypt.Factory callFactory)
    {
        delegate = callFactory;
    }

    @Override
    public final DataLoader.LoadResult buildLoadData(Object model, int width, int height, LoadOptions options)
    {
        StreamModel streamModel = (StreamModel) model;
        // Width, height and options do not affect the result.
        return new DataLoader.LoadResult<>(streamModel, new StreamFetcher(delegate, streamModel));
    }

    @Override
    public final boolean handles(Object model)
    {
        // Every model is accepted, so buildLoadData throws ClassCastException for any model that
        // is not a StreamModel.
        return true;
    }
}
