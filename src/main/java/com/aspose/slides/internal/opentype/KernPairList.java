package com.aspose.slides.internal.opentype;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries an AFM section parser collects, one per line.
 */
public class KernPairList
{
	private final List<NameEntry> entries = new ArrayList<NameEntry>();

	public final List<NameEntry> getEntries()
	{
		return entries;
	}
}
