/*
 * Reads and writes one pivot-area reference element: a field number, a count, a selected flag,
 * byPosition and relative flags, a set of subtotal flags, repeated x children and an optional
 * extLst child. Parsing reads the attributes from the element node. It then walks the child nodes
 * until the matching end tag, handing x children to ValueElement6 and extLst to
 * ExtensionListElementData and skipping any other child. Writing emits only the attributes that
 * differ from the defaults set in resetFields, then every x child in list order, then extLst. One
 * name table drives both the attribute lookup and the child-element lookup.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PivotAreaReference extends ElementBase
{ 
    public abstract static class PivotAreaReferenceAddDelegate extends Delegate
    {
    }

    public abstract static class PivotAreaReferenceAppendDelegate extends Delegate
    {
    }

    /**
     * Positions in this table are the case labels of every switch in parseAttributes and
     * parseContent: 0 and 1 are child element names and 2 to 18 are attribute names. Reordering or
     * inserting a name shifts every case; for example, field sits at position 2, so a field
     * attribute lands in case 2.
     */
    private static final NameIndex attributeNames = new NameIndex(
                                 "x",
                                 "extLst",
                                 "field",
                                 "count",
                                 "selected",
                                 "byPosition",
                                 "relative",
                                 "defaultSubtotal",
                                 "sumSubtotal",
                                 "countASubtotal",
                                 "avgSubtotal",
                                 "maxSubtotal",
                                 "minSubtotal",
                                 "productSubtotal",
                                 "countSubtotal",
                                 "stdDevSubtotal",
                                 "stdDevPSubtotal",
                                 "varSubtotal",
                                 "varPSubtotal");

    public PivotAreaReference()
    {
        init();
    }

    public PivotAreaReference(XmlReader xr)
    {
        parseElement(xr);
    }

    private boolean stdDevPSubtotal;

    private boolean sumSubtotal;

    private boolean countASubtotal;

    private boolean varSubtotal;

    private boolean avgSubtotal;

    private boolean varPSubtotal;

    /**
     * Parsed x children in document order; resetFields replaces it with an empty list, and
     * writeContent writes the items back in this order.
     */
    private List<ValueElement6> pivotAreas;

    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means the field attribute is absent, and
     * writeContent then omits it.
     */
    private long fieldIndex;

    private boolean maxSubtotal;

    /**
     * Null until an extLst child is parsed or setExtLst runs; resetFields does not touch it, and
     * writeContent writes it only when it is non-null.
     */
    private ExtensionListElementData extLst;

    /**
     * Reached in the shown code only through setExtLstDelegate.invoke.
     */
    private void setExtLst(ExtensionListElementData value)
    {
        extLst = value;
    }

    private ValueElement6.PivotAreaAddDelegate addDelegate;

    /**
     * Unlike every other flag, this one defaults to true in resetFields, so it is the only flag
     * written when false.
     */
    private boolean selected;

    private boolean minSubtotal;

    /**
     * Uses the same unsigned encoding and the same absent marker as fieldIndex.
     */
    private long count;

    private boolean byPosition;

    private boolean productSubtotal;

    private boolean relative;

    private ValueElement6.PivotAreaAppendDelegate appendDelegate;

    private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;

    private boolean countSubtotal;

    private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

    private boolean defaultSubtotal;

    private boolean stdDevSubtotal;

    /**
     * Visits each attribute once. It matches the local name against the table first and, on a
     * miss, the name that resolveName gives; names that match neither are ignored. It ends with
     * the reader back on the element node.
     */
    private void parseAttributes(XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(xr.getPrefix()))
            {
                continue;
            }

            boolean isAttributeParsed = true;
            int localNameIndex = attributeNames.indexOf(xr.getLocalName());
            switch (localNameIndex)
            {
                case 2:
                    // The mask keeps only the low 32 bits, so the stored value always lies in
                    // 0..4294967295; for example, field="7" stores 7.
                    fieldIndex = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    count = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                    break;
                case 4:
                    // For example, selected="0" stores false, which writeContent later emits again
                    // as selected="0".
                    selected = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 5:
                    byPosition = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 6:
                    relative = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 7:
                    defaultSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 8:
                    sumSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 9:
                    countASubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 10:
                    avgSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 11:
                    maxSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 12:
                    minSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 13:
                    productSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 14:
                    countSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 15:
                    stdDevSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 16:
                    stdDevPSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 17:
                    varSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                case 18:
                    varPSubtotal = XmlConvert.parseBoolean(xr.getValue());
                    break;
                default:
                    // Unknown names end up here, and so does an attribute named x or extLst, since
                    // those positions have no attribute case.
                    isAttributeParsed = false;
                    break;
            }

            if (!isAttributeParsed)
            {
                // This is the second lookup, through resolveName; this switch has no default, so a
                // miss here leaves every field unchanged.
                localNameIndex = attributeNames.indexOf(resolveName(xr));
                switch (localNameIndex)
                {
                    case 2:
                        fieldIndex = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        count = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 4:
                        selected = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 5:
                        byPosition = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 6:
                        relative = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 7:
                        defaultSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 8:
                        sumSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 9:
                        countASubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 10:
                        avgSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 11:
                        maxSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 12:
                        minSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 13:
                        productSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 14:
                        countSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 15:
                        stdDevSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 16:
                        stdDevPSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 17:
                        varSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                    case 18:
                        varPSubtotal = XmlConvert.parseBoolean(xr.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which is where
        // parseContent next checks isEmptyElement and starts reading children.
        xr.moveToElement();
    }

    /**
     * Sets the defaults that writeContent compares against: both numbers absent, selected true,
     * every other flag false and an empty x list.
     */
    @Override
    protected void resetFields()
    {
        // 4294967295 marks an unset unsigned value
        fieldIndex = 4294967295L;
        count = 4294967295L;
        selected = true;
        byPosition = false;
        relative = false;
        defaultSubtotal = false;
        sumSubtotal = false;
        countASubtotal = false;
        avgSubtotal = false;
        maxSubtotal = false;
        minSubtotal = false;
        productSubtotal = false;
        countSubtotal = false;
        stdDevSubtotal = false;
        stdDevPSubtotal = false;
        varSubtotal = false;
        varPSubtotal = false;
        pivotAreas = new List<ValueElement6>();

    }

    /**
     * Each delegate reports a fixed identifier through getDelegateId; setExtLstDelegate also
     * forwards its argument to setExtLst when invoked.
     */
    @Override
    protected void initDelegates()
    {
        addDelegate = new ValueElement6.PivotAreaAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddXInternal()";
            }
        };
        appendDelegate = new ValueElement6.PivotAreaAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AppendXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexElementData)";
            }
        };
        addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public void invoke(ExtensionListElementData value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Precondition: the reader stands on this element's start tag. Attributes are read first, and
     * an empty element returns at once. Otherwise child nodes are consumed until the end tag with
     * the same qualified name, or until read() reports the end of input.
     */
    @Override
    protected void parseContent(XmlReader xr)
    {
        // The name is captured before parseAttributes moves the reader onto attributes, where
        // getName would return an attribute's name instead of this element's.
        String name = xr.getName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
        {
            return;
        }

        // set after a skip, when the reader already stands on the next node
        boolean readNode = false;

        // The body makes one pass and always returns after the inner loop.
        while (true)
        {
            // The reader advances only when the previous step has not already moved it. The loop
            // stops when read() reports false or at a node of type 15 bearing this element's name.
            while ((((readNode && !xr.isEof()) ||
                     xr.read()) &&
                     !(xr.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.areEqual(xr.getName(), name))))
            {
                // Cleared so that the next pass calls read() again, unless this node gets skipped.
                readNode = false;
                switch (xr.getNodeType())
                {
                    // Only node type 1 is acted on; nodes of other kinds are stepped over by the
                    // next read().
                    case 1:
                        {
                            int localNameIndex = attributeNames.indexOf(xr.getLocalName());
                            switch (localNameIndex)
                            {
                                case 0:
                                	// Each x child is appended in document order, so duplicates
                                	// are all kept; readNode stays false, so read() runs next.
                                	ValueElement6 pivotArea = new ValueElement6(xr);          
                                	pivotAreas.addItem(pivotArea);
                                    break;
                                case 1:
                                	// A later extLst child replaces an earlier one.
                                	extLst = new ExtensionListElementData(xr);
                                    break;
                                default:
                                    // skip leaves the reader on the node after the unknown
                                    // subtree, so readNode stops the next pass from reading past
                                    // that node.
                                    xr.skip();
                                    readNode = true;
                                    break;
                            }
                        }
                        break;
                }
            }
            return;
        }
    }

    /**
     * Writes the start tag, then the attributes, then the children; attributes must come before
     * any child content of the element. Children always use the ssml prefix, whatever prefix the
     * caller passes.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xw, String localName)
    {
        xw.writeStartElement(prefix, localName, null);

        // Worked example: a parsed field="3" stores 3 and is written as field="3". After
        // resetFields the value is 4294967295 and the attribute is left out, and an explicit
        // field="4294967295" is left out the same way.
        if ((fieldIndex & 0xffffffffL) != 4294967295L)
        {
            xw.writeUriAttribute("field", XmlConvert.formatUInt32(fieldIndex));
        }

        if ((count & 0xffffffffL) != 4294967295L)
        {
            xw.writeUriAttribute("count", XmlConvert.formatUInt32(count));
        }

        // Written only when false, so the value here is always "0".
        if (!selected)
        {
            xw.writeUriAttribute("selected", selected ? "1" : "0");
        }

        // Each remaining flag is written only when true, so its value is always "1".
        if (byPosition)
        {
            xw.writeUriAttribute("byPosition", byPosition ? "1" : "0");
        }

        if (relative)
        {
            xw.writeUriAttribute("relative", relative ? "1" : "0");
        }

        if (defaultSubtotal)
        {
            xw.writeUriAttribute("defaultSubtotal", defaultSubtotal ? "1" : "0");
        }

        if (sumSubtotal)
        {
            xw.writeUriAttribute("sumSubtotal", sumSubtotal ? "1" : "0");
        }

        if (countASubtotal)
        {
            xw.writeUriAttribute("countASubtotal", countASubtotal ? "1" : "0");
        }

        if (avgSubtotal)
        {
            xw.writeUriAttribute("avgSubtotal", avgSubtotal ? "1" : "0");
        }

        if (maxSubtotal)
        {
            xw.writeUriAttribute("maxSubtotal", maxSubtotal ? "1" : "0");
        }

        if (minSubtotal)
        {
            xw.writeUriAttribute("minSubtotal", minSubtotal ? "1" : "0");
        }

        if (productSubtotal)
        {
            xw.writeUriAttribute("productSubtotal", productSubtotal ? "1" : "0");
        }

        if (countSubtotal)
        {
            xw.writeUriAttribute("countSubtotal", countSubtotal ? "1" : "0");
        }

        if (stdDevSubtotal)
        {
            xw.writeUriAttribute("stdDevSubtotal", stdDevSubtotal ? "1" : "0");
        }

        if (stdDevPSubtotal)
        {
            xw.writeUriAttribute("stdDevPSubtotal", stdDevPSubtotal ? "1" : "0");
        }

        if (varSubtotal)
        {
            xw.writeUriAttribute("varSubtotal", varSubtotal ? "1" : "0");
        }

        if (varPSubtotal)
        {
            xw.writeUriAttribute("varPSubtotal", varPSubtotal ? "1" : "0");
        }

        // x children are written in list order, each under the ssml prefix with local name x.
        List.Enumerator<ValueElement6> enumerator = pivotAreas.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", xw, "x");
            }
        }
        finally
        {
            // The finally block disposes the enumerator when it implements IDisposable, even if a
            // child write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // A null extLst writes nothing.
        if (extLst != null)
        {
            extLst.writeContent("ssml", xw, "extLst");
        }

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
