/*
 * Registers the two module mappers in turn, so MergedDataBinderMapper can delegate any layout
 * lookup to whichever of them knows it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil loads, which
 * hands each layout on to the modules' own mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ww.datepicklibrary.DataBinderMapperImpl());
    addMapper(new com.ww.track.DataBinderMapperImpl());
  }
}
