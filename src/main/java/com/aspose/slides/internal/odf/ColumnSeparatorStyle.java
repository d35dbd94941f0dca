/*
 * Reads a column-separator element's attributes from an XmlReader into fields and writes them back
 * as an element through an OoxmlRelationshipWriter. The no-argument constructor calls init(), and
 * the reader constructor calls parseElement(reader). During parsing, parseContent reads the
 * attributes first and then skips every child element. writeContent omits the line style when it
 * is 0 and the adjustment when it equals defaultAlignment, so values equal to those written by
 * resetFields do not appear in the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnSeparatorStyle extends ElementBase
{
	/**
	 * Slots 0 to 6 are the attribute names that the switch cases in readAttributes expect;
	 * parseContent also looks child element names up here.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] { "style:width", "style:rel-width", "style:color", "style:line-style", "style:adjustment", "style:distance-before-sep", "style:distance-after-sep" });
	
	/**
	 * Serves as both the reset value of adjustment and the value that writeContent leaves out.
	 */
	public static final int defaultAlignment = AlignmentType.parse("left");
	
	private String distanceBeforeSep;
	
	private String distanceAfterSep;
	
	private String relWidth;
	
	private String width;
	
	private String color;
	
	/**
	 * 0 is the reset value, and writeContent writes no style:line-style attribute while it stays
	 * 0.
	 */
	private int lineStyle;
	
	private int adjustment;
	
	public ColumnSeparatorStyle()
	{
		init();
	}
	
	public ColumnSeparatorStyle(XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * Each attribute is looked up first by its local name and then by resolveName(reader), and the
	 * first lookup that hits a slot sets the field, so a later attribute mapping to the same slot
	 * overwrites an earlier one.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no style data and are passed over.
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				boolean processed;
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
					case 0:
						width = reader.getAttributeValue();
						processed = true;
						break;
					case 1:
						relWidth = reader.getAttributeValue();
						processed = true;
						break;
					case 2:
						color = reader.getAttributeValue();
						processed = true;
						break;
					case 3:
						lineStyle = BorderStyle.parse(reader.getAttributeValue());
						processed = true;
						break;
					case 4:
						adjustment = AlignmentType.parse(reader.getAttributeValue());
						processed = true;
						break;
					case 5:
						distanceBeforeSep = reader.getAttributeValue();
						processed = true;
						break;
					case 6:
						distanceAfterSep = reader.getAttributeValue();
						processed = true;
						break;
					default:
						processed = false;
						break;
				}
				// Retry with the resolved (prefixed) name
				if (!processed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
						case 0:
							width = reader.getAttributeValue();
							break;
						case 1:
							relWidth = reader.getAttributeValue();
							break;
						case 2:
							color = reader.getAttributeValue();
							break;
						case 3:
							lineStyle = BorderStyle.parse(reader.getAttributeValue());
							break;
						case 4:
							adjustment = AlignmentType.parse(reader.getAttributeValue());
							break;
						case 5:
							distanceBeforeSep = reader.getAttributeValue();
							break;
						case 6:
							distanceAfterSep = reader.getAttributeValue();
							break;
						default:
							break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element, because parseContent calls
		// isEmptyElement next.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Sets lineStyle to 0 and adjustment to defaultAlignment, the two values writeContent
		// treats as absent; the string fields are not touched here.
		lineStyle = 0;
		adjustment = defaultAlignment;
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		String tagName = reader.getElementName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so the loop would otherwise read
		// past it.
		if (reader.isEmptyElement()) return;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean skipped = false;
		// The loop stops on the end tag whose name matches the opening tag. Each child is skipped
		// as a whole, so a nested element with the same name cannot end the loop early.
		while ((skipped && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getElementName(), tagName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			// The switch has only a default branch, so every child element, known name or not, is
			// skipped.
			switch (attributeNames.indexOf(reader.getElementName()))
			{
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// Width and relative width are written without a null check, unlike the attributes that
		// follow.
		writer.writeUriAttribute("style:width", width);
		writer.writeUriAttribute("style:rel-width", relWidth);
		if (color != null) writer.writeUriAttribute("style:color", color);
		if (lineStyle != 0) writer.writeUriAttribute("style:line-style", BorderStyle.format(lineStyle));
		// For example, if the input said adjustment "left", the parsed value equals
		// defaultAlignment, so the attribute is dropped on output.
		if (adjustment != defaultAlignment) writer.writeUriAttribute("style:adjustment", AlignmentType.format(adjustment));
		if (distanceBeforeSep != null) writer.writeUriAttribute("style:distance-before-sep", distanceBeforeSep);
		if (distanceAfterSep != null) writer.writeUriAttribute("style:distance-after-sep", distanceAfterSep);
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
}
