/*
 * Resolves data-binding objects for twelve module layouts and tells the data-binding framework
 * which other mappers to consult. The framework calls getDataBinder with an inflated root view and
 * its layout id. The static layoutIds table turns that id into a case number from 1 to 12, and
 * each case checks the root's tag against the expected "layout/<name>_0" string before
 * constructing the matching binding class. Layout ids missing from the table yield null so other
 * mappers can answer, and collectDependencies supplies those mappers. Every method first lets an
 * installed Robust patch replace it.
 */
package com.zalsatec.mixsharemodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zalsatec.basecontroller.LayoutDataBinderMapper;
import com.zalsatec.commonview.BindingMapper;
import com.zalsatec.mixsharemodule.databinding.FilePreviewBindingImpl;
import com.zalsatec.mixsharemodule.databinding.ListEditBinding;
import com.zalsatec.mixsharemodule.databinding.MixShareDetailBindingImpl;
import com.zalsatec.mixsharemodule.databinding.MixShareSettingBindingImpl;
import com.zalsatec.mixsharemodule.databinding.SearchListBindingImpl;
import com.zalsatec.mixsharemodule.databinding.SelectFileBinding;
import com.zalsatec.mixsharemodule.databinding.ShareSettingBindingImpl;
import com.zalsatec.mixsharemodule.databinding.SortListBindingImpl;
import com.zalsatec.mixsharemodule.databinding.FileDetailBinding;
import com.zalsatec.mixsharemodule.databinding.CheckItemBinding;
import com.zalsatec.mixsharemodule.databinding.ItemBinding;
import com.zalsatec.mixsharemodule.databinding.CheckableItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MixShareDataBinder extends DataBinderMapper {
    /**
     * Robust patch hook shared by every method here; while it is null, each PatchProxy.proxy call
     * reports isSupported as false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Maps layout resource ids to the binding cases handled below.
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Values start at 1 because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder reads as "not this module". A new layout needs an unused value here and a
        // matching case in the switch.
        layoutIds.put(R.layout.activity_mixshare_create, 1);
        layoutIds.put(R.layout.activity_mixshare_detail, 2);
        layoutIds.put(R.layout.activity_mixshare_file_setting, 3);
        layoutIds.put(R.layout.activity_mixshare_more_setting, 4);
        layoutIds.put(R.layout.activity_mixshare_search, 5);
        layoutIds.put(R.layout.activity_mixshare_sort_file, 6);
        layoutIds.put(R.layout.activity_warehouse, 7);
        layoutIds.put(R.layout.fragment_mixshare_record, 8);
        layoutIds.put(R.layout.layout_mixshare_choose_file_item, 9);
        layoutIds.put(R.layout.layout_mixshare_item, 10);
        layoutIds.put(R.layout.layout_mixshare_sort_file_item, 11);
        layoutIds.put(R.layout.layout_warehouse_item, 12);
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.activity_mixshare_search
     * gives 5, the tag must equal layout/activity_mixshare_search_0, and a SearchListBindingImpl
     * is returned; any other tag throws IllegalArgumentException.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 6163, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // Missing keys read as 0, so a layout from another module returns null here before its tag
        // is read.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // A null tag on a known layout is a hard error rather than a null result, so the caller
        // fails loudly instead of falling through to other mappers.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Tags are compared literally, so both the layout name and the _0 suffix must match.
        switch (layoutIndex) {
            case 1:
                if (!"layout/activity_mixshare_create_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_create is invalid. Received: " + tag);
                }
                return new MixShareSettingBindingImpl(bindingComponent, view);
            case 2:
                if (!"layout/activity_mixshare_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_detail is invalid. Received: " + tag);
                }
                return new MixShareDetailBindingImpl(bindingComponent, view);
            case 3:
                if (!"layout/activity_mixshare_file_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_file_setting is invalid. Received: " + tag);
                }
                return new FilePreviewBindingImpl(bindingComponent, view);
            case 4:
                if (!"layout/activity_mixshare_more_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_more_setting is invalid. Received: " + tag);
                }
                return new ShareSettingBindingImpl(bindingComponent, view);
            case 5:
                if (!"layout/activity_mixshare_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_search is invalid. Received: " + tag);
                }
                return new SearchListBindingImpl(bindingComponent, view);
            case 6:
                if (!"layout/activity_mixshare_sort_file_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mixshare_sort_file is invalid. Received: " + tag);
                }
                return new SortListBindingImpl(bindingComponent, view);
            case 7:
                if (!"layout/activity_warehouse_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_warehouse is invalid. Received: " + tag);
                }
                return new SelectFileBinding(bindingComponent, view);
            case 8:
                if (!"layout/fragment_mixshare_record_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mixshare_record is invalid. Received: " + tag);
                }
                return new ListEditBinding(bindingComponent, view);
            case 9:
                if (!"layout/layout_mixshare_choose_file_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_mixshare_choose_file_item is invalid. Received: " + tag);
                }
                return new FileDetailBinding(bindingComponent, view);
            case 10:
                if (!"layout/layout_mixshare_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_mixshare_item is invalid. Received: " + tag);
                }
                return new CheckItemBinding(bindingComponent, view);
            case 11:
                if (!"layout/layout_mixshare_sort_file_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_mixshare_sort_file_item is invalid. Received: " + tag);
                }
                return new ItemBinding(bindingComponent, view);
            case 12:
                if (!"layout/layout_warehouse_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_warehouse_item is invalid. Received: " + tag);
                }
                return new CheckableItemBinding(bindingComponent, view);
            // Reached only if layoutIds gains a value with no case here; it then returns null.
            default:
                return null;
        }
    }

    /**
     * Handles layouts inflated into several root views. This method never creates a binding and
     * returns null for every input. It first throws when a layout from layoutIds arrives whose
     * first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 6164, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // The null and length checks come first, so a missing or empty array reaches the null
        // return instead of failing on views[0].
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Lists the mappers for other modules' layouts so that their bindings are found through the
     * same lookup; a new list is built on each call.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6167, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Capacity 3 matches the three mappers added, and the order of adding is the order
        // returned.
        ArrayList dependencies = new ArrayList(3);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new LayoutDataBinderMapper());
        dependencies.add(new BindingMapper());
        return dependencies;
    }
}
