/*
 * Defines a registered enum-like type whose integer constants name request cache levels.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.ms.System.EnumBase;

public final class RequestCacheLevel extends EnumBase {
    static {
        EnumBase.register(new RequestCacheLevelInfo(RequestCacheLevel.class, Integer.class));
    }

    private RequestCacheLevel() {
    }
}
