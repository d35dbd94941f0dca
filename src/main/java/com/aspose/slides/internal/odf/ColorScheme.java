package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An a:extraClrScheme extra colour scheme of a theme. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ColorScheme extends AnyElement
{
	public ColorScheme()
	{
	}

	public ColorScheme(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AddColorSchemeFactory extends Delegate
	{
		public abstract ColorScheme create();
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AppendExtraColorSchemeDelegate extends Delegate
	{
	}
}
