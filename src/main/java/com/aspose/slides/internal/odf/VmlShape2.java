/*
 * Holds the attributes of a shape element, reads them from an XmlReader and writes back only those
 * that are set. Text attributes are strings, where null means absent. Most others are BooleanFlag2
 * flags and one is a PathMode value, all stored as ints where 0 means absent, which resetFields
 * restores. Attribute matching uses the two-step lookup also used for image data: the qualified
 * name first, then the name from resolveName. Child elements are skipped and not kept. Setters let
 * other code fill in flags and strings before writeContent emits them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VmlShape2 extends ElementBase
{
	/**
	 * Each name's position is its case number in both switches; "v" is stored in the path field.
	 */
	private static final NameIndex attrKeys = new NameIndex(new String[] {
		"id",
		"v",
		"limo",
		"textboxrect",
		"fillok",
		"strokeok",
		"shadowok",
		"arrowok",
		"gradientshapeok",
		"textpathok",
		"insetpenok",
		"o:connecttype",
		"o:connectlocs",
		"o:connectangles",
		"o:extrusionok"
	});
	private int oExtrusionOk;
	private int shadowOk;
	private int arrowOk;
	private int gradientShapeOk;
	private String shapeId;
	private int textPathOk;
	private String limo;
	private int insetPenOk;
	private String path;
	private String textBoxRect;
	/**
	 * Value from PathMode.parse; 0 means absent and is not written.
	 */
	private int oConnectType;
	private int fillOk;
	private String oConnectLocs;
	private int strokeOk;
	private String oConnectAngles;
	
	public VmlShape2()
	{
		init();
	}
	
	public VmlShape2(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, so they are never matched or stored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean parsed = true;
			// First lookup uses the qualified name as written, e.g. "o:extrusionok" matches index
			// 14. A repeated attribute overwrites the earlier value.
			switch (attrKeys.indexOf(reader.getQualifiedName()))
			{
				case 0:
					shapeId = reader.readValue();
					break;
				case 1:
					path = reader.readValue();
					break;
				case 2:
					limo = reader.readValue();
					break;
				case 3:
					textBoxRect = reader.readValue();
					break;
				case 4:
					fillOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 5:
					strokeOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 6:
					shadowOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 7:
					arrowOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 8:
					gradientShapeOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 9:
					textPathOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 10:
					insetPenOk = BooleanFlag2.parse(reader.readValue());
					break;
				case 11:
					// The text is turned into an int by PathMode and turned back into text by
					// PathMode.format when written.
					oConnectType = PathMode.parse(reader.readValue());
					break;
				case 12:
					oConnectLocs = reader.readValue();
					break;
				case 13:
					oConnectAngles = reader.readValue();
					break;
				case 14:
					oExtrusionOk = BooleanFlag2.parse(reader.readValue());
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// Second lookup uses the name from resolveName; a name found by neither lookup is
				// ignored.
				switch (attrKeys.indexOf(resolveName(reader)))
				{
					case 0:
						shapeId = reader.readValue();
						break;
					case 1:
						path = reader.readValue();
						break;
					case 2:
						limo = reader.readValue();
						break;
					case 3:
						textBoxRect = reader.readValue();
						break;
					case 4:
						fillOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 5:
						strokeOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 6:
						shadowOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 7:
						arrowOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 8:
						gradientShapeOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 9:
						textPathOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 10:
						insetPenOk = BooleanFlag2.parse(reader.readValue());
						break;
					case 11:
						oConnectType = PathMode.parse(reader.readValue());
						break;
					case 12:
						oConnectLocs = reader.readValue();
						break;
					case 13:
						oConnectAngles = reader.readValue();
						break;
					case 14:
						oExtrusionOk = BooleanFlag2.parse(reader.readValue());
						break;
				}
			}
		}
		
		// Moves the reader back to the element, so parseContent's isEmptyElement and read() act on
		// the element node rather than an attribute.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Restores every int field to 0, the value writeContent treats as absent; string fields
		// are not touched here.
		fillOk = 0;
		strokeOk = 0;
		shadowOk = 0;
		arrowOk = 0;
		gradientShapeOk = 0;
		textPathOk = 0;
		insetPenOk = 0;
		oConnectType = 0;
		oExtrusionOk = 0;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before attribute reading, so the loop can tell this element's own end tag
		// apart.
		String shapeName = reader.getName();
		readAttributes(reader);
		
		// A self-closing element has no children and no end tag to stop at.
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the following node, so it only reads again at the end of input
		boolean skipped = false;
		// After skip() the reader already stands on the next node, so a further read happens only
		// if input has ended.
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.stringEquals(reader.getName(), shapeName)))
		{
			skipped = false;
			
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			// No cases, so every child element is skipped and discarded.
			switch (attrKeys.indexOf(reader.getName()))
			{
			}
			reader.skip();
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		// Attributes are written in attrKeys order, and only those that are set.
		writer.writeStartElement(prefix, localName, null);
		if (shapeId != null)
			writer.writeUriAttribute("id", shapeId);
		if (path != null)
			writer.writeUriAttribute("v", path);
		if (limo != null)
			writer.writeUriAttribute("limo", limo);
		if (textBoxRect != null)
			writer.writeUriAttribute("textboxrect", textBoxRect);
		// Flags are written only when nonzero; BooleanFlag2.format supplies the text.
		if (fillOk != 0)
			writer.writeUriAttribute("fillok", BooleanFlag2.format(fillOk));
		if (strokeOk != 0)
			writer.writeUriAttribute("strokeok", BooleanFlag2.format(strokeOk));
		if (shadowOk != 0)
			writer.writeUriAttribute("shadowok", BooleanFlag2.format(shadowOk));
		if (arrowOk != 0)
			writer.writeUriAttribute("arrowok", BooleanFlag2.format(arrowOk));
		if (gradientShapeOk != 0)
			writer.writeUriAttribute("gradientshapeok", BooleanFlag2.format(gradientShapeOk));
		if (textPathOk != 0)
			writer.writeUriAttribute("textpathok", BooleanFlag2.format(textPathOk));
		if (insetPenOk != 0)
			writer.writeUriAttribute("insetpenok", BooleanFlag2.format(insetPenOk));
		if (oConnectType != 0)
			writer.writeUriAttribute("o:connecttype", PathMode.format(oConnectType));
		if (oConnectLocs != null)
			writer.writeUriAttribute("o:connectlocs", oConnectLocs);
		if (oConnectAngles != null)
			writer.writeUriAttribute("o:connectangles", oConnectAngles);
		if (oExtrusionOk != 0)
			writer.writeUriAttribute("o:extrusionok", BooleanFlag2.format(oExtrusionOk));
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
	
	public final String getLimo()
	{
		return limo;
	}
	
	public final void setTextBoxRect(String value)
	{
		textBoxRect = value;
	}
	
	/**
	 * A value of 0 removes "fillok" from the output, because writeContent skips zero flags.
	 */
	public final void setFillOk(int value)
	{
		fillOk = value;
	}
	
	public final void setGradientShapeOk(int value)
	{
		gradientShapeOk = value;
	}
	
	public final void setArrowOk(int value)
	{
		arrowOk = value;
	}
	
	public final void setOConnectLocs(String value)
	{
		oConnectLocs = value;
	}
	
	/**
	 * Takes a PathMode int; 0 suppresses the "o:connecttype" attribute.
	 */
	public final void setOConnectType(int value)
	{
		oConnectType = value;
	}
	
	public final void setOExtrusionOk(int value)
	{
		oExtrusionOk = value;
	}
}
