/*
 * Holds the attributes of an image-data element, reads them from an XmlReader and writes back only
 * those that are set. Text attributes stay as strings, where null means absent. BooleanFlag2
 * values are ints with 0 meaning absent, and two numeric attributes are floats with NaN meaning
 * absent. resetFields sets these markers, and writeContent tests them to decide what to emit.
 * readAttributes tries each attribute's qualified name first and then the name given by
 * resolveName. parseContent keeps no child elements and skips each one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VmlImageData extends ElementBase
{
	/**
	 * The position of each name is its case number in both switches of readAttributes, so
	 * inserting or reordering a name shifts every case after it.
	 */
	private static final NameIndex attrKeys = new NameIndex(new String[] {
		"id",
		"src",
		"cropleft",
		"croptop",
		"cropright",
		"cropbottom",
		"gain",
		"blacklevel",
		"gamma",
		"grayscale",
		"bilevel",
		"chromakey",
		"embosscolor",
		"recolortarget",
		"o:href",
		"o:althref",
		"o:title",
		"o:oleid",
		"o:detectmouseclick",
		"o:movie",
		"o:relid",
		"r:id",
		"r:pict",
		"r:href"
	});
	private String oHref;
	private String gain;
	private String blackLevel;
	private String oAltHref;
	private String gamma;
	private String oTitle;
	/**
	 * NaN marks an absent value; resetFields sets it and writeContent omits the attribute while it
	 * stays NaN.
	 */
	private float oOleId;
	private String shapeId;
	/**
	 * BooleanFlag2 value, where 0 means absent and is never written.
	 */
	private int grayscale;
	private int bilevel;
	private float oMovie;
	private String cropLeft;
	private int oDetectMouseClick;
	private String source;
	private String cropTop;
	private String chromaKey;
	private String cropRight;
	private String oRelId;
	private String rId;
	private String rPict;
	private String cropBottom;
	private String embossColor;
	private String recolorTarget;
	private String rHref;
	
	public VmlImageData()
	{
		init();
	}
	
	public VmlImageData(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, so they never reach the name lookups.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean parsed = true;
			// First lookup uses the name as written, so "o:href" matches index 14 directly. If an
			// attribute repeats, the later value overwrites the earlier one.
			switch (attrKeys.indexOf(reader.getQualifiedName()))
			{
				case 0:
					shapeId = reader.readValue();
					break;
				case 1:
					source = reader.readValue();
					break;
				case 2:
					cropLeft = reader.readValue();
					break;
				case 3:
					cropTop = reader.readValue();
					break;
				case 4:
					cropRight = reader.readValue();
					break;
				case 5:
					cropBottom = reader.readValue();
					break;
				case 6:
					gain = reader.readValue();
					break;
				case 7:
					blackLevel = reader.readValue();
					break;
				case 8:
					gamma = reader.readValue();
					break;
				case 9:
					grayscale = BooleanFlag2.parse(reader.readValue());
					break;
				case 10:
					bilevel = BooleanFlag2.parse(reader.readValue());
					break;
				case 11:
					chromaKey = reader.readValue();
					break;
				case 12:
					embossColor = reader.readValue();
					break;
				case 13:
					recolorTarget = reader.readValue();
					break;
				case 14:
					oHref = reader.readValue();
					break;
				case 15:
					oAltHref = reader.readValue();
					break;
				case 16:
					oTitle = reader.readValue();
					break;
				case 17:
					// Parsed as a double, then narrowed to float, so digits beyond float precision
					// are lost.
					oOleId = (float)parseDouble(reader.readValue());
					break;
				case 18:
					oDetectMouseClick = BooleanFlag2.parse(reader.readValue());
					break;
				case 19:
					oMovie = (float)parseDouble(reader.readValue());
					break;
				case 20:
					oRelId = reader.readValue();
					break;
				case 21:
					rId = reader.readValue();
					break;
				case 22:
					rPict = reader.readValue();
					break;
				case 23:
					rHref = reader.readValue();
					break;
				default:
					// Marks the attribute for a second lookup below.
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// Second lookup uses the name from resolveName. A name found by neither lookup is
				// ignored, and the field keeps its earlier value.
				switch (attrKeys.indexOf(resolveName(reader)))
				{
					case 0:
						shapeId = reader.readValue();
						break;
					case 1:
						source = reader.readValue();
						break;
					case 2:
						cropLeft = reader.readValue();
						break;
					case 3:
						cropTop = reader.readValue();
						break;
					case 4:
						cropRight = reader.readValue();
						break;
					case 5:
						cropBottom = reader.readValue();
						break;
					case 6:
						gain = reader.readValue();
						break;
					case 7:
						blackLevel = reader.readValue();
						break;
					case 8:
						gamma = reader.readValue();
						break;
					case 9:
						grayscale = BooleanFlag2.parse(reader.readValue());
						break;
					case 10:
						bilevel = BooleanFlag2.parse(reader.readValue());
						break;
					case 11:
						chromaKey = reader.readValue();
						break;
					case 12:
						embossColor = reader.readValue();
						break;
					case 13:
						recolorTarget = reader.readValue();
						break;
					case 14:
						oHref = reader.readValue();
						break;
					case 15:
						oAltHref = reader.readValue();
						break;
					case 16:
						oTitle = reader.readValue();
						break;
					case 17:
						oOleId = (float)parseDouble(reader.readValue());
						break;
					case 18:
						oDetectMouseClick = BooleanFlag2.parse(reader.readValue());
						break;
					case 19:
						oMovie = (float)parseDouble(reader.readValue());
						break;
					case 20:
						oRelId = reader.readValue();
						break;
					case 21:
						rId = reader.readValue();
						break;
					case 22:
						rPict = reader.readValue();
						break;
					case 23:
						rHref = reader.readValue();
						break;
				}
			}
		}
		
		// Moves the reader back from the last attribute to the element, so isEmptyElement and
		// read() in parseContent act on the element node.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		grayscale = 0;
		bilevel = 0;
		// NaN is used as the unset marker because any real number, including 0, is a value that
		// should be written.
		oOleId = Float.NaN;
		oDetectMouseClick = 0;
		oMovie = Float.NaN;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before the attributes are read, so the end-tag test in the loop compares
		// against this element's name.
		String imageDataName = reader.getName();
		readAttributes(reader);
		
		// A self-closing element has no end tag to stop at.
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the following node, so it only reads again at the end of input
		boolean skipped = false;
		// After skip() the reader already stands on the next node, so it does not read again
		// unless input has ended.
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.stringEquals(reader.getName(), imageDataName)))
		{
			skipped = false;
			
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			// The switch has no cases, so every child element reaches skip() and is discarded.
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
		// Attributes follow the order of attrKeys, and only set ones are written; the element has
		// no child content.
		writer.writeStartElement(prefix, localName, null);
		if (shapeId != null)
			writer.writeUriAttribute("id", shapeId);
		if (source != null)
			writer.writeUriAttribute("src", source);
		if (cropLeft != null)
			writer.writeUriAttribute("cropleft", cropLeft);
		if (cropTop != null)
			writer.writeUriAttribute("croptop", cropTop);
		if (cropRight != null)
			writer.writeUriAttribute("cropright", cropRight);
		if (cropBottom != null)
			writer.writeUriAttribute("cropbottom", cropBottom);
		if (gain != null)
			writer.writeUriAttribute("gain", gain);
		if (blackLevel != null)
			writer.writeUriAttribute("blacklevel", blackLevel);
		if (gamma != null)
			writer.writeUriAttribute("gamma", gamma);
		// A flag is written only when it is nonzero, with its text produced by
		// BooleanFlag2.format.
		if (grayscale != 0)
			writer.writeUriAttribute("grayscale", BooleanFlag2.format(grayscale));
		if (bilevel != 0)
			writer.writeUriAttribute("bilevel", BooleanFlag2.format(bilevel));
		if (chromaKey != null)
			writer.writeUriAttribute("chromakey", chromaKey);
		if (embossColor != null)
			writer.writeUriAttribute("embosscolor", embossColor);
		if (recolorTarget != null)
			writer.writeUriAttribute("recolortarget", recolorTarget);
		if (oHref != null)
			writer.writeUriAttribute("o:href", oHref);
		if (oAltHref != null)
			writer.writeUriAttribute("o:althref", oAltHref);
		if (oTitle != null)
			writer.writeUriAttribute("o:title", oTitle);
		// NaN means absent; any other value, including 0, is written through formatFloat.
		if (!SingleUtil.isNaN(oOleId))
			writer.writeUriAttribute("o:oleid", NameValidator.formatFloat(oOleId));
		if (oDetectMouseClick != 0)
			writer.writeUriAttribute("o:detectmouseclick", BooleanFlag2.format(oDetectMouseClick));
		if (!SingleUtil.isNaN(oMovie))
			writer.writeUriAttribute("o:movie", NameValidator.formatFloat(oMovie));
		if (oRelId != null)
			writer.writeUriAttribute("o:relid", oRelId);
		if (rId != null)
		{
			// The "r:" attributes need the relationships namespace in scope. It is declared only
			// when no prefix is bound yet, so the first of r:id, r:pict or r:href declares it and
			// the later ones find it bound.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:id", rId);
		}
		if (rPict != null)
		{
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:pict", rPict);
		}
		if (rHref != null)
		{
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:href", rHref);
		}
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
	
	public final String getCropLeft()
	{
		return cropLeft;
	}
	
	public final String getCropTop()
	{
		return cropTop;
	}
	
	public final String getCropRight()
	{
		return cropRight;
	}
	
	public final String getCropBottom()
	{
		return cropBottom;
	}
	
	public final String getORelId()
	{
		return oRelId;
	}
	
	/**
	 * Replaces the o:relid value; passing null keeps the attribute out of the output.
	 */
	public final void setORelId(String value)
	{
		oRelId = value;
	}
}
