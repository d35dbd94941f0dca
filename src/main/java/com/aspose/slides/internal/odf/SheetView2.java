/*
 * Holds pane settings: the split offsets xSplit and ySplit as doubles, a topLeftCell reference
 * kept as text, and activePane and state codes converted through PaneType and PaneState. Parsing
 * reads these five attributes and skips every child element. Writing leaves out each one that
 * equals its default, which is 0.0 for the splits, null for topLeftCell, and topLeft and split for
 * the two codes. PaneHandler and SelectionHandler are empty Delegate subclasses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element data with the xSplit, ySplit, topLeftCell, activePane and state attributes.
 */
public class SheetView2 extends ElementBase {
	private int state;
	private double xSplit;
	private double ySplit;
	private String topLeftCell;
	private int activePane;
	/**
	 * Both default codes are resolved by name once at class load and serve as reset values and as
	 * omission checks in writeContent.
	 */
	public static final int DEFAULT_ACTIVE_PANE = PaneType.parse("topLeft");
	public static final int DEFAULT_STATE = PaneState.parse("split");
	
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("xSplit", "ySplit", "topLeftCell", "activePane", "state");
	
	public SheetView2()
	{
		init();
	}
	
	public SheetView2(XmlReader reader)
	{
		super();
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getLocalName()))
				continue;
			boolean is_found = false;
			int attribute_idx = ATTRIBUTE_NAMES.indexOf(reader.getAttributeName());
			switch (attribute_idx)
			{
				case 0:
				{
					is_found = true;
					// Split values go through the inherited parseDouble and are formatted back
					// with NameValidator.formatDouble when written.
					xSplit = parseDouble(reader.readValue());
					break;
				}
				case 1:
				{
					is_found = true;
					ySplit = parseDouble(reader.readValue());
					break;
				}
				case 2:
				{
					is_found = true;
					// The cell reference is stored as raw text with no parsing.
					topLeftCell = reader.readValue();
					break;
				}
				case 3:
				{
					is_found = true;
					activePane = PaneType.parse(reader.readValue());
					break;
				}
				case 4:
				{
					is_found = true;
					state = PaneState.parse(reader.readValue());
					break;
				}
			}
			if (!is_found)
			{
				// Second lookup through the inherited resolveName, mapping each index to the same
				// field as the first switch when the raw attribute name misses.
				int bad_attribute = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (bad_attribute)
				{
					case 0:
					{
						xSplit = parseDouble(reader.readValue());
						break;
					}
					case 1:
					{
						ySplit = parseDouble(reader.readValue());
						break;
					}
					case 2:
					{
						topLeftCell = reader.readValue();
						break;
					}
					case 3:
					{
						activePane = PaneType.parse(reader.readValue());
						break;
					}
					case 4:
					{
						state = PaneState.parse(reader.readValue());
						break;
					}
				}
			}
		}
		// Returns the reader to the element node before parseContent asks isEmptyElement.
		reader.moveToElement();
	}

    @Override
    protected void resetFields()
    {
        // topLeftCell has no default; a null value means absent in writeContent.
        xSplit = 0.0d;
        ySplit = 0.0d;
        activePane = DEFAULT_ACTIVE_PANE;
        state = DEFAULT_STATE;
    }

    @Override
    protected void parseContent(XmlReader reader)
	{
		String element_name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children to skip and no end tag to look for.
		if (reader.isEmptyElement())
			return;
		boolean is_empty_need = false;
		// Runs until the end tag (node type 15) of this element; only element nodes (type 1) are handled.
		while ((is_empty_need && !reader.isEmptyNode() || reader.read()) && !(15 == reader.getNodeType() && StringUtil.equals(reader.getName(), element_name)))
		{
			is_empty_need = false;
			if (1 != reader.getNodeType())
				continue;
			String _tempVar_local_name = reader.getName();
			ATTRIBUTE_NAMES.indexOf(_tempVar_local_name);
			// Every child element is skipped, and the flag lets the loop reuse the node that
			// skip() lands on.
			is_empty_need = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(String ns_prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns_prefix, name, null);
		// Exact comparison with 0.0, so any nonzero split such as 0.5 is written and 0 is left
		// out.
		if (xSplit != 0.0d)
		{
			writer.writeAttributeString("xSplit", NameValidator.formatDouble(xSplit));
		}
		if (ySplit != 0.0d)
		{
			writer.writeAttributeString("ySplit", NameValidator.formatDouble(ySplit));
		}
		if (null != (topLeftCell))
		{
			writer.writeAttributeString("topLeftCell", topLeftCell);
		}
		if (activePane != DEFAULT_ACTIVE_PANE)
		{
			writer.writeAttributeString("activePane", PaneType.format(activePane));
		}
		if (state != DEFAULT_STATE)
		{
			writer.writeAttributeString("state", PaneState.format(state));
		}
		writer.writeEndElement();
	}

    public static abstract class PaneHandler extends Delegate
    {
    }

    public static abstract class SelectionHandler extends Delegate
    {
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
