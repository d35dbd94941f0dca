/*
 * Reads and writes a named table style: its name, pivot and table flags, an optional unsigned
 * count, and an ordered list of TableStyleElement children. parseContent fills the fields through
 * readAttributes and hands each tableStyleElement child to a TableStyleElement constructor to
 * parse. Other children are skipped until the closing node. writeContent always writes name,
 * writes each flag only when it is false and count only when it is set, then writes every child
 * under the ssml prefix. resetFields sets the defaults that writeContent leaves out: both flags
 * true and count at the unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Named table style holding a list of table style elements.
public class TableStyle extends ElementBase
{
    /**
     * Index 0 is the child element name matched in parseContent. Indexes 1 to 4 are the attribute
     * names matched in readAttributes, and an attribute called tableStyleElement is ignored.
     */
    private static final NameIndex styleAttributes = new NameIndex("tableStyleElement","name","pivot","table","count");
    
    private String name;
    /**
     * Both flags start as true in resetFields, and only a false value reaches the output.
     */
    private boolean isPivot; 
    private boolean isTable; 
    // Unsigned 32-bit value; 0xFFFFFFFF means the attribute is not set.
    private long count;
    
    
    /**
     * Children in document order; writeContent emits them in the same order.
     */
    private List<TableStyleElement> elements;   
    private TableStyleElement.AddDelegate addDelegate;
    private TableStyleElement.AppendDelegate appendDelegate;

    
    public TableStyle()
    {
        init();
    }
    
    public TableStyle(XmlReader source)
    {
        parseElement(source);
    }

    /**
     * Each recognised attribute sets exactly one field: the raw qualified name is tried first,
     * then the name from resolveName. Booleans go through NameValidator.toBoolean, and a repeated
     * attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader source)
    {
        while(source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) {
                continue;
            }

            boolean processed = false;

            switch (styleAttributes.indexOf(source.getName()))
            {
            case 1:
                name = source.getValue();
                processed = true;
                break;
            case 2:
                isPivot = NameValidator.toBoolean(source.getValue());
                processed = true;
                break;
            case 3:
                isTable = NameValidator.toBoolean(source.getValue());
                processed = true;
                break;
            case 4:
                // The mask keeps the low 32 bits, so count stays between 0 and 4294967295.
                count = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                processed = true;
                break;
            default:
                break;
            }

            if (!processed)
            {
                switch (styleAttributes.indexOf(resolveName(source)))
                {
                    case 1:
                        name = source.getValue();
                        break;
                    case 2:
                        isPivot = NameValidator.toBoolean(source.getValue());
                        break;
                    case 3:
                        isTable = NameValidator.toBoolean(source.getValue());
                        break;
                    case 4:
                        count = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        source.moveToElement();
    }
    
    @Override
    protected void resetFields()
    {
        // name is not assigned here, so it keeps whatever value it had before this call.
        isPivot = true;
        isTable = true;
        count = 0xFFFFFFFFL;
        elements = new List<TableStyleElement>();
    }
    
    @Override
    protected void parseContent(XmlReader source)
    {
        final String rootName = source.getLocalName();
        
        readAttributes(source);
        
        if (source.isEmptyElement()) 
        {
            return;
        }
        
        boolean firstTime = true;
        while (true) 
        {
            // When needsRead() returns false the reader already stands on the next node.
            if(!firstTime && !source.needsRead() || source.read()) {
                firstTime = true;
                switch (source.getNodeType())
                {
                    case 1: {
                        switch (styleAttributes.indexOf(source.getLocalName())) 
                        {
                            case 0:
                            {                                
                                // The child's constructor parses the tableStyleElement. firstTime
                                // stays true, so the next pass calls read.
                                final TableStyleElement elementTemp = new TableStyleElement(source);
                                elements.addItem(elementTemp);
                                break;
                            }
                            default:
                            {
                                // Unknown children are skipped whole. Clearing firstTime makes the
                                // next pass use the node that skip already moved to.
                                source.skip();
                                firstTime = false;
                                break;
                            }
                        }
                        
                        break;
                    }
                    case 15: 
                    {                        
                        // Parsing ends at the type-15 node carrying the root's local name; such
                        // nodes with other names are passed over.
                        if (StringSwitchMap.areEqual(source.getLocalName(), rootName)) {
                            return;
                        }
                        break;
                    }
                    default: break;
                }
            } else {
                return;
            }
        }
    }

    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        // start element
        writer.writeStartElement(prefix, localName, null);

        // required attribute
        writer.writeUriAttribute("name", name);

        // optional attribute
        // set default value: true
        if (!isPivot)
        {
            // Inside this branch isPivot is false, so the text is always 0. A style with pivot
            // false writes pivot="0", and pivot true writes no attribute.
            writer.writeUriAttribute("pivot", isPivot ? "1" : "0");
        }

        // optional attribute
        // set default value: true
        if (!isTable)
        {
            // As with pivot: only table false reaches this line, so the value written is always 0.
            writer.writeUriAttribute("table", isTable ? "1" : "0");
        }

        // optional attribute
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            // A count of 4294967295 matches the unset marker and is not written; any other count,
            // for example 5, is written as "5".
            writer.writeUriAttribute("count", NameValidator.formatUInt32(count));
        }

        
        // The finally block disposes the enumerator only when it implements IDisposable, even when
        // writing an element fails.
        List.Enumerator<TableStyleElement> enumerator = elements.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "tableStyleElement");
            }
        }
        finally
        {
            if (TypeCheck.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        // end element
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // This delegate supplies only an id and no factory method, unlike the add delegate that
        // TablePartsElement builds.
        addDelegate = new TableStyleElement.AddDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData.AddTableStyleElementInternal()";
            }
        }; 
        
        appendDelegate = new TableStyleElement.AppendDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData.AppendTableStyleElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementElementData)";
            }
        }; 
        
    }
    
    /**
     * Both nested delegate types are empty; initDelegates builds TableStyleElement's delegate
     * types instead.
     */
    public abstract static class AddDelegate extends Delegate
    {
    }
    
    public abstract static class AppendDelegate extends Delegate
    {
    }

}
