/*
 * Models a radar chart group: a style, an optional varyColors, any number of series, optional data
 * labels, axis ids and an optional extension list, and implements the Lexicon getters. Parsing
 * picks each child by its index in elementNames, appends series and axis ids to lists, and
 * replaces singular children. writeContent emits them in a fixed order under the "c" prefix, with
 * radarStyle first and extLst last. onConstructed seeds a default style and two axis ids, which
 * writeContent dereferences without checks. The Delegate objects built in initDelegates let other
 * code add or set children through the private methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadarChartElement extends Lexicon
{

    /**
     * The case numbers in parseContent are positions in this list, from 0 for radarStyle to 5 for
     * extLst. Inserting or reordering names shifts every branch.
     */
    private static final NameIndex elementNames;

    static
    {
        elementNames = new NameIndex("radarStyle", "varyColors", "ser", "dLbls", "axId", "extLst");
    }

    private BooleanElement2.BooleanFactory varyColorsAdder;
    private BooleanElement2.BooleanElementSetter varyColorsSetter;
    private ElementDataBase.ElementDataBaseFactory serAdder;
    private IntValueElement6 radarStyle;
    private RadarSeriesElement.ElementBuilder serAppender;
    /**
     * Holds the series in insertion order, whether they came from parsing or from addSer.
     * writeContent emits them in that same order.
     */
    private List<RadarSeriesElement> sers;
    private DLblsElement.DLblsAdder dLblsAdder;
    private BooleanElement2 varyColors;
    private DLblsElement dLbls;
    private DLblsElement.DLblsSetter dLblsSetter;
    /**
     * Holds the axis ids in arrival order. writeContent emits only entries 0 and 1, and both must
     * exist.
     */
    private List<ValueParser> axIds;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionListElement extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public RadarChartElement()
    {
        init();
    }

    public RadarChartElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Casts, so any collection that is not an ExtensionListElement throws ClassCastException.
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
     * Throws rather than replacing an existing varyColors, unlike setVaryColors, which overwrites
     * freely.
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
     * Series have no count limit, so this never throws. Each new series is appended after the
     * existing ones.
     */
    private ElementDataBase addSer()
    {
        RadarSeriesElement ser = new RadarSeriesElement();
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
     * Requires axIds to hold at least one entry, as the two placeholders from onConstructed
     * provide.
     */
    @Override
    public ValueParser getFirstAxId()
    {
        return axIds.get_Item(0);
    }

    @Override
    protected void resetFields()
    {
        // Fresh lists discard any earlier series and axis ids. onConstructed adds to axIds, so
        // these lists must exist before it runs.
        sers = new List<RadarSeriesElement>();
        axIds = new List<ValueParser>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is taken before any reading so the loop can recognise this element's closing
        // tag.
        String end = reader.getLocalName();
        readChildren(reader);
        // An empty element has no end tag of its own, so without this return the loop would read
        // on into the parent's remaining content.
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
                    // Singular children are assigned, so a second radarStyle, varyColors, dLbls or
                    // extLst in the input silently replaces the first.
                    radarStyle = new IntValueElement6(reader);
                    break;
                case 1:
                    varyColors = new BooleanElement2(reader);
                    break;
                case 2:
                    // Repeated children accumulate. For example, a body with two ser elements and
                    // two axId elements appends two entries to each list.
                    sers.addItem(new RadarSeriesElement(reader));
                    break;
                case 3:
                    dLbls = new DLblsElement(reader);
                    break;
                case 4:
                    // Each axId is parsed into its own ValueParser and kept, with no limit on how
                    // many.
                    axIds.addItem(new ValueParser(reader));
                    break;
                case 5:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Any name not in elementNames is skipped and not stored, so that child
                    // disappears when the chart is written again.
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
        // Called without a null check, so radarStyle must be set, either by onConstructed or by
        // parsing, before writing.
        radarStyle.writeContent("c", writer, "radarStyle");
        if (varyColors != null)
        {
            varyColors.writeContent("c", writer, "varyColors");
        }
        List.Enumerator<RadarSeriesElement> enumerator = sers.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                (enumerator.next()).writeContent("c", writer, "ser");
            }
        }
        finally
        {
            // The finally block releases the enumerator even when writing a series throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        if (dLbls != null)
        {
            dLbls.writeContent("c", writer, "dLbls");
        }
        // Exactly two axId elements are written; if three ids were parsed, the third is not
        // emitted.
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
    public IntValueElement6 getRadarStyle()
    {
        return radarStyle;
    }

    @Override
    public BooleanElement2 getVaryColors()
    {
        return varyColors;
    }

    @Override
    protected void onConstructed()
    {
        // Two placeholder ids make getFirstAxId and getSecondAxId valid before any axId is added.
        radarStyle = new IntValueElement6();
        axIds.addItem(new ValueParser());
        axIds.addItem(new ValueParser());
    }

    @Override
    protected void initDelegates()
    {
        // varyColorsAdder goes through addVaryColors and so throws on a second call, whereas
        // varyColorsSetter below replaces without checks.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddVaryColorsInternal()";
            }
        };

        varyColorsSetter =
            new BooleanElement2.BooleanElementSetter()
            {

                @Override
                public void set(BooleanElement2 element)
                {
                    setVaryColors(element);
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
                }

            };
        // serAdder may be called any number of times, and each call appends a new empty
        // RadarSeriesElement.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddSerInternal()";
            }
        };
        serAppender = new RadarSeriesElement.ElementBuilder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData)";
            }
        };
        // dLblsAdder follows the same single-instance rule, so a second create call throws.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddDLblsInternal()";
            }
        };
        dLblsSetter = new DLblsElement.DLblsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        return sers.toArray(new RadarSeriesElement[0]);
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
     * Null unless a dLbls child was parsed or created through dLblsAdder.
     */
    @Override
    public DLblsElement getDLbls()
    {
        return dLbls;
    }
}
