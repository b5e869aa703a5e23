/*
 * Groups four view collections, all empty at first: info per view, views by integer id, a list of
 * views, and views by string tag.
 */
package o;

import android.util.SparseArray;
import android.view.View;

class ViewIndex {
    final SimpleMap<View, ViewInfo> infoByView = new SimpleMap<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final ItemArray<View> views = new ItemArray<>();
    final SimpleMap<String, View> viewsByTag = new SimpleMap<>();
}
