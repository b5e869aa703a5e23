/*
 * An ArrayList of Identifier whose contains, indexOf, lastIndexOf and remove accept any Object but
 * pass only Identifier instances on to the list. Any other argument, null included, is treated as
 * absent and gives false or -1.
 */
package app;

import java.util.ArrayList;

public final class IdentifierList extends ArrayList<Identifier> implements IdentifierCollection {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Identifier) {
            return super.contains((Identifier) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Identifier) {
            return super.indexOf((Identifier) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Identifier) {
            return super.lastIndexOf((Identifier) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // The character comparison is only the instanceof test, so a non-Identifier argument
        // returns false without scanning the list.
        if ((obj instanceof Identifier ? 'W' : 'F') != 'F') {
            return super.remove((Identifier) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    /**
     * The argument is only the initial capacity, and the list starts empty.
     */
    public IdentifierList(int i) {
        super(i);
    }
}
