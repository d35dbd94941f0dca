/*
 * Reads and writes an element carrying an xlink:href target and an xlink:type kind. Parsing fills
 * href and linkType from the attributes and skips every child element up to the element's own end
 * tag. Writing always emits href and adds xlink:type only when the kind differs from the simple
 * link, so a simple link writes no type attribute, whether it was stated or defaulted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HyperlinkElement3 extends ElementBase
{
    // Nested Types
    public static abstract class HyperlinkBase  extends Delegate {}
    public static abstract class HyperlinkFactory  extends Delegate {}

    // Fields
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    /**
     * Index 0 is the href attribute and index 1 the type attribute; both switches below depend on
     * this order.
     */
    private static final NameIndex XLINK_ATTRIBUTES = new NameIndex(
        "xlink:href",
        "xlink:type");

    private int linkType;
    private String href;
    
    // Ctors
    public HyperlinkElement3()
    {
        init();
    }

    public HyperlinkElement3(XmlReader reader)
    {
        parseElement(reader);
    }


    // Methods
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
        	boolean fl = "xmlns".equals(reader.getPrefix());
            if (fl) continue;

            // The literal name is tried first, and fl marks a hit so that the resolveName lookup
            // below is skipped.
            switch (XLINK_ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    href = reader.getValue();
                    fl = true;
                    break;

                case 1:
                    linkType = XlinkTypeConverter.parse(reader.getValue());
                    fl = true;
                    break;
            }

            // Names that did not match as written are looked up again after resolveName, with the
            // same index meanings.
            if (!fl)
            {
                switch (XLINK_ATTRIBUTES.indexOf(resolveName(reader)))
                {
                    case 0:
                        href = reader.getValue();
                        break;

                    case 1:
                        linkType = XlinkTypeConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves back from the attributes to the element node before the empty check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Default kind, which writeContent treats as the kind to omit.
        linkType = SIMPLE_TYPE;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return; else {

        // node types: 1 = element, 15 = end element
        boolean fl = false;
        // Child elements carry no data here and are skipped whole. fl avoids an extra read() after
        // skip() has already advanced the reader, and the loop stops at this element's end tag.
        while ((fl && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            fl = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
                        	
           XLINK_ATTRIBUTES.indexOf(reader.getLocalName());
           reader.skip();
           // skip() already moved to the next node
           fl = true;
        }
        
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("xlink:href", this.href);
        // Example: a parsed xlink:type="simple" gives SIMPLE_TYPE, so this test fails and the
        // attribute is dropped on output. Any other kind is written back through format.
        if (this.linkType != SIMPLE_TYPE)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.linkType));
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
