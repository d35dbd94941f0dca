/*
 * Holds a table style's name, color scheme and extension Guid with plain accessors.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.ms.System.Guid;

public class StyleInfo extends ChartLayoutBase
{
	private Guid extensions = new Guid();

	public final Guid getExtensions()
	{
		return extensions;
	}

	private ExtensionCollection colorScheme;

	public final void setColorScheme(ExtensionCollection value)
	{
		colorScheme = value;
	}

	/**
	 * Calls packages.cloneTo with this holder's extensions as the target, so the data flows from
	 * the argument into this object.
	 */
	public final void copyExtensionsTo(Guid packages)
	{
		packages.cloneTo(extensions);
	}

	StyleInfo()
	{
	}

	private String name;

	public final void setName(String value)
	{
		name = value;
	}

	public final ExtensionCollection getColorScheme()
	{
		return colorScheme;
	}

	public final String getName()
	{
		return name;
	}
}
