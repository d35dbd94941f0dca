/*
 * Holds the children of a bubble-chart element, reads them from an XmlReader and writes them back
 * as markup. parseContent walks the child nodes once, sends each known local name through
 * childNames to a field or list, and skips the rest. writeContent emits those fields in a fixed
 * sequence under the "c" prefix. The private add methods create each single child at most once and
 * the set methods replace one; initDelegates wraps them in delegate objects that the public
 * getters hand out. axIds must hold at least two entries before writeContent runs, since it reads
 * indices 0 and 1 unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BubbleChart extends Lexicon {
    /**
     * Positions in this list are the case labels in parseContent, so reordering or inserting a
     * name changes which field a child lands in; for example "bubbleScale" sits at index 4 and
     * reaches case 4.
     */
    private static final NameIndex childNames = new NameIndex(
            "varyColors", "ser", "dLbls", "bubble3D", "bubbleScale", "showNegBubbles", "sizeRepresents", "axId", "extLst");

    /**
     * Builds an empty chart through the base init() rather than from markup.
     */
    public BubbleChart() {
        init();
    }

    /**
     * Fills the fields from the element the reader stands on, via the base parseElement.
     */
    public BubbleChart(XmlReader data) {
        parseElement(data);
    }

    /**
     * The cast means only an ExtensionListElement can be stored; any other ExtensionCollection
     * makes it throw ClassCastException.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionListElement) value;
    }

    private void setVaryColors(BooleanElement2 value) {
        varyColors = value;
    }

    private void setShowNegBubbles(BooleanElement2 value) {
        showNegBubbles = value;
    }

    private void setBubble3D(BooleanElement2 value) {
        bubble3D = value;
    }

    /**
     * Bubble charts read no attributes here, so the reader is left on the element for
     * parseContent.
     */
    private void readAttributes(XmlReader data) {
    }

    /**
     * Creates and stores the single varyColors child; a second call throws instead of replacing,
     * whereas parseContent and setVaryColors simply overwrite. The other single-child add methods
     * below follow the same rule.
     */
    private BooleanElement2 addVaryColors() {
        if (varyColors != null) {
            throw new Exception("Only one <varyColors> element can be added.");
        }

        return varyColors = new BooleanElement2();
    }

    /**
     * Series have no limit: each call appends a fresh empty series to sers, and list order is the
     * order writeContent emits them.
     */
    private ElementDataBase addSer() {
        BubbleSerElementData serInstance = new BubbleSerElementData();
        sers.addItem(serInstance);
        return serInstance;
    }

    private DLblsElement addDLbls() {
        if (dLbls != null) {
            throw new Exception("Only one <dLbls> element can be added.");
        }

        return dLbls = new DLblsElement();
    }

    private BooleanElement2 addBubble3D() {
        if (bubble3D != null) {
            throw new Exception("Only one <bubble3D> element can be added.");
        }

        return bubble3D = new BooleanElement2();
    }

    private BubbleScale addBubbleScale() {
        if (bubbleScale != null) {
            throw new Exception("Only one <bubbleScale> element can be added.");
        }

        return bubbleScale = new BubbleScale();
    }

    private BooleanElement2 addShowNegBubbles() {
        if (showNegBubbles != null) {
            throw new Exception("Only one <showNegBubbles> element can be added.");
        }

        return showNegBubbles = new BooleanElement2();
    }

    private AreaParser addSizeRepresents() {
        if (sizeRepresents != null) {
            throw new Exception("Only one <sizeRepresents> element can be added.");
        }

        return sizeRepresents = new AreaParser();
    }

    /**
     * The new list is stored as the concrete ExtensionListElement, matching the field type that
     * setExtLst casts to.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionListElement();
    }

    @Override
    public BubbleScale getBubbleScale() {
        return bubbleScale;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsAdder() {
        return dLblsAdder;
    }

    @Override
    public BubbleScale.BubbleScaleAdder getBubbleScaleFactory() {
        return bubbleScaleAdder;
    }

    /**
     * get_Item(0) throws if axIds is empty; onConstructed seeds two entries so indices 0 and 1
     * exist.
     */
    @Override
    public ValueParser getFirstAxId() {
        return axIds.get_Item(0);
    }

    public BooleanElement2 getShowNegBubbles() {
        return showNegBubbles;
    }

    /**
     * Gives sers and axIds fresh empty lists; the single-child fields are not touched here and
     * keep whatever value they hold.
     */
    @Override
    protected void resetFields() {
        sers = new List<BubbleSerElementData>();
        axIds = new List<ValueParser>();
    }

    @Override
    protected void parseContent(XmlReader data) {
        // Captured before attributes are read so the loop can recognise this element's own end
        // tag.
        String elementName = data.getLocalName();
        readAttributes(data);

        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (data.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean isRead = false;
        // When isRead is set, skip() has already advanced the reader, so read() is not called
        // again unless the stream is at EOF, where read() returns false and the loop ends; without
        // this, the node after each skipped element would be lost.
        while (isRead && !data.isEof() || data.read()) {
            isRead = false;

            // Only an end tag with this element's local name stops the loop; other end tags fall
            // through and are ignored.
            if (data.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(data.getLocalName(), elementName)) {
                    break;
                }
            }

            if (data.getNodeType() == XmlNodeKind.Element) {
                // A repeated single child overwrites the earlier one, so the last occurrence wins
                // rather than throwing as the add methods do; ser and axId are appended, keeping
                // multiples in document order.
                switch (childNames.indexOf(data.getLocalName())) {
                    case 0:
                        varyColors = new BooleanElement2(data);
                        break;
                    case 1:
                        sers.addItem(new BubbleSerElementData(data));
                        break;
                    case 2:
                        dLbls = new DLblsElement(data);
                        break;
                    case 3:
                        bubble3D = new BooleanElement2(data);
                        break;
                    case 4:
                        bubbleScale = new BubbleScale(data);
                        break;
                    case 5:
                        showNegBubbles = new BooleanElement2(data);
                        break;
                    case 6:
                        sizeRepresents = new AreaParser(data);
                        break;
                    case 7:
                        axIds.addItem(new ValueParser(data));
                        break;
                    case 8:
                        extLst = new ExtensionListElement(data);
                        break;
                    // Any name outside childNames is skipped with its whole subtree, and isRead
                    // tells the loop not to read again.
                    default:
                        isRead = true;
                        data.skip();
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Every child is written with the "c" prefix whatever prefix this element uses, in the
        // fixed order varyColors, ser, dLbls, bubble3D, bubbleScale, showNegBubbles,
        // sizeRepresents, axId, axId, extLst; null single children are left out.
        writer.writeStartElement(prefix, elementName, null);
        if (varyColors != null) {
            varyColors.writeContent("c", writer, "varyColors");
        }

        // Series are written in list order; the enumerator is disposed in finally, so it is
        // released even when writing a series throws.
        List.Enumerator<BubbleSerElementData> enumerator = sers.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("c", writer, "ser");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (dLbls != null) {
            dLbls.writeContent("c", writer, "dLbls");
        }
        if (bubble3D != null) {
            bubble3D.writeContent("c", writer, "bubble3D");
        }
        if (bubbleScale != null) {
            bubbleScale.writeContent("c", writer, "bubbleScale");
        }
        if (showNegBubbles != null) {
            showNegBubbles.writeContent("c", writer, "showNegBubbles");
        }
        if (sizeRepresents != null) {
            sizeRepresents.writeContent("c", writer, "sizeRepresents");
        }

        // Exactly two axId elements are written, from indices 0 and 1; a third parsed entry stays
        // in the list but is not emitted, and fewer than two makes get_Item throw.
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");

        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    public ValueParser getSecondAxId() {
        return axIds.get_Item(1);
    }

    @Override
    public BooleanElement2 getVaryColors() {
        return varyColors;
    }

    /**
     * Seeds two default axis ids so getFirstAxId, getSecondAxId and therefore writeContent have
     * entries at indices 0 and 1.
     */
    @Override
    protected void onConstructed() {
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }

    /**
     * Each adder wraps a private add method and each setter a private set method, so code holding
     * only the delegate can create or replace a child while the once-only check in the add methods
     * still applies; getDelegateId returns a fixed identifier string per delegate.
     */
    @Override
    protected void initDelegates() {
        varyColorsAdder = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addVaryColors();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddVaryColorsInternal()";
            }
        };
        varyColorsSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 value) {
                setVaryColors(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        serAdder = new ElementDataBase.ElementDataBaseFactory() {
            @Override
            public ElementDataBase create() {
                return addSer();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSerInternal()";
            }
        };
        // This appender, like the dLbls, bubbleScale and sizeRepresents setters, overrides only
        // getDelegateId and calls no method of this class.
        serAppender = new BubbleSerElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData)";
            }
        };
        dLblsAdder = new DLblsElement.DLblsAdder() {
            @Override
            public DLblsElement create() {
                return addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddDLblsInternal()";
            }
        };
        dLblsSetter = new DLblsElement.DLblsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        bubble3DAdder = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addBubble3D();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubble3DInternal()";
            }
        };
        bubble3DSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 value) {
                setBubble3D(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        bubbleScaleAdder = new BubbleScale.BubbleScaleAdder() {
            @Override
            public BubbleScale create() {
                return addBubbleScale();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubbleScaleInternal()";
            }
        };
        bubbleScaleSetter = new BubbleScale.BubbleScaleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubbleScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleScaleElementData)";
            }
        };
        showNegBubblesAdder = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return addShowNegBubbles();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddShowNegBubblesInternal()";
            }
        };
        showNegBubblesSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 value) {
                setShowNegBubbles(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetShowNegBubblesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        sizeRepresentsAdder = new AreaParser.SizeRepresentsAdder() {
            @Override
            public AreaParser create() {
                return addSizeRepresents();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSizeRepresentsInternal()";
            }
        };
        sizeRepresentsSetter = new AreaParser.SizeRepresentsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetSizeRepresentsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SizeRepresentsElementData)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public AreaParser.SizeRepresentsAdder getSizeRepresentsAdder() {
        return sizeRepresentsAdder;
    }

    public BooleanElement2 getBubble3D() {
        return bubble3D;
    }

    @Override
    public ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * Series come back in the order they were parsed or added.
     */
    @Override
    public ElementDataBase[] getSers() {
        return sers.toArray(new BubbleSerElementData[0]);
    }

    @Override
    public BooleanElement2.BooleanFactory getVaryColorsAdder() {
        return varyColorsAdder;
    }

    public BooleanElement2.BooleanFactory getShowNegBubblesAdder() {
        return showNegBubblesAdder;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder() {
        return serAdder;
    }

    @Override
    public DLblsElement getDLbls() {
        return dLbls;
    }

    @Override
    public AreaParser getSizeRepresents() {
        return sizeRepresents;
    }

    /**
     * Series in document order; an empty list when there are none.
     */
    private List<BubbleSerElementData> sers;
    /**
     * Axis ids; writeContent reads only the first two.
     */
    private List<ValueParser> axIds;
    private BooleanElement2 varyColors;
    private BubbleSerElementData.ElementFactory serAppender;
    private DLblsElement dLbls;
    private BooleanElement2 bubble3D;
    private BubbleScale bubbleScale;
    private BooleanElement2 showNegBubbles;
    private AreaParser sizeRepresents;
    /**
     * Typed as the concrete class, which is why setExtLst casts its ExtensionCollection argument.
     */
    private ExtensionListElement extLst;
    private BooleanElement2.BooleanFactory varyColorsAdder;
    private BooleanElement2.BooleanElementSetter varyColorsSetter;
    private ElementDataBase.ElementDataBaseFactory serAdder;
    private DLblsElement.DLblsAdder dLblsAdder;
    private DLblsElement.DLblsSetter dLblsSetter;
    private BooleanElement2.BooleanFactory bubble3DAdder;
    private BooleanElement2.BooleanElementSetter bubble3DSetter;
    private BubbleScale.BubbleScaleAdder bubbleScaleAdder;
    private BubbleScale.BubbleScaleSetter bubbleScaleSetter;
    private BooleanElement2.BooleanFactory showNegBubblesAdder;
    private BooleanElement2.BooleanElementSetter showNegBubblesSetter;
    private AreaParser.SizeRepresentsAdder sizeRepresentsAdder;
    private AreaParser.SizeRepresentsSetter sizeRepresentsSetter;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;
}
