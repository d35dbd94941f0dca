/*
 * Holds a preset geometry: an integer preset that is read from and written as the prst attribute,
 * plus an optional GeomGuideListElement child written as avLst. parseContent reads the attribute,
 * builds the avLst child from the reader and skips any other child. writeContent emits prst and
 * then avLst if one is held. addAvList, reached through the factory built in initDelegates,
 * creates the list on demand and refuses a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresetGeometry3 extends ElementBase {
    
    private static final com.aspose.slides.internal.util.NameIndex presetTokens = new com.aspose.slides.internal.util.NameIndex("avLst", "prst");
    
    /**
     * Preset value as an int, converted through PresetShapeConverter. resetFields does not touch
     * it, so it holds Java's default 0 until it is parsed or set.
     */
    private int value;
    private GeomGuideListElement.GuideListFactory avListFactory;
    /**
     * Null until an avLst child is parsed or created, and writeContent omits avLst while it is
     * null.
     */
    private GeomGuideListElement avList;
    private GeomGuideListElement.GuideListDelegate avListSetter;
    
    public PresetGeometry3()
    {
        init();
    }
    
    public PresetGeometry3(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Creates and stores a new empty guide list, throwing if one already exists, so this path
     * allows only one avLst.
     */
    private GeomGuideListElement addAvList()
    {
        if (this.avList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
        }
        return this.avList = new GeomGuideListElement();
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (!"xmlns".equals(reader.getPrefix()))
            {
                boolean parsed = false;
                // Index 1 is prst. Index 0, avLst, is an element name and does not match an
                // attribute here. The raw name is tried first, with resolveName as the fallback.
                if (presetTokens.indexOf(reader.getName()) == 1)
                {
                    parsed = true;
                    value = PresetShapeConverter.parse(reader.getValue());
                }
                
                if (!parsed && presetTokens.indexOf(resolveName(reader)) == 1)
                {
                    value = PresetShapeConverter.parse(reader.getValue());
                }
            }
        }
        reader.moveToElement();
    }
    
    /**
     * Left empty, so neither value nor avList is cleared here.
     */
    @Override
    protected void resetFields()
    {
    }
    
    public final void setValue(int value)
    {
        this.value = value;
    }
    
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        
        if (reader.isEmptyElement()) { return; }
        // set after a skip, which already moved the reader to the next node
        boolean canRead = false;
        while ((canRead && !reader.isEof()) ||
               reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) { return; }
            
            switch (reader.getNodeType())
            {
                case    1:  canRead = false; break;
                default:    canRead = false; continue;
            }
            
            switch (presetTokens.indexOf(reader.getLocalName()))
            {
                case  0: // avLst
                    // The child is assigned directly rather than through addAvList, so a later
                    // avLst child replaces an earlier one instead of throwing.
                    this.avList = new GeomGuideListElement(reader);
                    break;
                
                // Any other child is skipped, and canRead keeps the next pass from calling read.
                default: canRead = true; reader.skip(); continue;
            }
            canRead = false;
        }
    }
    
    /**
     * The namespace argument is null when the writer already maps "a" to the DrawingML namespace;
     * otherwise the URI is passed so the element carries it. prst is always written, even when
     * value is still 0.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        writer.writeUriAttribute("prst", PresetShapeConverter.format(this.value));
        
        if (this.avList != null) { this.avList.writeContent("a", writer, "avLst"); }
        
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    /**
     * Builds avListFactory, whose create calls addAvList on this instance, and avListSetter, which
     * only supplies an identifier string.
     */
    @Override
    protected void initDelegates()
    {
        avListFactory = new GeomGuideListElement.GuideListFactory()
        {
            @Override
            public GeomGuideListElement create()
            {
                return addAvList();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.AddAvLstInternal()";
            }
        };
        avListSetter = new GeomGuideListElement.GuideListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
            }
        };
    }
    
    public final GeomGuideListElement.GuideListFactory getAvListFactory() {
        return avListFactory;
    }
    
    public final int getValue() {
        return value;
    }
    
    public final GeomGuideListElement getAvList() {
        return avList;
    }
}
