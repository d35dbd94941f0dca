package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pages.Page;

/**
 * Waits for the pages that keys refer to; isResolved holds once no key is pending.
 */
public interface PageReferenceResolver
{
	void resolveReference(String key, List<Page> referredPages);

	String[] getUnresolvedKeys();

	boolean isResolved();
}
