/*
 * Reads and writes one table style entry carrying a type, a size and a dxfId. readAttributes turns
 * the type name into an int through TableStyleElementType.fromName and reads size and dxfId as
 * unsigned 32-bit numbers; writeContent turns the int back into a name with toName. Child elements
 * are never kept: parseContent skips each one until the end node named like the root. Values equal
 * to the resetFields defaults, size 1 and the unset dxfId, are left out on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

///<summary>
///Table style element.
///</summary>
public class TableStyleElement extends ElementBase
{
    /**
     * Indexes 0 to 2 match attribute names. parseContent looks up child names in the same index,
     * but no case handles a match.
     */
    private static final NameIndex attributeNames = new NameIndex("type","size","dxfId");
    
    /**
     * An int code made by TableStyleElementType.fromName and turned back into text by toName;
     * resetFields sets it to 0.
     */
    private int type;
    // Unsigned 32-bit value; 0xFFFFFFFF means the attribute is not set.
    private long dxfId;
    /**
     * Also an unsigned 32-bit value held in a long. Its default is 1 rather than an unset marker,
     * so a size of 1 is never written.
     */
    private long size;
    
    public TableStyleElement()
    {
        init();
    }
    
    public TableStyleElement(XmlReader source)
    {
        parseElement(source);
    }

    /**
     * Each attribute is matched by raw qualified name first, then by the name from resolveName. A
     * repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader source)
    {
        while(source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) {
                continue;
            }

            boolean processed = false;

            switch (attributeNames.indexOf(source.getName()))
            {
                case 0:
                    type = TableStyleElementType.fromName(source.getValue());
                    processed = true;
                    break;
                case 1:
                    // The mask keeps the low 32 bits, so size and dxfId stay between 0 and
                    // 4294967295.
                    size = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                    processed = true;
                    break;
                case 2:
                    dxfId = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                    processed = true;
                    break;
                default: 
                    break;
            }

            if (!processed)
            {
                switch (attributeNames.indexOf(resolveName(source)))
                {
                    case 0:
                        type = TableStyleElementType.fromName(source.getValue());
                        break;
                    case 1:
                        size = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        dxfId = NameValidator.toUInt32(source.getValue()) & 0xFFFFFFFFL;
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
        // These defaults are the values writeContent leaves out, so an element read without size
        // or dxfId is written back without them.
        type = 0; 
        size = 1L;
        dxfId = 0xFFFFFFFFL;
        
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
                    case 1: 
                    {
                        switch (attributeNames.indexOf(source.getLocalName()))
                        {
                            default:
                            {
                                // Every child element is skipped whole. Clearing firstTime lets
                                // the next pass use the node that skip left the reader on.
                                source.skip();
                                firstTime = false;
                                break;
                            }
                        }
                        break;
                        
                    }
                    case 15:
                    {                        
                        // Parsing stops at the type-15 node that carries the root's local name.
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
        writer.writeUriAttribute("type", TableStyleElementType.toName(type));

        // optional attribute
        // set default value: 1
        if ((size & 0xFFFFFFFFL) != 1L)
        {
            // A size of 1 is omitted; a size of 3 is written as "3" by formatUInt32.
            writer.writeUriAttribute("size", NameValidator.formatUInt32(size));
        }

        // optional attribute
        // set default value: 4294967295
        if ((dxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            // Only 4294967295 counts as unset, so a dxfId of 0 is written, and an explicit dxfId
            // of 4294967295 is left out.
            writer.writeUriAttribute("dxfId", NameValidator.formatUInt32(dxfId));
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
    }
    
    public abstract static class AddDelegate extends Delegate
    {
    }
    
    public abstract static class AppendDelegate extends Delegate
    {
    }
    
}
