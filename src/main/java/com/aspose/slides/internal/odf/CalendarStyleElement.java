/*
 * Holds one calendar-style element with two optional attributes: a number style and a calendar
 * name. parseContent stores the attributes through readAttributes, then reads up to the element's
 * own end tag and skips every child element. writeContent emits an empty element, adding each
 * attribute only when it differs from its default. resetFields restores the style default that
 * writeContent compares against.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalendarStyleElement extends ElementBase
{
	/**
	 * Built with the same converter that parses the attribute, so an input of "short" equals this
	 * value and is left out when writing.
	 */
	public static final int defaultNumberStyle = ShortLongConverter.parse("short");

	/**
	 * Index positions drive the switches in readAttributes: 0 sets numberStyle and 1 sets
	 * calendar, so reordering these names changes which field an attribute fills.
	 */
	private static final NameIndex attributeNames = new NameIndex("number:style", "number:calendar");

    private int numberStyle;
    private String calendar;

    public CalendarStyleElement()
    {
        init();
    }

    public CalendarStyleElement(XmlReader reader)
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
     * Visits each attribute once and skips namespace declarations. If the local name finds no
     * case, the name from resolveName(reader) is tried next. An attribute that neither lookup
     * matches is ignored.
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
				case 1: //number:calendar
					calendar = reader.readValue();
					result = true;
					break;
            }

			// not matched by local name: retry with the resolved qualified name
			if (!result)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0: //number:style
					numberStyle = ShortLongConverter.parse(reader.readValue());
					result = true;
					break;
				case 1: //number:calendar
					calendar = reader.readValue();
					result = true;
					break;
				}
			}
        }

        // Moves the reader from the last attribute back to the element node, which is where the
        // isEmptyElement check in parseContent expects it.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the style is reset; calendar keeps whatever value it already holds.
        numberStyle = defaultNumberStyle;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Qualified name of the start tag, used to recognise this element's own end tag.
        String localName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // skipCurrentNode leaves the reader on the following node, so a true needToRead makes the
        // next pass handle that node without calling read(), unless isAtNodeEnd reports true. The
        // other branches clear the flag, so the loop advances with read().
        boolean needToRead = false;
        while ((needToRead && !reader.isAtNodeEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                needToRead = false;
                continue;
            }

            // There is only a default branch, so every child element is skipped whole.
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
            ooxmlWriter.writeUriAttribute("number:style", ShortLongConverter.format(numberStyle));

        if (this.calendar != null)
        {
            // Declares the datastyle namespace under the odfnum prefix only when the writer has no
            // prefix bound to it yet, before the calendar attribute is written.
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            ooxmlWriter.writeUriAttribute("number:calendar", this.calendar);
        }

        ooxmlWriter.writeEndElement();
    }
}
