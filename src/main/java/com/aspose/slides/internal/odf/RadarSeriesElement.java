/*
 * Models one radar-chart series: index, order, series text, shape properties, marker, a list of
 * data points, data labels, category and value sources, and an extension list. It is filled either
 * by `parseContent` or through the factory delegates built in `initDelegates`. `parseContent`
 * sends each known child element to that type's reader constructor. The factories' `create()`
 * calls the `add*` methods, which refuse a second instance of a single child. `writeContent` emits
 * the children in a fixed order under prefix "c": `idx` and `order` always, the rest only when
 * non-null. `onConstructed` supplies default `idx` and `order`, and `resetFields` supplies the
 * data-point list that parsing and `addDataPoint` append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadarSeriesElement extends ElementDataBase {
    /**
     * `writeContent` dereferences this without a null check, so it must be set either by
     * `onConstructed` or by parsing. The same holds for `order`.
     */
    private LongValue idx;
    private LongValue order;
    private TextElementParser text;
    private ShapeProperties shapeProperties;
    private MarkerElement2 marker;
    /**
     * The only repeating child. It is appended by both parsing and `addDataPoint` and written in
     * insertion order.
     */
    private List<DPtElement> dataPoints;
    private DLblsElement dataLabels;
    private AxDataSource category;
    private NumDataSource values;
    private ExtensionListElement extLst;
    /**
     * Positions matter: the index `indexOf` returns selects the case in `parseContent`, for
     * example "dPt" is 5 and "val" is 8. Inserting a name shifts every later case.
     */
    private static final NameIndex CHILD_ELEMENTS = new NameIndex("idx", "order", "tx", "spPr", "marker", "dPt",
            "dLbls", "cat", "val", "extLst");
    /**
     * Each factory below creates a child through an `add*` method. Only the shape-properties and
     * extension-list setters actually store a value.
     */
    private TextElementParser.TextElementFactory textFactory;
    private TextElementParser.TextElementHandler textSetter;
    private ShapeProperties.Factory shapePropertiesFactory;
    private ShapeProperties.Setter shapePropertiesSetter;
    private MarkerElement2.MarkerFactory markerFactory;
    private MarkerElement2.MarkerSetter markerSetter;
    private DPtElement.DPtFactory dataPointFactory;
    private DPtElement.DPtAppender dataPointSetter;
    private DLblsElement.DLblsAdder dataLabelsFactory;
    private DLblsElement.DLblsSetter dataLabelsSetter;
    private AxDataSource.AxDataSourceFactory categoryFactory;
    private AxDataSource.AxDataSourceSetter categorySetter;
    private NumDataSource.NumDataSourceFactory valuesFactory;
    private NumDataSource.NumDataSourceSetter valuesSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public RadarSeriesElement() {
        init();
    }

    public RadarSeriesElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Unlike the other `add*` methods there is no limit; every call appends a new empty data
     * point.
     */
    private DPtElement addDataPoint() {
        DPtElement item = new DPtElement();
        dataPoints.addItem(item);
        return item;
    }

    /**
     * A second call throws, so a factory's `create()` can be used once per series for this child.
     * The same rule holds for category, values, extension list, text, shape properties and marker.
     */
    private DLblsElement addDataLabels() {
        if (dataLabels != null)
            throw new Exception("Only one <dLbls> element can be added.");
        return dataLabels = new DLblsElement();
    }

    private AxDataSource addCategory() {
        if (category != null)
            throw new Exception("Only one <cat> element can be added.");
        return category = new AxDataSource();
    }

    private NumDataSource addValues() {
        if (values != null)
            throw new Exception("Only one <val> element can be added.");
        return values = new NumDataSource();
    }

    /**
     * Replaces the field without the single-instance check, so the setter can overwrite what
     * `addShapeProperties` created.
     */
    private void setShapeProperties(ShapeProperties value) {
        shapeProperties = value;
    }

    private void setExtLst(ExtensionCollection value) {
        // The cast throws `ClassCastException` for any `ExtensionCollection` that is not an
        // `ExtensionListElement`.
        extLst = (ExtensionListElement) value;
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionListElement();
    }

    private TextElementParser addText() {
        if (text != null)
            throw new Exception("Only one <tx> element can be added.");
        return text = new TextElementParser();
    }

    private ShapeProperties addShapeProperties() {
        if (shapeProperties != null)
            throw new Exception("Only one <spPr> element can be added.");
        return shapeProperties = new ShapeProperties();
    }

    /**
     * Reads nothing: attributes on the series element are ignored, and the reader stays on the
     * element for the empty-element check.
     */
    private void readAttributes(XmlReader reader) {
    }

    private MarkerElement2 addMarker() {
        if (marker != null)
            throw new Exception("Only one <marker> element can be added.");
        return marker = new MarkerElement2();
    }

    public NumDataSource getValues() {
        return values;
    }

    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return shapePropertiesFactory;
    }

    @Override
    public ExtensionCollection getExtensionList() {
        return extLst;
    }

    public NumDataSource.NumDataSourceFactory getValuesFactory() {
        return valuesFactory;
    }

    @Override
    public ExtensionCollection.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    @Override
    protected void resetFields() {
        // Only the list is created here. Without it, `addItem` in `parseContent` or `addDataPoint`
        // would hit a null list.
        dataPoints = new List<DPtElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.getName();
        // Runs before the empty-element check, matching the other element types, although it reads
        // nothing here.
        readAttributes(reader);
        // A self-closing series has no children and no end tag, so parsing stops at once.
        if (reader.isEmptyElement())
            return;
        boolean expectElementContent = false;
        // The flag lets the loop examine the node `skip()` landed on before `hasMoreNodes`
        // advances past it.
        while ((expectElementContent && !reader.isEndElement()) || reader.hasMoreNodes()) {
            expectElementContent = false;
            // node type 1 opens a child element, 15 closes an element
            switch (reader.getNodeType()) {
                case 1:
                    // Dispatch uses the local name, so any namespace prefix is ignored. Each
                    // child's reader constructor consumes that child itself. A repeated single
                    // child in the input replaces the earlier one instead of throwing as the
                    // `add*` methods do.
                    switch (CHILD_ELEMENTS.indexOf(reader.getLocalName())) {
                        case 0:
                            idx = new LongValue(reader);
                            break;
                        case 1:
                            order = new LongValue(reader);
                            break;
                        case 2:
                            text = new TextElementParser(reader);
                            break;
                        case 3:
                            shapeProperties = new ShapeProperties(reader);
                            break;
                        case 4:
                            marker = new MarkerElement2(reader);
                            break;
                        case 5: {
                            DPtElement item = new DPtElement(reader);
                            dataPoints.addItem(item);
                            break;
                        }
                        case 6:
                            dataLabels = new DLblsElement(reader);
                            break;
                        case 7:
                            category = new AxDataSource(reader);
                            break;
                        case 8:
                            values = new NumDataSource(reader);
                            break;
                        case 9:
                            extLst = new ExtensionListElement(reader);
                            break;
                        // An unrecognised child is skipped whole, and the next node is examined in
                        // the following iteration.
                        default:
                            reader.skip();
                            expectElementContent = true;
                            break;
                    }
                    break;
                case 15:
                    // An end tag with a different name belongs to a child, so only this element's
                    // own closing tag returns.
                    if (StringExtensions.equals(reader.getName(), localName))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written unconditionally, since `onConstructed` or parsing always provides these two.
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (text != null)
            text.writeContent("c", writer, "tx");
        if (shapeProperties != null)
            shapeProperties.writeContent("c", writer, "spPr");
        if (marker != null)
            marker.writeContent("c", writer, "marker");
        // Data points are written after the marker and before the data labels, keeping the child
        // order used when reading.
        List.Enumerator<DPtElement> iterator = dataPoints.iterator();
        try {
            while (iterator.hasNext()) {
                DPtElement next = iterator.next();
                next.writeContent("c", writer, "dPt");
            }
        } finally {
            // The enumerator is disposed only when it implements `IDisposable`. The `finally` runs
            // this even if writing a data point throws.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
                iterator.dispose();
        }
        if (dataLabels != null)
            dataLabels.writeContent("c", writer, "dLbls");
        if (category != null)
            category.writeContent("c", writer, "cat");
        if (values != null)
            values.writeContent("c", writer, "val");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    protected void onConstructed() {
        // Defaults so that a series built without parsing can still be written. A parsed `idx` or
        // `order` element replaces these.
        idx = new LongValue();
        order = new LongValue();
    }

    @Override
    public TextElementParser getSeriesText() {
        return text;
    }

    /**
     * Each delegate binds to this instance. `getDelegateId` returns a fixed identifier string, and
     * `create()` goes through the matching `add*` method so the one-per-series rule applies.
     */
    @Override
    protected void initDelegates() {
        textFactory = new TextElementParser.TextElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddTxInternal()";
            }

            @Override
            public TextElementParser create() {
                return addText();
            }
        };
        // This setter, like the marker, data-point, data-label, category and value setters below,
        // overrides only `getDelegateId` and stores nothing.
        textSetter = new TextElementParser.TextElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };
        shapePropertiesFactory = new ShapeProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties create() {
                return addShapeProperties();
            }
        };
        // Goes through `setShapeProperties`, so unlike the factory it can replace existing shape
        // properties.
        shapePropertiesSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties value) {
                setShapeProperties(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        markerFactory = new MarkerElement2.MarkerFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddMarkerInternal()";
            }

            @Override
            public MarkerElement2 create() {
                return addMarker();
            }
        };
        markerSetter = new MarkerElement2.MarkerSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };
        dataPointFactory = new DPtElement.DPtFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDPtInternal()";
            }

            @Override
            public DPtElement create() {
                return addDataPoint();
            }
        };
        dataPointSetter = new DPtElement.DPtAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }
        };
        dataLabelsFactory = new DLblsElement.DLblsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDLblsInternal()";
            }

            @Override
            public DLblsElement create() {
                return addDataLabels();
            }
        };
        dataLabelsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        categoryFactory = new AxDataSource.AxDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddCatInternal()";
            }

            @Override
            public AxDataSource create() {
                return addCategory();
            }
        };
        categorySetter = new AxDataSource.AxDataSourceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };
        valuesFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddValInternal()";
            }

            @Override
            public NumDataSource create() {
                return addValues();
            }
        };
        valuesSetter = new NumDataSource.NumDataSourceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }
        };
        // Goes through `setExtLst`, so the value given must be an `ExtensionListElement` or the
        // cast fails.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }
        };
    }

    public LongValue getIdx() {
        return idx;
    }

    @Override
    public TextElementParser.TextElementFactory getTxFactory() {
        return textFactory;
    }

    @Override
    public DLblsElement getDLbls() {
        return dataLabels;
    }

    public LongValue getOrder() {
        return order;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsFactory() {
        return dataLabelsFactory;
    }

    @Override
    public DPtElement[] getDPts() {
        // Gives the data points in insertion order, the same order `writeContent` uses.
        return dataPoints.toArray(new DPtElement[0]);
    }

    @Override
    public DPtElement.DPtFactory getDPtFactory() {
        return dataPointFactory;
    }

    public AxDataSource getCategory() {
        return category;
    }

    @Override
    public MarkerElement2 getMarker() {
        return marker;
    }

    @Override
    public ShapeProperties getSpPr() {
        return shapeProperties;
    }

    public AxDataSource.AxDataSourceFactory getCategoryFactory() {
        return categoryFactory;
    }

    @Override
    public MarkerElement2.MarkerFactory getMarkerFactory() {
        return markerFactory;
    }

    public static abstract class ElementBuilder extends Delegate {
    }
}
