package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A chart's plot area (c:plotArea): an optional layout, the chart groups and then the axes, each in
 * document order and tagged with its element name, an optional data table, spPr and extLst. Chart
 * groups the model has a class for are read through it; the others, the axes and the data table
 * are kept as read.
 */
public class PlotAreaElement extends ElementBase {
    /**
     * 0 layout; 1 to 16 the chart groups; 17 to 20 the axes; 21 dTable, 22 spPr, 23 extLst.
     */
    private static final NameIndex childNames = new NameIndex("layout",
        "areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart", "radarChart", "scatterChart",
        "pieChart", "pie3DChart", "doughnutChart", "barChart", "bar3DChart", "ofPieChart", "surfaceChart",
        "surface3DChart", "bubbleChart",
        "valAx", "catAx", "dateAx", "serAx",
        "dTable", "spPr", "extLst");

    private LayoutElementData layout;
    private List<AnimationChildNode> charts;
    private List<AnimationChildNode> axes;
    private AnyElement dTable;
    private ShapeProperties spPr;
    private ExtensionListElement extLst;

    public PlotAreaElement() {
        init();
    }

    public PlotAreaElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reads the chart group the reader stands on through its class; one without a class is kept
     * as read.
     */
    private static ElementBase readChart(int index, XmlReader reader) {
        switch (index) {
            case 4:
                return new LineChart3DElement(reader);
            case 5:
                return new StockChartElementData(reader);
            case 6:
                return new RadarChartElement(reader);
            case 7:
                return new ScatterChartElement(reader);
            case 8:
                return new PieChartElementData(reader);
            case 9:
                return new Pie3DChartElementData(reader);
            case 11:
                return new BarChartData(reader);
            case 12:
                return new BarChartElement(reader);
            case 13:
                return new OfPieChartElement(reader);
            case 14:
                return new SurfaceChart(reader);
            case 15:
                return new Surface3DChart(reader);
            case 16:
                return new BubbleChart(reader);
            default:
                return new AnyElement(reader);
        }
    }

    @Override
    protected void resetFields() {
        charts = new List<AnimationChildNode>();
        axes = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node; 15 is an end element, 1 an element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            String name = reader.getLocalName();
            int index = childNames.indexOf(name);
            if (index == 0)
                layout = new LayoutElementData(reader);
            else if (index >= 1 && index <= 16)
                charts.addItem(new AnimationChildNode(name, readChart(index, reader)));
            else if (index >= 17 && index <= 20)
                axes.addItem(new AnimationChildNode(name, new AnyElement(reader)));
            else if (index == 21)
                dTable = new AnyElement(reader);
            else if (index == 22)
                spPr = new ShapeProperties(reader);
            else if (index == 23)
                extLst = new ExtensionListElement(reader);
            else {
                reader.skip();
                skipped = true;
            }
        }
    }

    /**
     * Written in schema order: layout, the chart groups, the axes, dTable, spPr, extLst.
     */
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (layout != null)
            layout.writeContent("c", writer, "layout");
        for (AnimationChildNode chart : charts)
            ((ElementBase) chart.getValue()).writeContent("c", writer, chart.getName());
        for (AnimationChildNode axis : axes)
            ((ElementBase) axis.getValue()).writeContent("c", writer, axis.getName());
        if (dTable != null)
            dTable.writeContent("c", writer, "dTable");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
