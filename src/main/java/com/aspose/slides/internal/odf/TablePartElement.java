/*
 * Reads and writes a table-part reference element whose only data is its r:id value. parseContent
 * calls readAttributes to fill relId, then skips every child until the end node that carries the
 * root's name. writeContent writes the element with that r:id and declares the r prefix first when
 * the writer has none bound to the relationships namespace. setRelId and getRelId work on the same
 * field that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Table Part.
/// </summary>
public class TablePartElement extends ElementBase
{
    /**
     * A single-entry lookup, so indexOf returns 0 only for r:id. parseContent also looks up child
     * names in it, but no case there handles a match.
     */
    private static final NameIndex relIdAttribute = new NameIndex("r:id");
    
    private String relId;
    
    public TablePartElement()
    {
        init();
    }
    
    public TablePartElement(XmlReader source)
    {
        parseElement(source);
    }

    
    /**
     * The raw qualified name is tried first. When it does not match, the name from resolveName is
     * tried, so an attribute written under another prefix can still fill relId. Attributes with
     * the xmlns prefix are ignored.
     */
    private void readAttributes(XmlReader source)
    {
        while(source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) {
                continue;
            }

            boolean processed = false;

            switch (relIdAttribute.indexOf(source.getName()))
            {
            case 0:
                relId = source.getValue();
                processed = true;

                break;
            default:
                break;
            }

            if (!processed && (relIdAttribute.indexOf(resolveName(source))) == 0)
            {
                relId = source.getValue();
            }
        }

        // This returns the reader from the last attribute to the element, so isEmptyElement and
        // read in parseContent start from the element itself.
        source.moveToElement();
    }
    @Override
    protected void resetFields()
    {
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
        // Each pass either reuses the node the reader already stands on after a skip or reads a
        // new one. A failed read means the input has ended, and the method returns.
        while (true) 
        {
            // When needsRead() returns false the reader already stands on the next node.
            if(!firstTime && !source.needsRead() || source.read()) {
                firstTime = true;
                switch((source.getNodeType())) 
                {
                    case 1:
                    {
                        final int index = relIdAttribute.indexOf(source.getLocalName());
                        switch (index)
                        {
                            
                            default:
                            {
                                // No case matches, so every child element is skipped whole.
                                // Clearing firstTime makes the next pass test needsRead instead of
                                // reading past the node that skip already moved to.
                                source.skip();
                                firstTime = false;
                                break;
                            }
                        }
                        break;
                        
                    }
                    case 15:
                    {                        
                        // Only a type-15 node whose local name equals the root's ends parsing.
                        // Other node types, and such nodes with other names, fall through, and the
                        // loop reads on.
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
    
    public final void setRelId(String value)
    {
        relId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Declare namespace when it is not defined.
        final String ns = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        // The prefix is declared only when the writer has none for the namespace, so the r:id
        // written below is always bound. No second declaration is added when an outer element
        // already made one.
        if (writer.lookupPrefix(ns) == null) 
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, ns);
        }

        writer.writeUriAttribute("r:id", relId);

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
        public abstract TablePartElement create();
    }

    public abstract static class AppendDelegate extends Delegate
    {
    }
    
    public final String getRelId()
    {
        return relId;
    }
}
