// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library, not served by
// the registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * all is true when every requested permission was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when the user refused for good, so only the settings screen can grant them.
     */
    void onDenied(List<String> permissions, boolean never);
}
