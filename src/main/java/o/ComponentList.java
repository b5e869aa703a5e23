/*
 * Extends the raw List contract with raw indexed access, a snapshot and a copy.
 */
package o;

import java.util.List;

public interface ComponentList extends List {
    Object getRaw(int i);

    List<?> snapshot();

    ComponentList copy();
}
