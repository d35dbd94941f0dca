/*
 * Models a scatter chart group: a scatterStyle held as a MarkerSymbolElement, an optional
 * varyColors, any number of series, optional data labels, axis ids and an optional extension list,
 * and fills the Lexicon getters. parseContent routes each child by its index in elementNames,
 * appending series and axis ids and overwriting singular children. writeContent always uses one
 * fixed order under the "c" prefix, scatterStyle first and extLst last. onConstructed provides the
 * style and two axis ids that writeContent dereferences unconditionally. initDelegates exposes the
 * private add and set methods as Delegate objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScatterChartElement extends Lexicon
{

    /**
     * Positions here drive the parseContent switch: 0 is scatterStyle and 5 is extLst. A name
     * inserted mid-list would send children to the wrong branch.
     */
    private static final NameIndex elementNames;

    static
    {
        elementNames = new NameIndex("scatterStyle", "varyColors", "ser", "dLbls", "axId", "extLst");
    }

    private BooleanElement2.BooleanFactory varyColorsAdder;
    private BooleanElement2.BooleanElementSetter varyColorsSetter;
    private ElementDataBase.ElementDataBaseFactory serAdder;
    private MarkerSymbolElement scatterStyle;
    private ScatterSeriesElement.ScatterSeriesFactory serAppender;
    /**
     * Holds the series in the order they were parsed or added, which is also the order they are
     * written.
     */
    private List<ScatterSeriesElement> sers;
    private DLblsElement.DLblsAdder dLblsAdder;
    private BooleanElement2 varyColors;
    private DLblsElement dLbls;
    private DLblsElement.DLblsSetter dLblsSetter;
    /**
     * Holds the axis ids as they arrive. Only indexes 0 and 1 are ever written, so at least two
     * entries are needed before writeContent.
     */
    private List<ValueParser> axIds;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionListElement extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public ScatterChartElement()
    {
        init();
    }

    public ScatterChartElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The cast makes this accept only an ExtensionListElement; any other ExtensionCollection
     * throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection extLst)
    {
        this.extLst = (ExtensionListElement)extLst;
    }

    private void setVaryColors(BooleanElement2 varyColors)
    {
        this.varyColors = varyColors;
    }

    private void readChildren(XmlReader reader)
    {
    }

    /**
     * Refuses to replace an existing varyColors by throwing. setVaryColors, by contrast,
     * overwrites without a check.
     */
    private BooleanElement2 addVaryColors()
    {
        if (varyColors != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        }
        varyColors = new BooleanElement2();
        return varyColors;
    }

    /**
     * Series are unlimited, so this never throws; the new empty series goes after all current
     * ones.
     */
    private ElementDataBase addSer()
    {
        ScatterSeriesElement ser = new ScatterSeriesElement();
        sers.addItem(ser);
        return ser;
    }

    private DLblsElement addDLbls()
    {
        if (dLbls != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        }
        dLbls = new DLblsElement();
        return dLbls;
    }

    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    @Override
    public DLblsElement.DLblsAdder getDLblsAdder()
    {
        return dLblsAdder;
    }

    /**
     * Needs axIds to hold at least one entry; the placeholders from onConstructed supply it.
     */
    @Override
    public ValueParser getFirstAxId()
    {
        return axIds.get_Item(0);
    }

    @Override
    protected void resetFields()
    {
        // Replacing both lists drops any earlier series and axis ids. onConstructed appends to
        // axIds, so this must have run before it.
        sers = new List<ScatterSeriesElement>();
        axIds = new List<ValueParser>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // This element's local name is kept so the loop can tell its own closing tag from those of
        // nested children.
        String end = reader.getLocalName();
        readChildren(reader);
        // With no end tag to stop at, an empty element would otherwise let the loop consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node
        for (boolean more = false; more && !reader.isEof() || reader.read(); )
        {
            more = false;
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtil.equals(reader.getLocalName(), end))
            {
                break;
            }
            // 1: element
            if (nodeType != 1)
            {
                continue;
            }
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Singular children are overwritten: two scatterStyle elements in the input
                    // leave only the second one.
                    scatterStyle = new MarkerSymbolElement(reader);
                    break;
                case 1:
                    varyColors = new BooleanElement2(reader);
                    break;
                case 2:
                    // Series accumulate. For example, three ser elements produce three list
                    // entries, written back in the same order.
                    sers.addItem(new ScatterSeriesElement(reader));
                    break;
                case 3:
                    dLbls = new DLblsElement(reader);
                    break;
                case 4:
                    // Every axId is appended, even beyond two, although only the first two are
                    // written back.
                    axIds.addItem(new ValueParser(reader));
                    break;
                case 5:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Names outside elementNames are skipped and not stored, so such children are
                    // not present on output.
                    reader.skip();
                    more = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String codeTag, OoxmlRelationshipWriter writer, String element)
    {
        writer.writeStartElement(codeTag, element, null);
        // No null check, so scatterStyle must already be set, by onConstructed or by a parsed
        // scatterStyle child.
        scatterStyle.writeContent("c", writer, "scatterStyle");
        if (varyColors != null)
        {
            varyColors.writeContent("c", writer, "varyColors");
        }
        List.Enumerator<ScatterSeriesElement> enumerator = sers.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                (enumerator.next()).writeContent("c", writer, "ser");
            }
        }
        finally
        {
            // The finally block disposes the enumerator even if a series write fails partway.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        if (dLbls != null)
        {
            dLbls.writeContent("c", writer, "dLbls");
        }
        // Writes exactly two axId elements from indexes 0 and 1; for example, with four parsed
        // ids, the last two are not emitted.
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");
        if (extLst != null)
        {
            extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    public ValueParser getSecondAxId()
    {
        return axIds.get_Item(1);
    }

    @Override
    public BooleanElement2 getVaryColors()
    {
        return varyColors;
    }

    @Override
    protected void onConstructed()
    {
        // Seeds the default style and two placeholder axis ids that writeContent and the axis
        // getters rely on.
        scatterStyle = new MarkerSymbolElement();
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }

    @Override
    public MarkerSymbolElement getScatterStyle()
    {
        return scatterStyle;
    }

    @Override
    protected void initDelegates()
    {
        // Creation through varyColorsAdder throws on a second call, while varyColorsSetter
        // replaces whatever is stored.
        varyColorsAdder = new BooleanElement2.BooleanFactory()
        {
            @Override
            public BooleanElement2 create()
            {
                return addVaryColors();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddVaryColorsInternal()";
            }
        };
        
        varyColorsSetter = new BooleanElement2.BooleanElementSetter()
        {
            @Override
            public void set(BooleanElement2 element)
            {
                setVaryColors(element);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // serAdder never throws; each call appends another empty ScatterSeriesElement via addSer.
        serAdder = new ElementDataBase.ElementDataBaseFactory()
        {
            @Override
            public ElementDataBase create()
            {
                return addSer();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddSerInternal()";
            }
        };
        serAppender = new ScatterSeriesElement.ScatterSeriesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData)";
            }
        };
        // dLblsAdder goes through addDLbls, so a second create call throws.
        dLblsAdder = new DLblsElement.DLblsAdder()
        {
            @Override
            public DLblsElement create()
            {
                return addDLbls();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddDLblsInternal()";
            }
        };
        dLblsSetter = new DLblsElement.DLblsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection extension)
            {
                setExtLst(extension);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public ExtensionCollection getExtLst()
    {
        return extLst;
    }

    /**
     * Returns the series as an array, in list order, typed by the base class.
     */
    @Override
    public ElementDataBase[] getSers()
    {
        return sers.toArray(new ScatterSeriesElement[0]);
    }

    @Override
    public BooleanElement2.BooleanFactory getVaryColorsAdder()
    {
        return varyColorsAdder;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    @Override
    public ElementDataBase.ElementDataBaseFactory getSerAdder()
    {
        return serAdder;
    }

    /**
     * Null until a dLbls child is parsed or created through dLblsAdder.
     */
    @Override
    public DLblsElement getDLbls()
    {
        return dLbls;
    }
}
