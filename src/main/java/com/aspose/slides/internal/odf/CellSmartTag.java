/*
 * Holds one cell smart tag element that is read from or written to XML: an unsigned 32-bit type,
 * the flags deleted and xmlBased, and a list of child smart tag properties. The reader constructor
 * passes the reader to the inherited parseElement. parseContent first reads the attributes, then
 * walks the children until this element's own end tag, building a SmartTagProperty for each
 * cellSmartTagPr child and skipping any other child. writeContent writes the start tag, then type
 * every time, each flag only when it is true, then each property in list order, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellSmartTag extends ElementBase
{
    public static abstract class SetHandler extends Delegate
    {
    }

    public static abstract class AddHandler extends Delegate
    {
    }


    /**
     * One index serves both child elements and attributes: position 0 is the child element name
     * and 1 to 3 are attribute names, so the case numbers in parseAttributes and parseContent
     * depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("cellSmartTagPr", "type", "deleted", "xmlBased");
    
    private boolean deleted;
    private boolean xmlBased;
    /**
     * parseContent fills this list in document order and resetFields replaces it with an empty
     * list; writeContent iterates it directly, so it must not be null when writing.
     */
    private List<SmartTagProperty> smartTagProperties;

    /**
     * Both are assigned in initDelegates.
     */
    private SmartTagProperty.AddHandler addSmartTagPr;
    private SmartTagProperty.SetHandler appendSmartTagPr;
    private long type;

    public CellSmartTag()
    {
        init();
    }

    public CellSmartTag(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean parsed = false;
            switch (attributeNames.lookup(reader.getName()))
            {
                case 1:
                    parsed = true;
                    // Masking keeps only the low 32 bits, so type stays within 0 to 4294967295 as
                    // a non-negative long.
                    type = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    parsed = true;
                    deleted = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 3:
                    parsed = true;
                    xmlBased = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
            // Unmatched attributes are looked up again by their local name
            if (!parsed)
            {
                // This second pass does not set parsed, and an attribute that matches under
                // neither name is ignored.
                switch (attributeNames.lookup(resolveName(reader)))
                {
                    case 1:
                        type = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        deleted = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        xmlBased = NameValidator.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before it checks isEmptyElement and reads the children.
        reader.moveToElement();

    }

    @Override
    protected void resetFields()
    {
        // Type is not set here, so a new instance keeps the Java default of 0.
        deleted = false;
        xmlBased = false;
        smartTagProperties = new List<SmartTagProperty>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is taken before the attributes are read so that the loop below can stop at this
        // element's matching end tag.
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the parent's content.
        if (reader.isEmptyElement()) return;

        // After skip() the next node is read only once the end of input is reached
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), nodeName)))
        {
            skipped = false;

            // Text, whitespace, comments and the end tags of nested elements are passed over, and
            // only start tags are dispatched.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            int index = attributeNames.lookup(reader.getLocalName());
            switch (index)
            {
                case 0:
                    // The child constructor consumes the whole cellSmartTagPr element, and
                    // continue leaves skipped false, so the next loop test calls read().
                    SmartTagProperty element = new SmartTagProperty(reader);
                    smartTagProperties.addItem(element);
                    continue;
                default:
                    // Any other child is skipped with its whole subtree, including one named like
                    // an attribute (index 1 to 3).
                    reader.skip();
                    skipped = true;
                    break;
            }

        }
        
    }

    @Override
    public void writeContent(String addrId, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(addrId, ns, null);
        // Type is written even when it is 0, unlike the flags below.
        writer.writeUriAttribute("type", NameValidator.formatUInt32(this.type));
        if (this.deleted)
        {
            writer.writeUriAttribute("deleted", deleted ? "1" : "0");
        }


        if (xmlBased)
        {
            writer.writeUriAttribute("xmlBased", xmlBased ? "1" : "0");
        }


        List.Enumerator<SmartTagProperty> enumerator = smartTagProperties.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each property is written with "ssml" and "cellSmartTagPr" in the two slots that
                // this method fills from addrId and ns when it calls writeStartElement.
                enumerator.next().writeContent("ssml", writer, "cellSmartTagPr");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so this also happens when writing a property
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }


        writer.writeEndElement();

    }

    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId, so they report an id string and store
        // nothing in this object.
        addSmartTagPr = new SmartTagProperty.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AddCellSmartTagPrInternal()";
            }
        };
        appendSmartTagPr = new SmartTagProperty.SetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AppendCellSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagPrElementData)";
            }
        };
    }

    @Override
    protected void onConstructed()
    {
    }
}
