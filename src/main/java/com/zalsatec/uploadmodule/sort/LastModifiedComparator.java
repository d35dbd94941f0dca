/*
 * Orders GridItem objects by their last-modified value, ascending under that value's own
 * compareTo. The raw Comparator entry point casts both arguments and delegates to the typed
 * method. Each method first lets a loaded Robust patch answer in place of its body.
 */
package com.zalsatec.uploadmodule.sort;

import com.zalsatec.uploadmodule.model.GridItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * 文件按照修改时间排序的类
 */
public class LastModifiedComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int compareByLastModified(GridItem gridItem, GridItem gridItem2) {
        // When Robust has a patch installed in changeQuickRedirect that handles this method, its
        // returned Integer is used and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gridItem, gridItem2}, this, changeQuickRedirect, false, 8506, new Class[]{GridItem.class, GridItem.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null last-modified value on the first item throws NullPointerException here.
        return gridItem.getLastModified().compareTo(gridItem2.getLastModified());
    }

    @Override // java.util.Comparator
    public int compare(Object o, Object o2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o, o2}, this, changeQuickRedirect, false, 8507, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Non-GridItem arguments fail this cast with ClassCastException.
        return compareByLastModified((GridItem) o, (GridItem) o2);
    }
}
