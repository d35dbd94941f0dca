/*
 * Holds the children of a chart element, reads them from an XmlReader and writes them back.
 * parseContent walks the child elements, looks up each local name in orderedChildNames and builds
 * the matching child from the reader by its index, skipping unknown elements. writeContent emits
 * the children that are present, in that same order and under the "c" prefix. Building in code
 * goes through delegate objects: adders create an empty child and refuse a second one, and some
 * setters replace or clear a child. plotArea starts as an empty instance and is always written;
 * every other child is written only when its field is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <remarks>
/// Element handler for <c>chart</c> element.
/// </remarks>
public class ChartElementDataParser extends ElementBase {
    /**
     * A name's position in this list is its case number in parseContent's switch, and the list
     * order is also the order writeContent uses. Inserting a name anywhere but the end shifts
     * every later index, so the switch cases must be renumbered to match.
     */
    private static final NameIndex orderedChildNames = new NameIndex(
        "title",
        "autoTitleDeleted",
        "pivotFmts",
        "view3D",
        "floor",
        "sideWall",
        "backWall",
        "plotArea",
        "legend",
        "plotVisOnly",
        "dispBlanksAs",
        "showDLblsOverMax",
        "extLst"
    );

    /**
     * Setter delegates handed to callers. The autoTitleDeleted, pivotFmts, plotVisOnly,
     * showDLblsOverMax and extLst setters forward to a private set method. Of all the setters,
     * only the extLst and pivotFmts ones have public getters here.
     */
    private BooleanElement2.BooleanElementSetter autoTitleDeletedSetter;
    private ValEnumElement.EnumValueSetter dispBlanksAsSetter;
    private TitleElement.TitleSetter titleSetter;
    private View3D.Setter view3DSetter;
    private SurfaceElement.Setter floorSetter;
    private SurfaceElement.Setter sideWallSetter;
    private SurfaceElement.Setter backWallSetter;
    private ChartLegendElement.Setter legendSetter;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private AnyElement.BandFormatsSetter pivotFmtsSetter;
    private BooleanElement2.BooleanElementSetter plotVisOnlySetter;
    private BooleanElement2.BooleanElementSetter showDLblsOverMaxSetter;

    /**
     * Adder delegates. Their create() forwards to the matching private add method, which makes an
     * empty child, stores it in the field and returns it for the caller to fill.
     */
    private TitleElement.TitleFactory titleAdder;
    private BooleanElement2.BooleanFactory autoTitleDeletedAdder;
    private AnyElement.AnyElementAdder pivotFmtsAdder;
    private View3D.Factory view3DAdder;
    private SurfaceElement.Creator floorAdder;
    private SurfaceElement.Creator sideWallAdder;
    private SurfaceElement.Creator backWallAdder;
    private ChartLegendElement.Factory legendAdder;
    private BooleanElement2.BooleanFactory plotVisOnlyAdder;
    private ValEnumElement.EnumValueFactory dispBlanksAsAdder;
    private BooleanElement2.BooleanFactory showDLblsOverMaxAdder;
    private ExtensionCollection.ExtensionFactory extLstAdder;

    /**
     * The parsed or built children. A null field means the child is absent and is left out of the
     * output; plotArea is the exception.
     */
    private TitleElement title;
    private BooleanElement2 autoTitleDeleted;
    private ChartElement pivotFmts;
    private View3D view3D;
    private SurfaceElement floor;
    private SurfaceElement sideWall;
    private SurfaceElement backWall;
    /**
     * writeContent calls this without a null check. onConstructed and the plotArea case in
     * parseContent are the only places that assign it.
     */
    private PlotAreaElement plotArea;
    private ChartLegendElement legend;
    private BooleanElement2 plotVisOnly;
    private ValEnumElement dispBlanksAs;
    private BooleanElement2 showDLblsOverMax;
    private ExtensionListElement extLst;

    /**
     * Builds a chart in code. The adder and setter getters return fields that only initDelegates
     * assigns, so they return null until it has run.
     */
    public ChartElementDataParser() {
        init();
    }

    /**
     * Builds a chart from the element the reader is positioned on, by way of the base class's
     * parseElement.
     */
    public ChartElementDataParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
        // Gives plotArea an empty default, so a chart with no parsed plotArea child can still be
        // written.
        plotArea = new PlotAreaElement();
    }

    @Override
    protected void initDelegates() {
        // Each delegate pairs a fixed getDelegateId string with a forwarding call. create() goes
        // to an add method, which throws on a second add; set() goes to a set method, which
        // assigns without any check.
        titleAdder =
            new TitleElement.TitleFactory() {
                @Override
                public TitleElement create() {
                    return addTitle();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddTitleInternal()";
                }
            };
        titleSetter =
            new TitleElement.TitleSetter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
                }
            };
        autoTitleDeletedAdder =
            new BooleanElement2.BooleanFactory() {
                @Override
                public BooleanElement2 create() {
                    return addAutoTitleDeleted();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddAutoTitleDeletedInternal()";
                }
            };
        // Passing null clears autoTitleDeleted, so it is no longer written and addAutoTitleDeleted
        // can run again.
        autoTitleDeletedSetter =
            new BooleanElement2.BooleanElementSetter() {
                @Override
                public void set(BooleanElement2 booleanElement) {
                    setAutoTitleDeleted(booleanElement);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetAutoTitleDeletedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
                }
            };
        pivotFmtsAdder =
            new AnyElement.AnyElementAdder() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPivotFmtsInternal()";
                }
            };
        // The value goes through setPivotFmts, so it must be a ChartElement or null.
        pivotFmtsSetter =
            new AnyElement.BandFormatsSetter() {
                @Override
                public void set(AnyElement anyElement) {
                    setPivotFmts(anyElement);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPivotFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
                }
            };
        view3DAdder =
            new View3D.Factory() {
                @Override
                public View3D create() {
                    return addView3D();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3DInternal()";
                }
            };
        view3DSetter =
            new View3D.Setter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetView3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData)";
                }
            };
        floorAdder =
            new SurfaceElement.Creator() {
                @Override
                public SurfaceElement create() {
                    return addFloor();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloorInternal()";
                }
            };
        floorSetter =
            new SurfaceElement.Setter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
                }
            };
        sideWallAdder =
            new SurfaceElement.Creator() {
                @Override
                public SurfaceElement create() {
                    return addSideWall();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWallInternal()";
                }
            };
        sideWallSetter =
            new SurfaceElement.Setter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetSideWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
                }
            };
        backWallAdder =
            new SurfaceElement.Creator() {
                @Override
                public SurfaceElement create() {
                    return addBackWall();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWallInternal()";
                }
            };
        backWallSetter =
            new SurfaceElement.Setter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetBackWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
                }
            };
        legendAdder =
            new ChartLegendElement.Factory() {
                @Override
                public ChartLegendElement create() {
                    return addLegend();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegendInternal()";
                }
            };
        legendSetter =
            new ChartLegendElement.Setter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData)";
                }
            };
        plotVisOnlyAdder =
            new BooleanElement2.BooleanFactory() {
                @Override
                public BooleanElement2 create() {
                    return addPlotVisOnly();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPlotVisOnlyInternal()";
                }
            };
        plotVisOnlySetter =
            new BooleanElement2.BooleanElementSetter() {
                @Override
                public void set(BooleanElement2 booleanElement) {
                    setPlotVisOnly(booleanElement);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPlotVisOnlyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
                }
            };
        dispBlanksAsAdder =
            new ValEnumElement.EnumValueFactory() {
                @Override
                public ValEnumElement create() {
                    return addDispBlanksAs();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddDispBlanksAsInternal()";
                }
            };
        dispBlanksAsSetter =
            new ValEnumElement.EnumValueSetter() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetDispBlanksAsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispBlanksAsElementData)";
                }
            };
        showDLblsOverMaxAdder =
            new BooleanElement2.BooleanFactory() {
                @Override
                public BooleanElement2 create() {
                    return addShowDLblsOverMax();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddShowDLblsOverMaxInternal()";
                }
            };
        showDLblsOverMaxSetter =
            new BooleanElement2.BooleanElementSetter() {
                @Override
                public void set(BooleanElement2 booleanElement) {
                    setShowDLblsOverMax(booleanElement);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetShowDLblsOverMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
                }
            };
        extLstAdder =
            new ExtensionCollection.ExtensionFactory() {
                @Override
                public ExtensionCollection create() {
                    return addExtLst();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddExtLstInternal()";
                }
            };
        // The value goes through setExtLst's cast, so it must be an ExtensionListElement or null.
        extLstSetter =
            new ExtensionCollection.ExtensionSetter() {
                @Override
                public void setExtension(ExtensionCollection extensionCollection) {
                    setExtLst(extensionCollection);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }
            };
    }

    @Override
    protected void resetFields() {
    }

    /**
     * The chart's local name is taken first so the loop can stop at the matching end tag. For an
     * empty element the method returns at once, and every child field keeps the value it had
     * before parsing.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        // The chart has no attributes to read, so the reader never moves off the element.
        // isEmptyElement therefore still refers to the chart element itself.
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skipped child the reader already stands on the next node.
        boolean advanced = false;
        // Because && binds tighter than ||, read() is skipped only when advanced is true and the
        // input is not at its end. Example: after skip() on an unknown <c:foo/>, the reader stands
        // on the following <c:plotArea>, and that node is examined without reading again. The loop
        // ends when read() returns false at end of input, or on an EndElement whose local name
        // equals the chart's. The prefix is not compared.
        while ((advanced && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            advanced = false;
            // Text, whitespace, comments and end tags of nested elements are passed over here, and
            // the next iteration calls read().
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            String name = reader.getLocalName();
            // If a child appears twice, the later one overwrites the field, so the last one wins.
            // This differs from the add methods, which throw on a second add. Names that indexOf
            // maps outside 0 to 12 fall to default.
            switch (orderedChildNames.indexOf(name)) {
                case 0:
                    title = new TitleElement(reader);
                    break;
                case 1:
                    autoTitleDeleted = new BooleanElement2(reader);
                    break;
                case 2:
                    pivotFmts = new ChartElement(reader);
                    // ChartElement is taken to leave the reader on the node after
                    // pivotFmts, as skip() does, so the loop uses that node without reading again.
                    advanced = true;
                    break;
                case 3:
                    view3D = new View3D(reader);
                    break;
                case 4:
                    floor = new SurfaceElement(reader);
                    break;
                case 5:
                    sideWall = new SurfaceElement(reader);
                    break;
                case 6:
                    backWall = new SurfaceElement(reader);
                    break;
                case 7:
                    // Replaces the empty default instance from onConstructed with the parsed one.
                    plotArea = new PlotAreaElement(reader);
                    break;
                case 8:
                    legend = new ChartLegendElement(reader);
                    break;
                case 9:
                    plotVisOnly = new BooleanElement2(reader);
                    break;
                case 10:
                    dispBlanksAs = new ValEnumElement(reader);
                    break;
                case 11:
                    showDLblsOverMax = new BooleanElement2(reader);
                    break;
                case 12:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Unknown children are not stored anywhere, so they are lost when the chart is
                    // written again.
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {

    }

    /**
     * Start and end tags use the caller's prefix and name, but every child is written with the
     * fixed prefix "c" and its fixed element name. Moving a block changes the order of the
     * children in the output.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        TitleElement titleLocal = title;
        if (titleLocal != null) {
            titleLocal.writeContent("c", writer, "title");
        }
        BooleanElement2 autoTitleDeletedLocal = autoTitleDeleted;
        if (autoTitleDeletedLocal != null) {
            autoTitleDeletedLocal.writeContent("c", writer, "autoTitleDeleted");
        }
        AnyElement pivotFmtsLocal = pivotFmts;
        if (pivotFmtsLocal != null) {
            pivotFmtsLocal.writeContent("c", writer, "pivotFmts");
        }
        View3D view3DLocal = view3D;
        if (view3DLocal != null) {
            view3DLocal.writeContent("c", writer, "view3D");
        }
        SurfaceElement floorLocal = floor;
        if (floorLocal != null) {
            floorLocal.writeContent("c", writer, "floor");
        }
        SurfaceElement sideWallLocal = sideWall;
        if (sideWallLocal != null) {
            sideWallLocal.writeContent("c", writer, "sideWall");
        }
        SurfaceElement backWallLocal = backWall;
        if (backWallLocal != null) {
            backWallLocal.writeContent("c", writer, "backWall");
        }
        // Written without a null check, so this throws NullPointerException if plotArea was never
        // assigned.
        plotArea.writeContent("c", writer, "plotArea");
        ChartLegendElement legendLocal = legend;
        if (legendLocal != null) {
            legendLocal.writeContent("c", writer, "legend");
        }
        BooleanElement2 plotVisOnlyLocal = plotVisOnly;
        if (plotVisOnlyLocal != null) {
            plotVisOnlyLocal.writeContent("c", writer, "plotVisOnly");
        }
        ValEnumElement dispBlanksAsLocal = dispBlanksAs;
        if (dispBlanksAsLocal != null) {
            dispBlanksAsLocal.writeContent("c", writer, "dispBlanksAs");
        }
        BooleanElement2 showDLblsOverMaxLocal = showDLblsOverMax;
        if (showDLblsOverMaxLocal != null) {
            showDLblsOverMaxLocal.writeContent("c", writer, "showDLblsOverMax");
        }
        ExtensionListElement extLstLocal = extLst;
        if (extLstLocal != null) {
            extLstLocal.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /// <remarks>
    /// Create title element
    /// Note: <c><title></c> element can be set only one time!
    /// </remarks>
    private TitleElement addTitle() {
        // A title already assigned by parsing also makes this throw. Otherwise the new empty
        // instance is both stored and returned, so whatever the caller fills in is what
        // writeContent writes.
        if (title != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
        }
        title = new TitleElement();
        return title;
    }

    /**
     * Replaces the element without a duplicate check. A null removes autoTitleDeleted from the
     * output.
     */
    private void setAutoTitleDeleted(BooleanElement2 value) {
        autoTitleDeleted = value;
    }

    private void setPivotFmts(AnyElement value) {
        // The cast throws ClassCastException unless value is a ChartElement. A null passes
        // the cast and removes pivotFmts from the output.
        pivotFmts = (ChartElement) value;
    }

    /// <remarks>
    /// Create element of 3-D settings.
    /// Note: <c>view3D</c> element can be added only one time!
    /// </remarks>
    private View3D addView3D() {
        // The same single-add rule as addTitle. There is no setter that forwards to a set method
        // for view3D, so this field cannot be cleared through the delegates here.
        if (view3D != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <view3D> element can be added.");
        }
        view3D = new View3D();
        return view3D;
    }

    /// <remarks>
    /// Create floor element.
    /// Note: <c>floor</c> element can be added only one time!
    /// </remarks>
    private SurfaceElement addFloor() {
        // floor, sideWall and backWall each have their own field and add method, although all
        // three are SurfaceElement. Adding a floor does not block adding a sideWall.
        if (floor != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <floor> element can be added.");
        }
        floor = new SurfaceElement();
        return floor;
    }

    /// <remarks>
    /// Create sideWall element.
    /// Note: <c>sideWall</c> element can be added only one time!
    /// </remarks>
    private SurfaceElement addSideWall() {
        if (sideWall != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <sideWall> element can be added.");
        }
        sideWall = new SurfaceElement();
        return sideWall;
    }

    /// <remarks>
    /// Create back wall element
    /// Note: <c>backWall</c> element can be added only one time!
    /// </remarks>
    private SurfaceElement addBackWall() {
        if (backWall != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <backWall> element can be added.");
        }
        backWall = new SurfaceElement();
        return backWall;
    }

    private ChartLegendElement addLegend() {
        // Throws if a legend was parsed or added earlier. The first call returns the stored empty
        // instance.
        if (legend != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <legend> element can be added.");
        }
        legend = new ChartLegendElement();
        return legend;
    }

    private BooleanElement2 addPlotVisOnly() {
        // Calling setPlotVisOnly(null) first clears the field, which lets this add succeed again.
        if (plotVisOnly != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <plotVisOnly> element can be added.");
        }
        plotVisOnly = new BooleanElement2();
        return plotVisOnly;
    }

    private ValEnumElement addDispBlanksAs() {
        if (dispBlanksAs != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dispBlanksAs> element can be added.");
        }
        dispBlanksAs = new ValEnumElement();
        return dispBlanksAs;
    }

    /**
     * Example: addAutoTitleDeleted() succeeds, a second call throws, and after
     * setAutoTitleDeleted(null) a third call succeeds.
     */
    private BooleanElement2 addAutoTitleDeleted() {
        if (autoTitleDeleted != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <autoTitleDeleted> element can be added.");
        }
        autoTitleDeleted = new BooleanElement2();
        return autoTitleDeleted;
    }

    private BooleanElement2 addShowDLblsOverMax() {
        if (showDLblsOverMax != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <showDLblsOverMax> element can be added.");
        }
        showDLblsOverMax = new BooleanElement2();
        return showDLblsOverMax;
    }

    /// <remarks>
    /// Create <c>extLst</c> element to act as container for extensions.
    /// </remarks>
    private ExtensionCollection addExtLst() {
        // The stored object is an ExtensionListElement returned as an ExtensionCollection.
        // setExtLst relies on that runtime type to cast it back.
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    private void setExtLst(ExtensionCollection value) {
        // Any ExtensionCollection that is not an ExtensionListElement throws ClassCastException
        // here. A null passes the cast and removes extLst from the output.
        extLst = (ExtensionListElement) value;
    }

    private void setPlotVisOnly(BooleanElement2 value) {
        plotVisOnly = value;
    }

    private void setShowDLblsOverMax(BooleanElement2 value) {
        showDLblsOverMax = value;
    }

    /**
     * These getters return the stored child objects themselves. Changes made to a returned object
     * show up in writeContent's output, and null means the child is absent.
     */
    public final View3D getView3D() {
        return view3D;
    }

    public final SurfaceElement getFloor() {
        return floor;
    }

    public final SurfaceElement getSideWall() {
        return sideWall;
    }

    public final SurfaceElement getBackWall() {
        return backWall;
    }

    /**
     * Returns the default from onConstructed unless a plotArea child was parsed.
     */
    public final PlotAreaElement getPlotArea() {
        return plotArea;
    }

    public final ChartLegendElement getLegend() {
        return legend;
    }

    public final BooleanElement2 getPlotVisOnly() {
        return plotVisOnly;
    }

    public final ValEnumElement getDispBlanksAs() {
        return dispBlanksAs;
    }

    public final BooleanElement2 getShowDLblsOverMax() {
        return showDLblsOverMax;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * Returns null until initDelegates has run.
     */
    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /// <remarks>
    /// Create title element
    /// Note: <c><title></c> element can be set only one time!
    /// </remarks>
    public final TitleElement.TitleFactory getTitleAdder() {
        return titleAdder;
    }

    public final TitleElement getTitle() {
        return title;
    }

    public final BooleanElement2.BooleanFactory getAutoTitleDeletedAdder() {
        return autoTitleDeletedAdder;
    }

    public final BooleanElement2 getAutoTitleDeleted() {
        return autoTitleDeleted;
    }

    public final AnyElement.BandFormatsSetter getPivotFmtsSetter() {
        return pivotFmtsSetter;
    }

    /**
     * Returns the ChartElement-typed field that setPivotFmts fills by casting.
     */
    public final ChartElement getPivotFmts() {
        return pivotFmts;
    }

    /// <remarks>
    /// Create element of 3-D settings.
    /// Note: <c>view3D</c> element can be added only one time!
    /// </remarks>
    public final View3D.Factory getView3DAdder() {
        return view3DAdder;
    }

    /// <remarks>
    /// Create floor element.
    /// Note: <c>floor</c> element can be added only one time!
    /// </remarks>
    public final SurfaceElement.Creator getFloorAdder() {
        return floorAdder;
    }

    /// <remarks>
    /// Create sideWall element.
    /// Note: <c>sideWall</c> element can be added only one time!
    /// </remarks>
    public final SurfaceElement.Creator getSideWallAdder() {
        return sideWallAdder;
    }

    /// <remarks>
    /// Create back wall element
    /// Note: <c>backWall</c> element can be added only one time!
    /// </remarks>
    public final SurfaceElement.Creator getBackWallAdder() {
        return backWallAdder;
    }

    public final ChartLegendElement.Factory getLegendAdder() {
        return legendAdder;
    }

    public final BooleanElement2.BooleanFactory getPlotVisOnlyAdder() {
        return plotVisOnlyAdder;
    }

    public final ValEnumElement.EnumValueFactory getDispBlanksAsAdder() {
        return dispBlanksAsAdder;
    }

    public final BooleanElement2.BooleanFactory getShowDLblsOverMaxAdder() {
        return showDLblsOverMaxAdder;
    }
}
