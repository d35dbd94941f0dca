/*
 * Gives every markup content type one shared table mapping namespace prefixes to namespace URIs.
 * The table is built once in the static block and sorted by prefix, and getNamespaces returns that
 * same instance on every call, so a change made through any subclass would show up in all of them.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;

public abstract class MarkupNamespaceBase extends PartContentType
{
	private static final SortedList<String, String> prefixNamespaces;
	static
	{
		prefixNamespaces = new SortedList<String, String>();
		prefixNamespaces.addItem("p14", "http://schemas.microsoft.com/office/powerpoint/2010/main");
		prefixNamespaces.addItem("p15", "http://schemas.microsoft.com/office/powerpoint/2012/main");
		prefixNamespaces.addItem("p159", "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
		prefixNamespaces.addItem("a14", "http://schemas.microsoft.com/office/drawing/2010/main");
	}

	@Override
	public SortedList<String, String> getNamespaces()
	{
		return prefixNamespaces;
	}
}
