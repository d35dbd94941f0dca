package com.aspose.slides.internal.odf;

/**
 * An OLE object of a graphic frame (p:oleObj) as mc:AlternateContent: a VML choice and a fallback,
 * both OleObject. Read or written bare when only the fallback is there.
 */
public class OleObjData extends ElementBase
{
    public abstract static class OleObjDataFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract OleObjData create();
    }

    /**
     * Assigned in initDelegates; both create through the add methods.
     */
    public OleObject.OleChoiceFactory choiceFactory;
    public OleObject.OleChoiceFactory fallbackFactory;

    private OleObject fallback;
    private OleObject choice;

    OleObjData()
    {
        init();
    }

    OleObjData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * At most one choice may be added, and a second call throws.
     */
    private OleObject addChoice()
    {
        if (choice != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
        return choice = new OleObject();
    }

    /**
     * At most one fallback may be added, and a second call throws.
     */
    private OleObject addFallback()
    {
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
        return fallback = new OleObject();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // As for the other VML alternatives: the element is the choice only when its prefix is
        // "v" and the VML namespace is known; anything else is the fallback.
        if (com.aspose.slides.internal.markup.OoxmlNamespaces.knownNamespaces.contains("urn:schemas-microsoft-com:vml") && "v".equals(reader.getPrefix()))
        {
            choice = new OleObject(reader);
        }
        else
        {
            fallback = new OleObject(reader);
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        // With a choice the two are wrapped in mc:AlternateContent, the choice requiring v; a lone
        // fallback is written bare.
        if (choice != null)
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            writer.writeStartElement("mc", "Choice", null);
            writer.writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
            writer.writeUriAttribute("Requires", "v");
            choice.writeContent(prefix, writer, localName);
            writer.writeEndElement();
            if (fallback != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                fallback.writeContent(prefix, writer, localName);
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        else if (fallback != null)
        {
            fallback.writeContent(prefix, writer, localName);
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        choiceFactory = new OleObject.OleChoiceFactory()
        {
            @Override
            public OleObject create()
            {
                return addChoice();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddChoice_vInternal()";
            }
        };
        fallbackFactory = new OleObject.OleChoiceFactory()
        {
            @Override
            public OleObject create()
            {
                return addFallback();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddFallbackInternal()";
            }
        };
    }

    public final OleObject getFallback()
    {
        return fallback;
    }

    public final OleObject getChoice()
    {
        return choice;
    }
}
