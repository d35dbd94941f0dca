/*
 * Holds the lock flags of a picture, eleven booleans such as noGrp, noMove and noCrop, plus an
 * optional extension list kept as ExtensionList2. Parsing reads the flags from attributes in
 * readAttributes and the extLst child in parseContent. Writing emits only the flags that are true,
 * each as "1", then the extension list under the "a" prefix. All flags start false through
 * resetFields, so a flag that was absent on input and is still false is also absent on output.
 * Code can change flags through the setters and reach the extension list through the delegates
 * built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureLocks extends ElementBase
{
    /**
     * Delegate type whose create returns a PictureLocks; nothing in this class builds one.
     */
    public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract PictureLocks create();
    }

    /**
     * Delegate type that declares nothing beyond what Delegate gives.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Index 0 is the extLst child element, matched only in parseContent; indexes 1 to 11 are the
     * flag attributes matched in readAttributes. The order must stay in step with the case numbers
     * in all three switches.
     */
    private static final com.aspose.slides.internal.util.NameIndex flagAttributeNames = new com.aspose.slides.internal.util.NameIndex(new java.lang.String[]{ "extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noCrop" });

    public PictureLocks()
    {
        init();
    }

    public PictureLocks(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        parseElement(__reader);
    }

    private ExtensionList2 extLst;

    /**
     * Reached through the extLstAdder delegate. It creates an empty ExtensionList2 and throws if
     * one is already held, so the list can be added only once; parseContent assigns the field
     * directly instead.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionList2();
    }

    /**
     * Reached through the extLstSetter delegate. The cast requires an ExtensionList2 or null; any
     * other ExtensionCollection subtype fails with ClassCastException.
     */
    private void setExtLst(ExtensionCollection extension)
    {
        extLst = (ExtensionList2)(extension);
    }

    /**
     * For each attribute outside the xmlns prefix, the name as read is matched first, and when it
     * maps to no flag, the name from resolveName is tried. An attribute named extLst maps to index
     * 0, which has no case, so it reaches the fallback and is ignored there too. Flag values go
     * through NameValidator.toBoolean.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        for (; __reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(__reader.getPrefix()))
            {
                continue;
            }
            boolean loop7__ = false;
            // The do-while body runs once; leaving it with loop7__ set is what sends an unmatched
            // name to the second switch.
            do
            {
                switch (flagAttributeNames.indexOf(__reader.getName()))
                {
                    case 1:
                    {
                        noGrp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 2:
                    {
                        noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        noRot = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 5:
                    {
                        noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 6:
                    {
                        noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 7:
                    {
                        noEditPoints = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 8:
                    {
                        noAdjustHandles = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 9:
                    {
                        noChangeArrowheads = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 10:
                    {
                        noChangeShapeType = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 11:
                    {
                        noCrop = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    default:
                    {
                        loop7__ = true;
                        break;
                    }
                }
                break;
            }
            while (!loop7__);
            if (loop7__)
            {
                switch (flagAttributeNames.indexOf(resolveName(__reader)))
                {
                    case 1:
                    {
                        noGrp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 2:
                    {
                        noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        noRot = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 5:
                    {
                        noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 6:
                    {
                        noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 7:
                    {
                        noEditPoints = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 8:
                    {
                        noAdjustHandles = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 9:
                    {
                        noChangeArrowheads = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 10:
                    {
                        noChangeShapeType = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    case 11:
                    {
                        noCrop = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(__reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }

                }

            }
        }
        // Puts the reader back on the element node after the attribute walk, so parseContent can
        // test isEmptyElement and continue reading.
        __reader.moveToElement();
    }

    /**
     * Each flag field holds one attribute; it is false by default and written only when true.
     */
    private boolean noChangeArrowheads;

    private boolean noChangeAspect;

    private boolean noChangeShapeType;

    private boolean noCrop;

    private boolean noEditPoints;

    private boolean noGrp;

    private boolean noMove;

    private boolean noResize;

    private boolean noRot;

    private boolean noSelect;

    /**
     * Returns every flag to false; extLst is not touched here.
     */
    @Override
    protected void resetFields()
    {
        noGrp = false;
        noSelect = false;
        noRot = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
        noCrop = false;
    }

    /**
     * Walks child nodes until the end tag whose local name equals this element's. extLst is parsed
     * into a new ExtensionList2, replacing any earlier one; all other elements are skipped with
     * their content.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        java.lang.String elementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement())
        {
            return;
        }
        // after skip() the reader already stands on the next node, so it is only read again at the end of input
        boolean skipped = false;
        while ((skipped && !__reader.isEof() || __reader.read())
                && (__reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (__reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            // A child element named noGrp or any other flag name maps to an index from 1 to 11 and
            // falls into the default skip, since only index 0 is treated as a child.
            switch (flagAttributeNames.indexOf(__reader.getLocalName()))
            {
                case 0:
                {
                    extLst = new ExtensionList2(__reader);
                    break;
                }
                default:
                {
                    __reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(java.lang.String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String localName)
    {
        // The DrawingML namespace URI is given only when the writer does not already report "a" as
        // its prefix; otherwise null is passed.
        writer.writeStartElement(namespacePrefix, localName, ("a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // Each flag is written only when true, so every ternary below yields "1" and a false flag
        // leaves no attribute. Example: with only noMove and noCrop true, the output carries
        // noMove="1" and noCrop="1" and no other flag.
        if (noGrp)
        {
            writer.writeAttribute("noGrp", (noGrp) ? "1" : "0");
        }
        if (noSelect)
        {
            writer.writeAttribute("noSelect", (noSelect) ? "1" : "0");
        }
        if (noRot)
        {
            writer.writeAttribute("noRot", (noRot) ? "1" : "0");
        }
        if (noChangeAspect)
        {
            writer.writeAttribute("noChangeAspect", (noChangeAspect) ? "1" : "0");
        }
        if (noMove)
        {
            writer.writeAttribute("noMove", (noMove) ? "1" : "0");
        }
        if (noResize)
        {
            writer.writeAttribute("noResize", (noResize) ? "1" : "0");
        }
        if (noEditPoints)
        {
            writer.writeAttribute("noEditPoints", (noEditPoints) ? "1" : "0");
        }
        if (noAdjustHandles)
        {
            writer.writeAttribute("noAdjustHandles", (noAdjustHandles) ? "1" : "0");
        }
        if (noChangeArrowheads)
        {
            writer.writeAttribute("noChangeArrowheads", (noChangeArrowheads) ? "1" : "0");
        }
        if (noChangeShapeType)
        {
            writer.writeAttribute("noChangeShapeType", (noChangeShapeType) ? "1" : "0");
        }
        if (noCrop)
        {
            writer.writeAttribute("noCrop", (!noCrop) ? "0" : "1");
        }
        // The extension list follows the attributes and always uses the "a" prefix, whatever
        // prefix this element was given.
        if (extLst != null)
        {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the two extLst delegates. The factory calls addExtLst with its once-only check, and
     * the setter calls setExtLst with its cast; each also returns a fixed id string from
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        this.extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public final ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.AddExtLstInternal()";
            }

        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public final void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }

            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

        };
    }

    /**
     * Only the setter delegate has a public getter; the factory is built but not exposed here.
     */
    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    public final boolean getNoCrop()
    {
        return noCrop;
    }

    public final void setNoCrop(boolean __value)
    {
        noCrop = __value;
    }

    public final boolean getNoEditPoints()
    {
        return noEditPoints;
    }

    public final void setNoEditPoints(boolean __value)
    {
        noEditPoints = __value;
    }

    public final boolean getNoRot()
    {
        return noRot;
    }

    public final void setNoRot(boolean __value)
    {
        noRot = __value;
    }

    public final boolean getNoAdjustHandles()
    {
        return noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean __value)
    {
        noAdjustHandles = __value;
    }

    public final boolean getNoChangeAspect()
    {
        return noChangeAspect;
    }

    public final void setNoChangeAspect(boolean __value)
    {
        noChangeAspect = __value;
    }

    /**
     * Returns the list as its ExtensionCollection base type; it is null when none was read, added
     * or set.
     */
    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }

    /**
     * Follows the same rules as the other flag fields: false unless read as true or set.
     */
    private boolean noAdjustHandles;

    public final void setNoChangeArrowheads(boolean __value)
    {
        noChangeArrowheads = __value;
    }

    public final boolean getNoMove()
    {
        return noMove;
    }

    public final void setNoMove(boolean __value)
    {
        noMove = __value;
    }

    public final boolean getNoGrp()
    {
        return noGrp;
    }

    public final void setNoGrp(boolean __value)
    {
        noGrp = __value;
    }

    public final boolean getNoChangeArrowheads()
    {
        return noChangeArrowheads;
    }

    public final boolean getNoResize()
    {
        return noResize;
    }

    public final void setNoResize(boolean __value)
    {
        noResize = __value;
    }

    public final boolean getNoSelect()
    {
        return noSelect;
    }

    public final void setNoSelect(boolean __value)
    {
        noSelect = __value;
    }

    public final boolean getNoChangeShapeType()
    {
        return noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean __value)
    {
        noChangeShapeType = __value;
    }

}
