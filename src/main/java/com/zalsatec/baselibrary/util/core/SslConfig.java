package com.zalsatec.baselibrary.util.core;

import com.zalsatec.baselibrary.util.common.EnvironmentUtils;

/**
 * Whether HTTPS connections accept any certificate: only in the private-cloud build, whose
 * servers commonly use their own certificates (SessionHttpClient makes the same choice).
 */
public class SslConfig {

    private SslConfig() {
    }

    public static boolean isTrustAllEnabled() {
        return EnvironmentUtils.isPrivateCloud();
    }
}
