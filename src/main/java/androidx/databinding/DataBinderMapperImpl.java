package androidx.databinding;

/**
 * The root binder mapper that DataBindingUtil creates (data binding generates it for the app): it
 * merges the app's mapper, which brings in the mappers it depends on, and names the feature
 * modules' mappers, which it loads when a layout is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sg.zentanix.sp.DataBinderMapperImpl());
    addMapper("sg.zentanix.sgid");
    addMapper("sg.zentanix.sgnotify");
  }
}
