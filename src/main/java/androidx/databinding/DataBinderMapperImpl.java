package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data-binding compiler would generate it; it
 * adds the app's own mapper, which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Renaming or moving this class breaks the lookup by name.
   */
  DataBinderMapperImpl() {
    addMapper(new com.pelderio.vid.media.video.downlaod.DataBinderMapperImpl());
  }
}
