/*
 * Binds one JSON name to one reflected field, reading and writing the field's value through a Gson
 * TypeAdapter. The factory creates each binding. Adapter calls isWritable before write, and calls
 * read for each matching member.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

final class ReflectiveFieldBinding extends ReflectiveAdapterFactory.BoundField {
    private Field field;
    private Gson gson;
    private TypeToken fieldType;
    private boolean jsonAdapterPresent;
    private boolean skipNull;
    private TypeAdapter typeAdapter;

    ReflectiveFieldBinding(String name, boolean serialized, boolean deserialized, Field field, boolean jsonAdapterPresent, TypeAdapter typeAdapter, Gson gson, TypeToken fieldType, boolean skipNull) {
        super(name, serialized, deserialized);
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.fieldType = fieldType;
        this.skipNull = skipNull;
    }

    @Override // o.ReflectiveAdapterFactory.BoundField
    final void write(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
        // Without a JsonAdapter, the field's adapter is wrapped in RuntimeTypeAdapterWrapper with
        // the declared field type. An adapter supplied by JsonAdapter is used as is.
        Object value = this.field.get(obj);
        ((!this.jsonAdapterPresent ? new RuntimeTypeAdapterWrapper(this.gson, this.typeAdapter, this.fieldType.getType()) : this.typeAdapter)).write(jsonWriter, value);
    }

    @Override // o.ReflectiveAdapterFactory.BoundField
    final void read(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException {
        Object read = this.typeAdapter.read(jsonReader);
        // A null result is stored unless skipNull is set. The factory sets it for primitive
        // fields, so a JSON null leaves such a field at its current value.
        if (read != null || !this.skipNull) {
            this.field.set(obj, read);
        }
    }

    @Override // o.ReflectiveAdapterFactory.BoundField
    public final boolean isWritable(Object obj) throws IllegalAccessException {
        // A field not marked serialized is never written. Neither is a field whose value is the
        // object itself, which keeps a direct self-reference from being written as a member.
        if (!this.serialized || this.field.get(obj) == obj) {
            return false;
        }
        return true;
    }
}
