/*
 * Reads and writes an element that carries an author string and a timestamp as its w:author and
 * w:date attributes. The reader constructor hands the XmlReader to the base class's parseElement,
 * and the no-argument constructor calls init instead. The parse overrides here take the two
 * attributes, then skip every child element up to the element's own end tag. writeContent writes
 * the element back with both attributes: author is required and the date is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AuthorDateElement extends ElementBase
{
    /**
     * Index 0 is w:author and index 1 is w:date, and both switches in readAttributes depend on
     * this order.
     */
    private static final NameIndex attributeNames = new NameIndex("w:author",
                                                                  "w:date");

    public AuthorDateElement()
    {
        init();
    }

    public AuthorDateElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private String author;

    /**
     * Updated in place through copyTo rather than reassigned, so the same DateTime object stays in
     * the field for the element's lifetime.
     */
    private DateTime date = new DateTime();

    @Override
    protected void resetFields()
    {
        // Only the date gets a reset value, so author stays null until a w:author attribute is
        // read.
        DateTime.MIN_VALUE.copyTo(date);
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:w carry the xmlns prefix and hold no element
            // data, so they are passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            boolean handled = false;
            // The first lookup uses the name exactly as written, for example w:author; a name
            // outside the table matches no case and is ignored.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        author = xmlReader.getValue();
                        break;
                    }

                case 1:
                    {
                        handled = true;
                        // Parsed with the invariant culture, so the stored date does not depend on
                        // the locale of the machine running the code.
                        DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(date);
                        break;
                    }

            }

            if (!handled)
            {
                // Second pass: the literal name matched nothing, so the name returned by
                // resolveName is looked up in the same table, and a match sets the same field the
                // first pass would have set.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            author = xmlReader.getValue();
                            break;
                        }

                    case 1:
                        {
                            DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(date);
                            break;
                        }

                }

            }

        }
        // Moves the reader from the last attribute back to the element, because parseContent calls
        // isEmptyElement next and that call must see the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Captured before readAttributes moves onto the attributes, because on an attribute the
        // local name would be the attribute's own name.
        String startName = xmlReader.getLocalName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        do
        {
            // after a skip the reader already stands on the next node
            if (!skipped || xmlReader.isEof())
            {
                // If a skip stopped at the end of input, the EOF test still lets this read run;
                // read then returns false and the loop ends.
                if (!(xmlReader.read()))
                {
                    break;
                }
            }
            skipped = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                // Children are skipped whole, so a nested element with the same local name never
                // reaches this test; only this element's own closing tag ends the loop.
                if (StringUtil.equals(xmlReader.getLocalName(), startName))
                {
                    break;
                }
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            String childName = xmlReader.getLocalName();

            attributeNames.indexOf(childName);
            // Child content is discarded: skip moves past the whole subtree and leaves the reader
            // on the node after it, which is why the flag is set.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // author has no default, so an element read without a w:author attribute reaches this
        // assertion with null.
        Debug.assertTrueWithMessage(author != null, "Required property \"W_Author\" is uninitialized.");
        writer.writeUriAttribute("w:author", author);

        // The date is always written, even when it still holds the reset minimum, using seven
        // fractional-second digits followed by the K zone designator.
        writer.writeUriAttribute("w:date", NameValidator.formatDateTime(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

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

}
