/*
 * Supplies the data binding mapper for this module, whose one method lists the base adapters
 * mapper as the only dependency to consult. The call first goes to PatchProxy.
 */
package com.valdenex.filez;

import androidx.databinding.DataBinderMapper;
import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5, new Class[0], List.class);
        // When a patch is installed and claims this call, its result is returned as the dependency
        // list and the built-in list is never built.
        if (result.isSupported) {
            return (List)result.result;
        } else {
            ArrayList<DataBinderMapper> list = new ArrayList<>(1);
            list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return list;
        }
    }
}
