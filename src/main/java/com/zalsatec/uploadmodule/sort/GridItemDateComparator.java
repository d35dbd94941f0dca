/*
 * Raw Comparator whose compare casts both arguments to GridItem and orders them by their
 * lastModified strings, ascending.
 */
package com.zalsatec.uploadmodule.sort;

import com.zalsatec.uploadmodule.model.GridItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class GridItemDateComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int compareByLastModified(GridItem gridItem, GridItem gridItem2) {
        Object[] objArr = {gridItem, gridItem2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {GridItem.class, GridItem.class};
        Class cls = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8600, clsArr, cls);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Strings compare character by character, so numeric text of equal length sorts by value,
        // for example "0900" before "1000". A null lastModified on either side throws
        // NullPointerException.
        return gridItem.getLastModified().compareTo(gridItem2.getLastModified());
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8601, new Class[]{Object.class, Object.class}, cls);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Arguments that are not GridItems throw ClassCastException.
        return compareByLastModified((GridItem) obj, (GridItem) obj2);
    }
}
