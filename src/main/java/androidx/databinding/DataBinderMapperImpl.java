/*
 * The constructor adds com.alvanix.csdj.DataBinderMapperImpl, the only mapper registered here, for
 * the merged mapper to consult.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the merged mapper that DataBindingUtil
 * loads, handing on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvanix.csdj.DataBinderMapperImpl());
    }
}
