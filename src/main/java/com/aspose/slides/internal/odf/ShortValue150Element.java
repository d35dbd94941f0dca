/*
 * Models an element whose "val" attribute is an unsigned 16-bit number read by
 * NameValidator.parseUShort, with a default of 150. Parsing sets the value from val and skips all
 * child elements. Writing leaves val out when the low 16 bits equal 150, so an element at its
 * default is written as an empty tag. The value is stored in an int, so setValue can take numbers
 * outside the 16-bit range.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShortValue150Element extends ElementBase 
{
    /**
     * Lookup that holds only "val"; an indexOf result of 0 identifies the attribute.
     */
    private static final NameIndex valAttr;
    private int value;
    public ShortValue150Element() { init(); }
    
    public static abstract class ValueFactory extends Delegate
    {
        public abstract ShortValue150Element create();
    }
    
    public ShortValue150Element(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    /**
     * Ignores xmlns-prefixed attributes and tries the raw qualified name first, then the name from
     * resolveName, so either form of val is parsed. A later val attribute overwrites an earlier
     * one.
     */
    private void readAttributes(XmlReader xmlReader) 
    {
        while (xmlReader.moveToNextAttribute()) 
        {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean valid = true;
            if (ShortValue150Element.valAttr.indexOf(xmlReader.getName()) != 0) 
            {
                valid = false;
            }
            else 
            {
                value = NameValidator.parseUShort(xmlReader.getValue());
            }
            if (!valid && ShortValue150Element.valAttr.indexOf(this.resolveName(xmlReader)) == 0) 
            {
                value = NameValidator.parseUShort(xmlReader.getValue());
            }
        }
        xmlReader.moveToElement();
    }
    
    @Override
    protected void resetFields() 
    {
        // writeContent compares against the same 150, so both numbers must change together.
        value = 150;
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
        // A self-closing element has no children and no end tag, so the method returns before the
        // child loop.
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        // Trace for <x><a/></x>: read lands on a, skip moves to </x> and clears readNext. The next
        // pass skips read, sees the end tag named x and stops.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            ShortValue150Element.valAttr.indexOf(reader.getLocalName());
            reader.skip();
            readNext = false;
        }
    }
    
    @Override
    public void writeContent(String emitterName, OoxmlRelationshipWriter context, String name) 
    {
        context.writeStartElement(emitterName, name, null);
        // Only the low 16 bits are compared: 65686 & 0xFFFF is 150, so that value is left out like
        // 150 itself, while 151 is written.
        if ((0xFFFF & value) != 150) 
        {
            context.writeUriAttribute("val", NameValidator.formatUShort(value));
        }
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
