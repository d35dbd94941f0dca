/*
 * Maps this module's layout resource ids to their generated data binding classes, so that
 * inflating the group search filter popup yields a PopupGroupSearchFilterBindingImpl. The static
 * layoutIds table turns a layout id into a small local index. getDataBinder first checks the root
 * view's tag and then switches on that index. collectDependencies lists the other mappers that
 * data binding consults as well. Each overridden method first offers the call to PatchProxy and
 * returns the patch's result whenever it reports isSupported.
 */
package com.zalsatec.searchmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.basecontroller.LayoutDataBinderMapper;
import com.zalsatec.commonview.BindingMapper;
import com.zalsatec.searchmodule.databinding.PopupGroupSearchFilterBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面布局绑定映射.
 */
public class SearchDataBinderMapper extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for an id that is
     * not stored, and the lookups read 0 as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.popup_group_search_filter, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 7083, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // For example, R.layout.popup_group_search_filter gives 1, while any other layout id gives
        // 0 and falls through to return null, so another mapper can try it.
        int localizedLayoutId = (layoutIds.get(layoutId));
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so this is an
            // error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only this exact tag string is accepted; any other tag on this known layout
                    // throws instead of returning null.
                    if ("layout/popup_group_search_filter_0".equals(tag)) {
                        return new PopupGroupSearchFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_group_search_filter is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 7084, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // Null is returned for a null or empty array, a layout that is not in the table, or a
        // first view that has a tag. The method throws only when the first view of a known layout
        // has no tag.
        if (views == null || views.length == 0 || (layoutIds.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7087, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The list is built fresh on each call: the base adapters mapper first, then
        // LayoutDataBinderMapper, then BindingMapper.
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new BindingMapper());
        return result;
    }
}
