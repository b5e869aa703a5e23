/*
 * Renders a message as an indented, text-format debug string by reflecting over its declared
 * methods. toDebugString writes a "# " header and hands the message to appendFields. appendFields
 * picks the populated properties from the getters and passes each name and value to appendField.
 * appendField writes one "name: value" line per plain value and repeats the name for each list
 * element or map entry. For nested messages it calls appendFields again with the indent raised by
 * two, and extension values and unknown fields follow the getter properties.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class LongKey
{
    /**
     * The header stays on one line because every field that appendField writes starts with its own
     * newline, so the fields begin at indent 0 below it.
     */
    static String toDebugString(final IntKey intKey, final String s) {
        final StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(s);
        appendFields(intKey, sb, 0);
        return sb.toString();
    }
    
    // Prints every populated property of the message, found through its getters by reflection.
    private static void appendFields(final IntKey intKey, final StringBuilder sb, int i) {
        // noArgMethods holds the zero-parameter methods by name and serves the getter and has
        // lookups. methodsByName holds every declared method, so an overloaded name keeps one
        // entry, which is enough because it is only used to test that a setter exists.
        final HashMap<String, Method> noArgMethods = new HashMap<String, Method>();
        final HashMap<String, Method> methodsByName = new HashMap<String, Method>();
        // The TreeSet sorts the getter names, so properties print in alphabetical order of their
        // getters rather than in declaration order.
        final TreeSet<String> getterNames = new TreeSet<String>();
        // getDeclaredMethods sees only methods declared on the concrete class, so inherited
        // getters are never printed.
        final Method[] declaredMethods = intKey.getClass().getDeclaredMethods();
        for (int length = declaredMethods.length, j = 0; j < length; ++j) {
            final Method method = declaredMethods[j];
            methodsByName.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    ((Set<String>)getterNames).add(method.getName());
                }
            }
        }
        for (final String getterName : getterNames) {
            // Strips the leading "get", so "getTagList" gives "TagList".
            final String property = getterName.replaceFirst("get", "");
            // Repeated properties are handled here: "TagList" qualifies, while "TagOrBuilderList"
            // and a bare "List" fall through to the later checks.
            if (property.endsWith("List") && !property.endsWith("OrBuilderList") && !property.equals("List")) {
                final String head = String.valueOf(property.substring(0, 1).toLowerCase());
                // Drops the four-letter "List" suffix and lowers the first letter, so "ItemIdList"
                // becomes "itemId" and is printed as "item_id".
                final String tail = String.valueOf(property.substring(1, property.length() - 4));
                String fieldName;
                if (tail.length() != 0) {
                    fieldName = head.concat(tail);
                }
                else {
                    fieldName = new String(head);
                }
                final Method listGetter = noArgMethods.get(getterName);
                // Only a getter declared to return exactly java.util.List counts; anything else
                // goes on to the map and plain-value checks.
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, toSnakeCase(fieldName), BackendResponse$Status.invokeMethod(listGetter, intKey));
                    continue;
                }
            }
            // Map properties follow the same scheme with the three-letter "Map" suffix, so
            // "LabelsMap" becomes "labels". The getter must also return exactly java.util.Map, be
            // public and lack @Deprecated.
            if (property.endsWith("Map") && !property.equals("Map")) {
                final String head = String.valueOf(property.substring(0, 1).toLowerCase());
                final String tail = String.valueOf(property.substring(1, property.length() - 3));
                String fieldName;
                if (tail.length() != 0) {
                    fieldName = head.concat(tail);
                }
                else {
                    fieldName = new String(head);
                }
                final Method mapGetter = noArgMethods.get(getterName);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, toSnakeCase(fieldName), BackendResponse$Status.invokeMethod(mapGetter, intKey));
                    continue;
                }
            }
            final String setterSuffix = String.valueOf(property);
            // A plain property prints only when some declared method named "set" plus the property
            // exists, with any parameter list.
            if (methodsByName.get((setterSuffix.length() != 0) ? "set".concat(setterSuffix) : new String("set")) == null) {
                continue;
            }
            // Skip the byte form of a property that also has a plain getter.
            if (property.endsWith("Bytes")) {
                // Removes the five-letter "Bytes" suffix, so "NameBytes" is skipped when getName
                // also exists and the field prints once.
                final String baseName = String.valueOf(property.substring(0, property.length() - 5));
                if (noArgMethods.containsKey((baseName.length() != 0) ? "get".concat(baseName) : new String("get"))) {
                    continue;
                }
            }
            final String head = String.valueOf(property.substring(0, 1).toLowerCase());
            // Only the first letter is lowered here, so "UserId" becomes "userId" and then
            // "user_id".
            final String tail = String.valueOf(property.substring(1));
            String fieldName;
            if (tail.length() != 0) {
                fieldName = head.concat(tail);
            }
            else {
                fieldName = new String(head);
            }
            final String getterSuffix = String.valueOf(property);
            final Method getter = noArgMethods.get((getterSuffix.length() != 0) ? "get".concat(getterSuffix) : new String("get"));
            final String hasSuffix = String.valueOf(property);
            final Method hasMethod = noArgMethods.get((hasSuffix.length() != 0) ? "has".concat(hasSuffix) : new String("has"));
            if (getter == null) {
                continue;
            }
            final Object value = BackendResponse$Status.invokeMethod(getter, intKey);
            // Leaving this labeled block by break skips appendField for this property only; the
            // loop goes on with the next getter.
            appendValue: {
                boolean b;
                if (hasMethod == null) {
                    // Without a "has" method, a default value counts as unset.
                    if (value instanceof Boolean) {
                        if (!(boolean)value) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                    }
                    else if (value instanceof Integer) {
                        if ((int)value == 0) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                    }
                    else if (value instanceof Float) {
                        if ((float)value == 0.0f) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                    }
                    else if (value instanceof Double) {
                        if ((double)value == 0.0) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                    }
                    else if (value instanceof String) {
                        // A string counts as unset only when it is empty.
                        b = value.equals("");
                    }
                    else if (value instanceof ExecutionModule_ExecutorFactory) {
                        // ExecutionModule_ExecutorFactory values are compared with equals against
                        // that type's EMPTY constant.
                        b = value.equals(ExecutionModule_ExecutorFactory.EMPTY);
                    }
                    else if (value instanceof IntKey) {
                        // A nested message is compared by identity with its own default instance,
                        // so a separate instance with no fields set still prints.
                        if (value == ((IntKey)value).getDefaultInstance()) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                    }
                    else if (value instanceof Enum && ((Enum)value).ordinal() == 0) {
                        b = true;
                    }
                    else {
                        // Any other type, Long included, counts as set and prints.
                        b = false;
                    }
                    if (b) {
                        break appendValue;
                    }
                }
                else {
                    // With a has method, its result alone decides. False skips the property even
                    // if the getter returns a non-default value, and true prints it even when the
                    // value is a default.
                    b = (boolean)BackendResponse$Status.invokeMethod(hasMethod, intKey);
                    if (!b) {
                        continue;
                    }
                }
                appendField(sb, i, toSnakeCase(fieldName), value);
            }
        }
        if (intKey instanceof BackendResponse$Status.Extendable) {
            // Extensions print after all getter properties, each named by its extension number in
            // brackets, so number 100 becomes "[100]".
            final Iterator<?> extensionIterator = ((BackendResponse$Status.Extendable)intKey).extensions.iterator();
            while (extensionIterator.hasNext()) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>)extensionIterator.next();
                final int index = ((BackendResponse$Status.ExtensionKey)entry.getKey()).number;
                appendField(sb, i, new StringBuilder(13).append("[").append(index).append("]").toString(), entry.getValue());
            }
        }
        // Unknown fields are appended last, at the same indent as the known fields.
        if (((BackendResponse$Status)intKey).unknownFields != null) {
            ((BackendResponse$Status)intKey).unknownFields.appendTo(sb, i);
        }
    }
    
    /**
     * A List writes its elements under the same name, one line or block each, and an empty List or
     * Map writes nothing. Every other value starts a new line indented by i spaces.
     */
    static final void appendField(final StringBuilder sb, final int i, final String str, final Object o) {
        if (o instanceof List) {
            final Iterator<?> iterator = ((List<?>)o).iterator();
            while (iterator.hasNext()) {
                appendField(sb, i, str, iterator.next());
            }
        }
        else {
            // Each map entry goes back through this method and lands in the Map.Entry branch,
            // which prints it as a block with a key and a value.
            if (o instanceof Map) {
                final Iterator<?> entryIterator = ((Map<?, ?>)o).entrySet().iterator();
                while (entryIterator.hasNext()) {
                    appendField(sb, i, str, entryIterator.next());
                }
                return;
            }
            sb.append('\n');
            for (int n = 0; n < i; ++n) {
                sb.append(' ');
            }
            sb.append(str);
            if (o instanceof String) {
                sb.append(": \"");
                // Strings are converted with ExecutionModule_ExecutorFactory.fromString and then
                // share the escaping and quoting of that type's branch.
                sb.append(configureJob.escape(ExecutionModule_ExecutorFactory.fromString((String)o)));
                sb.append('\"');
            }
            else if (o instanceof ExecutionModule_ExecutorFactory) {
                sb.append(": \"");
                sb.append(configureJob.escape((ExecutionModule_ExecutorFactory)o));
                sb.append('\"');
            }
            else if (o instanceof BackendResponse$Status) {
                // A nested message opens a block, lists its fields two spaces deeper, and closes
                // on its own line at the outer indent. For example, "inner" holding count 5 at
                // indent 0 gives "inner {", then "  count: 5", then "}".
                sb.append(" {");
                appendFields((BackendResponse$Status)o, sb, i + 2);
                sb.append("\n");
                for (int n = 0; n < i; ++n) {
                    sb.append(' ');
                }
                sb.append("}");
            }
            else if (o instanceof Map.Entry) {
                sb.append(" {");
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
                final int childIndent = i + 2;
                // The key is written before the value, each two spaces in.
                appendField(sb, childIndent, "key", entry.getKey());
                appendField(sb, childIndent, "value", entry.getValue());
                sb.append("\n");
                for (int n = 0; n < i; ++n) {
                    sb.append(' ');
                }
                sb.append("}");
            }
            else {
                sb.append(": ");
                // Numbers, booleans and enums print through toString without quotes.
                sb.append(o.toString());
            }
        }
    }
    
    /**
     * Each uppercase letter becomes an underscore plus its lowercase form, so "userId" gives
     * "user_id". Runs of capitals split letter by letter, so "fooURL" gives "foo_u_r_l".
     */
    private static final String toSnakeCase(final String s) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            final char ch = s.charAt(i);
            if (Character.isUpperCase(ch)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(ch));
        }
        return sb.toString();
    }
}
