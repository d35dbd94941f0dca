package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;

/**
 * Language system table: the required feature index and the indices of the features the language
 * uses.
 */
public class LangSysTable extends NamedTable
{
	private int requiredFeatureIndex;
	private List<Integer> featureIndices;

	public LangSysTable(long offset, String tag)
	{
		super(offset, tag);
	}

	@Override
	public void readContents(FontDataReader reader)
	{
		reader.seek(offset);
		// lookupOrder offset, reserved
		reader.readUInt16();
		requiredFeatureIndex = reader.readUInt16() & 0xFFFF;
		featureIndices = readUInt16List(reader);
	}
}
