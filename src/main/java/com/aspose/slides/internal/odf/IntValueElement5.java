/*
 * Models an element whose single "val" attribute is converted to and from an int by DirectionEnum.
 * Parsing sets the value from val, with a default of 0, and skips all child elements. Writing
 * always emits val, including when the value is still the default. The classes nested inside are
 * delegate types for creating this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement5 extends ElementBase 
{
    /**
     * Lookup that holds only "val"; an indexOf result of 0 identifies the attribute.
     */
    private static final NameIndex valAttr;
    private int value;
    public IntValueElement5() { init(); }
    
    public static abstract class ValueFactory extends Delegate
    {
        public abstract IntValueElement5 create();
    }
    
    public IntValueElement5(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    /**
     * Ignores xmlns-prefixed attributes and tries the raw qualified name before the name from
     * resolveName, so either form of val is passed to DirectionEnum.parse. A repeated val
     * overwrites the earlier one.
     */
    private void readAttributes(XmlReader xmlReader) 
    {
        while (xmlReader.moveToNextAttribute()) 
        {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean valid = true;
            if (IntValueElement5.valAttr.indexOf(xmlReader.getName()) != 0) 
            {
                valid = false;
            }
            else 
            {
                value = DirectionEnum.parse(xmlReader.getValue());
            }
            if (!valid && IntValueElement5.valAttr.indexOf(this.resolveName(xmlReader)) == 0) 
            {
                value = DirectionEnum.parse(xmlReader.getValue());
            }
        }
        xmlReader.moveToElement();
    }
    
    @Override
    protected void resetFields() 
    {
        // The int 0 is the default here; writeContent does not compare against it, so it is
        // written out like any other value.
        value = 0;
    }
    
    public final void setValue(int value) 
    {
        this.value = value;
    }
    
    @Override
    protected void parseContent(XmlReader reader) 
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no content to read, and reading on would consume the parent's
        // nodes.
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        // No child element is kept: each one is skipped whole, readNext is cleared so the node
        // after it is not lost, and the loop stops at this element's own end tag.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            IntValueElement5.valAttr.indexOf(reader.getLocalName());
            reader.skip();
            readNext = false;
        }
    }
    
    @Override
    public void writeContent(String emitterName, OoxmlRelationshipWriter context, String name) 
    {
        context.writeStartElement(emitterName, name, null);
        // Unlike the defaulted elements, this always writes val, so a value still at 0 still
        // produces an attribute through DirectionEnum.format.
        context.writeUriAttribute("val", DirectionEnum.format(value));
        context.writeEndElement();
    }
    
    @Override
    protected void onConstructed() 
    {
    }
    
    @Override
    protected void initDelegates() 
    {
    }
    
    public final int getValue() { return value; }
    
    public static abstract class ValueBase extends Delegate
    {
    }
    
    static 
    {
        valAttr = new NameIndex("val");
    }
}
