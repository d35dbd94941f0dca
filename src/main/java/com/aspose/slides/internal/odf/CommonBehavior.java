/*
 * Holds one common animation-behavior element, read from XML or built in code, and writes it back.
 * Parsing starts in parseContent: parseAttributes fills the scalar fields, then a loop hands the
 * cTn, tgtEl and attrNameLst children to their own reader constructors and skips any other child.
 * Byte fields use -1 and string fields use null to mean absent. writeContent emits only the
 * attributes that are set, then the cTn and tgtEl children and an optional attrNameLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommonBehavior extends ElementBase {
    private String runtimeContextId;
    /**
     * Byte code from LayoutStyleKt.parseStyle, or -1 when absent, in which case writeContent
     * leaves the override attribute out.
     */
    private byte override;
    private CommonTimeNodeData commonTimeNode;
    private byte additive;
    private TimeTarget targetElement;
    private byte xfrmType;
    private AttrNameList attrNameList;
    private byte accumulate;
    private String fromValue;
    private AttrNameList.AttrNameAdder attrNameListProvider;
    private String toValue;
    private AttrNameList.AttrNameSetter attrNameListSetter;
    private String byValue;

    /**
     * Serves both lookups: indexes 0 to 2 name child elements and 3 to 10 name attributes, so the
     * case numbers in the switches below must follow this order. For example, reading the
     * attribute "from" gives index 6 and stores fromValue.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "cTn", "tgtEl", "attrNameLst", "additive", "accumulate", "xfrmType", "from", "to", "by", "rctx", "override"
    );

    public CommonBehavior() {
        init();
    }

    /**
     * Walks every attribute of the current element and skips namespace declarations with the xmlns
     * prefix. Each name is tried first as written and, when it matches no attribute case, again as
     * returned by resolveName. An attribute named like a child element, such as cTn, falls through
     * both switches and is ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Stays true only when the first switch matched, so the second lookup runs only for
            // names it did not match.
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 3:
                    additive = MathOperator.parse(reader.getValue());
                    break;
                case 4:
                    accumulate = NoneAlwaysConverter.parseNoneAlways(reader.getValue());
                    break;
                case 5:
                    xfrmType = BulletKind.parseBulletKind(reader.getValue());
                    break;
                case 6:
                    fromValue = reader.getValue();
                    break;
                case 7:
                    toValue = reader.getValue();
                    break;
                case 8:
                    byValue = reader.getValue();
                    break;
                case 9:
                    runtimeContextId = reader.getValue();
                    break;
                case 10:
                    override = LayoutStyleKt.parseStyle(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // retry with the name resolved by the base class
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 3:
                        additive = MathOperator.parse(reader.getValue());
                        break;
                    case 4:
                        accumulate = NoneAlwaysConverter.parseNoneAlways(reader.getValue());
                        break;
                    case 5:
                        xfrmType = BulletKind.parseBulletKind(reader.getValue());
                        break;
                    case 6:
                        fromValue = reader.getValue();
                        break;
                    case 7:
                        toValue = reader.getValue();
                        break;
                    case 8:
                        byValue = reader.getValue();
                        break;
                    case 9:
                        runtimeContextId = reader.getValue();
                        break;
                    case 10:
                        override = LayoutStyleKt.parseStyle(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before it tests isEmptyElement and reads children.
        reader.moveToElement();
    }

    public CommonBehavior(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Backs attrNameListProvider: creates the list on the first call and throws on any later call.
     * Parsing assigns attrNameList directly instead, so a repeated <attrNameLst> child replaces
     * the earlier one.
     */
    private AttrNameList addAttrNameList()
    {
        if (attrNameList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <attrNameLst> element can be added.");

        return attrNameList = new AttrNameList();
    }

    public final String getRuntimeContextId()
    {
        return runtimeContextId;
    }

    public final byte getOverride()
    {
        return override;
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }

    @Override
    protected void resetFields()
    {
        additive = -1;
        accumulate = -1;
        xfrmType = -1;
        override = -1;
    }

    public final void setAdditive(byte value)
    {
        additive = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String primaryElementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean readNextElement = false;

        // Reads one node per pass. When readNextElement is set and the reader is not at end of
        // file, skip() has already moved it, so read() is not called; otherwise a false read()
        // ends the loop.
        while (true)
        {
            // after a skip the reader already stands on the next node
            if (!(readNextElement && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), primaryElementName))
                break;

            // Cleared after the end-tag check so the next pass calls read() again, unless this
            // pass skips an unknown child.
            readNextElement = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each child constructor consumes its subtree from the reader; a repeated
                        // child replaces the earlier object.
                        commonTimeNode = new CommonTimeNodeData(reader);
                        break;
                    case 1:
                        targetElement = new TimeTarget(reader);
                        break;
                    case 2:
                        attrNameList = new AttrNameList(reader);
                        break;
                    default:
                        // Unknown children land here, and so do attribute names such as additive
                        // when they appear as elements.
                        reader.skip();
                        readNextElement = true;
                        break;
                }
            }
        }
    }

    public final void setRuntimeContextId(String value)
    {
        runtimeContextId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Attributes are written in a fixed order and only when set. Child elements always use the
        // prefix p, whatever prefix this element was given.
        writer.writeStartElement(prefix, name, null);
        if (additive != -1) {
            writer.writeUriAttribute("additive", MathOperator.format(additive));
        }
        if (accumulate != -1) {
            writer.writeUriAttribute("accumulate", NoneAlwaysConverter.formatNoneAlways(accumulate));
        }
        if (xfrmType != -1) {
            writer.writeUriAttribute("xfrmType", BulletKind.formatBulletKind(xfrmType));
        }
        if (fromValue != null) {
            writer.writeUriAttribute("from", fromValue);
        }
        if (toValue != null) {
            writer.writeUriAttribute("to", toValue);
        }
        if (byValue != null) {
            writer.writeUriAttribute("by", byValue);
        }
        if (runtimeContextId != null) {
            writer.writeUriAttribute("rctx", runtimeContextId);
        }
        if (override != -1) {
            writer.writeUriAttribute("override", LayoutStyleKt.formatStyle(override));
        }

        // Written unconditionally, so commonTimeNode and targetElement must be non-null;
        // onConstructed supplies empty defaults.
        commonTimeNode.writeContent("p", writer, "cTn");

        targetElement.writeContent("p", writer, "tgtEl");

        // attrNameLst is optional and written only when present.
        if (attrNameList != null) {
            attrNameList.writeContent("p", writer, "attrNameLst");
        }
        writer.writeEndElement();
    }

    public final TimeTarget getTargetElement()
    {
        return targetElement;
    }

    @Override
    protected void onConstructed()
    {
        commonTimeNode = new CommonTimeNodeData();
        targetElement = new TimeTarget();
    }

    public final void setXfrmType(byte value)
    {
        xfrmType = value;
    }

    public final AttrNameList getAttrNameList()
    {
        return attrNameList;
    }

    @Override
    protected void initDelegates()
    {
        attrNameListProvider = new AttrNameList.AttrNameAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.AddAttrNameLstInternal()";
            }

            @Override
            public AttrNameList createAttrNameList() {
                return CommonBehavior.this.addAttrNameList();
            }
        };

        attrNameListSetter = new AttrNameList.AttrNameSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.SetAttrNameLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBehaviorAttributeNameListElementData)";
            }
        };
    }

    public final void setAccumulate(byte value)
    {
        accumulate = value;
    }

    public final AttrNameList.AttrNameAdder getAttrNameListProvider()
    {
        return attrNameListProvider;
    }

    public final void setOverride(byte value)
    {
        override = value;
    }

    public final byte getAdditive()
    {
        return additive;
    }

    public final byte getAccumulate()
    {
        return accumulate;
    }
}
