package androidx.databinding;

/**
 * The root binder mapper that DataBindingUtil creates (data binding generates it for the app): it
 * merges the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sg.zentanix.sp.DataBinderMapperImpl());
  }
}
