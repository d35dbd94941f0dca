/*
 * Holds sheet-wide formatting defaults: base and default column width, default row height, custom
 * and zero height flags, thick top and bottom flags, and row and column outline levels, all
 * carried as attributes of one XML element. resetFields sets the defaults that writeContent
 * compares against, so most attributes equal to their default are left out on write. parseContent
 * reads the attributes in two passes and skips any child elements up to the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetFormatPr extends ElementBase
{
	public  static abstract class SheetFormatPrHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void invoke(SheetFormatPr receiver);
	}
	
	public  static abstract class SheetFormatPrDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	
	/**
	 * Case numbers in the switches below are positions in this list, from 0 baseColWidth to 8
	 * outlineLevelCol. The same lookup on child element names reaches only the default case, so
	 * children are skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("baseColWidth", "defaultColWidth", "defaultRowHeight", "customHeight", "zeroHeight", "thickTop", "thickBottom", "outlineLevelRow", "outlineLevelCol");
	
	@Override
	protected void resetFields()
	{
		// These defaults pair with writeContent: a baseColWidth of 8, outline levels of 0 and
		// false flags produce no attribute. NaN marks a width or height that was never given.
		baseColWidth = 8L;
		defaultColWidth = Double.NaN;
		defaultRowHeight = Double.NaN;
		customHeight = false;
		zeroHeight = false;
		thickTop = false;
		thickBottom = false;
		outlineLevelRow = 0;
		outlineLevelCol = 0;
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	public SheetFormatPr()
	{
		init();
	}
	
	public SheetFormatPr(XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * Unsigned 32-bit value kept in a long so values above 2147483647 stay positive.
	 */
	private long baseColWidth;
	
	private byte outlineLevelCol;
	
	private byte outlineLevelRow;
	
	private boolean thickBottom;
	
	private boolean thickTop;
	
	private boolean zeroHeight;
	
	private boolean customHeight;
	
	private double defaultRowHeight;
	
	private double defaultColWidth;
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean processed = false;
			{
				String prefix = reader.getPrefix();
				if ("xmlns".equals(prefix)) continue;
			}
			
			{
				String prefixedName = reader.getName();
				switch (attributeNames.indexOf(prefixedName))
				{
					case 0: // baseColWidth
						// Masking keeps the low 32 bits, so the width is never negative; for
						// example, a 32-bit result of -1 becomes 4294967295.
						baseColWidth = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
						processed = true;
						break;
					case 1: // defaultColWidth
						defaultColWidth = parseDouble(reader.getValue());
						processed = true;
						break;
					case 2: // defaultRowHeight
						defaultRowHeight = parseDouble(reader.getValue());
						processed = true;
						break;
					case 3: // customHeight
						customHeight = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 4: // zeroHeight
						zeroHeight = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 5: // thickTop
						thickTop = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 6: // thickBottom
						thickBottom = NameValidator.parseBoolean(reader.getValue());
						processed = true;
						break;
					case 7: // outlineLevelRow
						// Stored as a signed byte; writeContent masks it with 0xff, so the level
						// is compared in the range 0 to 255.
						outlineLevelRow = NameValidator.parseByte(reader.getValue());
						processed = true;
						break;
					case 8: // outlineLevelCol
						outlineLevelCol = NameValidator.parseByte(reader.getValue());
						processed = true;
						break;
				}
			}
			
			// not matched by its qualified name: try the resolved name
			if (!processed)
			{
				// Second pass for attributes the qualified-name lookup missed; an attribute
				// matching neither pass leaves every field unchanged.
				String name = resolveName(reader);
				switch (attributeNames.indexOf(name))
				{
					case 0: // baseColWidth
						baseColWidth = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 1: // defaultColWidth
						defaultColWidth = parseDouble(reader.getValue());
						break;
					case 2: // defaultRowHeight
						defaultRowHeight = parseDouble(reader.getValue());
						break;
					case 3: // customHeight
						customHeight = NameValidator.parseBoolean(reader.getValue());
						break;
					case 4: // zeroHeight
						zeroHeight = NameValidator.parseBoolean(reader.getValue());
						break;
					case 5: // thickTop
						thickTop = NameValidator.parseBoolean(reader.getValue());
						break;
					case 6: // thickBottom
						thickBottom = NameValidator.parseBoolean(reader.getValue());
						break;
					case 7: // outlineLevelRow
						outlineLevelRow = NameValidator.parseByte(reader.getValue());
						break;
					case 8: // outlineLevelCol
						outlineLevelCol = NameValidator.parseByte(reader.getValue());
						break;
				}
			}
		}
		// Puts the reader back on the element node so parseContent can test isEmptyElement and
		// read its children from there.
		reader.moveToElement();
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootTag = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean moved = false;
		// after a skip the reader already stands on the next node
		while ((moved && !reader.isEOF()) || reader.read())
		{
			moved = false;
			int nodeType;
			if ((nodeType = reader.getNodeType()) == 1) // element
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						// SKIP
						reader.skip();
						moved = true;
						break;
				}
			}
			else if (nodeType == 15 && StringUtil.equals(reader.getLocalName(), rootTag)) // end element
			{
				// Only an end tag with the root's local name stops the loop; end tags of skipped
				// children are consumed by skip and never reach this test.
				break;
			}
		}
	}
	
	@Override
	public void writeContent(String namespaceName, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespaceName, name, null);
		
		// With 8 as the reset default, a sheet that keeps or parses baseColWidth 8 writes no
		// attribute, while 10 writes baseColWidth="10".
		if ((0xffffffffL & baseColWidth) != 8L)
			writer.writeUriAttribute("baseColWidth", NameValidator.formatUInt32(baseColWidth));
		
		// NaN means not set, so an unset defaultColWidth is omitted rather than formatted.
		if (!DoubleUtil.isNaN(defaultColWidth))
			writer.writeUriAttribute("defaultColWidth", NameValidator.formatDouble(defaultColWidth));
		
		// Unlike defaultColWidth, this attribute is written even when the field still holds its
		// NaN default.
		writer.writeUriAttribute("defaultRowHeight", NameValidator.formatDouble(defaultRowHeight));
		// Each flag is written only when true, so its value text is always 1. An absent flag reads
		// back as the false set in resetFields.
		if (customHeight)
			writer.writeUriAttribute("customHeight", (customHeight) ? "1":"0");
		
		if (zeroHeight)
			writer.writeUriAttribute("zeroHeight", (zeroHeight) ? "1":"0");
		
		if (thickTop)
			writer.writeUriAttribute("thickTop", (thickTop) ? "1":"0");
		
		if (thickBottom)
			writer.writeUriAttribute("thickBottom", (thickBottom) ? "1":"0");
		
		// For example, outlineLevelRow 2 writes outlineLevelRow="2", while 0 writes nothing.
		if ((outlineLevelRow & 0xff) != 0)
			writer.writeUriAttribute("outlineLevelRow", NameValidator.formatByte(outlineLevelRow));
		
		if ((outlineLevelCol & 0xff) != 0)
			writer.writeUriAttribute("outlineLevelCol", NameValidator.formatByte(outlineLevelCol));
		
		writer.writeEndElement();
	}
}
