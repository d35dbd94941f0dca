/*
 * Maps this module's data-binding layouts to their generated binding classes. layoutIds turns a
 * layout resource id into a local key, 1 or 2. getDataBinder uses that key plus the root view's
 * tag to construct HomeSearchBinding or FolderSearchBinding. collectDependencies lists further
 * mappers from other modules to be consulted as well.
 */
package com.zalsatec.basecontroller;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zalsatec.basecontroller.databinding.FolderSearchBinding;
import com.zalsatec.basecontroller.databinding.HomeSearchBinding;
import com.zalsatec.commonview.BindingMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are layout resource ids, and values are the local cases used in getDataBinder;
     * SparseIntArray.get returns 0 for an absent key, which the lookups below treat as not
     * handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], List.class);
        // Each call builds a fresh list holding the base-adapters mapper and the common-view
        // BindingMapper.
        return proxy.isSupported ? (List) proxy.result : new ArrayList(Arrays.asList(new DataBinderMapper[]{new DataBinderMapperImpl(), new BindingMapper()}));
    }

    static {
        layoutIds.put(R.layout.activity_base_space, 1);
        layoutIds.put(R.layout.choose_folder_search_activity, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 1193, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // For example, a layout missing from the table yields 0, so this method returns null for
        // it.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The generated layout stores its name and configuration in the root tag; a root without a
        // tag cannot be matched, so it is treated as an error rather than a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }

        switch (localizedLayoutId) {
            case 1:
                // The expected tag is the layout path plus the _0 suffix; the activity_base_space
                // layout binds to HomeSearchBinding, and any other tag for a known layout throws.
                if ("layout/activity_base_space_0".equals(tag)) {
                    return new HomeSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_space is invalid. Received: " + tag);
            case 2:
                if ("layout/choose_folder_search_activity_0".equals(tag)) {
                    return new FolderSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_folder_search_activity is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 1194, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Handles layouts with several root views. A null or empty array, or an unknown layout,
        // gives null, and a first root without a tag throws; past those checks the result is still
        // null, since neither registered layout has a case here.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
