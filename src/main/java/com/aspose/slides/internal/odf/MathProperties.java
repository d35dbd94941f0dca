/*
 * Holds up to nine optional child elements of a math properties element, one field per child. It
 * parses them by local name and writes them back in a fixed order under the "m" prefix. While
 * parsing, a child's position in propertyNames picks the field it fills. A repeated child replaces
 * the earlier one, and unknown children are skipped whole. While writing, null fields are left
 * out. initDelegates builds delegate objects, each reporting a fixed id through getDelegateId. The
 * setter delegates store through the private setters, and the ctrlPr adder creates the child
 * through addCtrlPr, which refuses a second one.
 */
package com.aspose.slides.internal.odf;

public class MathProperties extends ElementBase
{
    public abstract static class MathPropsCreator extends com.aspose.slides.ms.System.Delegate
    {
    }
    public abstract static class MathPropsHandler extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void handle(MathProperties handler);
    }
    /**
     * Each of these nine child fields stays null until it is parsed, set through a setter
     * delegate, or (for ctrlPr) added. writeContent skips any field that is null.
     */
    private MathValueElement baseJc;
    private OnOffElement2 plcHide;
    private ByteValueElement5 rSpRule;
    private ByteValueElement5 cGpRule;
    private UnsignedIntValueElement rSp;
    private UnsignedIntValueElement cSp;
    private UnsignedIntValueElement cGp;
    private McsElement mcs;
    private CtrlPropertiesElement ctrlPr;
    /**
     * Setter delegates. Most of them override apply to call the matching private setter.
     * ctrlPrSetter overrides only getDelegateId.
     */
    private MathValueElement.ValueApplier baseJcSetter;
    private OnOffElement2.ValueSetter plcHideSetter;
    private ByteValueElement5.ByteValueSetter rSpRuleSetter;
    private ByteValueElement5.ByteValueSetter cGpRuleSetter;
    private UnsignedIntValueElement.UnsignedIntValueSetter rSpSetter;
    private UnsignedIntValueElement.UnsignedIntValueSetter cSpSetter;
    private UnsignedIntValueElement.UnsignedIntValueSetter cGpSetter;
    private McsElement.McsElementSetter mcsSetter;
    private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
    /**
     * Adder delegates. Only ctrlPrAdder overrides a creation method (get, which calls addCtrlPr).
     * The others override only getDelegateId.
     */
    private MathValueElement.ValueHandler baseJcAdder;
    private OnOffElement2.ValueAdder plcHideAdder;
    private ByteValueElement5.ByteValueFactory rSpRuleAdder;
    private ByteValueElement5.ByteValueFactory cGpRuleAdder;
    private UnsignedIntValueElement.UnsignedIntValueFactory rSpAdder;
    private UnsignedIntValueElement.UnsignedIntValueFactory cSpAdder;
    private UnsignedIntValueElement.UnsignedIntValueFactory cGpAdder;
    private McsElement.McsElementAdder mcsAdder;
    private CtrlPropertiesElement.RunPropertiesGetter ctrlPrAdder;
    /**
     * The positions 0 to 8 of these names are the case labels in parseContent, so reordering the
     * names would send children into the wrong fields.
     */
    private static final com.aspose.slides.internal.util.NameIndex propertyNames;
    public MathProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    public MathProperties()
    {
        init();
    }
    /**
     * Called from the apply method of plcHideSetter. It replaces any existing value without a
     * check, unlike addCtrlPr.
     */
    private void setPlcHide(OnOffElement2 value)
    {
        plcHide = value;
    }
    private void setMcs(McsElement value)
    {
        mcs = value;
    }
    private void setRSpRule(ByteValueElement5 value)
    {
        rSpRule = value;
    }
    private void setRSp(UnsignedIntValueElement value)
    {
        rSp = value;
    }
    private void setBaseJc(MathValueElement value)
    {
        baseJc = value;
    }
    private void setCGp(UnsignedIntValueElement value)
    {
        cGp = value;
    }
    private void setCGpRule(ByteValueElement5 value)
    {
        cGpRule = value;
    }
    private void setCSp(UnsignedIntValueElement value)
    {
        cSp = value;
    }
    /**
     * This element takes no attributes, so the reader is left on the element node.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    /**
     * Creates and stores a fresh control-properties child and returns that same instance, so the
     * caller fills it in place. It throws if ctrlPr is already set, whether from parsing or from
     * an earlier add.
     */
    private CtrlPropertiesElement addCtrlPr()
        {
            if (ctrlPr != null)
            {
                throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
            }
            ctrlPr = new CtrlPropertiesElement();
            return ctrlPr;
        }
    /**
     * Nothing to reset, so every child field keeps its null default.
     */
    @Override
    protected void resetFields()
    {
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        int elementType;
        boolean illegalElement;
        // After a skipped element the reader already stands on the next node, so it is only read when nothing was skipped
        for (illegalElement = false;
            ((illegalElement && !reader.isEof()) || reader.read())
            && ((elementType = reader.getNodeType()) != 15
            || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)));
            )
        {
            illegalElement = false;
            // 1 = element, 15 = end element
            if (elementType != 1)
                continue;
            // Any index outside 0 to 8, which means a name not in propertyNames, falls through to
            // the default branch.
            int elementNameIndex = propertyNames.indexOf(reader.getLocalName());
            switch (elementNameIndex)
            {
                case 8:
                    // Assigned directly rather than through addCtrlPr, so a second ctrlPr in the
                    // input replaces the first instead of throwing.
                    ctrlPr = new CtrlPropertiesElement(reader);
                    break;
                case 7:
                    mcs = new McsElement(reader);
                    break;
                case 6:
                    cGp = new UnsignedIntValueElement(reader);
                    break;
                case 5:
                    cSp = new UnsignedIntValueElement(reader);
                    break;
                case 4:
                    rSp = new UnsignedIntValueElement(reader);
                    break;
                case 3:
                    cGpRule = new ByteValueElement5(reader);
                    break;
                case 2:
                    rSpRule = new ByteValueElement5(reader);
                    break;
                case 1:
                    plcHide = new OnOffElement2(reader);
                    break;
                case 0:
                    baseJc = new MathValueElement(reader);
                    break;
                default:
                    // skip moves past the whole unknown subtree and leaves the reader on the next
                    // node. The flag makes the loop test use that node instead of reading past it.
                    illegalElement = true;
                    reader.skip();
                    break;
            }
        }
    }
    @Override
    public void writeContent(String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        // Children are written in the same order as propertyNames, from baseJc through ctrlPr.
        // Each child always uses the "m" prefix, whatever namespacePrefix is passed for the
        // parent.
        writer.writeStartElement(namespacePrefix, elementName, null);
        if (baseJc != null)
            baseJc.writeContent("m", writer, "baseJc");
        if (plcHide != null)
            plcHide.writeContent("m", writer, "plcHide");
        if (rSpRule != null)
            rSpRule.writeContent("m", writer, "rSpRule");
        if (cGpRule != null)
            cGpRule.writeContent("m", writer, "cGpRule");
        if (rSp != null)
            rSp.writeContent("m", writer, "rSp");
        if (cSp != null)
            cSp.writeContent("m", writer, "cSp");
        if (cGp != null)
            cGp.writeContent("m", writer, "cGp");
        if (mcs != null)
            mcs.writeContent("m", writer, "mcs");
        if (ctrlPr != null)
            ctrlPr.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }
    @Override
    protected void onConstructed()
    {
    }
    @Override
    protected void initDelegates()
    {
        // Builds every delegate field. Until this runs, the get...Setter and getCtrlPrAdder
        // accessors return null.
        baseJcAdder = new MathValueElement.ValueHandler()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddBaseJcInternal()";
            }
        };

        // apply stores the given element as baseJc, replacing any value already there.
        baseJcSetter = new MathValueElement.ValueApplier()
        {
            @Override
            public void apply(MathValueElement value) {
                setBaseJc(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetBaseJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_YAlignElementData)";
            }
        };

        plcHideAdder = new OnOffElement2.ValueAdder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddPlcHideInternal()";
            }
        };

        plcHideSetter = new OnOffElement2.ValueSetter()
        {
            @Override
            public void apply(OnOffElement2 value) {
                setPlcHide(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetPlcHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }
        };

        rSpRuleAdder = new ByteValueElement5.ByteValueFactory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddRSpRuleInternal()";
            }
        };

        rSpRuleSetter = new ByteValueElement5.ByteValueSetter()
        {
            @Override
            public void apply(ByteValueElement5 value) {
                setRSpRule(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetRSpRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SpacingRuleElementData)";
            }
        };

        cGpRuleAdder = new ByteValueElement5.ByteValueFactory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCGpRuleInternal()";
            }
        };

        cGpRuleSetter = new ByteValueElement5.ByteValueSetter()
        {
            @Override
            public void apply(ByteValueElement5 value) {
                setCGpRule(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCGpRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SpacingRuleElementData)";
            }
        };

        rSpAdder = new UnsignedIntValueElement.UnsignedIntValueFactory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddRSpInternal()";
            }
        };

        rSpSetter = new UnsignedIntValueElement.UnsignedIntValueSetter()
        {
            @Override
            public void apply(UnsignedIntValueElement value) {
                setRSp(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetRSpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
            }
        };

        cSpAdder = new UnsignedIntValueElement.UnsignedIntValueFactory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCSpInternal()";
            }
        };

        cSpSetter = new UnsignedIntValueElement.UnsignedIntValueSetter()
        {
            @Override
            public void apply(UnsignedIntValueElement value) {
                setCSp(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCSpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
            }
        };

        cGpAdder = new UnsignedIntValueElement.UnsignedIntValueFactory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCGpInternal()";
            }
        };

        cGpSetter = new UnsignedIntValueElement.UnsignedIntValueSetter()
        {
            @Override
            public void apply(UnsignedIntValueElement value) {
                setCGp(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCGpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
            }
        };

        mcsAdder = new McsElement.McsElementAdder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddMcsInternal()";
            }
        };

        mcsSetter = new McsElement.McsElementSetter()
        {
            @Override
            public void apply(McsElement value) {
                setMcs(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetMcsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData)";
            }
        };

        // get delegates to addCtrlPr, so calling it a second time on the same object throws.
        ctrlPrAdder = new CtrlPropertiesElement.RunPropertiesGetter()
        {
            @Override
            public CtrlPropertiesElement get() {
                return addCtrlPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCtrlPrInternal()";
            }
        };

        // Overrides only getDelegateId, so using this delegate does not change ctrlPr here.
        ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }
    public final MathValueElement.ValueApplier getBaseJcSetter()
    {
        return baseJcSetter;
    }
    public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrAdder()
    {
        return ctrlPrAdder;
    }
    public final OnOffElement2.ValueSetter getPlcHideSetter()
    {
        return plcHideSetter;
    }
    /**
     * Returns the stored child itself, so changes made through it show in the next writeContent.
     */
    public final CtrlPropertiesElement getCtrlPr()
    {
        return ctrlPr;
    }
    public final MathValueElement getBaseJc()
    {
        return baseJc;
    }
    public final ByteValueElement5.ByteValueSetter getRSpRuleSetter()
    {
        return rSpRuleSetter;
    }
    public final OnOffElement2 getPlcHide()
    {
        return plcHide;
    }
    public final ByteValueElement5 getRSpRule()
    {
        return rSpRule;
    }
    public final ByteValueElement5.ByteValueSetter getCGpRuleSetter()
    {
        return cGpRuleSetter;
    }
    public final UnsignedIntValueElement.UnsignedIntValueSetter getRSpSetter()
    {
        return rSpSetter;
    }
    public final ByteValueElement5 getCGpRule()
    {
        return cGpRule;
    }
    public final UnsignedIntValueElement.UnsignedIntValueSetter getCSpSetter()
    {
        return cSpSetter;
    }
    public final UnsignedIntValueElement getRSp()
    {
        return rSp;
    }
    public final UnsignedIntValueElement getCSp()
    {
        return cSp;
    }
    /**
     * Builds the shared name table once, when the class is loaded.
     */
    static
    {
        propertyNames = new com.aspose.slides.internal.util.NameIndex(
            "baseJc",
            "plcHide",
            "rSpRule",
            "cGpRule",
            "rSp",
            "cSp",
            "cGp",
            "mcs",
            "ctrlPr"
        );
    }
    public final UnsignedIntValueElement.UnsignedIntValueSetter getCGpSetter()
    {
        return cGpSetter;
    }
    public final UnsignedIntValueElement getCGp()
    {
        return cGp;
    }
    public final McsElement getMcs()
    {
        return mcs;
    }
    public final McsElement.McsElementSetter getMcsSetter()
    {
        return mcsSetter;
    }
}
