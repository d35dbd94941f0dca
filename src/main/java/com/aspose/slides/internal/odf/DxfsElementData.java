/*
 * Holds the list of differential formatting records and the optional count attribute of their
 * container element. parseContent reads count, then builds a DxfElementData for each dxf child in
 * document order and appends it to dxfs, skipping any other child. writeContent writes count only
 * when it differs from the sentinel set in resetFields, then writes every stored record in list
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DxfsElementData extends ElementBase
{
    public DxfsElementData()
    {
        this.init();
    }

    public DxfsElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    public static abstract class DxfAdder extends Delegate
    {
    }

    /**
     * Delegate whose invoke receives a whole DxfsElementData; DxfAdder above declares no members.
     */
    public static abstract class DxfAppender extends Delegate
    {
        public abstract void invoke(DxfsElementData elementSetter);
    }

    /**
     * One index serves both passes: entry 1, count, is matched as an attribute, and entry 0, dxf,
     * as a child element name.
     */
    private static final NameIndex attributeNames = new NameIndex("dxf", "count");

    /**
     * Unsigned 32-bit count kept in a long; 0xFFFFFFFF marks it as unset.
     */
    private long count;

    private DxfElementData.DxfElementAdder addDxfDelegate;

    private List<DxfElementData> dxfs;

    private DxfElementData.DxfElementSetter appendDxfDelegate;

    @Override
    protected void initDelegates()
    {
        addDxfDelegate = new DxfElementData.DxfElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AddDxfInternal()";
            }
        };

        appendDxfDelegate = new DxfElementData.DxfElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AppendDxfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData)";
            }
        };
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
        boolean attributeProcessed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;

            attributeProcessed = false;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 1:
                    // The mask keeps only the low 32 bits, so the value stays in 0..4294967295
                    // even if the parsed number comes back as a negative int; an int of -1, for
                    // example, becomes 4294967295, the same as the unset sentinel.
                    this.count = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    attributeProcessed = true;
                    break;
                default:
                    break;
            }

            // Fallback to the name from resolveName when the local name did not match count.
            if (!attributeProcessed && attributeNames.indexOf(resolveName(reader)) == 1)
            {
                this.count = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
            }
        }

        reader.moveToElement();
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
        // 0xFFFFFFFF stands for no count attribute; writeContent omits count while it holds this
        // value, so a count read as 4294967295 is not written back either.
        this.count = 0xFFFFFFFFL;

        // parseContent appends to this list without creating it, so the list has to exist before
        // parsing starts.
        this.dxfs = new List<DxfElementData>();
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

        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = attributeNames.indexOf(reader.getName());
                    switch (qname)
                    {
                        case 0:
                            DxfElementData dxf = new DxfElementData(reader);
                            // Records are appended in document order; count is not compared with,
                            // or updated from, the number appended.
                            this.dxfs.addItem(dxf);
                            break;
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

        // count is written as it was read, not recomputed from the size of dxfs.
        if ((this.count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("count", XmlConvert.toUnsignedString(this.count));
        }

        List.Enumerator<DxfElementData> enumerator = this.dxfs.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "dxf");
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block does so even if writing a record throws.
            if (Operators.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
