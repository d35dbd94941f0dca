// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (the data binding
// base adapters' mapper, not served by the registry). That library ships no layouts and depends on
// no other mapper, so the base class's answers (no binding, no dependencies) are its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
