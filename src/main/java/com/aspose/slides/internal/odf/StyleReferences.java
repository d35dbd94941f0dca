/*
 * Holds four style references and reads and writes them as child elements: lnRef, fillRef and
 * effectRef as ColorStyleReferenceParser, and fontRef as FontReference. onConstructed gives each
 * slot a default object, and parsing replaces a slot when its element appears. writeContent always
 * emits all four in one fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.threading.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleReferences extends ElementBase
{
	/**
	 * Index order 0 to 3 matches the cases in parseContent.
	 */
	private final static NameIndex refNames = 
		new NameIndex("lnRef", "fillRef", "effectRef", "fontRef");

	public abstract static class Factory extends DelegateBase
	{
		public abstract StyleReferences create();
	}
	public abstract static class Setter extends DelegateBase
	{
	}
	private ColorStyleReferenceParser lnRef;
	public final ColorStyleReferenceParser getLnRef()
	{
		return lnRef;
	}
	private ColorStyleReferenceParser fillRef;

	public final ColorStyleReferenceParser getFillRef()
	{
		return fillRef;
	}
	private ColorStyleReferenceParser effectRef;

	public final ColorStyleReferenceParser getEffectRef()
	{
		return effectRef;
	}
	private FontReference fontRef;

	public final FontReference getFontRef()
	{
		return fontRef;
	}

	@Override
	protected void initDelegates()
	{
	}

	public StyleReferences()
	{
		init();
	}

	public StyleReferences(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
	}

	/**
	 * Gives each slot an object, which writeContent needs because it calls all four without null
	 * checks.
	 */
	@Override
	protected void onConstructed()
	{
		lnRef = new ColorStyleReferenceParser();
		fillRef = new ColorStyleReferenceParser();
		effectRef = new ColorStyleReferenceParser();
		fontRef = new FontReference();
	}

	/**
	 * No attributes are read for this element, so this does nothing and leaves the reader on the
	 * element.
	 */
	private void parseAttributes(XmlReader reader)
	{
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

			// A repeated reference replaces the earlier one, and unknown children are skipped
			// whole.
			int ind = refNames.indexOf(reader.getLocalName());
			switch (ind)
			{
				case 0: 
					lnRef = new ColorStyleReferenceParser(reader);
					break;
				case 1: 
					fillRef = new ColorStyleReferenceParser(reader);
					break;
				case 2: 
					effectRef = new ColorStyleReferenceParser(reader);
					break;
				case 3: 
					fontRef = new FontReference(reader);
					break;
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
		// Child order is fixed whatever the input order was; children use prefix "a", while the
		// outer prefix comes from the caller.
		writer.writeStartElement(prefix, name, null);

		lnRef.writeContent("a", writer, "lnRef");
		fillRef.writeContent("a", writer, "fillRef");
		effectRef.writeContent("a", writer, "effectRef");
		fontRef.writeContent("a", writer, "fontRef");

		writer.writeEndElement();
	}
}
