/*
 * Models a 3-D surface chart element with an optional wireframe flag, any number of series,
 * optional band formats, axis ids and an optional extension list. Parsing sends each known child
 * element to its own parser by name and skips unknown ones. Writing emits the stored children in a
 * fixed order: wireframe, series, band formats, three axis ids, extensions. onConstructed seeds
 * three axis-id entries, and writeContent reads exactly three through the positional getters.
 * Delegate objects built in initDelegates let callers that hold only a delegate reach the add and
 * set methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Surface3DChart extends Lexicon {
    /**
     * Child element names in dispatch order. The case numbers 0 to 4 in parseContent's switch are
     * positions in this list.
     */
    private static final NameIndex childTags;

    private BooleanElement2.BooleanElementSetter wireframeSetter;
    private ElementDataBase.ElementDataBaseFactory serFactory;
    private SurfaceSerElement.Base serAppender;
    private BooleanElement2 wireframe;
    private AnyElement.AnyElementAdder bandFmtsFactory;
    private ChartElement bandFmts;
    private AnyElement.BandFormatsSetter bandFmtsSetter;
    /**
     * Series in document order. resetFields creates the list empty, and both parsing and addSer
     * append to it.
     */
    private List<SurfaceSerElement> sers;
    /**
     * Axis-id entries. writeContent needs at least three and writes only the first three.
     */
    private List<ValueParser> axIds;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionListElement extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    private BooleanElement2.BooleanFactory wireframeFactory;

    public Surface3DChart() {
        init();
    }

    public Surface3DChart(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void setBandFmts(AnyElement value) {
        // The argument must be a ChartElement; any other AnyElement fails the cast with a
        // ClassCastException.
        bandFmts = (ChartElement) value;
    }

    private void setExtLst(ExtensionCollection extLst) {
        // Accepts only an ExtensionListElement; any other ExtensionCollection fails the cast.
        this.extLst = (ExtensionListElement) extLst;
    }

    private void setWireframe(BooleanElement2 wireframe) {
        this.wireframe = wireframe;
    }

    private void skipUnknown(XmlReader xmlReader) {
    }

    /**
     * Creates the wireframe on demand for code that builds a chart. A second call throws instead
     * of replacing the existing one, unlike parsing, where a repeated wireframe element simply
     * overwrites the field.
     */
    private BooleanElement2 addWireframe() {
        if(wireframe != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <wireframe> element can be added.");
        }
        wireframe = new BooleanElement2();
        return wireframe;
    }

    /**
     * Unlike wireframe and extLst, series have no limit. Each call appends a new empty series and
     * returns it for the caller to fill.
     */
    private ElementDataBase addSer() {
        SurfaceSerElement ser = new SurfaceSerElement();
        sers.addItem(ser);
        return ser;
    }

    private ExtensionCollection addExtLst() {
        if(extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    public BooleanElement2.BooleanFactory getWireframeFactory() {
        return wireframeFactory;
    }

    @Override
    public ValueParser getFirstAxId() {
        // Positional read with no bounds check of its own. It relies on axIds already holding an
        // entry at index 0, as the seeding in onConstructed provides.
        return axIds.get_Item(0);
    }

    @Override
    protected void resetFields() {
        // Fresh empty lists for the two repeated children. The three seeded axis ids are added
        // separately by onConstructed.
        sers = new List<SurfaceSerElement>();
        axIds = new List<ValueParser>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Captured before the loop so the element's own closing node can be recognised after
        // nested children with other names have been read.
        String elementName = xmlReader.getLocalName();
        skipUnknown(xmlReader);
        if(xmlReader.isEmptyElement()) {
            return;
        }
        // hasNext: a skip or nested parse already moved the reader to the next node, so no read is needed
        boolean hasNext = false;
        while((hasNext && !xmlReader.isEof()) || xmlReader.read()) {
            switch(xmlReader.getNodeType()) {
                case 1: {
                    String childName = xmlReader.getLocalName();
                    // Positions come from childTags: 0 wireframe, 1 ser, 2 bandFmts, 3 axId, 4
                    // extLst. Any other name falls to default and is skipped whole.
                    switch(childTags.indexOf(childName)) {
                        case 0: {
                            // Replaces any earlier wireframe without the one-only check that
                            // addWireframe performs.
                            wireframe = new BooleanElement2(xmlReader);
                            hasNext = false;
                            break;
                        }
                        case 1: {
                            sers.addItem(new SurfaceSerElement(xmlReader));
                            hasNext = false;
                            break;
                        }
                        case 2: {
                            // Only this child parser and skip set hasNext to true. Per that flag,
                            // ChartElement's constructor leaves the reader already past the
                            // bandFmts element.
                            bandFmts = new ChartElement(xmlReader);
                            hasNext = true;
                            break;
                        }
                        case 3: {
                            // Parsed ids are appended after whatever entries axIds already holds.
                            // The order of seeding and parsing therefore decides which ids the
                            // three positional getters return.
                            axIds.addItem(new ValueParser(xmlReader));
                            hasNext = false;
                            break;
                        }
                        case 4: {
                            extLst = new ExtensionListElement(xmlReader);
                            hasNext = false;
                            break;
                        }
                        default: {
                            xmlReader.skip();
                            hasNext = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // Returns on a kind-15 node named like this element. A node of the same kind
                    // with any other name just leads to another read.
                    if(StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                        return;
                    }
                    hasNext = false;
                    break;
                }
                default: {
                    hasNext = false;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Local copies of the optional children. A null value means that child is left out of the
        // output.
        BooleanElement2 wireframe = this.wireframe;
        if(wireframe != null) {
            wireframe.writeContent("c", writer, "wireframe");
        }
        // Each series is written as a "ser" element in list order. The finally block disposes the
        // enumerator, only when it implements IDisposable, even if a write throws.
        List.Enumerator<SurfaceSerElement> serEnumerator = sers.iterator();
        try {
            while(serEnumerator.hasNext()) {
                SurfaceSerElement item = serEnumerator.next();
                item.writeContent("c", writer, "ser");
            }
        }
        finally {
            if(TypeHelper.isInstanceOf(serEnumerator, IDisposable.class)) {
                serEnumerator.dispose();
            }
        }
        AnyElement bandFmts = this.bandFmts;
        if(bandFmts != null) {
            bandFmts.writeContent("c", writer, "bandFmts");
        }
        // Exactly three axId elements are written through the positional getters. Entries past
        // index 2 are never written, and fewer than three entries cannot be served by the getters.
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");
        getThirdAxId().writeContent("c", writer, "axId");
        ExtensionListElement extLst = this.extLst;
        if(extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    public ValueParser getSecondAxId() {
        return axIds.get_Item(1);
    }

    @Override
    protected void onConstructed() {
        // Three empty axis ids, so the three positional reads in writeContent find entries at
        // indices 0, 1 and 2.
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }

    @Override
    public ChartElement getBandFmts() {
        return this.bandFmts;
    }

    @Override
    public ValueParser getThirdAxId() {
        return axIds.get_Item(2);
    }

    @Override
    public AnyElement.BandFormatsSetter getBandFormatsSetter() {
        return this.bandFmtsSetter;
    }

    @Override
    protected void initDelegates() {
        // Each factory returns the result of the matching add method, and each setter forwards to
        // the matching private set method. getDelegateId gives every delegate a fixed identifier
        // string.
        wireframeFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addWireframe();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddWireframeInternal()";
            }
        };
        wireframeSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 element) {
                setWireframe(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetWireframeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        serFactory = new ElementDataBase.ElementDataBaseFactory() {
            @Override
            public ElementDataBase create() {
                return addSer();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddSerInternal()";
            }
        };
        serAppender = new SurfaceSerElement.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData)";
            }
        };
        bandFmtsFactory = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddBandFmtsInternal()";
            }
        };
        bandFmtsSetter = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement element) {
                setBandFmts(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetBandFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public ExtensionCollection getExtLst() {
        return this.extLst;
    }

    @Override
    public ElementDataBase[] getSers() {
        return sers.toArray(new SurfaceSerElement[0]);
    }

    @Override
    public BooleanElement2 getWireframe() {
        return wireframe;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder() {
        return serFactory;
    }

    static {
        // This order fixes the case numbers in parseContent. Reordering the names would send
        // children to the wrong parser.
        childTags = new NameIndex("wireframe", "ser", "bandFmts", "axId", "extLst");
    }
}
