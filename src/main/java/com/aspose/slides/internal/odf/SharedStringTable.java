/*
 * Holds a shared string table: an ordered list of si entries, each parsed as a RichTextElement, an
 * optional extension list, and the optional count and uniqueCount attributes. readAttributes takes
 * the two counts, then parseContent builds the children and skips unknown ones. Writing emits the
 * counts only when they are set, then the entries in stored order, then extLst. The value
 * 0xffffffff is the "not set" marker for both counts: resetFields sets it, and writeContent checks
 * for it. After construction, entries can also be appended to the same list through the delegate
 * returned by getSiAppender.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SharedStringTable extends ElementBase
{

    /**
     * One table serves two roles: indices 0 and 1 are matched against child element names in
     * parseContent, and indices 2 and 3 against attribute names in readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "si",
        "extLst",
        "count",
        "uniqueCount"
    );
    private ExtensionListElementData.ExtensionListAdder extLstAdder;
    private ExtensionListElementData.ExtensionListSetter extLstAppender;
    /**
     * The count is held in a long so that the full unsigned 32-bit range fits; 0xffffffffL means
     * the attribute is absent.
     */
    private long count;

    private List<RichTextElement> siList;

    private long uniqueCount;

    private ExtensionListElementData extLst;

    private RichTextElement.RichTextFactory siAdder;

    private RichTextElement.PhoneticPrSetter siAppender;

    public SharedStringTable()
    {
        init();
    }

    public SharedStringTable(XmlReader reader)
    {
        parseElement(reader);
    }

    private void setExtLst(ExtensionListElementData value) {
        extLst = value;
    }

    private void addSi(RichTextElement sisi) {
        siList.addItem(sisi);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only an attribute named exactly xmlns is passed over; prefixed declarations still go
            // through name matching.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean hasSetAtt = true;

            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    //count
                    count = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;
                case 3:
                    //uniqueCount
                    uniqueCount = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;

                default:
                    hasSetAtt = false;
                    break;
            }

            if (hasSetAtt)
            {
                continue;
            }


            // When the local name matches nothing, the name from resolveName is tried against the
            // same table. A miss there as well drops the attribute without any error.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 2:
                    //count
                    count = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;
                case 3:
                    //uniqueCount
                    uniqueCount = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;

            }
        }

        // This returns the reader from the last attribute to the element node, so the
        // isEmptyElement check in parseContent reads the element itself.
        reader.moveToElement();
    }

    public final ExtensionListElementData getExtLst()
    {
        return extLst;
    }

    @Override
    protected void resetFields()
    {
        // Both counts start at the marker, so an element parsed without them is written back
        // without them. A parsed value of 4294967295 looks the same as an absent one and is also
        // omitted on write.
        count = 0xffffffffL;
        uniqueCount = 0xffffffffL;

        siList = new List<RichTextElement>();
    }

    public final void setCount(long value)
    {
        // Passing 0xffffffffL here removes count from the written output.
        count = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startElName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;

        // after a skip the reader already stands on the next node; 15 is an end element
        while (((skipReadNext && !reader.isEof()) || reader.readNext())
            && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
                .equals(reader.getName(), startElName)))
        {
            skipReadNext = false;

            switch (reader.getNodeType())
            {
                case 1: //element
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0: //si
                            {
                                // Each si entry is parsed by its own constructor from this
                                // position and appended in document order, which is the order
                                // writeContent emits.
                                RichTextElement item = new RichTextElement(
                                    reader
                                );
                                this.siList.addItem(item);
                                break;
                            }

                        case 1: //extLst
                            {
                                // If extLst appears more than once, each one replaces the
                                // previous, so only the last one read is kept.
                                extLst = new ExtensionListElementData(
                                    reader
                                );
                                break;
                            }

                        default:
                            reader.skip();
                            skipReadNext = true;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer,
        String name
    )
    {
        // The prefix and the SpreadsheetML main namespace URI are fixed here; the namespace
        // argument is not used for this start tag.
        writer.writeStartElement("ssml", name,
            "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // Only the low 32 bits are compared with the marker, so the attribute is written for any
        // value except 0xffffffff.
        if ((this.count & 0xffffffffL) != 0xffffffffL)

        {
            writer.writeUriAttribute("count",
                                     NameValidator.formatUnsignedInt(
                                         this.count
                                     )
            );
        }

        if ((this.uniqueCount & 0xffffffffL) != 0xffffffffL)

        {
            writer.writeUriAttribute("uniqueCount",
                                     NameValidator.formatUnsignedInt(
                                         this.uniqueCount
                                     )
            );
        }

        List.Enumerator<RichTextElement> enumerator = siList.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "si");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // extLst is always written after every si entry, whatever order the two were read in.
        if (extLst != null)
        {
            extLst.writeContent("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        siAdder = new RichTextElement.RichTextFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddSiInternal()";
            }
        };

        // This is the one delegate here whose apply has behaviour: it appends the item to siList
        // through addSi. The two Adder delegates only return identifiers.
        siAppender = new RichTextElement.PhoneticPrSetter()
        {
            @Override
            public void apply(RichTextElement item)
            {
                addSi(item);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AppendSiInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData)";
            }
        };

        extLstAdder = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddExtLstInternal()";
            }
        };

        // invoke replaces extLst through setExtLst, which has the same effect as reading an extLst
        // child.
        extLstAppender = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public void invoke(ExtensionListElementData item)
            {
                setExtLst(item);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    public final void setUniqueCount(long value)
    {
        // As with setCount, passing 0xffffffffL removes uniqueCount from the output.
        uniqueCount = value;
    }

    public final RichTextElement.PhoneticPrSetter getSiAppender()
    {
        // This exposes the appending delegate, so outside code can add entries to siList without
        // reaching the list directly.
        return siAppender;
    }

    public final ExtensionListElementData.ExtensionListSetter getExtLstAppender()
    {
        return extLstAppender;
    }

    public final RichTextElement[] getSiArray()
    {
        // Returns the entries in list order as an array typed RichTextElement[].
        return siList.toArray(new RichTextElement[0]);
    }

}
