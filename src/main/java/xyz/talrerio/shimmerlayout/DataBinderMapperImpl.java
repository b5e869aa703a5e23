/*
 * Serves the data binding framework's lookups for this module: both getDataBinder overloads return
 * null and throw only when a layout registered in layoutIds has an untagged root view. getLayoutId
 * resolves tag strings through the nested TagIds map, and collectDependencies adds the base
 * adapters mapper so the framework searches it too.
 */
package xyz.talrerio.shimmerlayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get gives 0 for an absent id, so only ids stored with a positive value reach
     * the tag check.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null and empty arrays are skipped before views[0] is read, and only the first view's tag
        // is checked.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer id = DataBinderMapperImpl.TagIds.tagIds.get(tag);
            // An unknown tag gives a null Integer, which maps to 0, the same result as a null tag.
            return id != null ? id.intValue() : 0;
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * The module's layouts bind no variables, so no BR id has a name here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    static final class TagIds {
        static final HashMap<String, Integer> tagIds = new HashMap<>(0);
    }
}
