package com.zalsatec.baselibrary.util.common;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;

/**
 * Which product this build is: the private-cloud client, where the user gives the address of
 * their own server, or the public-cloud one. Set by the build in res/values/bools_core.xml.
 */
public class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    public static boolean isPrivateCloud() {
        return ContextBase.getInstance().getResources().getBoolean(R.bool.is_private_cloud);
    }
}
