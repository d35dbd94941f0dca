/*
 * Parses and writes one extended-chart series element: five attributes (layoutId, hidden,
 * ownerIdx, uniqueId, formatIdx) and ten kinds of child element, among them text, shape
 * properties, data points, data labels, axis ids and an extension list. parseContent reads
 * attributes through parseChildren, then builds a child object for each recognised element from
 * the reader; writeContent emits attributes, then children in a fixed order. initDelegates wraps
 * the private add and set methods in delegate objects, some exposed by getters, so other code can
 * create or attach children. The not-set markers from resetFields decide which optional attributes
 * get written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data parsed from CT_SeriesElementData elements.
public class SeriesElementDataParser extends ElementBase
{
    /**
     * Indices 0 to 9 are child element names matched in parseContent and 10 to 14 are attribute
     * names matched in parseChildren; the case numbers in both switches depend on this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("tx", "spPr", "valueColors", "valueColorPositions", "dataPt", "dataLabels", "dataId", "layoutPr", "axisId", "extLst", "layoutId", "hidden", "ownerIdx", "uniqueId", "formatIdx");

    /**
     * Kept in the int form produced by ChartExType.parseChartExType and turned back into text by
     * formatChartExType; it is the only attribute writeContent always writes, so the 0 from
     * resetFields is written when none was read.
     */
    private int layoutId;
    /** Whether the series is hidden; the attribute is written only when set. */
    private boolean hidden;
    /** Unsigned 32-bit value; 4294967295 means not set. */
    private long ownerIdx;
    /**
     * Stored as read, without checks; null means absent and keeps writeContent from writing the
     * attribute.
     */
    private String uniqueId;
    /** Unsigned 32-bit value; 4294967295 means not set. */
    private long formatIdx;
    private TextElementData tx;
    private ShapeProperties spPr;
    private ValueColorsData valueColors;
    private ValueColorPositionsData valueColorPositions;
    /**
     * Each parsed dataPt is appended here, and writeContent writes the points back in list order.
     */
    private List<DataPointElement> dataPoints;
    private DataLabelsElement dataLabels;
    private ValueElementData dataId;
    private SeriesLayoutPropertiesElementData layoutPr;
    private DataLabelsElement.DataLabelsFactory addDataLabelsDelegate;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;
    private ExtensionListElement2 extLst;
    private ShapeProperties.Factory addSpPrDelegate;
    private TextElementData.TextElementDataFactory addTxDelegate;
    private ExtensionListElement2.ExtensionListFactory addExtLstDelegate;
    private ValueElementData.ValueElementDataSetter setDataIdDelegate;
    private DataLabelsElement.DataLabelsSetterBase setDataLabelsDelegate;
    private ShapeProperties.Setter setSpPrDelegate;
    private ValueColorsData.SetDelegate setValueColorsDelegate;
    private ValueElementData.ValueElementDataFactory addDataIdDelegate;
    /**
     * Axis ids held as unsigned 32-bit values in longs, one per axisId element, in the order they
     * were read or added.
     */
    private List<Long> axisIds;
    private ValueColorPositionsData.SetDelegate setValueColorPositionsDelegate;
    private DataPointElement.DataPointFactory addDataPtDelegate;
    private ValueColorsData.AddDelegate addValueColorsDelegate;
    private TextElementData.TextElementDataAppender setTxDelegate;
    private DataPointElement.DataPointSetterBase appendDataPtDelegate;
    private ValueColorPositionsData.AddDelegate addValueColorPositionsDelegate;
    private SeriesLayoutPropertiesElementData.SeriesLayoutPropertiesSetter setLayoutPrDelegate;
    private SeriesLayoutPropertiesElementData.SeriesLayoutPropertiesFactory addLayoutPrDelegate;

    public final void setOwnerIdx(long value)
    {
        ownerIdx = value;
    }

    public final long getFormatIdx()
    {
        return formatIdx;
    }

    public final void setFormatIdx(long value)
    {
        formatIdx = value;
    }

    public final TextElementData getTx()
    {
        return tx;
    }

    private void setTx(TextElementData value)
    {
        tx = value;
    }

    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    private void setSpPr(ShapeProperties value)
    {
        spPr = value;
    }

    public final ValueElementData.ValueElementDataSetter getSetDataIdDelegate()
    {
        return setDataIdDelegate;
    }

    public final ValueElementData getDataId()
    {
        return dataId;
    }

    private void setDataId(ValueElementData value)
    {
        dataId = value;
    }

    public final ExtensionListElement2.ExtensionListSetter getSetExtLstDelegate()
    {
        return extLstSetter;
    }

    public final ExtensionListElement2 getExtLst()
    {
        return extLst;
    }

    private void setExtLst(ExtensionListElement2 value)
    {
        extLst = value;
    }

    public final SeriesLayoutPropertiesElementData getLayoutPr()
    {
        return layoutPr;
    }

    private void setLayoutPr(SeriesLayoutPropertiesElementData value)
    {
        layoutPr = value;
    }

    public final SeriesLayoutPropertiesElementData.SeriesLayoutPropertiesSetter getSetLayoutPrDelegate()
    {
        return setLayoutPrDelegate;
    }

    public final ShapeProperties.Factory getAddSpPrDelegate()
    {
        return addSpPrDelegate;
    }

    public final TextElementData.TextElementDataFactory getAddTxDelegate()
    {
        return addTxDelegate;
    }

    public final DataLabelsElement.DataLabelsFactory getAddDataLabelsDelegate()
    {
        return addDataLabelsDelegate;
    }

    public final DataLabelsElement getDataLabels()
    {
        return dataLabels;
    }

    public final DataPointElement[] getDataPoints()
    {
        return dataPoints.toArray(new DataPointElement[0]);
    }

    public final int getLayoutId()
    {
        return layoutId;
    }

    public final void setLayoutId(int value)
    {
        layoutId = value;
    }

    public final boolean isHidden()
    {
        return hidden;
    }

    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    public final void setUniqueId(String value)
    {
        uniqueId = value;
    }

    /**
     * Appends without any duplicate check; writeContent writes each entry as its own axisId
     * element.
     */
    public final void addAxisId(long value)
    {
        axisIds.addItem(value);
    }

    public final DataPointElement.DataPointFactory getAddDataPtDelegate()
    {
        return addDataPtDelegate;
    }

    /**
     * Creates the tx child once only: a second call throws, so code going through addTxDelegate
     * gets one text element at most. parseContent does not come through here, and a repeated tx
     * element while parsing simply replaces the earlier one.
     */
    private TextElementData addTx()
    {
        if (tx != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }
        return tx = new TextElementData();
    }

    /**
     * Same once-only rule as addTx, applied to spPr.
     */
    private ShapeProperties addSpPr()
    {
        if (spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        return spPr = new ShapeProperties();
    }

    /**
     * Unlike the single children, data points have no limit; each call appends a new empty point
     * and returns it for the caller to fill.
     */
    private DataPointElement addDataPt()
    {
        DataPointElement dataPoint = new DataPointElement();
        dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    /**
     * Once-only like addTx; parseContent assigns dataLabels directly and so is not bound by this
     * check.
     */
    private DataLabelsElement addDataLabels()
    {
        if (dataLabels != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <dataLabels> element can be added.");
        }
        return dataLabels = new DataLabelsElement();
    }

    public SeriesElementDataParser()
    {
        init();
    }

    public SeriesElementDataParser(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate pairs an identifier string from getDelegateId with, where
        // overridden, a create, append, set or apply call that reaches one of this parser's
        // private add or set methods.
        addTxDelegate = new TextElementData.TextElementDataFactory()
        {
            @Override
            public TextElementData create()
            {
                return addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddTxInternal()";
            }
        };

        setTxDelegate = new TextElementData.TextElementDataAppender()
        {
            @Override
            public void append(TextElementData x)
            {
                setTx(x);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }
        };

        addSpPrDelegate = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddSpPrInternal()";
            }
        };

        setSpPrDelegate = new ShapeProperties.Setter()
        {
            @Override
            public void setValue(ShapeProperties value)
            {
                setSpPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        addValueColorsDelegate = new ValueColorsData.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorsInternal()";
            }
        };

        setValueColorsDelegate = new ValueColorsData.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData)";
            }
        };

        addValueColorPositionsDelegate = new ValueColorPositionsData.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorPositionsInternal()";
            }
        };

        setValueColorPositionsDelegate = new ValueColorPositionsData.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorPositionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData)";
            }
        };

        addDataPtDelegate = new DataPointElement.DataPointFactory()
        {
            @Override
            public DataPointElement create()
            {
                return addDataPt();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPtInternal()";
            }
        };

        appendDataPtDelegate = new DataPointElement.DataPointSetterBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AppendDataPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData)";
            }
        };

        addDataLabelsDelegate = new DataLabelsElement.DataLabelsFactory()
        {
            @Override
            public DataLabelsElement create()
            {
                return addDataLabels();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataLabelsInternal()";
            }
        };

        setDataLabelsDelegate = new DataLabelsElement.DataLabelsSetterBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData)";
            }
        };

        addDataIdDelegate = new ValueElementData.ValueElementDataFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataIdInternal()";
            }
        };

        setDataIdDelegate = new ValueElementData.ValueElementDataSetter()
        {
            @Override
            public void set(ValueElementData value)
            {
                setDataId(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataIdElementData)";
            }
        };

        addLayoutPrDelegate = new SeriesLayoutPropertiesElementData.SeriesLayoutPropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddLayoutPrInternal()";
            }
        };

        setLayoutPrDelegate = new SeriesLayoutPropertiesElementData.SeriesLayoutPropertiesSetter()
        {
            @Override
            public void set(SeriesLayoutPropertiesElementData value)
            {
                setLayoutPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetLayoutPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData)";
            }
        };

        addExtLstDelegate = new ExtensionListElement2.ExtensionListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionListElement2.ExtensionListSetter()
        {
            @Override
            public void apply(ExtensionListElement2 value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void resetFields()
    {
        layoutId = 0;
        hidden = false;
        ownerIdx = 4294967295L;
        formatIdx = 4294967295L;
        // The two lists are created only here, so addDataPt, addAxisId, parseContent and
        // writeContent all rely on resetFields having run first; a reset drops any points and axis
        // ids already held, while tx, spPr and the other single children keep their values.
        dataPoints = new List<DataPointElement>();
        axisIds = new List<Long>();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Single pass over the attributes: namespace declarations are ignored, names 10 to 14 are
     * matched first by local name and then by resolveName, and anything else is left untouched.
     */
    private void parseChildren(XmlReader reader)
    {
        do
        {
            while (reader.moveToNextAttribute())
            {
                if (!("xmlns".equals(reader.getPrefix())))
                {
                    boolean f = true;
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        case 10:
                            layoutId = ChartExType.parseChartExType(reader.getValue());
                            break;
                        case 11:
                            hidden = NameValidator.parseBoolean(reader.getValue());
                            break;
                        case 12:
                            // The mask keeps the low 32 bits, so a result returned as a negative
                            // int, such as -1, becomes 4294967295; an attribute of "4294967295"
                            // therefore equals the not-set marker and is not written back.
                            ownerIdx = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295L;
                            break;
                        case 13:
                            uniqueId = reader.getValue();
                            break;
                        case 14:
                            formatIdx = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295L;
                            break;
                        default:
                            f = false;
                            break;
                    }

                    if (f)
                    {
                        continue;
                    }

                    switch (childNames.indexOf(resolveName(reader)))
                    {
                        case 10:
                            layoutId = ChartExType.parseChartExType(reader.getValue());
                            break;
                        case 11:
                            hidden = NameValidator.parseBoolean(reader.getValue());
                            break;
                        case 12:
                            ownerIdx = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295L;
                            break;
                        case 13:
                            uniqueId = reader.getValue();
                            break;
                        case 14:
                            formatIdx = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295L;
                            break;
                    }
                }
            }

            // Moves back from the last attribute to the element so parseContent can test for an
            // empty element and read the body.
            reader.moveToElement();
            return;
        }
        while (false);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Saved before parsing so the loop can find this element's own end tag.
        String name = reader.getName();
        parseChildren(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed.
        boolean f = false;
        while ((f && !reader.isEndOfElement()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name))
            {
                return;
            }

            f = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Children are matched by local name, so any prefix is accepted; names 10 to 14 have
            // no case here, and an element with such a name is skipped like any unknown one.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Assigned directly rather than through addTx, so a second tx element replaces
                    // the first instead of throwing; spPr and dataLabels behave the same way.
                    setTx(new TextElementData(reader));
                    break;
                case 1:
                    setSpPr(new ShapeProperties(reader));
                    break;
                case 2:
                    valueColors = new ValueColorsData(reader);
                    break;
                case 3:
                    valueColorPositions = new ValueColorPositionsData(reader);
                    break;
                case 4:
                    // Every dataPt is kept, in document order.
                    DataPointElement obj = new DataPointElement(reader);
                    dataPoints.addItem(obj);
                    break;
                case 5:
                    dataLabels = new DataLabelsElement(reader);
                    break;
                case 6:
                    // Data source for data record id.
                    setDataId(new ValueElementData(reader));
                    break;
                case 7:
                    // Series layout properties.
                    layoutPr = new SeriesLayoutPropertiesElementData(reader);
                    break;
                case 8:
                    // Axis id given in the val attribute, as writeContent writes it, or else as the
                    // element text; an empty element without val is ignored.
                    String val = reader.getAttribute("val");
                    String xmlValue = reader.getText();
                    // When val is present the reader stays on the start tag; any body is then read
                    // by the outer loop, which passes over text nodes and stops only on an end tag
                    // named like this element.
                    if (val == null && reader.isEmptyElement())
                    {
                        break;
                    }
                    // For text content the reader is advanced node by node up to the end tag,
                    // gathering text on the way; for <axisId>12</axisId> the text node's 12 is
                    // gathered and the reader stops on the axisId end tag, which the outer loop
                    // then reads past.
                    while (val == null && reader.getNodeType() != XmlNodeKind.EndElement)
                    {
                        reader.read();
                        xmlValue = StringUtil.concat(xmlValue, reader.getText());
                    }
                    // val wins over the text when both exist, and the mask keeps the low 32 bits
                    // as for ownerIdx; for example val="5" adds 5.
                    long axisId = NameValidator.parseUnsignedInt(val != null ? val : xmlValue) & 0xffffffffL;
                    axisIds.addItem(axisId);
                    break;
                case 9:
                    // Extension list.
                    extLst = new ExtensionListElement2(reader);
                    break;
                default:
                    // Unknown children are skipped whole; f tells the loop condition not to read
                    // again, since skip has already advanced the reader.
                    reader.skip();
                    f = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        // Attributes go first, then the children in a fixed sequence that does not depend on the
        // order they were read: tx, spPr, valueColors, valueColorPositions, every dataPt,
        // dataLabels, dataId, layoutPr, every axisId, extLst.
        writer.writeStartElement(prefix, localName, null);
        /*
         * Required attribute. Represents the layout used for displaying the
         * data points.
         */
        writer.writeUriAttribute("layoutId", ChartExType.formatChartExType(layoutId));

        if (hidden)/* Optional attribute. */
        {
            // Reached only when hidden is true, so the value written is always "1"; false is
            // expressed by leaving the attribute out.
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        }

        // The test looks only at the low 32 bits, so any value whose low 32 bits are all ones
        // counts as not set and is left out.
        if ((ownerIdx & 4294967295L) != 4294967295L)/* Optional attribute. */
        {
            writer.writeUriAttribute("ownerIdx", NameValidator.formatUnsignedInt(ownerIdx));
        }
        if (uniqueId != null)
        {
            writer.writeUriAttribute("uniqueId", uniqueId);
        }

        if ((formatIdx & 4294967295L) != 4294967295L)/* Optional attribute. */
        {
            writer.writeUriAttribute("formatIdx", NameValidator.formatUnsignedInt(formatIdx));
        }

        if (tx != null)
        {
            // Child elements are written with the fixed cx prefix, whatever prefix the caller
            // passed for this element.
            tx.writeContent("cx", writer, "tx");
        }

        if (spPr != null)
        {
            spPr.writeContent("cx", writer, "spPr");
        }

        if (valueColors != null)
        {
            valueColors.writeContent("cx", writer, "valueColors");
        }

        if (valueColorPositions != null)
        {
            valueColorPositions.writeContent("cx", writer, "valueColorPositions");
        }

        // The enumerator is disposed in finally when it implements IDisposable, so it is released
        // even if a point's writeContent throws.
        List.Enumerator<DataPointElement> dataPointEnumerator = dataPoints.iterator();
        try
        {
            while (dataPointEnumerator.hasNext())
            {
                dataPointEnumerator.next().writeContent("cx", writer, "dataPt");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(dataPointEnumerator, IDisposable.class))
            {
                dataPointEnumerator.dispose();
            }
        }

        if (dataLabels != null)
        {
            dataLabels.writeContent("cx", writer, "dataLabels");
        }

        if (dataId != null)
        {
            dataId.writeContent("cx", writer, "dataId");
        }

        if (layoutPr != null)
        {
            layoutPr.writeContent("cx", writer, "layoutPr");
        }

        List.Enumerator<Long> axisIdEnumerator = axisIds.iterator();
        try
        {
            while (axisIdEnumerator.hasNext())
            {
                long axisId = TypeHelper.cast(axisIdEnumerator.next(), Long.class).longValue();
                // Unlike the other children, axisId elements use the caller's prefix, and each id
                // goes into a val attribute, one of the two forms parseContent accepts.
                writer.writeStartElement(prefix, "axisId", null);
                writer.writeUriAttribute("val", UInt32Helper.toString(axisId));
                writer.writeEndElement();
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(axisIdEnumerator, IDisposable.class))
            {
                axisIdEnumerator.dispose();
            }
        }

        if (extLst != null)
        {
            extLst.writeContent("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Delegate type through which other code obtains a parser instance by calling create.
     */
    public abstract static class SeriesElementDataFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SeriesElementDataParser create();

    }

    public abstract static class SeriesElementDataSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
}
