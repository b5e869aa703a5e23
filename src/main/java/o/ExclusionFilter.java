/*
 * Decides whether whole classes are skipped during Gson serialization or deserialization. As a
 * TypeAdapterFactory, it wraps an excluded class so that writing emits JSON null and reading
 * discards the value. Settings live in public fields, and withStrategy returns a modified clone,
 * so DEFAULT and the source instance are left unchanged. create checks each direction once; when
 * neither direction excludes the class it returns null, and Gson moves on to the next factory.
 */
package o;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExclusionFilter implements TypeAdapterFactory, Cloneable {
    public static final ExclusionFilter DEFAULT = new ExclusionFilter();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();
    /**
     * This is a modifier bit mask: 136 is Modifier.TRANSIENT (128) plus Modifier.STATIC (8).
     */
    public int modifiers = 136;
    public boolean requireExpose;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public boolean serializeInnerClasses = true;
    /**
     * The value -1.0 means no version limit, and excludeClass then skips the Since/Until check.
     */
    public double version = -1.0d;

    protected final Object clone() {
        return copy();
    }

    /**
     * This is a shallow clone, so the strategy lists are shared with the source until withStrategy
     * replaces them.
     */
    public ExclusionFilter copy() {
        try {
            return (ExclusionFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * z adds the strategy for serialization and z2 adds it for deserialization. Each affected list
     * is copied first, so the immutable empty default and lists held by other instances are not
     * mutated here.
     */
    public final ExclusionFilter withStrategy(ExclusionStrategy exclusionStrategy, boolean z, boolean z2) {
        ExclusionFilter copy = copy();
        if (z) {
            copy.serializationStrategies = new ArrayList(copy.serializationStrategies);
            copy.serializationStrategies.add(exclusionStrategy);
        }
        if (z2) {
            copy.deserializationStrategies = new ArrayList(copy.deserializationStrategies);
            copy.deserializationStrategies.add(exclusionStrategy);
        }
        return copy;
    }

    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        final Class rawType = typeToken.getRawType();
        // excludeClass covers the serialization direction and excludeClass2 covers
        // deserialization.
        final boolean excludeClass = excludeClass(rawType, true);
        final boolean excludeClass2 = excludeClass(rawType, false);
        if (excludeClass || excludeClass2) {
            // The delegate is looked up only on first use in a direction that is not excluded.
            // Passing this factory to getDelegateAdapter makes Gson return the next matching
            // adapter instead of this one.
            return new TypeAdapter<T>() {
                private TypeAdapter<T> delegate;

                public final void write(JsonWriter jsonWriter, T t) throws IOException {
                    if (excludeClass) {
                        jsonWriter.nullValue();
                    } else {
                        delegate().write(jsonWriter, t);
                    }
                }

                public final T read(JsonReader jsonReader) throws IOException {
                    if (!excludeClass2) {
                        return delegate().read(jsonReader);
                    }
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader ends up at the next token.
                    jsonReader.skipValue();
                    return null;
                }

                private TypeAdapter<T> delegate() {
                    TypeAdapter<T> typeAdapter = this.delegate;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getDelegateAdapter(ExclusionFilter.this, typeToken);
                        this.delegate = typeAdapter;
                    }
                    return typeAdapter;
                }
            };
        }
        return null;
    }

    public final boolean excludeClass(Class<?> cls, boolean z) {
        // When a version is set, a class is excluded if its @Since is above the version or its
        // @Until is at or below it. For example, version 1.5 excludes both @Since(2.0) and
        // @Until(1.5).
        if (!(this.version == -1.0d || isValidVersion(cls.getAnnotation(Since.class), cls.getAnnotation(Until.class)))) {
            return true;
        }
        if (!this.serializeInnerClasses && isInnerClass(cls)) {
            return true;
        }
        // Anonymous and local classes, except enums, are excluded in both directions before any
        // custom strategy runs.
        if (isAnonymousOrLocal(cls)) {
            return true;
        }
        // Only the list for the requested direction is consulted, and the first strategy that
        // returns true ends the loop.
        for (ExclusionStrategy exclusionStrategy : z ? this.serializationStrategies : this.deserializationStrategies) {
            if (exclusionStrategy.shouldSkipClass(cls)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnonymousOrLocal(Class<?> cls) {
        // Enum constants with bodies are anonymous subclasses of their enum, so any Enum subtype
        // is exempted from this check.
        return (Enum.class.isAssignableFrom(cls) || (!cls.isAnonymousClass() && !cls.isLocalClass())) ? false : true;
    }

    public static boolean isInnerClass(Class<?> cls) {
        // Only non-static member classes count; static nested classes and top-level classes return
        // false.
        return cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers());
    }

    public final boolean isValidVersion(Since since, Until until) {
        // Since is inclusive and Until is exclusive: with version 1.0, @Since(1.0) passes but
        // @Until(1.0) fails.
        return (since == null || since.value() <= this.version) && (until == null || until.value() > this.version);
    }
}
