/*
 * Holds the four attributes of an arc path command: radii "wR" and "hR", start angle "stAng" and
 * sweep "swAng". The reader constructor hands off to parseElement, and parseContent fills the
 * fields from the element's attributes and then skips any child elements. Values stay raw strings
 * with no numeric conversion, so writeContent emits exactly the text that was read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ArcToPath extends ElementBase{
 
	/**
	 * The position of each name is the case number used in parseAttributes, so reordering this
	 * list would swap which field receives which attribute.
	 */
	private
	static
	final
	NameIndex
	arcAttributeNames =
           new
	NameIndex("wR",
			"hR",
			"stAng",
			"swAng");
	
	private String width;
	private String startAngle;
	private String height;
	private String sweepAngle;

	public ArcToPath()
	{
		init();
	}	

	public ArcToPath(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
 		while(reader.moveToNextAttribute())
		{
 			// Namespace declarations are attributes to the reader; skipping them keeps them from
 			// reaching the name lookup.
 			if("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean recognized = true;

			// The first lookup uses the attribute name as written; only on a miss is the name
			// resolved through resolveName and matched again below. A name unknown to both lookups
			// is silently ignored.
			switch(arcAttributeNames.indexOf(reader.getName())) {
	            case 0:
	            	this.width = reader.getValue();
	                break;
	            case 1:
	            	this.height = reader.getValue();
	                break;
	            case 2:
	            	this.startAngle = reader.getValue();
	                break;
	            case 3:
	            	this.sweepAngle = reader.getValue();
	                break;
	            default:
	            	recognized = false;
	                break;
	        }
			if(recognized) 
				continue;
		 
			switch(arcAttributeNames.indexOf(this.resolveName(reader))) 
			{
	            case 0:
	            	this.width = reader.getValue();
	                break;
	            case 1:
	            	this.height = reader.getValue();
	                break;
	            case 2:
	            	this.startAngle = reader.getValue();
	                break;
	            case 3:
	            	this.sweepAngle = reader.getValue();
	                break;
			} 
		}
		// Moves the reader back from the last attribute to the element node, so the isEmptyElement
		// check and the child scan in parseContent start from the element itself.
		reader.moveToElement();
	}
	
	public final String getSweepAngle()
	{
		return sweepAngle;
	}
	
	@Override
	protected void resetFields()
	{
 
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
 		String rootElement = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement())
			return;
		
		// No child elements are read; every element child is skipped.
		nextNode:
		while (true)
		{
			boolean skipRead = false;
			// After reader.skip() the reader already sits on the next node, so skipRead suppresses
			// another read() that would drop a node. The scan ends at the end tag whose local name
			// matches the root, or when read() reports no more input.
			while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), rootElement)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}

				arcAttributeNames.indexOf(reader.getLocalName());
				reader.skip();
				skipRead = true;
			}

			return;
		}
	}
	
	public final void setWidth(String value)
	{
		width = value;
	}
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxmlWriter, String localName)
	{
		// Writes all four attributes in a fixed order and no child elements.
		oxmlWriter.writeStartElement(prefix, localName, null);
		oxmlWriter.writeAttribute("wR", width);
		oxmlWriter.writeAttribute("hR", height);
		oxmlWriter.writeAttribute("stAng", startAngle);
		oxmlWriter.writeAttribute("swAng", sweepAngle);
		oxmlWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		
	}
	public final void setStartAngle(String value)
	{
		startAngle = value;
	}

	@Override
	protected void initDelegates()
	{
		
	}	
 
	public final void setHeight(String value)
	{
		height = value;
	}
	public final String getWidth()
	{
		return width;
	}
	public final void setSweepAngle(String value)
	{
		sweepAngle = value;
	}
	public final String getHeight()
	{
		return height;
	}	
	public final String getStartAngle()
	{
		return startAngle;
	}

}
