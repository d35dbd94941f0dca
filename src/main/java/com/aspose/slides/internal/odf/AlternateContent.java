/*
 * Holds one control description for a preferred VML form (the choice) and one for a plain form
 * (the fallback), and reads and writes them as markup-compatibility content. Parsing sends an
 * element whose prefix is v to the choice slot when the known namespaces include the VML URI, and
 * sends every other element to the fallback slot. Writing wraps both slots in mc:AlternateContent
 * when a choice exists, and otherwise emits the fallback without a wrapper. The add methods, and
 * the creator delegates that call them, fill each slot at most once, while parsing assigns the
 * slots directly.
 */
package com.aspose.slides.internal.odf;

public class AlternateContent extends ElementBase
{
    /**
     * Delegate type whose get supplies an AlternateContent instance.
     */
    public abstract static class AdderDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract AlternateContent get();
    }
    
    public abstract static class SetterDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * These public hooks stay null until initDelegates assigns them. Each creator calls the
     * matching add method, so a second create on the same slot throws. The two setter delegates
     * only report an identifier string.
     */
    public ControlElementData.ControlElementCreator addFallbackDelegate;
    public ControlElementData.ControlElementCreator addChoiceDelegate;
    public ControlElementData.ControlElementSetter setFallbackDelegate;
    public ControlElementData.ControlElementSetter setChoiceDelegate;

    private ControlElementData fallback;
    private ControlElementData choice;
    
    /**
     * Both slots start null, so writeContent emits nothing until a slot is filled.
     */
    AlternateContent()
    {
        init();
    }
    
    AlternateContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    private ControlElementData addChoice()
    {
        // Keeps the single-choice rule: a second call throws instead of replacing the object
        // already stored.
        if (choice != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <control> element can be added.");
        return choice = new ControlElementData();
    }
    
    private ControlElementData addFallback()
    {
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <control> element can be added.");
        return fallback = new ControlElementData();
    }
    
    @Override
    protected void resetFields()
    {
    }
    
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each call replaces the slot it picks, so a repeated element overwrites the earlier one
        // rather than throwing as the add methods do.
        if (com.aspose.slides.internal.markup.OoxmlNamespaces.knownNamespaces.contains("urn:schemas-microsoft-com:vml") && "v".equals(reader.getPrefix()))
        {
            choice = new ControlElementData(reader);
        }
        else
        {
            fallback = new ControlElementData(reader);
        }
    }
    
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        // With a choice present, the output is mc:AlternateContent holding mc:Choice, then
        // mc:Fallback if a fallback exists. With only a fallback, the control is written with the
        // caller's prefix and no wrapper. With neither slot set, nothing is written.
        if (choice != null)
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (choice != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                // The choice declares the v prefix itself and names it in Requires, so a consumer
                // without VML support takes the fallback branch. The choice's control is always
                // written with prefix p.
                writer.writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
                writer.writeUriAttribute("Requires", "v");
                choice.writeContent("p", writer, "control");
                writer.writeEndElement();
            }
            if (fallback != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                // The fallback keeps the caller's prefix, and both children are written under the
                // name control whatever localName was passed in.
                fallback.writeContent(prefix, writer, "control");
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        else
        {
            if (fallback != null)
                fallback.writeContent(prefix, writer, "control");
        }
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        addFallbackDelegate = new ControlElementData.ControlElementCreator()
        {
            @Override
            public ControlElementData create()
            {
                return addFallback();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddFallbackInternal()";
            }
        };
        setFallbackDelegate = new ControlElementData.ControlElementSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
        addChoiceDelegate = new ControlElementData.ControlElementCreator()
        {

            @Override
            public ControlElementData create()
            {
                return addChoice();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddChoice_vInternal()";
            }
        };
        setChoiceDelegate = new ControlElementData.ControlElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
    }
    
    public final ControlElementData getFallback()
    {
        return fallback;
    }
    
    public final ControlElementData getChoice()
    {
        return choice;
    }
}
