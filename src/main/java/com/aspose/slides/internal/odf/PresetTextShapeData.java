/*
 * Models a preset text shape: a prst attribute stored as a byte code through TextWarpConverter,
 * and an optional avLst guide list. Reading with a reader runs parseContent, which reads prst and
 * then parses any avLst child; writing emits prst and then the guide list. The guide list factory
 * built in initDelegates calls createGuideList, which allows only one list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetTextShapeData extends ElementBase
{
    public PresetTextShapeData()
    {
        init();
    }

    /**
     * Position 0 is the avLst element and position 1 the prst attribute, matching
     * AVLIST_AVLST_INDEX and AVLIST_PRST_INDEX.
     */
    private static final NameIndex avLstNames = new NameIndex("avLst", "prst");

    public PresetTextShapeData(XmlReader reader)
    {
        parseElement(reader);
    }

    public abstract static class PresetTextShapeFactory extends Delegate
    {
        public abstract PresetTextShapeData create();
    }

    public abstract static class PresetTextShapeSetter extends Delegate
    {

    }

    /**
     * Creates and stores the guide list handed out by the factory. It throws if one is already
     * present, whether that list came from parsing or from an earlier call.
     */
    private GeomGuideListElement createGuideList()
    {
        if (guideList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");

        this.guideList = new GeomGuideListElement();
        return this.guideList;
    }

    /**
     * Matches the raw attribute name first and falls back to resolveName(reader) for a name that
     * does not match; namespace declarations and other attributes are ignored. The prst text goes
     * through TextWarpConverter.parse into the byte code.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean known;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            known = true;

            switch (avLstNames.indexOf(reader.getName()))
            {
                case AVLIST_PRST_INDEX:
                {
                    this.presetDataByte = TextWarpConverter.parse(reader.getValue());
                    break;
                }
                default:
                {
                    known = false;
                }

                break;
            }

            if (!known)
            {
                switch (avLstNames.indexOf(resolveName(reader)))
                {
                    case AVLIST_PRST_INDEX:
                        this.presetDataByte =
                            TextWarpConverter.parse(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * The cast gives -1 as a Java byte, which is the reset value of the prst code.
     */
    @Override
    protected void resetFields()
    {
        this.presetDataByte = (byte)0xFF;
    }

    public final void setPresetDataByte(byte value)
    {
        this.presetDataByte = value;
    }

    /**
     * Stops at the end tag matching the element's own local name. An avLst child is parsed by the
     * GeomGuideListElement reader constructor and replaces any earlier one, since this path has no
     * check like createGuideList. Other children are skipped whole.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String lastElementName = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed then
        boolean isNextRead = false;
        // The isEOF test ends the loop when a skip() ran to the end of input.
        while ((isNextRead && !reader.isEOF()) || reader.read())
        {
            isNextRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element start
                {
                    switch (avLstNames.indexOf(reader.getLocalName()))
                    {
                        case AVLIST_AVLST_INDEX:
                            this.guideList = new GeomGuideListElement(reader);
                            break;
                        default:
                            isNextRead = true;
                            reader.skip();
                            break;
                    }

                    break;
                }
                case 15: // element end
                {
                    if (StringUtil.areEqual(reader.getLocalName(), lastElementName))
                        return;
                    break;
                }
            }
        }
    }

    /**
     * Always writes prst by formatting the stored byte back through TextWarpConverter. The guide
     * list follows under the name avLst with the a prefix, whatever prefix this element uses, and
     * is left out when null.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter relationshipWriter, String localName)
    {
        relationshipWriter.writeStartElement(prefix, localName, null);

        relationshipWriter.writeUriAttribute("prst", TextWarpConverter.format(this.presetDataByte));


        if (guideList != null)
        {
            guideList.writeContent("a", relationshipWriter, "avLst");
        }


        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {

    }

    /**
     * The factory's create call goes to createGuideList, so adding a list through it keeps the
     * one-list rule.
     */
    @Override
    protected void initDelegates()
    {
        guideListFactory = new GeomGuideListElement.GuideListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData" +
                    ".AddAvLstInternal()";
            }

            @Override
            public GeomGuideListElement create()
            {
                return PresetTextShapeData.this.createGuideList();
            }
        };

        guideListSetter = new GeomGuideListElement.GuideListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData" +
                    ".SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                    ".a_CT_GeomGuideListElementData)";
            }

        };
    }

    private static final int AVLIST_AVLST_INDEX = 0;
    private static final int AVLIST_PRST_INDEX = 1;

    public final GeomGuideListElement.GuideListFactory getGuideListFactory()
    {
        return this.guideListFactory;
    }

    public final byte getPresetDataByte()
    {
        return this.presetDataByte;
    }

    public final GeomGuideListElement getGuideList()
    {
        return this.guideList;
    }

    /**
     * Byte code of the prst value as produced by TextWarpConverter.parse.
     */
    private byte presetDataByte;
    private GeomGuideListElement.GuideListFactory guideListFactory;
    private GeomGuideListElement guideList;
    private GeomGuideListElement.GuideListDelegate guideListSetter;

    /**
     * The owner's hook for this element (GuideListFactory).
     */
    public abstract static class GuideListFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract PresetTextShapeData create();
    }

    /**
     * The owner's hook for this element (GuideListSetter).
     */
    public abstract static class GuideListSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
}
