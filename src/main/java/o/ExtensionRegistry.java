/*
 * Keeps extension infos indexed by key while remembering the order in which keys were added, and
 * turns them into an ExtensionMap in that order. The builder-based constructor rejects a repeated
 * key; the array constructor adds entries as given, without checking for repeats.
 */
package o;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ExtensionRegistry extends ExtensionBase {
    public Hashtable infosByKey = new Hashtable<>();
    private Vector keyOrder = new Vector<>();

    ExtensionRegistry(ExtensionsOwner builder) {
        Enumeration enumeration = builder.elements();
        while (enumeration.hasMoreElements()) {
            ExtensionInfo info = ExtensionInfo.of(enumeration.nextElement());
            if (infosByKey.containsKey(info.key)) {
                StringBuilder message = new StringBuilder().append("repeated extension found: ").append(info.key);
                // For example, elements with keys A, B, A fail on the third element, after A and B
                // have been stored.
                throw new IllegalArgumentException(message.toString());
            }
            infosByKey.put(info.key, info);
            keyOrder.addElement(info.key);
        }
    }

    public ExtensionRegistry(ExtensionInfo[] infos) {
        for (int i = 0; i != infos.length; i++) {
            ExtensionInfo info = infos[i];
            keyOrder.addElement(info.key);
            infosByKey.put(info.key, info);
        }
    }

    @Override
    public final ExtensionMap toMap() {
        // Sized to the key count, then filled in insertion order by looking up each key in
        // infosByKey.
        ExtensionListBuilder type = new ExtensionListBuilder(keyOrder.size());
        Enumeration enumeration = keyOrder.elements();
        while (enumeration.hasMoreElements()) {
            ExtensionKey format = (ExtensionKey) enumeration.nextElement();
            type.add((ExtensionInfo) infosByKey.get(format));
        }
        return new ExtensionMapImpl(type);
    }
}
