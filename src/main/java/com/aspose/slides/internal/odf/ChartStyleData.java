/*
 * Models a chart style element in the "cs" namespace: twenty-nine style entries, an optional data
 * label callout, an optional marker layout, an optional extension list and an unsigned 32-bit id
 * attribute. parseContent reads the id from the attributes, then walks the child elements and
 * picks a field by each child's position in elementNames. onConstructed fills all twenty-nine
 * always-written entries with empty StyleEntry objects, because writeContent calls them without
 * null checks. The three optional parts are written only when present. initDelegates sets up
 * callback objects, two of which route to createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartStyleData
    
    extends ElementBase
{
    /**
     * Positions in this list drive both readers: 0–31 select a child element in parseContent (31
     * is extLst), and 32, "id", is the only attribute readAttributes keeps. Inserting or
     * reordering a name shifts every case number below.
     */
    private static final NameIndex elementNames = new NameIndex("axisTitle", "categoryAxis", "chartArea", "dataLabel", "dataLabelCallout", "dataPoint", "dataPoint3D", "dataPointLine", "dataPointMarker", "dataPointMarkerLayout", "dataPointWireframe", "dataTable", "downBar", "dropLine", "errorBar", "floor", "gridlineMajor", "gridlineMinor", "hiLoLine", "leaderLine", "legend", "plotArea", "plotArea3D", "seriesAxis", "seriesLine", "title", "trendline", "trendlineLabel", "upBar", "valueAxis", "wall", "extLst", "id");

    /**
     * Relies on the inherited init; writeContent later needs the twenty-nine entries that
     * onConstructed fills to be non-null.
     */
    public ChartStyleData() {
        this.init();
    }

    /**
     * Fills this element from the reader through the inherited parseElement.
     */
    public ChartStyleData(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Allows a single extension list, so a second call throws instead of replacing it. The new
     * empty ExtensionList2 is both stored and returned so the caller can fill it; extLstFactory
     * reaches this method.
     */
    private ExtensionCollection createExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * The cast makes a value that is not an ExtensionList2 throw ClassCastException, while null is
     * accepted and clears the list.
     */
    private void setExtLst(ExtensionCollection value) {
        this.extLst = (ExtensionList2)value;
    }

    /**
     * Namespace declarations (prefix "xmlns") are passed over. An attribute counts as the id if
     * its raw name or, failing that, its name as resolveName gives it is "id"; every other
     * attribute is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean attributeRead = false;

            if (elementNames.indexOf(reader.getName()) == 32) {
                attributeRead = true;
                // Example: id="42" gives 42. The mask keeps only the low 32 bits, so the field
                // stays in 0..4294967295 whatever sign the conversion yields.
                shapeId = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
            }

            if (!attributeRead && elementNames.indexOf(this.resolveName(reader)) == 32) {
                shapeId = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
            }
        }

        // Moves the reader from the last attribute back to the element itself, which parseContent
        // needs before it asks isEmptyElement and reads children.
        reader.moveToElement();
    }

    private StyleEntry axisTitle;

    private StyleEntry categoryAxis;

    private StyleEntry chartArea;

    private StyleEntry dataLabel;

    private StyleEntry dataLabelCallout;
    /**
     * These callback objects are created in initDelegates, and in this class they only supply a
     * delegate id string.
     */
    private StyleEntry.ValueGetter dataLabelCalloutFactory;
    private StyleEntry.ValueSetter dataLabelCalloutSetter;

    private StyleEntry dataPoint;

    private StyleEntry dataPoint3D;

    private StyleEntry dataPointLine;

    private StyleEntry dataPointMarker;

    /**
     * Unlike the other parts this is a SymbolFontData. It stays null unless a
     * dataPointMarkerLayout child is parsed, and writeContent leaves it out when null.
     */
    private SymbolFontData dataPointMarkerLayout;
    private SymbolFontData.SymbolGetDelegate dataPointMarkerLayoutFactory;
    private SymbolFontData.SymbolSetDelegate dataPointMarkerLayoutSetter;

    private StyleEntry dataPointWireframe;

    private StyleEntry dataTable;

    private StyleEntry downBar;

    private StyleEntry dropLine;

    private StyleEntry errorBar;

    private StyleEntry floor;

    private StyleEntry gridlineMajor;

    private StyleEntry gridlineMinor;

    private StyleEntry hiLoLine;

    private StyleEntry leaderLine;

    private StyleEntry legend;

    private StyleEntry plotArea;

    private StyleEntry plotArea3D;

    private StyleEntry seriesAxis;

    private StyleEntry seriesLine;

    private StyleEntry title;

    private StyleEntry trendline;

    private StyleEntry trendlineLabel;

    private StyleEntry upBar;

    private StyleEntry valueAxis;

    private StyleEntry wall;

    private ExtensionList2 extLst;
    /**
     * These two callbacks do work: the factory creates the list through createExtLst and the
     * setter stores one through setExtLst.
     */
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * An unsigned 32-bit id kept in a long; 0xFFFFFFFF marks it as absent, so an id attribute
     * holding exactly that value is never written back.
     */
    private long shapeId;

    /**
     * Getters return the stored entry itself, so changes made through it show up in what
     * writeContent emits.
     */
    public final StyleEntry getWall() {
        return this.wall;
    }

    public final StyleEntry getDownBar() {
        return this.downBar;
    }

    public final StyleEntry getDataLabel() {
        return this.dataLabel;
    }

    /**
     * Stays null unless parsing met a dataLabelCallout child, since onConstructed does not create
     * one.
     */
    public final StyleEntry getDataLabelCallout() {
        return this.dataLabelCallout;
    }

    public final StyleEntry getDropLine() {
        return this.dropLine;
    }

    public final StyleEntry getDataPoint() {
        return this.dataPoint;
    }

    public final StyleEntry getErrorBar() {
        return this.errorBar;
    }

    public final StyleEntry getFloor() {
        return this.floor;
    }

    @Override
    protected void resetFields() {
        // Sets the sentinel meaning no id; readAttributes overwrites it only when an id attribute
        // is present.
        shapeId = 0xFFFFFFFFL;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept so the loop can stop at this element's own end tag.
        String parentTag = reader.getLocalName();

        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed then.
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            // Only the local name is compared; on reaching the end tag the method returns with the
            // reader standing on it.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), parentTag))
                return;
            skipped = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Each known child replaces whatever the field held, so when a name repeats, the last
            // occurrence wins.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    axisTitle = new StyleEntry(reader);
                    break;
                case 1:
                    categoryAxis = new StyleEntry(reader);
                    break;
                case 2:
                    chartArea = new StyleEntry(reader);
                    break;
                case 3:
                    dataLabel = new StyleEntry(reader);
                    break;
                case 4:
                    dataLabelCallout = new StyleEntry(reader);
                    break;
                case 5:
                    dataPoint = new StyleEntry(reader);
                    break;
                case 6:
                    dataPoint3D = new StyleEntry(reader);
                    break;
                case 7:
                    dataPointLine = new StyleEntry(reader);
                    break;
                case 8:
                    dataPointMarker = new StyleEntry(reader);
                    break;
                case 9:
                    dataPointMarkerLayout = new SymbolFontData(reader);
                    break;
                case 10:
                    dataPointWireframe = new StyleEntry(reader);
                    break;
                case 11:
                    dataTable = new StyleEntry(reader);
                    break;
                case 12:
                    downBar = new StyleEntry(reader);
                    break;
                case 13:
                    dropLine = new StyleEntry(reader);
                    break;
                case 14:
                    errorBar = new StyleEntry(reader);
                    break;
                case 15:
                    floor = new StyleEntry(reader);
                    break;
                case 16:
                    gridlineMajor = new StyleEntry(reader);
                    break;
                case 17:
                    gridlineMinor = new StyleEntry(reader);
                    break;
                case 18:
                    hiLoLine = new StyleEntry(reader);
                    break;
                case 19:
                    leaderLine = new StyleEntry(reader);
                    break;
                case 20:
                    legend = new StyleEntry(reader);
                    break;
                case 21:
                    plotArea = new StyleEntry(reader);
                    break;
                case 22:
                    plotArea3D = new StyleEntry(reader);
                    break;
                case 23:
                    seriesAxis = new StyleEntry(reader);
                    break;
                case 24:
                    seriesLine = new StyleEntry(reader);
                    break;
                case 25:
                    title = new StyleEntry(reader);
                    break;
                case 26:
                    trendline = new StyleEntry(reader);
                    break;
                case 27:
                    trendlineLabel = new StyleEntry(reader);
                    break;
                case 28:
                    upBar = new StyleEntry(reader);
                    break;
                case 29:
                    valueAxis = new StyleEntry(reader);
                    break;
                case 30:
                    wall = new StyleEntry(reader);
                    break;
                case 31:
                    // Assigns directly rather than through createExtLst, so a repeated extLst
                    // child replaces the first instead of throwing.
                    extLst = new ExtensionList2(reader);
                    break;
                // Any index outside 0–31, including a child element named "id", skips that child
                // together with its whole subtree.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("cs", elementName, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // An id is written only when one was read or set. For example, after resetFields the value
        // is 0xFFFFFFFF and no id attribute appears.
        if ((shapeId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("id", NameValidator.fromUInt32(this.shapeId));

        // Children are written in the same order as elementNames. These unconditional calls assume
        // that onConstructed or parsing has filled each field.
        axisTitle.writeContent("cs", writer, "axisTitle");

        categoryAxis.writeContent("cs", writer, "categoryAxis");

        chartArea.writeContent("cs", writer, "chartArea");

        dataLabel.writeContent("cs", writer, "dataLabel");

        // dataLabelCallout, dataPointMarkerLayout and extLst are the only optional parts, and each
        // is left out entirely when null.
        if (this.dataLabelCallout != null)
            this.dataLabelCallout.writeContent("cs", writer, "dataLabelCallout");

        dataPoint.writeContent("cs", writer, "dataPoint");

        dataPoint3D.writeContent("cs", writer, "dataPoint3D");

        dataPointLine.writeContent("cs", writer, "dataPointLine");

        dataPointMarker.writeContent("cs", writer, "dataPointMarker");

        if (this.dataPointMarkerLayout != null)
            this.dataPointMarkerLayout.writeContent("cs", writer, "dataPointMarkerLayout");

        dataPointWireframe.writeContent("cs", writer, "dataPointWireframe");

        dataTable.writeContent("cs", writer, "dataTable");

        downBar.writeContent("cs", writer, "downBar");

        dropLine.writeContent("cs", writer, "dropLine");

        errorBar.writeContent("cs", writer, "errorBar");

        floor.writeContent("cs", writer, "floor");

        gridlineMajor.writeContent("cs", writer, "gridlineMajor");

        gridlineMinor.writeContent("cs", writer, "gridlineMinor");

        hiLoLine.writeContent("cs", writer, "hiLoLine");

        leaderLine.writeContent("cs", writer, "leaderLine");

        legend.writeContent("cs", writer, "legend");

        plotArea.writeContent("cs", writer, "plotArea");

        plotArea3D.writeContent("cs", writer, "plotArea3D");

        seriesAxis.writeContent("cs", writer, "seriesAxis");

        seriesLine.writeContent("cs", writer, "seriesLine");

        title.writeContent("cs", writer, "title");

        trendline.writeContent("cs", writer, "trendline");

        trendlineLabel.writeContent("cs", writer, "trendlineLabel");

        upBar.writeContent("cs", writer, "upBar");

        valueAxis.writeContent("cs", writer, "valueAxis");

        wall.writeContent("cs", writer, "wall");

        if (this.extLst != null)
            this.extLst.writeContent("cs", writer, "extLst");

        writer.writeEndElement();
    }

    public final StyleEntry getSeriesAxis() {
        return this.seriesAxis;
    }

    public final StyleEntry getDataPoint3D() {
        return this.dataPoint3D;
    }

    public final StyleEntry getGridlineMajor() {
        return this.gridlineMajor;
    }

    public final StyleEntry getGridlineMinor() {
        return this.gridlineMinor;
    }


    @Override
    protected void onConstructed() {
        // Creates every entry that writeContent writes without a null check. dataLabelCallout,
        // dataPointMarkerLayout and extLst stay null because they are optional.
        this.axisTitle = new StyleEntry();
        this.categoryAxis = new StyleEntry();
        this.chartArea = new StyleEntry();
        this.dataLabel = new StyleEntry();
        this.dataPoint = new StyleEntry();
        this.dataPoint3D = new StyleEntry();
        this.dataPointLine = new StyleEntry();
        this.dataPointMarker = new StyleEntry();
        this.dataPointWireframe = new StyleEntry();
        this.dataTable = new StyleEntry();
        this.downBar = new StyleEntry();
        this.dropLine = new StyleEntry();
        this.errorBar = new StyleEntry();
        this.floor = new StyleEntry();
        this.gridlineMajor = new StyleEntry();
        this.gridlineMinor = new StyleEntry();
        this.hiLoLine = new StyleEntry();
        this.leaderLine = new StyleEntry();
        this.legend = new StyleEntry();
        this.plotArea = new StyleEntry();
        this.plotArea3D = new StyleEntry();
        this.seriesAxis = new StyleEntry();
        this.seriesLine = new StyleEntry();
        this.title = new StyleEntry();
        this.trendline = new StyleEntry();
        this.trendlineLabel = new StyleEntry();
        this.upBar = new StyleEntry();
        this.valueAxis = new StyleEntry();
        this.wall = new StyleEntry();
    }

    public final StyleEntry getDataPointLine() {
        return this.dataPointLine;
    }

    @Override
    protected void initDelegates() {
        // The four callbacks from here to the marker layout setter carry only a delegate id string
        // and have no behaviour of their own in this class.
        this.dataLabelCalloutFactory = new StyleEntry.ValueGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataLabelCalloutInternal()";
            }
        };

        this.dataLabelCalloutSetter = new StyleEntry.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataLabelCalloutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData)";
            }
        };

        this.dataPointMarkerLayoutFactory = new SymbolFontData.SymbolGetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataPointMarkerLayoutInternal()";
            }
        };

        this.dataPointMarkerLayoutSetter = new SymbolFontData.SymbolSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataPointMarkerLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_MarkerLayoutElementData)";
            }
        };

        // create() goes through createExtLst, so a second request throws rather than replacing the
        // list.
        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return ChartStyleData.this.createExtLst();
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddExtLstInternal()";
            }
        };

        // Stores the given collection through setExtLst, which casts it to ExtensionList2.
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                ChartStyleData.this.setExtLst(value);
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    public final StyleEntry getSeriesLine() {
        return this.seriesLine;
    }

    public final StyleEntry getAxisTitle() {
        return this.axisTitle;
    }

    public final StyleEntry getChartArea() {
        return this.chartArea;
    }

    public final StyleEntry getDataPointMarker() {
        return this.dataPointMarker;
    }

    public final StyleEntry getCategoryAxis() {
        return this.categoryAxis;
    }

    public final StyleEntry getTitle() {
        return this.title;
    }

    public final StyleEntry getTrendline() {
        return this.trendline;
    }

    public final StyleEntry getHiLoLine() {
        return this.hiLoLine;
    }

    public final StyleEntry getLeaderLine() {
        return this.leaderLine;
    }

    public final StyleEntry getLegend() {
        return this.legend;
    }

    public final StyleEntry getPlotArea() {
        return this.plotArea;
    }

    public final StyleEntry getDataTable() {
        return this.dataTable;
    }

    public final StyleEntry getDataPointWireframe() {
        return this.dataPointWireframe;
    }

    public final StyleEntry getUpBar() {
        return this.upBar;
    }

    public final StyleEntry getValueAxis() {
        return this.valueAxis;
    }

    public final StyleEntry getTrendlineLabel() {
        return this.trendlineLabel;
    }

    public final StyleEntry getPlotArea3D() {
        return this.plotArea3D;
    }
}
