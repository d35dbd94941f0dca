/*
 * Supplies the constant table for the cache-level type. It maps seven names to the values 0
 * through 6, and adds them in the constructor that RequestCacheLevel's static block invokes.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.ms.System.EnumBase;

public final class RequestCacheLevelInfo extends EnumBase.EnumInfo {
    RequestCacheLevelInfo(Class type, Class baseType) {
        super(type, baseType);
        addConstant("Default", 0L);
        addConstant("BypassCache", 1L);
        addConstant("CacheOnly", 2L);
        addConstant("CacheIfAvailable", 3L);
        addConstant("Revalidate", 4L);
        addConstant("Reload", 5L);
        addConstant("NoCacheNoStore", 6L);
    }
}
