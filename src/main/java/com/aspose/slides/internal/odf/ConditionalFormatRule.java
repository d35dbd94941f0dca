/*
 * Holds one conditional formatting rule element: thirteen scalar attributes, a list of formula
 * texts, and optional colorScale, dataBar, iconSet and extLst children, each read and written by
 * its own class. Reading goes from the reader constructor through the inherited parseElement to
 * parseContent, which reads the attributes and then the children up to this element's end tag.
 * resetFields sets the defaults that writeContent compares against, so an attribute left at its
 * default is not written, except priority, which is written every time. Output order is fixed:
 * attributes, then formulas, then colorScale, dataBar, iconSet and extLst, whatever their order in
 * the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConditionalFormatRule extends ElementBase
{
    public static abstract class SetHandler extends Delegate
    {
    }

    public static abstract class AddHandler extends Delegate
    {
    }


    /**
     * Positions 0 to 4 are child element names and 5 to 17 are attribute names; the case numbers
     * in parseAttributes and parseContent follow this order, so inserting a name shifts every case
     * after it.
     */
    private static final NameIndex attributeNames = new NameIndex("formula",
            "colorScale", "dataBar", "iconSet", "extLst", "type", "dxfId", "priority", "stopIfTrue", "aboveAverage", "percent", "bottom",
            "operator", "text", "timePeriod", "rank", "stdDev", "equalAverage");
    
    private int type;
    /**
     * dxfId and rank are unsigned 32-bit values held in longs, and 4294967295 marks either one as
     * absent.
     */
    private long dxfId;
    private int priority;
    private boolean stopIfTrue;
    private boolean aboveAverage;
    private boolean percent;
    private boolean bottom;
    private int operator;
    /**
     * Stays null unless a text attribute is read; writeContent writes the attribute only when it
     * is not null.
     */
    private String text;
    private int timePeriod;
    private long rank;
    private int stdDev;
    private boolean equalAverage;
    /**
     * Holds one entry per formula child, in document order.
     */
    private List<String> formulas;

    private ColorScaleElement.CfvoAdderBase addColorScale;
    private ColorScaleElement.CfvoSetterBase setColorScale;
    private DataBar.AddCfvoDelegate addDataBar;
    private DataBar.AppendCfvoDelegate setDataBar;
    private IconSetElement.IconSetAddCfvoDelegate addIconSet;
    private IconSetElement.IconSetAppendCfvoDelegate setIconSet;
    private ExtensionListElementData.ExtensionListAdder addExtLst;
    private ExtensionListElementData.ExtensionListSetter setExtLst;
    /**
     * Each of these holds at most one child, so a repeated child replaces the earlier one.
     */
    private ColorScaleElement colorScaleRule;
    private DataBar dataBarRule;
    private IconSetElement iconSetRule;
    private ExtensionListElementData extLst;

    public ConditionalFormatRule()
    {
        init();
    }

    public ConditionalFormatRule(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Called only from the setExtLst delegate built in initDelegates.
     */
    private void setExtLst(ExtensionListElementData value)
    {
        extLst = value;
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean parsed = false;
            switch (attributeNames.lookup(reader.getName()))
            {
                case 5:
                    parsed = true;
                    // The rule type, operator and timePeriod names are turned into int codes by
                    // their converter classes, and writeContent turns non-zero codes back into
                    // names.
                    type = CfRuleType.fromName(reader.getValue());
                    break;
                case 6:
                    parsed = true;
                    // Masking keeps only the low 32 bits, so the stored value lies within 0 to
                    // 4294967295.
                    dxfId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 7:
                    parsed = true;
                    // priority and stdDev are signed 32-bit values, so no mask is applied.
                    priority = NameValidator.parseInt32(reader.getValue());
                    break;
                case 8:
                    parsed = true;
                    stopIfTrue = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 9:
                    parsed = true;
                    aboveAverage = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 10:
                    parsed = true;
                    percent = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 11:
                    parsed = true;
                    bottom = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 12:
                    parsed = true;
                    operator = CfOperatorConverter.fromName(reader.getValue());
                    break;
                case 13:
                    parsed = true;
                    // The text attribute is kept as the raw string.
                    text = reader.getValue();
                    break;
                case 14:
                    parsed = true;
                    timePeriod = DateFilterType.fromName(reader.getValue());
                    break;
                case 15:
                    parsed = true;
                    rank = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    parsed = true;
                    stdDev = NameValidator.parseInt32(reader.getValue());
                    break;
                case 17:
                    parsed = true;
                    equalAverage = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
            // Unmatched attributes are looked up again by their local name
            if (!parsed)
            {
                // This second pass does not set parsed, and an attribute that matches under
                // neither name is ignored.
                switch (attributeNames.lookup(resolveName(reader)))
                {
                    case 5:
                        type = CfRuleType.fromName(reader.getValue());
                        break;
                    case 6:
                        dxfId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 7:
                        priority = NameValidator.parseInt32(reader.getValue());
                        break;
                    case 8:
                        stopIfTrue = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 9:
                        aboveAverage = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        percent = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        bottom = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 12:
                        operator = CfOperatorConverter.fromName(reader.getValue());
                        break;
                    case 13:
                        text = reader.getValue();
                        break;
                    case 14:
                        timePeriod = DateFilterType.fromName(reader.getValue());
                        break;
                    case 15:
                        rank = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 16:
                        stdDev = NameValidator.parseInt32(reader.getValue());
                        break;
                    case 17:
                        equalAverage = NameValidator.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader back from the attributes to the element node before parseContent checks
        // isEmptyElement and reads the children.
        reader.moveToElement();

    }

    @Override
    protected void resetFields()
    {
        type = 0;
        // writeContent leaves dxfId out while it holds this value, so a parsed dxfId of 4294967295
        // is also not written back.
        dxfId = 4294967295L;
        stopIfTrue = false;
        // aboveAverage is the only flag that defaults to true, so writeContent writes it only when
        // it is false.
        aboveAverage = true;
        percent = false;
        bottom = false;
        operator = 0;
        timePeriod = 0;
        rank = 4294967295L;
        stdDev = 0;
        equalAverage = false;

        formulas = new List<String>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before the attributes are read so that the loop stops at this element's own end
        // tag.
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing rule has no children and no end tag to look for.
        if (reader.isEmptyElement()) return;

        // After skip() the next node is read only once the end of input is reached
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), nodeName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            int index = attributeNames.lookup(reader.getLocalName());
            switch (index)
            {
                case 0:
                    // readString collects the element's text; if the reader still reports an empty
                    // element afterwards, no entry is added to formulas.
                    String text = reader.readString();
                    if (reader.isEmptyElement()) continue;

                    // While the reader is not on an end tag, the text was cut by other markup:
                    // read() steps past it and the next readString result is appended, so "A1" and
                    // ">0" become one formula "A1>0".
                    while (reader.getNodeType() != XmlNodeKind.EndElement)
                    {
                        reader.read();
                        text = StringUtil.concat(text, reader.readString());
                    }
                    // Each formula child adds one entry, so two formula children give two entries
                    // in read order.
                    formulas.addItem(text);
                    continue;
                case 1:
                    // The child class consumes the whole element; a second colorScale replaces the
                    // first, and the same holds for repeated dataBar, iconSet and extLst children.
                    colorScaleRule = new ColorScaleElement(reader);
                    continue;
                case 2:
                    dataBarRule = new DataBar(reader);
                    continue;
                case 3:
                    iconSetRule = new IconSetElement(reader);
                    continue;
                case 4:
                    extLst = new ExtensionListElementData(reader);
                    continue;
                default:
                    // Unknown children, and children named like an attribute (index 5 to 17), are
                    // skipped with their whole subtree.
                    reader.skip();
                    skipped = true;
                    break;
            }

        }
        
    }

    @Override
    public void writeContent(String addrId, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(addrId, ns, null);
        int size;
        // size is reused as a scratch copy for the int attributes, and a type code of 0 counts as
        // absent and is not written.
        if ((size = type) != 0)
        {
            writer.writeUriAttribute("type", CfRuleType.toName(size));
        }

        long size2;
        // Only the low 32 bits decide whether dxfId equals the absent marker.
        if (((size2 = dxfId) & 0xffffffffL) != 4294967295L)
        {
            writer.writeUriAttribute("dxfId", NameValidator.formatUInt32(size2));
        }

        // priority has no value that leaves it out and is written even when it is 0.
        writer.writeUriAttribute("priority", NameValidator.formatInt32(priority));
        if (stopIfTrue)
        {
            writer.writeUriAttribute("stopIfTrue", stopIfTrue ? "1" : "0");
        }

        if (!aboveAverage)
        {
            // Inside this guard aboveAverage is false, so the attribute is written as "0".
            writer.writeUriAttribute("aboveAverage", aboveAverage ? "1" : "0");
        }

        if (percent)
        {
            writer.writeUriAttribute("percent", percent ? "1" : "0");
        }

        if (bottom)
        {
            writer.writeUriAttribute("bottom", bottom ? "1" : "0");
        }

        if ((size = operator) != 0)
        {
            writer.writeUriAttribute("operator", CfOperatorConverter.toName(size));
        }

        if (text != null)
        {
            writer.writeUriAttribute("text", text);
        }

        if ((size = timePeriod) != 0)
        {
            writer.writeUriAttribute("timePeriod", DateFilterType.toName(size));
        }

        if (((size2 = rank) & 0xffffffffL) != 4294967295L)
        {
            writer.writeUriAttribute("rank", NameValidator.formatUInt32(size2));
        }

        if ((size = stdDev) != 0)
        {
            // Any non-zero stdDev is written as a signed number, negative values included.
            writer.writeUriAttribute("stdDev", NameValidator.formatInt32(size));
        }

        if (equalAverage)
        {
            writer.writeUriAttribute("equalAverage", equalAverage ? "1" : "0");
        }

        List.Enumerator<String> enumerator = formulas.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each formula goes out as its own formula text element, in list order.
                writeTextNode("ssml", writer, "formula", enumerator.next(), true);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // The children are written in this fixed order, whatever order they were read in.
        if (colorScaleRule != null)
        {
            colorScaleRule.writeContent("ssml", writer, "colorScale");
        }

        if (dataBarRule != null)
        {
            dataBarRule.writeContent("ssml", writer, "dataBar");
        }

        if (iconSetRule != null)
        {
            iconSetRule.writeContent("ssml", writer, "iconSet");
        }

        if (extLst != null)
        {
            extLst.writeContent("ssml", writer, "extLst");
        }


        writer.writeEndElement();

    }

    @Override
    protected void initDelegates()
    {
        // Of the eight delegates, only setExtLst overrides invoke; the others report an id string
        // and change no state.
        addColorScale = new ColorScaleElement.CfvoAdderBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddColorScaleInternal()";
            }
        };
        setColorScale = new ColorScaleElement.CfvoSetterBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetColorScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData)";
            }
        };
        addDataBar = new DataBar.AddCfvoDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddDataBarInternal()";
            }
        };
        setDataBar = new DataBar.AppendCfvoDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetDataBarInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataBarElementData)";
            }
        };
        addIconSet = new IconSetElement.IconSetAddCfvoDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddIconSetInternal()";
            }
        };
        setIconSet = new IconSetElement.IconSetAppendCfvoDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetIconSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData)";
            }
        };
        addExtLst = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddExtLstInternal()";
            }
        };
        setExtLst = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void invoke(ExtensionListElementData obj)
            {
                // Stores the passed list in extLst through the private setter, replacing any list
                // read earlier.
                ConditionalFormatRule.this.setExtLst(obj);
            }
        };
    }

    @Override
    protected void onConstructed()
    {
    }
}
