package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It only chains this library's mapper, which in turn pulls in
 * the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralnezo.sdk.DataBinderMapperImpl());
  }
}
