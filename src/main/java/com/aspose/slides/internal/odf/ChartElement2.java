/*
 * Reads and writes a chart element. It holds six string attributes and at most one each of title,
 * subtitle, footer, legend, plot-area and table children. readAttributes stores the attributes,
 * and parseContent walks the children until the element's own end tag, handing each known child to
 * its type's reader constructor. writeContent writes everything back in a fixed order. The plot
 * area is the only child written without a null check, and onConstructed supplies a default one.
 * Unknown children are skipped and not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartElement2 extends ElementBase
{

    /**
     * Indexes 0–5 are child element names matched by parseContent, and 6–11 are attribute names
     * matched by readAttributes. A name from the other range falls to default and is ignored or
     * skipped.
     */
    private final static NameIndex keys = new NameIndex(
                                                           "title", "subtitle", "footer", "legend",
                                                           "plot-area", "table", "chart:class",
                                                           "svg:width", "svg:height",
                                                           "chart:column-mapping",
                                                           "chart:row-mapping",
                                                           "chart:style-name");

    /**
     * Delegate objects built by initDelegates; each carries only the fixed identifier returned by
     * getDelegateId.
     */
    private TableElement.GetElementDelegate addTableDelegate;
    private TableElement.AddElementDelegate setTableDelegate;
    private ChartTitleElement2.AddChartTitleDelegate addTitleDelegate;
    private ChartTitleElement2.SetChartTitleDelegate setTitleDelegate;
    private SubtitleElement.SubtitleAdder addSubtitleDelegate;
    private SubtitleElement.SubtitleSetter setSubtitleDelegate;
    private TableCellElement3.ElementWriter addFooterDelegate;
    private TableCellElement3.ElementReader setFooterDelegate;
    private ChartLegendElement2.ElementWriter addLegendDelegate;
    private ChartLegendElement2.ElementReader setLegendDelegate;
    /**
     * Attribute values kept as raw strings with no parsing or validation. Null means absent and
     * suppresses the attribute on write.
     */
    private String styleName;
    private String width;
    private String height;
    private String columnMapping;
    private String rowMapping;

    private ChartTitleElement2 title;
    private SubtitleElement subtitle;
    private TableCellElement3 footer;
    private ChartLegendElement2 legend;
    /**
     * Holds the chart:class attribute value, not a child element, though it sits among the child
     * fields.
     */
    private String chartClass;
    /**
     * Must be non-null when writeContent runs. onConstructed stores a default, and a parsed
     * plot-area child replaces it.
     */
    private PlotAreaStyle plotArea;
    private TableElement table;

    /**
     * The no-argument constructor goes through ElementBase.init and reads no XML. The reader
     * constructor hands the reader to ElementBase.parseElement.
     */
    public ChartElement2()
    {
        init();
    }

    public ChartElement2(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Tries each attribute's local name against keys. Only when that misses slots 6–11 does it try
     * the resolveName form. Afterwards moveToElement puts the reader back on the element for
     * parseContent.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            // Example: if the local name matches no key but resolveName returns "svg:width", the
            // second switch stores the value in width.
            boolean flagRead = true;
                switch (keys.indexOf(reader.getLocalName()))
                {
                    case 6:  chartClass = reader.getValue(); break;
                    case 7:  width = reader.getValue(); break;
                    case 8:  height = reader.getValue(); break;
                    case 9:  columnMapping = reader.getValue(); break;
                    case 10: rowMapping = reader.getValue(); break;
                    case 11: styleName = reader.getValue(); break;
                    default: flagRead = false; break;
                }

                if (flagRead) continue;

                // Fall back to the resolved attribute name
                switch (keys.indexOf(resolveName(reader)))
                {
                    case 6:
                        chartClass = reader.getValue();
                        break;
                    case 7:
                        width = reader.getValue();
                        break;
                    case 8:
                        height = reader.getValue();
                        break;
                    case 9:
                        columnMapping = reader.getValue();
                        break;
                    case 10:
                        rowMapping = reader.getValue();
                        break;
                    case 11:
                        styleName = reader.getValue();
                        break;
                }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before attributes move the reader, so the loop can tell this element's end tag
        // from those of its children.
        String elementName = reader.getElementName();
        readAttributes(reader);

        // A self-closing chart element has no children and no end tag, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node
        boolean flagIsNotRead = false;
        // After skip(), the short-circuit reuses the current node instead of reading again.
        // Otherwise read() advances, and its false result ends the loop at the end of input.
        while ((flagIsNotRead && !reader.isAtEnd()) || reader.read())
        {
            // 0xf is the end element node type
            if (reader.getNodeType() == 0xf && StringUtil.equals(reader.getElementName(), elementName)) return;
            flagIsNotRead = false;
            // Only element nodes are dispatched; text, whitespace and other nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            switch (keys.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Each child constructor receives the reader on the child's start tag.
                    // flagIsNotRead stays false, so the next pass calls read(). A repeated child
                    // replaces the earlier one, so two title elements leave only the second.
                    title = new ChartTitleElement2(reader);
                    break;
                case 1:
                    subtitle = new SubtitleElement(reader);
                    break;
                case 2:
                    footer = new TableCellElement3(reader);
                    break;
                case 3:
                    legend = new ChartLegendElement2(reader);
                    break;
                case 4:
                    // Replaces whatever plot area onConstructed stored.
                    plotArea = new PlotAreaStyle(reader);
                    break;
                case 5:
                    table = new TableElement(reader);
                    break;
                default:
                    // skip() passes the whole unknown subtree and lands on the following node,
                    // which the flag tells the loop to examine without reading.
                    reader.skip();
                    flagIsNotRead = true;
                    break;
            }
        }
    }

    /**
     * Attributes are written right after the start tag and before any child, each only when
     * non-null. Children follow in the order title, subtitle, footer, legend, plot-area, table.
     * All use the chart prefix except table, which uses the table prefix.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.chartClass != null)
            writer.writeUriAttribute("chart:class", this.chartClass);
        if (this.width != null)
            writer.writeUriAttribute("svg:width", this.width);
        if (this.height != null)
            writer.writeUriAttribute("svg:height", this.height);
        if (this.columnMapping != null)
            writer.writeUriAttribute("chart:column-mapping", this.columnMapping);
        if (this.rowMapping != null)
            writer.writeUriAttribute("chart:row-mapping", this.rowMapping);
        if (this.styleName != null)
            writer.writeUriAttribute("chart:style-name", this.styleName);
        if (this.title != null)
            this.title.writeContent("chart", writer, "title");
        if (this.subtitle != null)
            this.subtitle.writeContent("chart", writer, "subtitle");
        if (this.footer != null)
            this.footer.writeContent("chart", writer, "footer");
        if (this.legend != null)
            this.legend.writeContent("chart", writer, "legend");
        // Always written, even when the parsed element had no plot-area child; in that case the
        // value stored by onConstructed is written.
        this.plotArea.writeContent("chart", writer, "plot-area");
        if (this.table != null)
            this.table.writeContent("table", writer, "table");
        writer.writeEndElement();
    }

    /**
     * Stores an empty PlotAreaStyle as the default plot area that writeContent relies on.
     */
    @Override
    protected void onConstructed()
    {
        plotArea = new PlotAreaStyle();
    }

    /**
     * Builds an add/set pair of delegates for title, subtitle, footer, legend and table. Each
     * anonymous class overrides only getDelegateId to return a fixed identifier string. No
     * plot-area delegates are created.
     */
    @Override
    protected void initDelegates()
    {
        addTitleDelegate = new ChartTitleElement2.AddChartTitleDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTitleInternal()";
            }
        };
        setTitleDelegate = new ChartTitleElement2.SetChartTitleDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)";
            }
        };
        addSubtitleDelegate = new SubtitleElement.SubtitleAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddSubtitleInternal()";
            }
        };
        setSubtitleDelegate = new SubtitleElement.SubtitleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetSubtitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData)";
            }
        };
        addFooterDelegate = new TableCellElement3.ElementWriter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddFooterInternal()";
            }
        };
        setFooterDelegate = new TableCellElement3.ElementReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData)";
            }
        };
        addLegendDelegate = new ChartLegendElement2.ElementWriter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddLegendInternal()";
            }
        };
        setLegendDelegate = new ChartLegendElement2.ElementReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_LegendElementData)";
            }
        };
        addTableDelegate = new TableElement.GetElementDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTableInternal()";
            }
        };
        setTableDelegate = new TableElement.AddElementDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)";
            }
        };
    }

}
