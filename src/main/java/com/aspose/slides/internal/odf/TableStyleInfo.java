/*
 * Reads and writes the table style settings element: an optional name and four optional show flags
 * for first column, last column, row stripes and column stripes. Each flag is a three-state byte,
 * so an absent attribute stays absent on output. resetFields marks all four flags unset,
 * readAttributes fills them through parseBoolean, and writeContent writes only those not at the
 * unset value. The public setters change a flag directly, including back to unset. Child elements
 * carry no data and are skipped during parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Table Style. 
public class TableStyleInfo extends ElementBase
{
    /**
     * Indexes 0 to 4 line up with name and the four flags. The same lookup on child names in
     * parseContent has no case, so every child is skipped.
     */
    private static final NameIndex attributeNames = new NameIndex("name","showFirstColumn","showLastColumn","showRowStripes","showColumnStripes");
    private String name;
    // Tri-state flags: -1 means not set, 1 means true.
    private byte showFirstColumn; 
    private byte showLastColumn; 
    private byte showRowStripes; 
    private byte showColumnStripes; 

    
    public TableStyleInfo()
    {
        init();
    }
    
    public TableStyleInfo(XmlReader source)
    {
        parseElement(source);
    }
    
    
    /**
     * Each attribute is matched by raw qualified name first, then by the name from resolveName.
     * Attributes with the xmlns prefix are ignored, and a repeated attribute overwrites the
     * earlier value.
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
                name = source.getValue();
                processed = true;
                break;
            case 1:
                // parseBoolean yields the three-state byte that writeContent tests against -1 and
                // 1.
                showFirstColumn = parseBoolean(source.getValue());
                processed = true;
                break;
            case 2:
                showLastColumn = parseBoolean(source.getValue());
                processed = true;
                break;
            case 3:
                showRowStripes = parseBoolean(source.getValue());
                processed = true;
                break;
            case 4:
                showColumnStripes = parseBoolean(source.getValue());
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
                        name = source.getValue();
                        break;
                    case 1:
                        showFirstColumn = parseBoolean(source.getValue());
                        break;
                    case 2:
                        showLastColumn = parseBoolean(source.getValue());
                        break;
                    case 3:
                        showRowStripes = parseBoolean(source.getValue());
                        break;
                    case 4:
                        showColumnStripes = parseBoolean(source.getValue());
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
        // name is left untouched here; on a new object it is null, which writeContent treats as
        // absent.
        showFirstColumn = -1;
        showLastColumn = -1;
        showRowStripes = -1;
        showColumnStripes = -1;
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
            if (!firstTime && !source.needsRead() || source.read())
            {
                firstTime = true;
                switch ((source.getNodeType()))
                {
                    case 1:
                    {
                        switch (attributeNames.indexOf(source.getLocalName()))
                        {
                            default:
                            {
                                // No case matches, so every child is skipped. Clearing firstTime
                                // lets the next pass use the node that skip already moved to.
                                source.skip();
                                firstTime = false;
                                break;
                            }
                        }

                        break;
                    }
                    case 15:
                    {
                        // Only the type-15 node with the root's local name ends the loop.
                        if (StringSwitchMap.areEqual(source.getLocalName(), rootName))
                        {
                            return;
                        }

                        break;
                    }
                    default:
                        break;
                }
            }
            else
            {
                return;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        // start element
        writer.writeStartElement(prefix, localName, null);

        // optional attribute
        if (name != null)
        {
            // Only null suppresses the attribute; any other string is written as it is.
            writer.writeUriAttribute("name", name);
        }

        // optional attribute
        if (showFirstColumn != -1)
        {
            // Any value other than -1 is written, and only 1 gives "1". After
            // setShowFirstColumn((byte) 0), or any other byte such as 2, the attribute is written
            // as "0".
            writer.writeUriAttribute("showFirstColumn", showFirstColumn == 1 ? "1" : "0");
        }

        // optional attribute
        if (showLastColumn != -1)
        {
            // Same three-way rule: -1 writes nothing, 1 writes "1", and any other byte writes "0".
            writer.writeUriAttribute("showLastColumn", showLastColumn == 1 ? "1" : "0");
        }

        // optional attribute
        if (showRowStripes != -1)
        {
            // Same rule for row stripes.
            writer.writeUriAttribute("showRowStripes", showRowStripes == 1 ? "1" : "0");
        }

        // optional attribute
        if (showColumnStripes != -1)
        {
            // Same rule for column stripes.
            writer.writeUriAttribute("showColumnStripes", showColumnStripes == 1 ? "1" : "0");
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
    
    
    public abstract static class ApplyDelegate extends Delegate
    {
        /**
         * The implementation receives the TableStyleInfo as its argument; nothing here builds or
         * stores one.
         */
        public abstract void apply(TableStyleInfo child);
    }

    /**
     * Any byte is accepted. -1 removes the attribute from the next write, 1 writes "1", and any
     * other value writes "0"; the other three setters follow the same rule.
     */
    public final void setShowFirstColumn(byte value)
    {
        showFirstColumn = value;
    }

    public final void setShowLastColumn(byte value)
    {
        showLastColumn = value;
    }

    public final void setShowRowStripes(byte value)
    {
        showRowStripes = value;
    }
    
    public final void setShowColumnStripes(byte value)
    {
        showColumnStripes = value;
    }
}
