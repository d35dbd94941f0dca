/*
 * Reads and writes a container element holding an optional unsigned count attribute and an ordered
 * list of tablePart children. parseContent gets count from readAttributes and builds a
 * TablePartElement for each tablePart child, whose constructor parses that child. Any other child
 * is skipped until the closing node. writeContent writes count only when it is set, then each
 * stored part under the ssml prefix. The add delegate built in initDelegates lets outside code
 * append an empty TablePartElement to the same list that parsing fills and getTableParts returns.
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

/// <summary>
/// Table Parts. 
/// </summary>
public class TablePartsElement extends ElementBase
{
    /**
     * Index 0, tablePart, is matched against child element names in parseContent. Index 1, count,
     * is matched against attribute names in readAttributes. An attribute named tablePart is found
     * but ignored.
     */
    private static final NameIndex tablePartAttributes = new NameIndex("tablePart","count");
    
    // Unsigned 32-bit value; 0xFFFFFFFF means the attribute is not set.
    private long count;
    
    /**
     * The list holds the parts in document order, followed by those added through addTablePart;
     * writeContent emits them in that order.
     */
    private List<TablePartElement> tableParts;
    private TablePartElement.AddDelegate addDelegate;
    private TablePartElement.AppendDelegate appendDelegate;
    
    public TablePartsElement()
    {
        
        init();
    }
    
    public TablePartsElement(XmlReader source)
    {
        parseElement(source);
    }
        
    /**
     * Only count is stored. It is matched first by raw qualified name and then by the name from
     * resolveName, and a repeated count attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader source)
    {
        while(source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) {
                continue;
            }
            boolean processed = false;

            switch (tablePartAttributes.indexOf(source.getName()))
            {
            case 1:
                // The mask keeps only the low 32 bits, so count always lies between 0 and
                // 4294967295, whatever the width of the value toUInt32 returns.
                count = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                processed = true;
                break;
            default:
                break;
            }

            if (!processed)
            {
                switch (tablePartAttributes.indexOf(resolveName(source)))
                {
                    case 1:
                        count = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        source.moveToElement();
        
    }
    
    

    /**
     * The new element is appended before it is returned, so the caller edits an element that is
     * already in the list. The add delegate's create reaches this method.
     */
    private TablePartElement addTablePart() {
        TablePartElement elem =  new TablePartElement();
        tableParts.addItem(elem);
        return elem;
    }
    
    @Override
    protected void resetFields()
    {
        // Each call replaces the list, which drops any parts collected so far, and puts count back
        // to the value writeContent leaves out.
        count = 0xFFFFFFFFL;
        tableParts = new List<TablePartElement>();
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
        while (true) {
            // When needsRead() returns false the reader already stands on the next node.
            if(!firstTime && !source.needsRead() || source.read()) {
                firstTime = true;
                switch (source.getNodeType())
                {
                    case 1: {
                        switch (tablePartAttributes.indexOf(source.getLocalName()))
                        {
                            case 0:
                            {
                                // The child's constructor parses the tablePart element. firstTime
                                // stays true, so the next pass calls read again.
                                final TablePartElement tablePart = new TablePartElement(source);
                                tableParts.addItem(tablePart);
                                break;
                            }                          
                            default:
                            {
                                // Any other child element is skipped whole. Clearing firstTime
                                // lets the next pass use the node that skip left the reader on.
                                source.skip();
                                firstTime = false;
                                break;
                            }
                        }
                        break;
                        
                    }
                    case 15:
                    {                        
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

        // A parsed count of 4294967295 equals the unset marker, so it is dropped on output. The
        // stored count is written, not the list size: count 2 with three parts gives count="2"
        // followed by three tablePart elements.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("count", NameValidator.formatUInt32(count));
        }

        
        // The finally block disposes the enumerator only when it implements IDisposable, and it
        // does so even when writing a part throws.
        List.Enumerator<TablePartElement> enumerator = tableParts.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "tablePart");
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
        // create appends to this instance's list, so each delegate stays bound to the element
        // whose initDelegates built it.
        addDelegate = new TablePartElement.AddDelegate() {
            @Override
            public TablePartElement create() {
                return TablePartsElement.this.addTablePart();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartsElementData.AddTablePartInternal()";
            }
        }; 
        
        // Only an id is supplied, because the append delegate type declares no method of its own.
        appendDelegate = new TablePartElement.AppendDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartsElementData.AppendTablePartInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartElementData)";
            }
        };
    }
    
    public abstract static class AddDelegate extends Delegate
    {
        /**
         * This factory yields a whole TablePartsElement, while the nested AddDelegate of
         * TablePartElement yields a single part.
         */
        public abstract TablePartsElement create();
    }
    
    public abstract static class AppendDelegate extends Delegate
    {
    }
    
    public final TablePartElement.AddDelegate getAddDelegate()
    {
        return addDelegate;
    }

    public final TablePartElement[] getTableParts()
    {
        // Returns the parts in list order as an array; an empty list gives an empty array.
        return tableParts.toArray(new TablePartElement[] {} );
    }
}
