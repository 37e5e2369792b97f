package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the data-binding compiler would generate it.
 * It merges the app's mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's mapper; the merged mapper looks up bindings in each mapper added.
    addMapper(new com.melbenex.datarecovery.restorephoto.deletedvideo.DataBinderMapperImpl());
  }
}
