/*
 * Holds the size, height, width and units attributes of one element as strings. Parsing copies
 * these attributes into fields and skips every child element. writeContent emits the non-null
 * fields as attributes of an element with no children. The getters and setters read and change the
 * same fields in between.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExtentParser extends ElementBase
{
	public abstract static class ExtentFactory extends Delegate
	{
	
	}
	
	public abstract static class ExtentSetter extends Delegate
	{
		public abstract void apply(ExtentParser e);
	}
	
	/**
	 * Positions matter: 0 is size, 1 height, 2 width and 3 units, matching the case numbers in
	 * both switches of readAttributes.
	 */
	private static final NameIndex EXTENT_ATTRIBUTES = new NameIndex("size", "height", "width", "units");
	
	private String size;
	private String width;
	private String height;
	private String units;
	
	public ExtentParser()
	{
		init();
	}
	
	public ExtentParser(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			
			// Match by local name first, then by the resolved name.
			boolean done = false;
			switch (EXTENT_ATTRIBUTES.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					done = true;
					this.size = reader.getValue();
					break;
				case 1:
					done = true;
					this.height = reader.getValue();
					break;
				case 2:
					done = true;
					this.width = reader.getValue();
					break;
				case 3:
					done = true;
					this.units = reader.getValue();
					break;
			}
			
			if (done)
				continue;
			
			// Reached only when the local name matched none of the four; the same index-to-field
			// mapping then applies to the name that resolveName returns.
			switch (EXTENT_ATTRIBUTES.indexOf(resolveName(reader)))
			{
				case 0:
					this.size = reader.getValue();
					break;
				case 1:
					this.height = reader.getValue();
					break;
				case 2:
					this.width = reader.getValue();
					break;
				case 3:
					this.units = reader.getValue();
					break;
			}
		}
		// Puts the reader back on the element, so parseContent's isEmptyElement check sees the
		// element rather than an attribute.
		reader.moveToElement();
	}
	
	public final String getUnits()
	{
		return this.units;
	}
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String parsingName = reader.getLocalName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// Set after a child was skipped, as the reader then already stands on the next node.
		boolean done = false;
		do
		{
			// When the previous pass skipped a child and the reader is not on an end tag, the
			// current node is handled without another read. Otherwise read advances, and a false
			// result means the input has ended.
			if (done && !reader.isEndElement() || reader.read())
			{
				if (reader.getNodeType() == XmlNodeKind.EndElement)
				{
					// Only an end tag with this element's own local name stops parsing; other end
					// tags fall through.
					if (StringUtil.isEqual(reader.getLocalName(), parsingName))
						return;
				}
				
				done = false;
				if (reader.getNodeType() == XmlNodeKind.Element)
				{
					switch (EXTENT_ATTRIBUTES.indexOf(reader.getLocalName()))
					{
					}
					
					// No child name has a case, so each child element is skipped whole, leaving
					// the reader on the node after it.
					reader.skip();
					done = true;
				}
			}
			else
			{
				return;
			}
		} while (true);
	}
	
	public final void setSize(String value)
	{
		this.size = value;
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parsingName)
	{
		writer.writeStartElement(prefix, parsingName, null);
		
		if (this.size != null)
			writer.writeUriAttribute("size", this.size);
		
		if (this.height != null)
			writer.writeUriAttribute("height", this.height);
		
		if (this.width != null)
			writer.writeUriAttribute("width", this.width);
		
		if (this.units != null)
			writer.writeUriAttribute("units", this.units);
		
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	public final void setWidth(String value)
	{
		this.width = value;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	public final void setHeight(String value)
	{
		this.height = value;
	}
	
	public final String getSize()
	{
		return this.size;
	}
	
	public final void setUnits(String value)
	{
		this.units = value;
	}
	
	public final String getHeight()
	{
		return this.height;
	}
	
	public final String getWidth()
	{
		return this.width;
	}
}
