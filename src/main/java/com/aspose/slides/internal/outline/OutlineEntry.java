package com.aspose.slides.internal.outline;

import com.aspose.slides.Collections.Generic.List;

/**
 * A document outline entry: the name it links to, its package, whether it shows expanded, and
 * its child entries.
 */
public class OutlineEntry
{
	private final String nodeName;
	private final String packageName;
	private final boolean expanded;
	private final List<OutlineEntry> children = new List<OutlineEntry>();

	public OutlineEntry(String nodeName, String packageName, boolean expanded)
	{
		this.nodeName = nodeName;
		this.packageName = packageName;
		this.expanded = expanded;
	}

	public final String getNodeName()
	{
		return nodeName;
	}

	public final String getPackageName()
	{
		return packageName;
	}

	public final boolean isExpanded()
	{
		return expanded;
	}

	public final List<OutlineEntry> getChildren()
	{
		return children;
	}
}
