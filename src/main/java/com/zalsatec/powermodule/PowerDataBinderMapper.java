/*
 * Maps a layout resource id to the binding class for the module's two data-bound layouts. It
 * checks that the inflated root carries the tag of that layout before building the binding. Ids
 * not in the table give null, so the data binding runtime can try the mappers returned by
 * collectDependencies instead.
 */
package com.zalsatec.powermodule;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.powermodule.binding.PrivilegeListBinding;
import com.zalsatec.powermodule.binding.SelectFragmentBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * The grant module's layout binding mapper: layout id -> binding, checked against the layout's
 * root tag.
 */
public class PowerDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number. SparseIntArray.get returns 0 for an absent
     * key, which is why the case numbers start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.new_activity_power_main, 1);
        layoutIds.put(R.layout.new_activity_power_list, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of this module's, so the method falls through to null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag cannot be matched to a layout, so this fails rather than
            // guessing.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/new_activity_power_main_0".equals(tag)) {
                        return new PrivilegeListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_activity_power_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/new_activity_power_list_0".equals(tag)) {
                        return new SelectFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_activity_power_list is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this overload never builds a
        // binding. It only throws when a known layout's first view lacks a tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
