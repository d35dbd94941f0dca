/*
 * Reads and writes an element with up to three language strings, held in the w:val, w:eastAsia and
 * w:bidi attributes. Parsing passes the XmlReader to the base class's parseElement, matches each
 * attribute by its literal or resolved name, and then skips every child element up to the
 * element's own end tag. writeContent writes only the strings that are non-null. The three nested
 * abstract Delegate subclasses declare no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LanguageElement extends ElementBase
{
    /**
     * Indices are 0 for w:val, 1 for w:eastAsia and 2 for w:bidi; the switch cases follow this
     * table order, not the order the fields are declared in.
     */
    private static final NameIndex attributeNames = new NameIndex("w:val",
                                                                  "w:eastAsia",
                                                                  "w:bidi");

    public LanguageElement()
    {
        init();
    }

    public LanguageElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * null means absent for all three strings, and each is stored as raw attribute text without
     * validation.
     */
    private String val;

    private String bidi;

    private String eastAsia;

    /**
     * Nothing needs resetting: the three strings start as null, which writeContent already treats
     * as absent.
     */
    @Override
    protected void resetFields()
    {
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            boolean handled = false;
            // The exact-name lookup handles the common w:-prefixed form; unknown attributes match
            // no case.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        // The text is kept verbatim and written back unchanged.
                        val = xmlReader.getValue();
                        break;
                    }

                case 1:
                    {
                        handled = true;
                        eastAsia = xmlReader.getValue();
                        break;
                    }

                case 2:
                    {
                        handled = true;
                        bidi = xmlReader.getValue();
                        break;
                    }

            }

            if (!handled)
            {
                // Second chance for each attribute: the name from resolveName goes through the
                // same three-way table.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            val = xmlReader.getValue();
                            break;
                        }

                    case 1:
                        {
                            eastAsia = xmlReader.getValue();
                            break;
                        }

                    case 2:
                        {
                            bidi = xmlReader.getValue();
                            break;
                        }

                }

            }

        }
        // Returns to the element so the isEmptyElement check that follows applies to the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Saved before attribute navigation, because it identifies the closing tag that ends the
        // loop.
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
                // At end of input read returns false and the loop stops.
                if (!(xmlReader.read()))
                {
                    break;
                }
            }
            skipped = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                // Children are skipped whole, so only this element's own end tag can match the
                // saved name.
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
            // Drops the child's subtree; the reader ends on the next node, so the loop skips its
            // next read.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // Attributes are written in the fixed order val, eastAsia, bidi, whatever the input order
        // was. For example, input with only w:bidi and w:val produces w:val followed by w:bidi.
        if (val != null)
        {
            writer.writeUriAttribute("w:val", val);
        }

        if (eastAsia != null)
        {
            writer.writeUriAttribute("w:eastAsia", eastAsia);
        }

        if (bidi != null)
        {
            writer.writeUriAttribute("w:bidi", bidi);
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

    /**
     * The three nested classes are empty abstract Delegate subclasses with no use in the shown
     * code.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    public static abstract class SetHandler extends Delegate
    {
    }

    public static abstract class RemoveHandler extends Delegate
    {
    }


}
