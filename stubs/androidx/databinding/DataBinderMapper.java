// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by the
// registry): maps a layout id and its inflated root to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * The binding for a layout this mapper knows; a mapper that only names its dependencies knows
     * none.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Mappers of the modules this one depends on; their layouts resolve through this mapper too.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
