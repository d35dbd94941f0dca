// Stand-in for the Robust hot-fix runtime (com.meituan.robust), which no registry serves.
// A loaded patch implements this interface and is set into a class's static changeQuickRedirect.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
