/*
 * Fallback resource resolver that never produces a resource: each request gets a result holding
 * null and the code 1, and both the resource key and the string form are empty.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

public class DefaultResolver implements IResourceResolver {
    DefaultResolver() {
        ;
    }

    @Override
    public final ResourceResult resolveResource(ResourceRequest request) {
        return new ResourceResult(null, 1);
    }

    @Override
    public final String getResourceKey(CellReference cell) {
        return StringUtil.EMPTY;
    }

    @Override
    public String toString() {
        return StringUtil.EMPTY;
    }
}
