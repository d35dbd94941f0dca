/*
 * Represents a sequence time node: a common time node, optional previous and next condition lists,
 * and three byte flags (concurrent, prevAc, nextAc). readAttributes decodes the flags,
 * parseContent builds the child objects from the reader, and writeContent emits the attributes and
 * then cTn, prevCondLst and nextCondLst in that order. The flags reset to -1 and are left out of
 * the output while they stay -1. The condition lists stay null until they are parsed, created
 * through the creator delegates or set through the setter delegates, and they are written only
 * when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeNodeSequence extends ElementBase
{
    /**
     * One index serves both children and attributes: positions 0-2 are child element names and 3-5
     * are attribute names. Each switch handles only its own range, so an attribute named like a
     * child, or a child named like an attribute, finds no case.
     */
    private static final NameIndex sequenceKeys = new NameIndex("cTn", "prevCondLst", "nextCondLst", "concurrent", "prevAc", "nextAc");

    private CommonTimeNodeData commonTimeNode;
    /**
     * -1 means unset and not written; when written, 1 becomes "1" and any other value "0".
     */
    private byte concurrent;
    /**
     * These hold byte codes from MediaSkipConverter and MediaSeekConverter, with -1 meaning the
     * attribute is absent.
     */
    private byte prevAc;
    private byte nextAc;
    private ConditionList prevCondLst;
    private ConditionList nextCondLst;

    /**
     * The creator delegates go to addPrevCondLst and addNextCondLst, which throw if the list
     * already exists. The setter delegates go to the private setters, which overwrite without any
     * check.
     */
    private ConditionList.ConditionCreator prevCondCreator;
    private ConditionList.ConditionSetter prevCondSetter;

    private ConditionList.ConditionCreator nextCondCreator;
    private ConditionList.ConditionSetter nextCondSetter;

    public TimeNodeSequence()
    {
        init();
    }

    public TimeNodeSequence(XmlReader reader)
    {
        parseElement(reader);
    }

    private void setPrevCondLst(ConditionList condList)
    {
        prevCondLst = condList;
    }

    private void setNextCondLst(ConditionList condList)
    {
        nextCondLst = condList;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean processed = false;
            // The local name is tried first. Only if no case handled it is the name resolved
            // through the base class's resolveName and tried again.
            switch (sequenceKeys.indexOf(reader.getAttributeLocalName()))
            {
                case 3: concurrent = parseBoolean(reader.getAttributeValue()); processed = true; break;
                case 4: prevAc = MediaSkipConverter.parse(reader.getAttributeValue()); processed = true; break;
                case 5: nextAc = MediaSeekConverter.parse(reader.getAttributeValue()); processed = true; break;
            }
            if (processed)
                continue;

            switch (sequenceKeys.indexOf(resolveName(reader)))
            {
                case 3: concurrent = parseBoolean(reader.getAttributeValue()); break;
                case 4: prevAc = MediaSkipConverter.parse(reader.getAttributeValue()); break;
                case 5: nextAc = MediaSeekConverter.parse(reader.getAttributeValue()); break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Refuses to replace an existing list. Once prevCondLst is set, whether by parsing, by the
     * setter or by an earlier call, a further call throws.
     */
    private ConditionList addPrevCondLst()
    {
        if (prevCondLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <prevCondLst> element can be added.");

        prevCondLst = new ConditionList();

        return prevCondLst;
    }

    /**
     * Same single-instance rule as addPrevCondLst, applied to nextCondLst.
     */
    private ConditionList addNextCondLst()
    {
        if (nextCondLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <nextCondLst> element can be added.");

        nextCondLst = new ConditionList();

        return nextCondLst;
    }

    public final byte getPrevAc()
    {
        return prevAc;
    }

    public final byte getNextAc()
    {
        return nextAc;
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }

    @Override
    protected void resetFields()
    {
        // -1 marks each flag as absent; writeContent checks for it before emitting the matching
        // attribute.
        concurrent = -1;
        prevAc = -1;
        nextAc = -1;
    }

    public final void setConcurrent(byte value)
    {
        concurrent = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elemName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // a skipped element leaves the reader on the next node, so no read is needed then
        reader_loop:
        for (boolean additionalReaderCheck = false;
             (additionalReaderCheck && !reader.isEndElement()) || reader.read();
             )
        {
            additionalReaderCheck = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                {
                    // Children are matched by local name, so any namespace prefix is accepted.
                    String nodeName = reader.getLocalName();
                    boolean processed = false;
                    switch (sequenceKeys.indexOf(nodeName))
                    {
                        case 0: commonTimeNode = new CommonTimeNodeData(reader); processed = true; break;
                        // Parsing assigns the lists directly rather than through addPrevCondLst or
                        // addNextCondLst, so a repeated child replaces the earlier list instead of
                        // throwing.
                        case 1: prevCondLst = new ConditionList(reader); processed = true; break;
                        case 2: nextCondLst = new ConditionList(reader); processed = true; break;
                    }

                    if (!processed)
                    {
                        reader.skip();
                        additionalReaderCheck = true;
                    }

                    break;
                }
                case 15: // end element
                {
                    if (StringUtil.equals(reader.getName(), elemName))
                        break reader_loop;
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // A value of 1 gives "1" and every other value except -1 gives "0"; for example,
        // concurrent = 2 is written as "0".
        if (concurrent != -1)
            writer.writeUriAttribute("concurrent", (concurrent == 1) ? "1" : "0");

        if (prevAc != -1)
            writer.writeUriAttribute("prevAc", MediaSkipConverter.format(prevAc));

        if (nextAc != -1)
            writer.writeUriAttribute("nextAc", MediaSeekConverter.format(nextAc));

        // cTn is always written and must be non-null at this point; the two condition lists follow
        // it and are optional.
        commonTimeNode.writeContent("p", writer, "cTn");

        if (prevCondLst != null)
            prevCondLst.writeContent("p", writer, "prevCondLst");

        if (nextCondLst != null)
            nextCondLst.writeContent("p", writer, "nextCondLst");

        writer.writeEndElement();
    }

    public final ConditionList getPrevCondLst()
    {
        return prevCondLst;
    }

    @Override
    protected void onConstructed()
    {
        commonTimeNode = new CommonTimeNodeData();
    }

    public final ConditionList getNextCondLst()
    {
        return nextCondLst;
    }

    @Override
    protected void initDelegates()
    {
        // This delegate only forwards to addPrevCondLst, so invoking it a second time on the same
        // instance throws.
        prevCondCreator = new ConditionList.ConditionCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddPrevCondLstInternal()";
            }

            @Override
            public ConditionList create()
            {
                return addPrevCondLst();
            }
        };

        prevCondSetter = new ConditionList.ConditionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetPrevCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
            }

            @Override
            public void accept(ConditionList _lst)
            {
                setPrevCondLst(_lst);
            }
        };

        nextCondCreator = new ConditionList.ConditionCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddNextCondLstInternal()";
            }

            @Override
            public ConditionList create()
            {
                return addNextCondLst();
            }
        };

        // This delegate replaces nextCondLst outright, even when one already exists.
        nextCondSetter = new ConditionList.ConditionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetNextCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
            }

            @Override
            public void accept(ConditionList _lst)
            {
                setNextCondLst(_lst);
            }
        };
    }

    public final void setNextAc(byte value)
    {
        nextAc = value;
    }

    public final ConditionList.ConditionCreator getPrevCondCreator()
    {
        return prevCondCreator;
    }

    public final ConditionList.ConditionCreator getNextCondCreator()
    {
        return nextCondCreator;
    }

    public final byte getConcurrent()
    {
        return concurrent;
    }
}
