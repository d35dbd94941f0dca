package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Store of CellReference parts addressed by string key: remove, add, ensure, or write with an
 * ITextStyleResolver inheritance list.
 */
public interface IPartStore
{
	void removePart(String key);

	void addPart(String key, CellReference part);

	void writePart(String key, CellReference part, IGenericList<ITextStyleResolver> inheritance);

	void ensurePart(String key, CellReference path);
}
