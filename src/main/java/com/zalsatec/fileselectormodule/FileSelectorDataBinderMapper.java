/*
 * Resolves the data binding classes for three layouts of this module: layoutIds turns a layout
 * resource id into a local constant, and getDataBinder checks the root view's tag before building
 * the matching binding implementation. getLayoutId goes the other way, from tag string to layout
 * id, through a map built on first use. collectDependencies names further mappers so that bindings
 * for layouts outside this module can be found too. Every public method first asks PatchProxy
 * whether a patch handles the call and returns the patch's result when it does.
 */
package com.zalsatec.fileselectormodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zalsatec.basecontroller.LayoutDataBinderMapper;
import com.zalsatec.commonview.BindingMapper;
import com.zalsatec.fileselectormodule.databinding.DeletableFileItemBindingImpl;
import com.zalsatec.fileselectormodule.databinding.FileItemBindingImpl;
import com.zalsatec.fileselectormodule.databinding.FileSelectorBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileSelectorDataBinderMapper extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int LAYOUT_ACTIVITYFILESPACESELECTOR = 1;

    private static final int LAYOUT_LAYOUTFILEITEM = 2;

    private static final int LAYOUT_LAYOUTFILESELECTEDITEM = 3;

    /**
     * Maps R.layout ids to the local constants 1 to 3; SparseIntArray.get returns 0 for an id not
     * put here, which is why callers treat any value above 0 as a known layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.activity_file_space_selector, LAYOUT_ACTIVITYFILESPACESELECTOR);
        layoutIds.put(R.layout.layout_file_item, LAYOUT_LAYOUTFILEITEM);
        layoutIds.put(R.layout.layout_file_selected_item, LAYOUT_LAYOUTFILESELECTEDITEM);
    }

    /**
     * 返回ViewDataBinding
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // When a patch registered on changeQuickRedirect reports isSupported, its result replaces
        // everything below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5945, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // For example, R.layout.layout_file_item yields 2 here, while an unrelated layout id
        // yields 0 and leads to the null return further down.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A missing tag means the view was not inflated from one of these binding layouts, so
            // the method throws instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only its exact tag string; a tag from another layout, such as
                // "layout/layout_file_item_0" arriving with the selector layout id, throws
                // IllegalArgumentException naming the expected layout.
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYFILESPACESELECTOR:
                        if ("layout/activity_file_space_selector_0".equals(tag)) {
                            return new FileSelectorBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_file_space_selector is invalid. Received: " + tag);
                    case LAYOUT_LAYOUTFILEITEM:
                        if ("layout/layout_file_item_0".equals(tag)) {
                            return new FileItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_file_item is invalid. Received: " + tag);
                    // The selected-item layout is bound by DeletableFileItemBindingImpl, not by a
                    // class named after the layout.
                    case LAYOUT_LAYOUTFILESELECTEDITEM:
                        if ("layout/layout_file_selected_item_0".equals(tag)) {
                            return new DeletableFileItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_file_selected_item is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5946, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag, and throws only when the layout is one of the three and the first view lacks a tag,
        // so this overload never returns a binding.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5947, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reading InnerLayoutIdLookup.sKeys first initializes that holder class and fills its map;
        // "layout/layout_file_item_0" gives R.layout.layout_file_item, and any tag not in the map
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5948, new Class[]{Integer.TYPE}, String.class);
        // Looks localId up in InnerBrLookup.sKeys; SparseArray.get returns null for an id with no
        // entry.
        return proxy.isSupported ? (String) proxy.result : InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5949, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list of new mapper instances is built on each call, so a caller can keep or change
        // it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    /**
     * Holder class, so the sparse array is created only when first accessed; 782 is only the
     * initial capacity and adds no entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(782);

        private InnerBrLookup() {
        }
    }

    /**
     * Holder class whose static block fills the tag-to-layout map on first access; it mirrors
     * layoutIds, keyed by the tag strings that getDataBinder checks.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/activity_file_space_selector_0", R.layout.activity_file_space_selector);
            sKeys.put("layout/layout_file_item_0", R.layout.layout_file_item);
            sKeys.put("layout/layout_file_selected_item_0", R.layout.layout_file_selected_item);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
