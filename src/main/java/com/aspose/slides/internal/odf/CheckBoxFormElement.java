/*
 * Reads and writes a check-box form element that may hold a size, a default state and a checked
 * state. The size comes in one of two forms: a numeric size or an automatic-size flag.
 * parseContent walks the children once, keeps each recognised one in its field and skips any other
 * child with its content. writeContent emits the start tag, then size, default and checked in that
 * fixed order, then the end tag. The handler fields built in initDelegates each report a fixed
 * identifier string, and the size factory also routes creation through createSize.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CheckBoxFormElement extends ElementBase
{
    /**
     * Holds either the size or the sizeAuto child, never both. The node's own name, looked up in
     * attributeNames, tells writeContent which value type is inside and so which cast to use.
     */
    private AnimationChildNode size;
    private EnumValueElement.RemoveHandler defaultAdder;
    private EnumValueElement.AddHandler defaultSetter;
    private EnumValueElement defaultValue;
    private AnimationChildNode.NamedValueFactory sizeFactory;
    private EnumValueElement.RemoveHandler checkedAdder;
    private EnumValueElement.AddHandler checkedSetter;
    private EnumValueElement checkedValue;
    /**
     * Maps the four child names to positions 0 to 3 in list order. createSize, parseContent and
     * writeContent all switch on these positions, so reordering the list changes which branch each
     * name takes.
     */
    private static final NameIndex attributeNames;
    
    
    public CheckBoxFormElement()
    {
        init();
    }
    
    
    public CheckBoxFormElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    
    /**
     * Builds an empty size node for the given name and stores it in size. A second call throws
     * once size is set, so the two forms can't both be created. For example,
     * createSize("sizeAuto") wraps a new EnumValueElement under that name, while "default",
     * "checked" or an unknown name reaches the default branch and throws.
     */
    private AnimationChildNode createSize(String name)
    {
        if (size != null)
        {
            throw new Exception("Size already is initialized.");
        }
        
        switch (attributeNames.indexOf(name))
        {
            case 0:
                size = new AnimationChildNode("size", new LongValueElement());
                break;
            case 1:
                size = new AnimationChildNode("sizeAuto", new EnumValueElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        
        return size;
    }
    
    
    private void parseAttributes(XmlReader xmlReader)
    {
    }
    
    
    @Override
    protected void resetFields()
    {
    }
    
    
    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // The qualified name is kept so the loop can recognise the end tag that closes this
        // element.
        String name = xmlReader.getName();
        boolean skip = false;
        
        parseAttributes(xmlReader);
        
        // A self-closing element has no children, so the child loop must not run.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        
        while ((skip && !xmlReader.isEndOfElement()) || xmlReader.read())
        {
            skip = false;
            
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) &&
                    StringExtensions.equals(xmlReader.getName(), name))
            {
                break;
            }
            
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            
            // Children are matched by local name, so their prefix does not matter. A later size or
            // sizeAuto child replaces an earlier one because both write the same field, and a
            // repeated default or checked child likewise keeps only the last.
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    size = new AnimationChildNode("size", new LongValueElement(xmlReader));
                    break;
                
                case 1:
                    size = new AnimationChildNode("sizeAuto", new EnumValueElement(xmlReader));
                    break;
                
                case 2:
                    defaultValue = new EnumValueElement(xmlReader);
                    break;
                
                case 3:
                    checkedValue = new EnumValueElement(xmlReader);
                    break;
                
                default:
                    xmlReader.skip();
                    // skip() already moved to the next node, so don't read again
                    skip = true;
                    break;
            }
        }
    }
    
    
    @Override
    public void writeContent(String tagPrefix, OoxmlRelationshipWriter writer, String localName)
    {
        // Size is written under its stored name, so a parsed sizeAuto goes back out as sizeAuto
        // with its enum value.
        writer.writeStartElement(tagPrefix, localName, null);
        if (size != null)
        {
            switch (attributeNames.indexOf(size.getName()))
            {
                case 0:
                    ((LongValueElement) size.getValue()).writeContent("w", writer, size.getName());
                    break;
                
                case 1:
                    ((EnumValueElement) size.getValue()).writeContent("w", writer, size.getName());
                    break;
            }
        }
        
        // A missing default or checked child is left out of the output rather than written empty.
        if (defaultValue != null)
        {
            defaultValue.writeContent("w", writer, "default");
        }
        
        if (checkedValue != null)
        {
            checkedValue.writeContent("w", writer, "checked");
        }
        
        writer.writeEndElement();
    }
    
    
    @Override
    protected void onConstructed()
    {
    }
    
    
    /**
     * Apart from sizeFactory, the handlers here only report an identifier string. sizeFactory's
     * create goes to createSize and so carries its single-use rule.
     */
    @Override
    protected void initDelegates()
    {
        
        sizeFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createSize(name);
            }
    
    
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddSizeInternal(System.String)";
            }
        };
        
        defaultAdder = new EnumValueElement.RemoveHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddDefaultInternal()";
            }
        };
        defaultSetter = new EnumValueElement.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
        checkedAdder = new EnumValueElement.RemoveHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddCheckedInternal()";
            }
        };
        checkedSetter = new EnumValueElement.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetCheckedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
    }
    
    static
    {
        attributeNames = new NameIndex("size", "sizeAuto", "default", "checked");
    }
}
