/*
 * Holds a decimal-style element with a number style and a count of decimal places. Parsing reads
 * both attributes through readAttributes, then skips any child elements up to the matching end
 * tag. Writing emits an empty element with only the non-default attributes. resetFields sets the
 * defaults, and writeContent treats those defaults as "absent".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DecimalStyleElement extends ElementBase
{
	/**
	 * Comes from the same parse as the attribute, so a parsed "short" compares equal here and is
	 * not written back.
	 */
	public static final int defaultNumberStyle = ShortLongConverter.parse("short");

	/**
	 * Case 0 is number:style and case 1 is number:decimal-places in both switches of
	 * readAttributes, so this order must stay fixed.
	 */
	private static final NameIndex attributeNames = new NameIndex("number:style", "number:decimal-places");

    private int numberStyle;
    private int decimalPlaces;

    public DecimalStyleElement()
    {
        init();
    }

    public DecimalStyleElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Skips namespace declarations. Each remaining attribute is matched first by local name, then
     * by the name from resolveName(reader). Unknown attributes are ignored. Because result is set
     * on the first hit, the second switch runs only when the first lookup fails.
     */
    private void readAttributes(XmlReader reader)
    {
		boolean result;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            result = false;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
				case 0: //number:style
					numberStyle = ShortLongConverter.parse(reader.readValue());
					result = true;
					break;
				case 1: //number:decimal-places
					// The count goes through NameValidator.parseInt, so how non-numeric text is
					// handled is decided there, not here.
					decimalPlaces = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
            }

			// not matched by local name: retry with the resolved qualified name
			if (!result)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0: //number:style
					this.numberStyle = ShortLongConverter.parse(reader.readValue());
					result = true;
					break;
				case 1: //number:decimal-places
					this.decimalPlaces = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				}
			}
        }

        // Returns the reader to the element node so parseContent can test isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        this.numberStyle = defaultNumberStyle;
        // Zero means "not set": an explicit number:decimal-places="0" is read, but writeContent
        // drops it.
        this.decimalPlaces = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean needToRead = false;
        // After a skip the reader already sits on the next node, so the loop handles that node
        // without read() unless it is at a node end. Text and other non-element nodes clear the
        // flag and are passed over.
        while ((needToRead && !reader.isAtNodeEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                needToRead = false;
                continue;
            }

            // With only a default case, every child element is skipped.
            switch (attributeNames.indexOf(reader.getName()))
            {
            default:
                reader.skipCurrentNode();
                needToRead = true;
            }
        }
    }

    @Override
    public void writeContent(String writerPrefix, OoxmlRelationshipWriter ooxmlWriter, String localName)
    {
        ooxmlWriter.writeStartElement(writerPrefix, localName, null);

        if (numberStyle != defaultNumberStyle)
            ooxmlWriter.writeUriAttribute("number:style", ShortLongConverter.format(this.numberStyle));

        if (decimalPlaces != 0)
        {
            // The text namespace is declared under the odftext prefix only when no prefix is bound
            // to it yet, right before the decimal-places attribute.
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:decimal-places", NameValidator.formatInt(this.decimalPlaces));
        }

        ooxmlWriter.writeEndElement();
    }
}
