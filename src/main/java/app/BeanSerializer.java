/*
 * Writes any object as a brace-wrapped, comma-separated sequence of its field values, taking the
 * field list and the accessors from ClassInfo for the runtime class. Each value is written with
 * the field's adapter through ValueWriter, and null values are dropped when the context asks to
 * ignore nulls.
 */
package app;

import java.io.IOException;

public final class BeanSerializer implements Serializer<Object> {
    @Override
    public final <E> void write(E value, Appendable out, SerializeContext context) {
        try {
            // value must be non-null, because getClass is called on it.
            ClassInfo info = ClassInfo.get(value.getClass(), Config.DEFAULT);
            out.append('{');
            // Commas go only between values that are written: with fields 1, null and 2 and
            // ignoreNulls set, the writes are '{', 1, ',', 2 and '}'.
            boolean needComma = false;
            FieldInfo[] fields = info.fields;
            for (int index = 0; index < fields.length; ++index) {
                FieldInfo field = fields[index];
                int id = field.id;
                // Each field's value is read from the given object by the field's id.
                Object fieldValue = info.get(value, id);
                if (fieldValue != null || !context.ignoreNulls) {
                    if (needComma) {
                        out.append(',');
                    } else {
                        needComma = true;
                    }

                    ValueWriter.writeValue(field.adapter, fieldValue, out, context);
                }
            }

            out.append('}');
        } catch (IOException e) {
            // An IOException from the Appendable is rethrown as it is, without wrapping and
            // without being declared.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
