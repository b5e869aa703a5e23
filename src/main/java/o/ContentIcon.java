/*
 * Holds a one-entry attribute id array and the index used to read its value.
 */
package o;

import java.util.HashMap;

public final class ContentIcon {
    public ContentIcon() {
        new HashMap();
    }

    public static final class Attrs {
        public static final int[] ATTRS = {2130969521};
        public static final int DEFAULT_INDEX = 0;
    }
}
