/*
 * Holds a cache level as an int and formats it as "Level:" followed by that level's registered
 * name.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.ms.System.EnumHelper;

public class RequestCachePolicy {
    private int level;

    @Override
    public String toString() {
        return "Level:" + EnumHelper.getName(RequestCacheLevel.class, level);
    }
}
