/*
 * Maps this module's three data-binding layouts to their binding classes for the androidx data
 * binding framework. A layout resource id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected string before the
 * matching binding is built. getLayoutId goes the other way, from tag to resource id, and
 * collectDependencies hands the framework the base adapters mapper as well. The static tables are
 * filled once at class load and are only read afterwards.
 */
package sg.zentanix.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import sg.zentanix.core.databinding.LayoutDialogProgressBinding;
import sg.zentanix.core.databinding.LayoutDialogTextBinding;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int buildLinearLayoutHorizontal = 1;
  private static final int SELECT_DEFAULT_ASC = 2;
  private static final int SQL_CALC_FOUND_ROWS = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and zero means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_progress, buildLinearLayoutHorizontal);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_text, SELECT_DEFAULT_ASC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_light, SQL_CALC_FOUND_ROWS);
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from elsewhere yields 0 here, skips the switch and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  buildLinearLayoutHorizontal: {
          // The tag must name exactly this layout, so a view inflated from another layout throws
          // instead of being bound to the wrong fields.
          if (!"layout/layout_dialog_progress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_dialog_progress is invalid. Received: " + tag);
          }
          {
            return new LayoutDialogProgressBinding(component, view);
          }
        }
        case  SELECT_DEFAULT_ASC: {
          if (!"layout/layout_dialog_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_dialog_text is invalid. Received: " + tag);
          }
          {
            return new LayoutDialogTextBinding(component, view);
          }
        }
        case  SQL_CALC_FOUND_ROWS: {
          if (!"layout/layout_toolbar_light_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_toolbar_light is invalid. Received: " + tag);
          }
          {
            return new LayoutToolbarLightBinding(component, view);
          }
        }
      }
    }
    return null;
    }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
     int layoutId) {
    // Whatever the input, this overload returns null; it only throws when a layout from this
    // module arrives with an untagged first view.
    if (views != null && views.length != 0) {
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag is treated the same as an unknown one, giving 0.
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.HASHES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
        }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  // Maps binding variable ids to their names; this module's layouts declare no variables.
  static final class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  // Maps layout tags to their layout resource ids.
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> HASHES = new HashMap<>(3);

    static {
      HASHES.put("layout/layout_dialog_progress_0", R.layout.layout_dialog_progress);
      HASHES.put("layout/layout_dialog_text_0", R.layout.layout_dialog_text);
      HASHES.put("layout/layout_toolbar_light_0", R.layout.layout_toolbar_light);
    }
  }
}
