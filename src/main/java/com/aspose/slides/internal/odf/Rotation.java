/*
 * Holds one rotation value for an element whose only attribute is "rad". Parsing reads that
 * attribute as an integer and divides it by 12700.0; writing multiplies it back by 12700.0, rounds
 * half-even and writes it as "rad". Child elements are read past and dropped, so only the
 * attribute survives a parse-and-write round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.threading.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Rotation extends ElementBase
{
	private double rotation;
	public final double getRotation()
	{
		return rotation;
	}
	public final void setRotation(double value)
	{
		rotation = value;
	}
	/**
	 * Index 0 is "rad". It is looked up both as an attribute name in parseAttributes and as a
	 * child element name in parseContent.
	 */
	private final static NameIndex rotationNames= 
		new NameIndex("rad");
	public abstract static class Factory extends DelegateBase
	{
		public abstract Rotation create();
	}
	public abstract static class Setter extends DelegateBase
	{
	}
	@Override
	protected void initDelegates()
	{
	}

	public Rotation()
	{
		init();
	}

	public Rotation(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// resetFields sets the value back to NaN, not 0.
		rotation = Double.NaN;
	}

	@Override
	protected void onConstructed()
	{
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = false;
			// The raw attribute name is tried first, and the resolved name only if that misses.
			// For example, rad="25400" gives 25400 / 12700.0 = 2.0.
			if (rotationNames.indexOf(reader.getName()) == 0)
			{

				rotation = com.aspose.slides.ms.System.Xml.NameValidator.parseInt64(reader.getValue()) / 12700.0;
				found = true;
			}
			if (!found)
			{
				if (rotationNames.indexOf(this.resolveName(reader)) == 0)
				{

					rotation = com.aspose.slides.ms.System.Xml.NameValidator.parseInt64(reader.getValue()) / 12700.0;
				}
			}
		}
		// Returns the reader from the attributes to the element node, so parseContent can test
		// isEmptyElement and read onward from there.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String endName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return ;
		boolean movedToContent = false;

		// after a skip the reader already stands on the next node, so no read is needed
		while ((movedToContent && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.areEqual(reader.getLocalName(), endName))
				break;

			movedToContent = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			int ind = rotationNames.indexOf(reader.getLocalName());
			// The switch has only a default, so every child element is skipped whole, even one
			// named "rad".
			switch (ind)
			{
				default:
					reader.skip();
					movedToContent = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		double rotation = this.rotation;
		// Reverses the parse scale. A held value of 2.0 becomes 2.0 * 12700.0 = 25400, which is
		// rounded half-even, converted and written as the "rad" attribute.
		writer.writeUriAttribute("rad", NameValidator.toXmlString(com.aspose.slides.internal.runtime.TypeHelper.convert(com.aspose.slides.ms.System.MathUtil.roundHalfEven(rotation * 12700.0), 14)));

		writer.writeEndElement();
	}
}
