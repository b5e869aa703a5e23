/*
 * Builds a string of the form className{name=value, ...} from name/value pairs kept in a singly
 * linked list. head is an empty sentinel and tail the last node, so add appends in call order and
 * returns this for chaining. toString walks the list from head.next.
 */
package o;

import java.util.Arrays;
import java.util.Objects;

public final class Describer {
    private static boolean initialized = false;
    private final String className;
    private final ValueNode head;
    private ValueNode tail;

    public final Describer add(String str, Object obj) {
        return addHolder(str, obj);
    }

    public final Describer add(String str, boolean value) {
        return addHolder(str, String.valueOf(value));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String str = "";
        ValueNode valueNode = head.next;
        while (valueNode != null) {
            Object obj = valueNode.value;
            builder.append(str);
            String name = valueNode.name;
            // A null name prints the value alone, without '='.
            if (name != null) {
                builder.append(name).append('=');
            }
            // Arrays are wrapped in a one-element Object[] for deepToString and the outer brackets
            // are cut off, so an int[] {1, 2} prints as [1, 2] instead of its identity string.
            if (obj == null || !obj.getClass().isArray()) {
                builder.append(obj);
            } else {
                String deepToString = Arrays.deepToString(new Object[]{obj});
                builder.append(deepToString, 1, deepToString.length() - 1);
            }
            ValueNode next = valueNode.next;
            str = ", ";

            valueNode = next;
        }
        return builder.append('}').toString();
    }

    Describer(String str, ClassMarker obj) {
        head = new ValueNode(null);
        tail = head;
        if (!initialized) {
            synchronized (Describer.class) {
                if (!initialized) {
                    initialized = true;
                }
            }
        }
        // Throws NullPointerException when the class name is null.
        className = (String) Objects.requireNonNull(str);
    }

    private final Describer addHolder(String str, Object obj) {
        ValueNode valueNode = new ValueNode(null);
        tail.next = valueNode;
        tail = valueNode;
        valueNode.value = obj;
        valueNode.name = str;
        return this;
    }
}
