/*
 * Holds one conditional-format value object: a type plus optional val and maxVal numbers, read
 * from markup and written back. parseContent reads the three attributes through readAttributes,
 * then skips any child elements up to the element's own end tag. NaN in val or maxVal marks an
 * attribute that was not present, and writeContent uses that to decide which of the two to emit,
 * while type is written every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CfvoElementData extends ElementBase
{
    public CfvoElementData()
    {
        this.init();
    }

    public CfvoElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Indexes 0, 1 and 2 stand for type, val and maxVal; the case numbers in both switches of
     * readAttributes depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("type", "val", "maxVal");

    /**
     * Code produced by DynamicFilterType.fromName when read and turned back into text by
     * DynamicFilterType.toName on write; resetFields sets it to 0.
     */
    private int typeValue;

    private double maxVal;

    private double val;

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
        boolean attributeProcessed;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            attributeProcessed = false;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.typeValue = DynamicFilterType.fromName(reader.getValue());
                    attributeProcessed = true;
                    break;
                case 1:
                    this.val = parseDouble(reader.getValue());
                    attributeProcessed = true;
                    break;
                case 2:
                    this.maxVal = parseDouble(reader.getValue());
                    attributeProcessed = true;
                    break;
                default:
                    break;
            }

            // When the local name matched none of the three entries, the name returned by
            // resolveName is tried against the same index, so either form of an attribute name
            // lands in the same field.
            if (!attributeProcessed)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.typeValue = DynamicFilterType.fromName(reader.getValue());
                        break;
                    case 1:
                        this.val = parseDouble(reader.getValue());
                        break;
                    case 2:
                        this.maxVal = parseDouble(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the child loop in parseContent see the element again.
        reader.moveToElement();
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
        this.typeValue = 0;

        // NaN means the attribute is absent; writeContent leaves val and maxVal out while they
        // hold NaN.
        this.val = Double.NaN;

        this.maxVal = Double.NaN;
    }

    /**
     * Parses only the element's contents.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // When skipReading is true and the reader is not at end of file, short-circuit evaluation
        // bypasses moveNext, because reader.skip() has already moved to the next node; otherwise
        // moveNext advances one node and the loop ends when it returns false.
        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = attributeNames.indexOf(reader.getName());
                    // The switch has only a default branch, so every child element is skipped
                    // whole.
                    switch (qname)
                    {

                        default:
                            reader.skip();
                            skipReading = true;
                            break;
                    }

                    break;
                case 15: // end element
                    if (StringUtil.equals(reader.getName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Writes element's contents to the OOXML document.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ooxmlName)
    {
        writer.writeStartElement(prefix, ooxmlName, null);

        // Unlike val and maxVal, type is written unconditionally.
        writer.writeUriAttribute("type", DynamicFilterType.toName(this.typeValue));

        if (!DoubleUtil.isNaN(this.val))
        {
            writer.writeUriAttribute("val", XmlConvert.formatDouble(this.val));
        }

        if (!DoubleUtil.isNaN(this.maxVal))
        {
            writer.writeUriAttribute("maxVal", XmlConvert.formatDouble(this.maxVal));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
