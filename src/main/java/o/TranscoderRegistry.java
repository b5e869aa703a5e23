package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of one load. clear() resets it so it can be filled for another load.
 */
final class TranscoderRegistry<Transcode> {
    LoadContext context;
    int height;
    Object model;
    Map<Class<?>, Transformation<?>> transformations;
    private boolean keysLoaded;
    int width;
    boolean transformationRequired;
    Class<?> resourceClass;
    CacheStrategy cacheStrategy;
    boolean enabled;
    private final List<ModelLoader.LoadData<?>> loadData = new ArrayList();
    private final List<Key> keys = new ArrayList();
    LoadOptions options;
    Class<Transcode> transcodeClass;
    CacheSource.Provider cacheProvider;
    Key signature;
    LoadPriority priority;
    private boolean loadDataLoaded;

    final void clear() {
        this.context = null;
        this.model = null;
        this.signature = null;
        this.resourceClass = null;
        this.transcodeClass = null;
        this.options = null;
        this.priority = null;
        this.transformations = null;
        this.cacheStrategy = null;
        this.loadData.clear();
        // Each flag is reset together with its list, so the next call rebuilds it. Width, height
        // and the boolean settings are left as they are.
        this.loadDataLoaded = false;
        this.keys.clear();
        this.keysLoaded = false;
    }

    final <Z> Transformation<Z> getTransformation(Class<Z> cls) {
        // An exact class match wins. Otherwise the first entry whose key is a supertype is used,
        // in the map's iteration order.
        Transformation<Z> transformation = (Transformation) this.transformations.get(cls);
        if (transformation == null) {
            Iterator it = this.transformations.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((Class) entry.getKey()).isAssignableFrom(cls)) {
                    transformation = (Transformation) entry.getValue();
                    break;
                }
            }
        }
        if (transformation != null) {
            return transformation;
        }
        // Throws only when no transformations exist and one is required. Every other case falls
        // back to the no-op transformation.
        if (!this.transformations.isEmpty() || !this.transformationRequired) {
            return NoTransformation.get();
        }
        StringBuilder sb = new StringBuilder("Missing transformation for ");
        sb.append(cls);
        sb.append(". If you wish to ignore unknown resource types, use the optional transformation methods.");
        throw new IllegalArgumentException(sb.toString());
    }

    final List<ModelLoader.LoadData<?>> getLoadData() {
        // Built once and cached until clear(). Loaders that return null are skipped.
        if (!this.loadDataLoaded) {
            this.loadDataLoaded = true;
            this.loadData.clear();
            List loaders = this.context.registry.getModelLoaders(this.model);
            int size = loaders.size();
            int i = 0;
            while (i < size) {
                ModelLoader.LoadData data = ((ModelLoader) loaders.get(i)).buildLoadData(this.model, this.width, this.height, this.options);
                if (data != null) {
                    this.loadData.add(data);
                }
                i++;
            }
        }
        return this.loadData;
    }

    final List<Key> getKeys() {
        // Keys are unique and kept in first-seen order: each source key, then its alternates.
        // Because of contains(), this is quadratic in the number of keys.
        if (!this.keysLoaded) {
            this.keysLoaded = true;
            this.keys.clear();
            List dataList = getLoadData();
            int size = dataList.size();
            int i = 0;
            while (i < size) {
                ModelLoader.LoadData data = (ModelLoader.LoadData) dataList.get(i);
                if (!this.keys.contains(data.sourceKey)) {
                    this.keys.add(data.sourceKey);
                }
                for (int j = 0; j < data.alternateKeys.size(); j++) {
                    if (!this.keys.contains(data.alternateKeys.get(j))) {
                        ((List) this.keys).add(data.alternateKeys.get(j));
                    }
                }
                i++;
            }
        }
        return this.keys;
    }

    final boolean hasLoadPath(Class<?> cls) {
        // True when the registry has a path from the given class to resourceClass and
        // transcodeClass.
        return this.context.registry.getLoadPath(cls, this.resourceClass, this.transcodeClass) != null;
    }
}
