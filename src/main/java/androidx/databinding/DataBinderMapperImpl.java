package androidx.databinding;

/**
 * Top-level mapper that DataBindingUtil uses. The data-binding compiler normally generates this
 * class into the app; here it is written by hand. It merges the app's mapper with the mappers
 * that one depends on (collectDependencies names the adapters library's mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.calculatorvault.DataBinderMapperImpl());
  }
}
