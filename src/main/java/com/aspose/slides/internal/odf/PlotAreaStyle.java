/*
 * Reads an element carrying position, size, data-range and 3D view attributes together with
 * repeated light, axis and series children and single stock-marker, range-line, wall and floor
 * children, and writes the same structure back out. parseContent first runs parseAttributes over
 * the element's attributes, then walks its children until its own end tag, building a child object
 * for each recognised name. One name table drives both steps. resetFields sets the null, zero and
 * sentinel defaults that writeContent reads as absent, so only values that differ from them are
 * written, attributes first in a fixed order and children grouped by kind.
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

public class PlotAreaStyle extends ElementBase
{
    public PlotAreaStyle()
    {
        super();
        init();
    }

    /**
     * Builds the object from the element the reader stands on through parseElement; the
     * no-argument constructor goes through init instead.
     */
    public PlotAreaStyle(XmlReader reader)
    {
        super();
        parseElement(reader);
    }

    /**
     * One table serves two lookups: positions 0 to 7 are the child element names dispatched in
     * parseContent, positions 8 to 25 the attribute names handled in parseAttributes. The case
     * numbers in both switches are these positions, so inserting or reordering an entry shifts
     * every case after it.
     */
    private static final NameIndex attributeNameTable = new NameIndex(
        "light",
        "axis",
        "series",
        "stock-gain-marker",
        "stock-loss-marker",
        "stock-range-line",
        "wall",
        "floor",
        "svg:x",
        "svg:y",
        "svg:width",
        "svg:height",
        "chart:style-name",
        "table:cell-range-address",
        "chart:data-source-has-labels",
        "dr3d:vrp",
        "dr3d:vpn",
        "dr3d:vup",
        "dr3d:projection",
        "dr3d:distance",
        "dr3d:focal-length",
        "dr3d:shadow-slant",
        "dr3d:shade-mode",
        "dr3d:ambient-color",
        "dr3d:lighting-mode",
        "dr3d:transform"
    );

    /**
     * Each attribute is matched first by its local name and, on a miss, by the name resolveName
     * returns. A match in either pass overwrites the field, so a repeated attribute keeps its last
     * value, and a name that matches neither pass is dropped.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean isKnown = false;
            // Namespace declarations arrive as attributes too and hold no data for this element,
            // so they are passed over.
            if("xmlns".equals(reader.getPrefix()))
            { continue; }
            else
            switch (attributeNameTable.indexOf(reader.getLocalName()))
            {
            // Position, size, style name, cell range and the 3D vectors, distances, color and
            // transform are kept as raw strings and written back unchanged.
            case 8:
                {
                    svgX = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 9:
                {
                    svgY = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 10:
                {
                    svgWidth = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 11:
                {
                    svgHeight = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 12:
                {
                    styleName = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 13:
                {
                    cellRangeAddress = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 14:
                {
                    // Parsed through GridLinesType; writeContent compares the result with
                    // noneValue to decide whether the attribute is written.
                    dataSourceHasLabels = GridLinesType.parseGrid(reader.getValue());
                    isKnown = true;
                    break;
                }
            case 15:
                {
                    vrp = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 16:
                {
                    vpn = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 17:
                {
                    vup = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 18:
                {
                    // Projection and shade mode go through their own parsers into ints, where 0,
                    // the value resetFields stores, means not set.
                    projection = ProjectionType3.parse(reader.getValue());
                    isKnown = true;
                    break;
                }
            case 19:
                {
                    distance = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 20:
                {
                    focalLength = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 21:
                {
                    // The mask keeps only the low 32 bits, so the stored value lies between 0 and
                    // 4294967295; an int result such as -1 becomes 4294967295. That top value is
                    // also the unset marker from resetFields, so a parsed 4294967295 is later
                    // treated as unset and not written.
                    shadowSlant = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295l;
                    isKnown = true;
                    break;
                }
            case 22:
                {
                    shadeMode = ShadingMode.parse(reader.getValue());
                    isKnown = true;
                    break;
                }
            case 23:
                {
                    ambientColor = reader.getValue();
                    isKnown = true;
                    break;
                }
            case 24:
                {
                    // Any parsed value replaces the boolean, and writeContent writes this field
                    // every time, whatever it holds.
                    lightingMode = NameValidator.parseBoolean(reader.getValue());
                    isKnown = true;
                    break;
                }
            case 25:
                {
                    transform = reader.getValue();
                    isKnown = true;
                    break;
                }
            default:
                break;
            }

            // Retry the lookup with the name resolved through its namespace
            if (!isKnown)
            {
                String name = resolveName(reader);
                // Every branch here ends in continue, default included, so the loop moves straight
                // to the next attribute and a name that fails both lookups is ignored.
                switch (attributeNameTable.indexOf(name))
                {
                case 8:
                    {
                        svgX = reader.getValue();
                        continue;
                    }
                case 9:
                    {
                        svgY = reader.getValue();
                        continue;
                    }
                case 10:
                    {
                        svgWidth = reader.getValue();
                        continue;
                    }
                case 11:
                    {
                        svgHeight = reader.getValue();
                        continue;
                    }
                case 12:
                    {
                        styleName = reader.getValue();
                        continue;
                    }
                case 13:
                    {
                        cellRangeAddress = reader.getValue();
                        continue;
                    }
                case 14:
                    {
                        dataSourceHasLabels = GridLinesType.parseGrid(reader.getValue());
                        continue;
                    }
                case 15:
                    {
                        vrp = reader.getValue();
                        continue;
                    }
                case 16:
                    {
                        vpn = reader.getValue();
                        continue;
                    }
                case 17:
                    {
                        vup = reader.getValue();
                        continue;
                    }
                case 18:
                    {
                        projection = ProjectionType3.parse(reader.getValue());
                        continue;
                    }
                case 19:
                    {
                        distance = reader.getValue();
                        continue;
                    }
                case 20:
                    {
                        focalLength = reader.getValue();
                        continue;
                    }
                case 21:
                    {
                        shadowSlant = (NameValidator.parseUnsignedInt(reader.getValue())) & 4294967295l;
                        continue;
                    }
                case 22:
                    {
                        shadeMode = ShadingMode.parse(reader.getValue());
                        continue;
                    }
                case 23:
                    {
                        ambientColor = reader.getValue();
                        continue;
                    }
                case 24:
                    {
                        lightingMode = NameValidator.parseBoolean(reader.getValue());
                        continue;
                    }
                case 25:
                    {
                        transform = reader.getValue();
                        continue;
                    }
                default:
                    continue;
                }
            }
        }
        // Puts the reader back on the owning element after the attribute walk, so the
        // isEmptyElement test in parseContent checks the element itself.
        reader.moveToElement();
    }

    /**
     * Default and absent marker for dataSourceHasLabels: resetFields stores it, and writeContent
     * skips the attribute while the field still equals it.
     */
    public static final int noneValue = GridLinesType.parseGrid("none");
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String styleName;
    private String cellRangeAddress;
    private int dataSourceHasLabels;
    private String vrp;
    private String vpn;
    private String vup;
    private int projection;
    private String distance;
    private String focalLength;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 marks it as not set.
     */
    private long shadowSlant;
    private int shadeMode;
    private String ambientColor;
    /**
     * resetFields gives this field no default, and writeContent emits it as true or false in every
     * case.
     */
    private boolean lightingMode;
    private String transform;
    /**
     * Repeatable children keep document order in these lists; each single child below holds only
     * the last element of its name.
     */
    private List<LightSourceAttributes> lights;
    private List<AxisElement> axes;
    private List<SeriesElement> series;
    private ChartStyleNameElement2 stockGainMarker;
    private ChartStyleNameElementB stockLossMarker;
    private ChartStyleNameElementC stockRangeLine;
    private ChartSizeElement wall;
    private SvgWidthElement floor;

    /**
     * Stores the defaults that writeContent reads as absent: noneValue for the labels flag, 0 for
     * projection and shade mode, and 4294967295 for the slant. The three lists are replaced with
     * new empty ones, so children from an earlier parse are dropped.
     */
    @Override protected void resetFields()
    {
        dataSourceHasLabels = noneValue;
        projection = 0;
        shadowSlant = 4294967295l;
        shadeMode = 0;
        lights = new List<LightSourceAttributes>();
        axes = new List<AxisElement>();
        series = new List<SeriesElement>();
    }

    @SuppressWarnings("fallthrough")
    @Override protected void parseContent(XmlReader reader)
    {
        // Kept to recognise this element's own end tag, which ends the loop.
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume the
        // following nodes.
        if (reader.isEmptyElement())
            return;
        // Set after a skipped element, when the reader already stands on the next node
        boolean isEmptyElement = false;
        // After skipElement the reader already stands on the next node, so that node is examined
        // without another read; otherwise read() advances and a false result ends the loop.
        while ((isEmptyElement && !reader.isAtEnd()) || reader.read())
        {
            // 15 and 1 are the end-element and element node types, the same checks ChartStyle
            // makes through XmlNodeKind.
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.isEqual(reader.getName(), elementName))
                    return;
                isEmptyElement = false;
            }
            else if (reader.getNodeType() == 1)
            {
                // Cleared first so the loop calls read() again after a recognised child; only the
                // skip in the default branch leaves the reader already on the next node.
                isEmptyElement = false;
                // Children are matched by local name alone, so a child's namespace prefix does not
                // change which branch takes it.
                switch (attributeNameTable.indexOf(reader.getLocalName()))
                {
                case 0:
                    {
                        // Each light, axis and series child is built from the reader and appended,
                        // so any number of each can appear.
                        lights.addItem(new LightSourceAttributes(reader));
                        break;
                    }
                case 1:
                    {
                        axes.addItem(new AxisElement(reader));
                        break;
                    }
                case 2:
                    {
                        series.addItem(new SeriesElement(reader));
                        break;
                    }
                case 3:
                    {
                        // The stock markers, range line, wall and floor are single children: a
                        // later element of the same name replaces the object built for an earlier
                        // one.
                        stockGainMarker = new ChartStyleNameElement2(reader);
                        break;
                    }
                case 4:
                    {
                        stockLossMarker = new ChartStyleNameElementB(reader);
                        break;
                    }
                case 5:
                    {
                        stockRangeLine = new ChartStyleNameElementC(reader);
                        break;
                    }
                case 6:
                    {
                        wall = new ChartSizeElement(reader);
                        break;
                    }
                case 7:
                    {
                        floor = new SvgWidthElement(reader);
                        break;
                    }
                default:
                    {
                        // Unknown children, including any whose local name hits positions 8 to 25,
                        // are skipped whole.
                        reader.skipElement();
                        isEmptyElement = true;
                        break;
                    }
                }
            }
            else
            {
                isEmptyElement = false;
            }
        }
    }

    /**
     * Attributes go out in a fixed order, then children grouped by kind, lights, axes, series and
     * then the single children, whatever their order in the input. Each optional value is written
     * only when it differs from its null, zero or sentinel default.
     */
    @Override public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        String value = svgX;
        if (value != null)
            writer.writeUriAttribute("svg:x", value);
        value = svgY;
        if (value != null)
            writer.writeUriAttribute("svg:y", value);
        value = svgWidth;
        if (value != null)
            writer.writeUriAttribute("svg:width", value);
        value = svgHeight;
        if (value != null)
            writer.writeUriAttribute("svg:height", value);
        value = styleName;
        if (value != null)
            writer.writeUriAttribute("chart:style-name", value);
        value = cellRangeAddress;
        if (value != null)
            writer.writeUriAttribute("table:cell-range-address", value);
        int labelsValue = dataSourceHasLabels;
        // For example, an input of none parses to noneValue and is dropped here, while a value
        // parsed to anything else is formatted back through GridLinesType.formatGrid.
        if (labelsValue != noneValue)
            writer.writeUriAttribute("chart:data-source-has-labels", GridLinesType.formatGrid(labelsValue));
        value = vrp;
        if (value != null)
            writer.writeUriAttribute("dr3d:vrp", value);
        value = vpn;
        if (value != null)
            writer.writeUriAttribute("dr3d:vpn", value);
        value = vup;
        if (value != null)
            writer.writeUriAttribute("dr3d:vup", value);
        int projectionValue = projection;
        // A projection that parses to 0 matches the default and is not written.
        if (projectionValue != 0)
            writer.writeUriAttribute("dr3d:projection", ProjectionType3.format(projectionValue));
        value = distance;
        if (value != null)
            writer.writeUriAttribute("dr3d:distance", value);
        value = focalLength;
        if (value != null)
            writer.writeUriAttribute("dr3d:focal-length", value);
        long slantValue = shadowSlant;
        // Only the low 32 bits are compared with the unset marker, matching the mask applied when
        // parsing.
        if ((slantValue & 4294967295l) != 4294967295l)
            writer.writeUriAttribute("dr3d:shadow-slant", NameValidator.formatUnsigned(slantValue));
        int shadeModeValue = shadeMode;
        if (shadeModeValue != 0)
            writer.writeUriAttribute("dr3d:shade-mode", ShadingMode.format(shadeModeValue));
        value = ambientColor;
        if (value != null)
            writer.writeUriAttribute("dr3d:ambient-color", value);
        boolean lightingValue = lightingMode;
        // Always written, so the output carries dr3d:lighting-mode even when the input had none,
        // in which case it reads false.
        writer.writeUriAttribute("dr3d:lighting-mode", lightingValue ? "true" : "false");
        value = transform;
        if (value != null)
            writer.writeUriAttribute("dr3d:transform", value);
        // Lights are written with the dr3d prefix and every other child with chart; each child
        // writes its own element under the local name given here.
        List.Enumerator<LightSourceAttributes> lightEnumerator = lights.iterator();
        try
        {
            while (lightEnumerator.hasNext())
                lightEnumerator.next().writeContent("dr3d", writer, "light");
        }
        finally
        {
            // Disposal sits in finally, so an exception from a child's writeContent still releases
            // an enumerator that implements IDisposable.
            if (TypeHelper.isInstanceOf(lightEnumerator, IDisposable.class))
                lightEnumerator.dispose();
        }
        List.Enumerator<AxisElement> axisEnumerator = axes.iterator();
        try
        {
            while (axisEnumerator.hasNext())
                axisEnumerator.next().writeContent("chart", writer, "axis");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(axisEnumerator, IDisposable.class))
                axisEnumerator.dispose();
        }
        List.Enumerator<SeriesElement> seriesEnumerator = series.iterator();
        try
        {
            while (seriesEnumerator.hasNext())
                seriesEnumerator.next().writeContent("chart", writer, "series");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(seriesEnumerator, IDisposable.class))
                seriesEnumerator.dispose();
        }
        // Single children are written only when one was read, each after all list children.
        ChartStyleNameElement2 gainMarker = stockGainMarker;
        if (gainMarker != null)
            gainMarker.writeContent("chart", writer, "stock-gain-marker");
        ChartStyleNameElementB lossMarker = stockLossMarker;
        if (lossMarker != null)
            lossMarker.writeContent("chart", writer, "stock-loss-marker");
        ChartStyleNameElementC rangeLine = stockRangeLine;
        if (rangeLine != null)
            rangeLine.writeContent("chart", writer, "stock-range-line");
        ChartSizeElement wallElement = wall;
        if (wallElement != null)
            wallElement.writeContent("chart", writer, "wall");
        SvgWidthElement floorElement = floor;
        if (floorElement != null)
            floorElement.writeContent("chart", writer, "floor");
        // Closes the element only after every attribute and child, since attributes must precede
        // child content.
        writer.writeEndElement();
    }

    @Override protected void onConstructed()
    {
    }

    @SuppressWarnings("fallthrough")
    @Override protected void initDelegates()
    {
        lightAdder = new LightSourceAttributes.DirectionAttributeBase()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddLightInternal()"; }
        };
        lightAppender = new LightSourceAttributes.ColorAttributeBase()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)"; }
        };
        axisAdder = new AxisElement.AxisAddDelegate()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddAxisInternal()"; }
        };
        axisAppender = new AxisElement.AxisSetDelegate()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData)"; }
        };
        seriesAdder = new SeriesElement.SeriesAdder()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddSeriesInternal()"; }
        };
        seriesAppender = new SeriesElement.SeriesSetter()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData)"; }
        };
        stockGainMarkerAdder = new ChartStyleNameElement2.ElementAdder()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockGainMarkerInternal()"; }
        };
        stockGainMarkerSetter = new ChartStyleNameElement2.ElementSetter()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockGainMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockGainMarkerElementData)"; }
        };
        stockLossMarkerAdder = new ChartStyleNameElementB.ElementAdder()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockLossMarkerInternal()"; }
        };
        stockLossMarkerSetter = new ChartStyleNameElementB.ElementSetter()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockLossMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockLossMarkerElementData)"; }
        };
        stockRangeLineAdder = new ChartStyleNameElementC.ElementAdder()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockRangeLineInternal()"; }
        };
        stockRangeLineSetter = new ChartStyleNameElementC.ElementSetter()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockRangeLineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockRangeLineElementData)"; }
        };
        wallAdder = new ChartSizeElement.AddChartSizeDelegate()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddWallInternal()"; }
        };
        wallSetter = new ChartSizeElement.AppendChartSizeDelegate()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_WallElementData)"; }
        };
        floorAdder = new SvgWidthElement.ElementWriter()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddFloorInternal()"; }
        };
        floorSetter = new SvgWidthElement.ElementReader()
        {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FloorElementData)"; }
        };
    }

    /**
     * Delegate pairs filled by initDelegates, one adder and one setter or appender for each child
     * kind from light to floor.
     */
    private LightSourceAttributes.DirectionAttributeBase lightAdder;
    private LightSourceAttributes.ColorAttributeBase lightAppender;
    private AxisElement.AxisAddDelegate axisAdder;
    private AxisElement.AxisSetDelegate axisAppender;
    private SeriesElement.SeriesAdder seriesAdder;
    private SeriesElement.SeriesSetter seriesAppender;
    private ChartStyleNameElement2.ElementAdder stockGainMarkerAdder;
    private ChartStyleNameElement2.ElementSetter stockGainMarkerSetter;
    private ChartStyleNameElementB.ElementAdder stockLossMarkerAdder;
    private ChartStyleNameElementB.ElementSetter stockLossMarkerSetter;
    private ChartStyleNameElementC.ElementAdder stockRangeLineAdder;
    private ChartStyleNameElementC.ElementSetter stockRangeLineSetter;
    private ChartSizeElement.AddChartSizeDelegate wallAdder;
    private ChartSizeElement.AppendChartSizeDelegate wallSetter;
    private SvgWidthElement.ElementWriter floorAdder;
    private SvgWidthElement.ElementReader floorSetter;
}
