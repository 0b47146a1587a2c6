package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it joins the app module's
 * mapper (and, through it, the library mappers it names).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alnonia.libertasapp.DataBinderMapperImpl());
  }
}
