/*
 * Carries a run's font choice: a font hint, four font names (ascii, hAnsi, eastAsia, cs) kept as
 * raw strings, and four theme-font codes. parseContent maps each recognised attribute through
 * attrNames to its field, using the converters for the hint and theme values, and then skips any
 * child elements. writeContent writes back only what is set, in the fixed order hint, names,
 * themes. Names are written when non-null and coded values when non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RunFonts extends ElementBase
{
	/**
	 * Positions 0 to 8 are the case labels in both parseAttributes switches. The ninth name,
	 * w:cstheme, is also the name writeContent uses for csTheme, so reading and writing use the
	 * same attribute name.
	 */
	private static final NameIndex attrNames = new NameIndex("w:hint", "w:ascii", "w:hAnsi", "w:eastAsia", "w:cs", "w:asciiTheme", "w:hAnsiTheme", "w:eastAsiaTheme", "w:cstheme");
	
	private int hAnsiTheme;
	private int eastAsiaTheme;
	private int csTheme;
	private int hint;
	/**
	 * The name fields stay null when their attribute is absent. That is how writeContent tells an
	 * absent name from an empty one.
	 */
	private String hAnsi;
	private String ascii;
	private String eastAsia;
	private String cs;
	private int asciiTheme;
	
	
	public RunFonts()
	{
		this.init();
	}
	
	public RunFonts(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			// Hint and theme attributes go through their converters. The four name attributes are
			// stored exactly as read.
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 0:
					hint = FontHintConverter.parse(reader.getValue());
					break;
				case 1:
					ascii = reader.getValue();
					break;
				case 2:
					hAnsi = reader.getValue();
					break;
				case 3:
					eastAsia = reader.getValue();
					break;
				case 4:
					cs = reader.getValue();
					break;
				case 5:
					asciiTheme = ThemeFontConverter.parse(reader.getValue());
					break;
				case 6:
					hAnsiTheme = ThemeFontConverter.parse(reader.getValue());
					break;
				case 7:
					eastAsiaTheme = ThemeFontConverter.parse(reader.getValue());
					break;
				case 8:
					csTheme = ThemeFontConverter.parse(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
			
			// An unmatched key gets a second lookup through resolveName, with the same
			// index-to-field mapping as the first switch.
			if (!handled)
			{
				switch (attrNames.indexOf(this.resolveName(reader)))
				{
					case 0:
						hint = FontHintConverter.parse(reader.getValue());
						break;
					case 1:
						ascii = reader.getValue();
						break;
					case 2:
						hAnsi = reader.getValue();
						break;
					case 3:
						eastAsia = reader.getValue();
						break;
					case 4:
						cs = reader.getValue();
						break;
					case 5:
						asciiTheme = ThemeFontConverter.parse(reader.getValue());
						break;
					case 6:
						hAnsiTheme = ThemeFontConverter.parse(reader.getValue());
						break;
					case 7:
						eastAsiaTheme = ThemeFontConverter.parse(reader.getValue());
						break;
					case 8:
						csTheme = ThemeFontConverter.parse(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
		// Zero is the value writeContent treats as unset for these coded fields.
		hint = 0;
		asciiTheme = 0;
		hAnsiTheme = 0;
		eastAsiaTheme = 0;
		csTheme = 0;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// The loop ends at the end node named like this element. After skip() the reader is
		// already on the next node, so the flag stops another read.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				default:
					break;
			}
			reader.skip();
			
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Zero means absent, so a hint that parses to 0 is not written.
		if (0 != hint)
			writer.writeUriAttribute("w:hint", FontHintConverter.format(hint));
		// An empty string is non-null and is still written.
		if (ascii != null)
			writer.writeUriAttribute("w:ascii", ascii);
		if (hAnsi != null)
			writer.writeUriAttribute("w:hAnsi", hAnsi);
		if (eastAsia != null)
			writer.writeUriAttribute("w:eastAsia", eastAsia);
		if (cs != null)
			writer.writeUriAttribute("w:cs", cs);
		// Each theme code follows the same rule: if it parses to 0 it is left out.
		if (0 != asciiTheme)
			writer.writeUriAttribute("w:asciiTheme", ThemeFontConverter.format(asciiTheme));
		if (0 != hAnsiTheme)
			writer.writeUriAttribute("w:hAnsiTheme", ThemeFontConverter.format(hAnsiTheme));
		if (0 != eastAsiaTheme)
			writer.writeUriAttribute("w:eastAsiaTheme", ThemeFontConverter.format(eastAsiaTheme));
		if (0 != csTheme)
			writer.writeUriAttribute("w:cstheme", ThemeFontConverter.format(csTheme));
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	public static abstract class ValueHandler extends Delegate
	{
	}
	
	public static abstract class ChildHandler extends Delegate
	{
	}
	
	public static abstract class ParserHandler extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (AddDelegate).
	 */
	public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The owner's hook for this element (AppendDelegate).
	 */
	public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
