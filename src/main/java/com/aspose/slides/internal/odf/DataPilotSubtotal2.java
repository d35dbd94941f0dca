/*
 * Reads and writes one data pilot subtotal element. table:name is mapped to an int code by
 * AuditingTypeMapper, and table:index is read as an unsigned 32-bit number held in a long. Child
 * elements are skipped, and writeContent always writes both attributes back through the matching
 * format methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotSubtotal2 extends ElementBase
{
    public DataPilotSubtotal2()
    {
        init();
    }

    public DataPilotSubtotal2(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Index 0 fills the function code and index 1 the index.
     */
    private static final NameIndex attributeNames = new NameIndex("table:name", "table:index");

    /**
     * Each attribute is tried by local name, then through resolveName; both switches fill the same
     * fields. xmlns declarations are passed over.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.function = AuditingTypeMapper.parse(reader.readAttributeValue());
                    break;
                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long. An all-ones
                    // 32-bit result therefore becomes 4294967295 instead of -1.
                    this.index = XmlConvert.parseUnsigned(reader.readAttributeValue()) & 0xffffffffL;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.function = AuditingTypeMapper.parse(reader.readAttributeValue());
                        break;
                    case 1:
                        this.index = XmlConvert.parseUnsigned(reader.readAttributeValue()) & 0xffffffffL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }


    /**
     * Code from AuditingTypeMapper for table:name, reset to 0.
     */
    private int function;
    /**
     * Values set by readAttributes lie in 0..4294967295. resetFields leaves this field untouched.
     */
    private long index;

    @Override
    protected void resetFields()
    {
        this.function = 0;
    }

    /**
     * Delegate for adding a data pilot subtotal.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    /**
     * Delegate for setting a data pilot subtotal.
     */
    public static abstract class SetHandler extends Delegate
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String rootName = reader.getName();
        // Attributes are read first; a self-closing element then ends parsing at once.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readed = false;
        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
        while ((readed && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.isEqual(reader.getName(), rootName)))
        {
            readed = false;
            String localName;

            switch (reader.getNodeType())
            {
                case 1:
                    int attrIndex;
                    localName = reader.getName();
                    // Every child is skipped, because the switch has only a default case.
                    attrIndex = attributeNames.indexOf(localName);
                    switch (attrIndex)
                    {
                        default:
                            reader.skip();
                            readed = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String rootName)
    {
        writer.writeStartElement(prefix, rootName, null);
        // Both attributes are written even if never read: the name as the mapper's text for
        // function, and the index in unsigned form.
        writer.writeUriAttribute("table:name", AuditingTypeMapper.format(this.function));
        writer.writeUriAttribute("table:index", XmlConvert.formatUnsigned(this.index));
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
