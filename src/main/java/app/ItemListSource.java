/*
 * Joins ListSource and ItemSource and adds access to the Item list.
 */
package app;

import java.util.List;

public interface ItemListSource extends ListSource, ItemSource {
    List<Item> getItems();
}
