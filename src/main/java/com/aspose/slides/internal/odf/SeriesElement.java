/*
 * Parses and writes a chart series: five optional string attributes (value and label cell
 * addresses, class, attached axis, style name) plus child elements for domains, mean value,
 * regression curve, error indicator and data points. readAttributes fills the strings,
 * parseContent dispatches each child by local name to its element type, and writeContent writes
 * attributes first and then children in a fixed order. Both parsing and writing dereference the
 * two lists that resetFields creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SeriesElement extends ElementBase {

    /**
     * One index serves two lookups. Entries 0 to 4 are child element local names matched in
     * parseContent, and entries 5 to 9 are attribute names matched in readAttributes. Both sets of
     * index constants in this class must stay aligned with this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("domain", "mean-value", "regression-curve", "error-indicator", "data-point", "chart:values-cell-range-address",  "chart:label-cell-address", "chart:class", "chart:attached-axis", "chart:style-name");

    public SeriesElement()
    {
        init();
    }

    public SeriesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        parseElement(reader);
    }

    private static final int values_cell_range_address_Index = 5;
    private static final int label_cell_address_Index = 6;
    private static final int class_Attribute_Index = 7;
    private static final int attached_axis_Attribute_Index = 8;
    private static final int style_name_Attribute_Index = 9;

    private String cellRangeAddress;
    private String labelCellAddress;
    private String chartClass;
    private String attachedAxis;
    private String styleName;

    /**
     * Domains and data points may repeat and are kept in document order. The three single-valued
     * children keep only the last occurrence parsed.
     */
    private List<TableCellRangeAddressElement> domains;
    private ChartStyleElement meanValue;
    private ChartStyle regressionCurve;
    private ChartStyleNameElement errorIndicator;
    private List<ChartRepeatElement> dataPoints;

    /**
     * Each attribute is looked up first by qualified name; only when that misses (found is false)
     * does a second lookup use the resolveName result against the same five cases. An attribute
     * whose name lands on index 0 to 4 hits default in the first switch and no case in the second,
     * so it sets nothing.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            boolean found = true;
            switch (index) {
                case values_cell_range_address_Index:
                {
                    cellRangeAddress = reader.getValue();
                    break;
                }
                case label_cell_address_Index:
                {
                    labelCellAddress = reader.getValue();
                    break;
                }
                case class_Attribute_Index:
                {
                    chartClass = reader.getValue();
                    break;
                }
                case attached_axis_Attribute_Index:
                {
                    attachedAxis = reader.getValue();
                    break;
                }
                case style_name_Attribute_Index:
                {
                    styleName = reader.getValue();
                    break;
                }
                default:
                {
                    found = false;
                    break;
                }
            }
            if (found) {
                continue;
            }
            index = attributeNames.indexOf(resolveName(reader));
            switch (index) {
                case values_cell_range_address_Index:
                {
                    cellRangeAddress = reader.getValue();
                    break;
                }
                case label_cell_address_Index:
                {
                    labelCellAddress = reader.getValue();
                    break;
                }
                case class_Attribute_Index:
                {
                    chartClass = reader.getValue();
                    break;
                }
                case attached_axis_Attribute_Index:
                {
                    attachedAxis = reader.getValue();
                    break;
                }
                case style_name_Attribute_Index:
                {
                    styleName = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement in
        // parseContent checks the element and not an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // parseContent adds to these lists and writeContent iterates them without null checks, so
        // both must exist before either method runs.
        domains = new List<TableCellRangeAddressElement>();
        dataPoints = new List<ChartRepeatElement>();
    }

    private static final int domain_Index = 0;
    private static final int mean_value_Index = 1;
    private static final int regression_curve_Index = 2;
    private static final int error_indicator_Index = 3;
    private static final int data_point_Index = 4;

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        // Captured before readAttributes moves the reader; an EndElement with this local name ends
        // the child loop.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing series has no end tag and no children, so the loop would never meet its
        // matching EndElement.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // When contentProcessed is true, the reader already stands on a node after a skip, so
            // read() is not called. The loop ends on the series' own EndElement or when read()
            // reports no more input.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    // Text, whitespace and other non-element nodes are passed over by restarting,
                    // which fetches the next node with read().
                    continue nextNode;
                }
                String n = reader.getLocalName();
                // Children are matched by local name only, so their prefix does not affect the
                // match. Example: for a series holding one domain and two data-point children,
                // domains gets one entry and dataPoints gets two, in input order.
                switch (attributeNames.indexOf(n)) {
                    case domain_Index:
                    {
                        // After the child's constructor returns, the loop restarts with
                        // contentProcessed false and calls read() for the next node.
                        domains.addItem(new TableCellRangeAddressElement(reader));
                        continue nextNode;
                    }
                    case mean_value_Index:
                    {
                        meanValue = new ChartStyleElement(reader);
                        continue nextNode;
                    }
                    case regression_curve_Index:
                    {
                        regressionCurve = new ChartStyle(reader);
                        continue nextNode;
                    }
                    case error_indicator_Index:
                    {
                        errorIndicator = new ChartStyleNameElement(reader);
                        continue nextNode;
                    }
                    case data_point_Index:
                    {
                        dataPoints.addItem(new ChartRepeatElement(reader));
                        continue nextNode;
                    }
                    default:
                    {
                        // An unrecognised element is skipped together with its subtree. skip()
                        // already advances the reader, so contentProcessed stops the loop
                        // condition from calling read() again and losing a node.
                        reader.skip();
                        contentProcessed = true;
                        break;
                    }
                }
            }
            return;
        }
    }

    public static abstract class SeriesSetter extends com.aspose.slides.ms.System.Delegate
    {
    }

    public static abstract class SeriesAdder extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Attributes are written right after the start tag, before any child, as XML writers require.
     * Children then follow in a fixed order: domains, mean-value, regression-curve,
     * error-indicator, then data points. This order holds regardless of their order in the input,
     * and children always use the chart prefix rather than the caller's.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);
        if (cellRangeAddress != null)
        {
            writer.writeUriAttribute("chart:values-cell-range-address", cellRangeAddress);
        }

        if (labelCellAddress != null)
        {
            writer.writeUriAttribute("chart:label-cell-address", labelCellAddress);
        }

        if (chartClass != null)
        {
            writer.writeUriAttribute("chart:class", chartClass);
        }

        if (attachedAxis != null)
        {
            writer.writeUriAttribute("chart:attached-axis", attachedAxis);
        }

        if (styleName != null)
        {
            writer.writeUriAttribute("chart:style-name", styleName);
        }

        List.Enumerator<TableCellRangeAddressElement> domainEnumerator = domains.iterator();
        try {
            while (domainEnumerator.hasNext()) {
                domainEnumerator.next().writeContent("chart", writer, "domain");
            }
        } finally {
            // Runs in finally, so the enumerator is disposed even if a child's writeContent
            // throws. The is-check limits dispose to enumerators that implement IDisposable.
            if (com.aspose.slides.internal.runtime.Operators.is(domainEnumerator, IDisposable.class)) {
                domainEnumerator.dispose();
            }
        }

        if (meanValue != null)
        {
            meanValue.writeContent("chart", writer, "mean-value");
        }

        if (regressionCurve != null)
        {
            regressionCurve.writeContent("chart", writer, "regression-curve");
        }

        if (errorIndicator != null)
        {
            errorIndicator.writeContent("chart", writer, "error-indicator");
        }

        List.Enumerator<ChartRepeatElement> dataPointEnumerator = dataPoints.iterator();
        try {
            while (dataPointEnumerator.hasNext()) {
                dataPointEnumerator.next().writeContent("chart", writer, "data-point");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(dataPointEnumerator, IDisposable.class)) {
                dataPointEnumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Ten delegate objects, an adder plus a setter or appender for each child kind, all assigned
     * in initDelegates.
     */
    private TableCellRangeAddressElement.ElementWriter domainAdder;
    private TableCellRangeAddressElement.ElementReader domainAppender;
    private ChartStyleElement.ElementWriter meanValueAdder;
    private ChartStyleElement.ElementReader meanValueSetter;
    private ChartStyle.StyleNameSetter regressionCurveAdder;
    private ChartStyle.StyleNameGetter regressionCurveSetter;
    private ChartStyleNameElement.ElementWriter errorIndicatorAdder;
    private ChartStyleNameElement.ElementReader errorIndicatorSetter;
    private ChartRepeatElement.ElementWriter dataPointAdder;
    private ChartRepeatElement.ElementReader dataPointAppender;

    /**
     * Each anonymous delegate overrides only getDelegateId and returns a fixed identifier string.
     * The repeatable children (domain and data point) pair an adder with an appender; the
     * single-valued ones pair an adder with a setter.
     */
    @Override
    protected void initDelegates() {
        domainAdder = new TableCellRangeAddressElement.ElementWriter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDomainInternal()";
            }
        };
        domainAppender = new TableCellRangeAddressElement.ElementReader(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDomainInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DomainElementData)";
            }
        };
        meanValueAdder = new ChartStyleElement.ElementWriter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddMeanValueInternal()";
            }
        };
        meanValueSetter = new ChartStyleElement.ElementReader(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetMeanValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_MeanValueElementData)";
            }
        };
        regressionCurveAdder = new ChartStyle.StyleNameSetter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddRegressionCurveInternal()";
            }
        };
        regressionCurveSetter = new ChartStyle.StyleNameGetter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetRegressionCurveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_RegressionCurveElementData)";
            }
        };
        errorIndicatorAdder = new ChartStyleNameElement.ElementWriter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddErrorIndicatorInternal()";
            }
        };
        errorIndicatorSetter = new ChartStyleNameElement.ElementReader(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetErrorIndicatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ErrorIndicatorElementData)";
            }
        };
        dataPointAdder = new ChartRepeatElement.ElementWriter(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDataPointInternal()";
            }
        };
        dataPointAppender = new ChartRepeatElement.ElementReader(){
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDataPointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DataPointElementData)";
            }
        };
    }
}
