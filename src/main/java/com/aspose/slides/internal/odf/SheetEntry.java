/*
 * Holds one sheet entry: a name, an unsigned 32-bit sheet id, a visibility state and a
 * relationship id, all carried as attributes of a single XML element. parseContent reads the
 * attributes in two passes and then skips every child element up to the matching end tag.
 * writeContent writes the same attributes back. It leaves out state when it equals the visible
 * default, and it declares the r prefix first whenever the writer has none bound to the
 * relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetEntry extends ElementBase
{
	public  static abstract class SheetEntryHandler extends com.aspose.slides.ms.System.Delegate
	{
	}
	
	public  static abstract class SheetEntryFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SheetEntry create();
	}
	
	/**
	 * Case numbers in the switches below are positions in this list (0 name, 1 sheetId, 2 state, 3
	 * r:id), so reordering it changes which field an attribute sets. The list is also looked up
	 * against child element names, where no case exists, so every child is skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("name", "sheetId", "state", "r:id");
	/**
	 * Numeric state code from the same converter that parses and formats state. It serves both as
	 * the reset default and as the value writeContent leaves out.
	 */
	public static final int STATE_VISIBLE = VisibilityConverter.parse("visible");
	
	@Override
	protected void resetFields()
	{
		state = STATE_VISIBLE;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	public SheetEntry()
	{
		init();
	}
	
	public SheetEntry(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private String name;
	
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	private long sheetId;
	
	public final long getSheetId()
	{
		return sheetId;
	}
	
	public final void setSheetId(long value)
	{
		sheetId = value;
	}
	
	private int state;
	
	private String relationId;
	
	public final String getRelationId()
	{
		return relationId;
	}
	
	public final void setRelationId(String value)
	{
		relationId = value;
	}
	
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
					case 0: // name
						name = reader.getValue();
						processed = true;
						break;
					case 1: // sheetId
						// The mask keeps only the low 32 bits as a non-negative long, so a 32-bit
						// result of -1 is stored as 4294967295.
						sheetId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
						processed = true;
						break;
					case 2: // state
						state = VisibilityConverter.parse(reader.getValue());
						processed = true;
						break;
					case 3: // r:id
						relationId = reader.getValue();
						processed = true;
						break;
				}
			}
			
			// not matched by its qualified name: try the resolved name
			if (!processed)
			{
				// Second pass for attributes the qualified-name lookup missed: a match here sets
				// the same field as above, and an attribute matching neither pass is ignored.
				String name = resolveName(reader);
				switch (attributeNames.indexOf(name))
				{
					case 0: // name
						this.name = reader.getValue();
						break;
					case 1: // sheetId
						sheetId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 2: // state
						state = VisibilityConverter.parse(reader.getValue());
						break;
					case 3: // r:id
						relationId = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element node, so isEmptyElement and
		// the read loop in parseContent start from the element itself.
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
				break;
			}
		}
	}
	
	@Override
	public void writeContent(String namespaceName, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespaceName, name, null);
		writer.writeUriAttribute("name", this.name);
		
		writer.writeUriAttribute("sheetId", NameValidator.formatUInt32(sheetId));
		if (state != STATE_VISIBLE)
			writer.writeUriAttribute("state", VisibilityConverter.format(state));
		
		// The r prefix must be bound before the r:id attribute is written. It is declared here
		// only when the writer has no prefix for the relationships namespace yet, which avoids a
		// second declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		
		
		writer.writeUriAttribute("r:id", relationId);
		
		writer.writeEndElement();
	}
}
