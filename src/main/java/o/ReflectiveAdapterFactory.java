/*
 * Builds Gson type adapters that map an object's fields to and from JSON members by reflection.
 * create collects the fields of the class and its superclasses that pass the exclusion rules and
 * binds each JSON name to a field binding. It then hands that map to Adapter together with a
 * constructor for new instances. Adapter.read fills a fresh instance from a JSON object, and write
 * emits each writable binding in map order. Subclass fields enter the map before superclass
 * fields, and a JSON name may be bound only once across the whole hierarchy.
 */
package o;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    private final ConstructorProvider constructorConstructor;
    private final FieldNamingStrategy fieldNamingStrategy;
    private final FieldExcluder excluder;

    /**
     * Applies the shared excluder for one direction: serialize true checks the writing rules, and
     * false checks the reading rules.
     */
    private boolean includeField(Field field, boolean serialize) {
        return includeField(field, serialize, this.excluder);
    }

    /**
     * Checks run in a fixed order, and the first one that fails excludes the field. The order is
     * the field's type, modifier bits, the Since/Until version window when a version is set,
     * synthetic fields, Expose when required, inner and anonymous or local field types, and last
     * the user strategies for that direction.
     */
    private static boolean includeField(Field field, boolean serialize, FieldExcluder excluder) {
        if (excluder.excludeClass(field.getType(), serialize)) {
            return false;
        }
        // A version of -1.0 turns the version window off. A field whose modifiers share any bit
        // with the excluder mask is dropped.
        if ((excluder.modifiers & field.getModifiers()) != 0 || ((excluder.version != -1.0d && !excluder.isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) || field.isSynthetic())) {
            return false;
        }
        if (excluder.requireExpose) {
            Expose expose = field.getAnnotation(Expose.class);
            // When Expose is required, a missing annotation excludes the field in both directions.
            // Otherwise its serialize or deserialize flag decides each direction.
            if (expose == null || (serialize ? !expose.serialize() : !expose.deserialize())) {
                return false;
            }
        }
        if (!excluder.serializeInnerClasses && FieldExcluder.isInnerClass(field.getType())) {
            return false;
        }
        if (FieldExcluder.isAnonymousOrLocal(field.getType())) {
            return false;
        }
        List<ExclusionStrategy> list = serialize ? excluder.serializationStrategies : excluder.deserializationStrategies;
        if (!list.isEmpty()) {
            // FieldAttributes is created only when at least one strategy exists, and any strategy
            // returning true skips the field.
            FieldAttributes fieldAttributes = new FieldAttributes(field);
            for (ExclusionStrategy exclusionStrategy : list) {
                if (exclusionStrategy.shouldSkipField(fieldAttributes)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the JSON names for a field, primary name first. Without SerializedName the naming
     * strategy supplies one name. With value "id" and alternates "ID" and "_id", the result is
     * [id, ID, _id].
     */
    private List<String> getFieldNames(Field field) {
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        if (serializedName == null) {
            return Collections.singletonList(this.fieldNamingStrategy.translateName(field));
        }
        String value = serializedName.value();
        String[] alternate = serializedName.alternate();
        if (alternate.length == 0) {
            return Collections.singletonList(value);
        }
        List<String> arrayList = new ArrayList<>(alternate.length + 1);
        arrayList.add(value);
        for (String name : alternate) {
            arrayList.add(name);
        }
        return arrayList;
    }

    public ReflectiveAdapterFactory(ConstructorProvider constructorProvider, FieldNamingStrategy fieldNamingStrategy, FieldExcluder fieldExcluder, AnnotationAdapterFactory annotationAdapterFactory) {
        this.constructorConstructor = constructorProvider;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = fieldExcluder;
    }

    @Override // com.google.gson.TypeAdapterFactory
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Primitive classes such as int.class are not assignable to Object, so they get null and
        // Gson moves on to another factory.
        if (!Object.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new Adapter(this.constructorConstructor.get(typeToken), getBoundFields(gson, typeToken, rawType));
    }

    /**
     * Walks cls and its superclasses up to Object, binding every included field under each of its
     * names. The LinkedHashMap keeps insertion order, and that order becomes the write order.
     */
    private Map<String, BoundField> getBoundFields(Gson gson, TypeToken<?> typeToken, Class<?> cls) {
        Map<String, BoundField> linkedHashMap = new LinkedHashMap<>();
        // Interfaces declare no instance fields to bind, so they yield an empty map.
        if (cls.isInterface()) {
            return linkedHashMap;
        }
        Type type = typeToken.getType();
        Class<?> classR = cls;
        TypeToken<?> typeTokenR = typeToken;
        while (classR != Object.class) {
            Field[] declaredFields = classR.getDeclaredFields();
            for (Field field : declaredFields) {
                boolean serialize = includeField(field, true);
                boolean deserialize = includeField(field, false);
                // A field excluded in only one direction is still bound, with the flag for that
                // direction set to false.
                if (serialize || deserialize) {
                    // Lets private fields be read and set later. Because of this, Adapter treats
                    // any IllegalAccessException as an AssertionError.
                    field.setAccessible(true);
                    // Resolves type variables against the current subtype. For a field T value in
                    // Box<T> seen through Box<String>, the field type becomes String.
                    Type fieldType = FieldTypeResolver.resolve(typeTokenR.getType(), classR, field.getGenericType());
                    List<String> fieldNames = getFieldNames(field);
                    BoundField previous = null;
                    int size = fieldNames.size();
                    for (int i = 0; i < size; i++) {
                        String name = fieldNames.get(i);
                        // only the primary name is used when writing
                        if (i != 0) {
                            serialize = false;
                        }
                        TypeToken fieldToken = TypeToken.get(fieldType);
                        // The primitive flag goes into the binding's skipNull slot, so a JSON null
                        // is never stored into a primitive field.
                        boolean isPrimitive = PrimitiveTypes.isPrimitive(fieldToken.getRawType());
                        JsonAdapter jsonAdapter = field.getAnnotation(JsonAdapter.class);
                        TypeAdapter typeAdapter;
                        if (jsonAdapter != null) {
                            typeAdapter = AnnotationAdapterFactory.getTypeAdapter(this.constructorConstructor, gson, fieldToken, jsonAdapter);
                        } else {
                            typeAdapter = null;
                        }
                        // Records whether JsonAdapter supplied the adapter. In that case the
                        // binding writes with it directly instead of wrapping it.
                        boolean jsonAdapterPresent = typeAdapter != null;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(fieldToken);
                        }
                        BoundField replaced = linkedHashMap.put(name, new ReflectiveFieldBinding(name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter, gson, fieldToken, isPrimitive));
                        // put returns the binding it replaced. The first such clash for this field
                        // is kept and reported once all of the field's names are placed.
                        if (previous == null) {
                            previous = replaced;
                        }
                    }
                    // Any clash is fatal. That covers another field of this class, a name the
                    // field lists twice, and a subclass field that was processed earlier.
                    if (previous != null) {
                        throw new IllegalArgumentException(type + " declares multiple JSON fields named " + previous.name);
                    }
                }
            }
            // Moves one level up the hierarchy. The generic superclass is resolved against the
            // current type so inherited fields see concrete type arguments.
            typeTokenR = TypeToken.get(FieldTypeResolver.resolve(typeTokenR.getType(), classR, classR.getGenericSuperclass()));
            classR = typeTokenR.getRawType();
        }
        return linkedHashMap;
    }

    /**
     * One JSON name bound to one field. serialized and deserialized say whether the name is used
     * when writing and when reading.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        abstract void read(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        abstract boolean isWritable(Object obj) throws IllegalAccessException;

        abstract void write(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }
    }

    /**
     * Per-type adapter that pairs an instance constructor with the name-to-binding map built by
     * getBoundFields.
     */
    public static final class Adapter<T> extends TypeAdapter<T> {
        private final Map<String, BoundField> boundFields;
        private final InstanceConstructor<T> objectConstructor;

        Adapter(InstanceConstructor<T> instanceConstructor, Map<String, BoundField> map) {
            this.objectConstructor = instanceConstructor;
            this.boundFields = map;
        }

        @Override // com.google.gson.TypeAdapter
        public final T read(JsonReader jsonReader) throws IOException {
            // A JSON null produces null without constructing an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            T instance = this.objectConstructor.construct();
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Unknown names and names bound for writing only are skipped, so extra members
                    // in the input are tolerated. A name repeated in the input is read again, and
                    // the later value wins.
                    BoundField boundField = this.boundFields.get(jsonReader.nextName());
                    if (boundField == null || !boundField.deserialized) {
                        jsonReader.skipValue();
                    } else {
                        boundField.read(jsonReader, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from the reader, such as one for an unexpected token,
                // surfaces as JsonSyntaxException. Access errors cannot occur after setAccessible,
                // hence the AssertionError.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e2) {
                throw new AssertionError(e2);
            }
            jsonReader.endObject();
            return instance;
        }

        @Override // com.google.gson.TypeAdapter
        public final void write(JsonWriter jsonWriter, T t) throws IOException {
            if (t == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            try {
                // Members appear in map order, with subclass fields before superclass fields. Only
                // each field's primary name is written, since alternates are never marked
                // serialized.
                for (BoundField boundField : this.boundFields.values()) {
                    if (boundField.isWritable(t)) {
                        jsonWriter.name(boundField.name);
                        boundField.write(jsonWriter, t);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            jsonWriter.endObject();
        }
    }
}
