/*
 * Resolves data-binding classes for this module's two layouts. Both getDataBinder overloads and
 * collectDependencies first offer the call to the Robust PatchProxy, and return its result when a
 * patch handles the call; only otherwise does the built-in body run. The static layoutIds table
 * turns a layout id into a small type code. The single-view overload uses that code plus the root
 * view's tag to choose between RefreshListBinding and ViewEmptyBinding.
 */
package com.zalsatec.commonview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.commonview.databinding.RefreshListBinding;
import com.zalsatec.commonview.databinding.ViewEmptyBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    // Robust hot-patch redirect; when a patch supports a method, the original body is skipped
    public static ChangeQuickRedirect changeQuickRedirect;
    // Maps layout resource ids to the binding type handled below
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.core_swipe_refresh_view, 1);
        layoutIds.put(R.layout.view_empty, 2);
    }

    public BindingMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The int is boxed so it can travel in the Object[] handed to PatchProxy together with the
        // other arguments.
        Object[] args = new Object[]{component, view, new Integer(layoutId)};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 3841, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (result.isSupported) {
            return (ViewDataBinding)result.result;
        } else {
            // For example, R.layout.view_empty gives 2, while any layout not in the table gives 0
            // and falls through to return null.
            int bindingType = layoutIds.get(layoutId);
            if (bindingType > 0) {
                // The root's tag must equal the layout name plus the _0 suffix checked below; a
                // missing tag is reported as a broken layout rather than an unknown one.
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    switch(bindingType) {
                        case 1:
                            if ("layout/core_swipe_refresh_view_0".equals(tag)) {
                                return new RefreshListBinding(component, view);
                            }

                            throw new IllegalArgumentException("The tag for core_swipe_refresh_view is invalid. Received: " + tag);
                        case 2:
                            if ("layout/view_empty_0".equals(tag)) {
                                return new ViewEmptyBinding(component, view);
                            }

                            throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
                    }
                }
            }

            // Null reports that this mapper builds no binding for the given layout.
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        Object[] args = new Object[]{component, views, new Integer(layoutId)};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 3842, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (result.isSupported) {
            return (ViewDataBinding)result.result;
        } else if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3845, new Class[0], List.class);
        if (result.isSupported) {
            return (List)result.result;
        } else {
            // Lists the base adapters mapper so the bindings it knows are resolved alongside this
            // module's two; a new list is built on each call.
            ArrayList dependencies = new ArrayList(1);
            dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return dependencies;
        }
    }
}
