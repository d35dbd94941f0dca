/*
 * Models an XML element that holds one byte in its "val" attribute, with a default of 10. Parsing
 * reads val through NameValidator.parseByte and skips every child element. Writing emits the
 * element and leaves val out when it equals the default, so an element still at its default is
 * written as an empty tag. resetFields sets the default, readAttributes overwrites it from the
 * reader, and writeContent writes it back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ByteValueElement extends ElementBase 
{
    /**
     * Lookup that holds only "val"; an indexOf result of 0 is how a name is recognised as val.
     */
    private static final NameIndex valAttr;
    private byte value;
    public ByteValueElement() { init(); }
    
    public static abstract class ValueFactory extends Delegate
    {
        public abstract ByteValueElement create();
    }
    
    /**
     * Fills the element from the reader's current element through parseElement, not from defaults
     * passed in.
     */
    public ByteValueElement(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    /**
     * Visits each attribute and ignores those with the xmlns prefix. The raw qualified name is
     * tried first, and the name from resolveName is tried only when that fails, so either spelling
     * can set value. A later val attribute overwrites an earlier one.
     */
    private void readAttributes(XmlReader xmlReader) 
    {
        while (xmlReader.moveToNextAttribute()) 
        {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean valid = true;
            if (ByteValueElement.valAttr.indexOf(xmlReader.getName()) != 0) 
            {
                valid = false;
            }
            else 
            {
                value = NameValidator.parseByte(xmlReader.getValue());
            }
            if (!valid && ByteValueElement.valAttr.indexOf(this.resolveName(xmlReader)) == 0) 
            {
                value = NameValidator.parseByte(xmlReader.getValue());
            }
        }
        // Moves back from the last attribute to the element so that the caller's isEmptyElement
        // and read calls act on the element itself.
        xmlReader.moveToElement();
    }
    
    @Override
    protected void resetFields() 
    {
        // writeContent compares against the same 10 to decide whether to omit val, so the two
        // numbers must change together.
        value = 10;
    }
    
    public final void setValue(byte value) 
    {
        this.value = value;
    }
    
    @Override
    protected void parseContent(XmlReader reader) 
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no content and no end tag, so reading on would run into the
        // parent's nodes.
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        // Example for <x><a/><b/></x>: read lands on a, skip moves to b, and readNext is false.
        // The next pass does not read, so b is handled and skipped to </x>. The loop then stops on
        // the end tag named x.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            ByteValueElement.valAttr.indexOf(reader.getLocalName());
            reader.skip();
            readNext = false;
        }
    }
    
    @Override
    public void writeContent(String emitterName, OoxmlRelationshipWriter context, String name) 
    {
        context.writeStartElement(emitterName, name, null);
        // Masks to the unsigned byte before the comparison: a stored -10 gives 246 and is written,
        // while only a stored 10 is left out.
        if ((value & 0xFF) != 10) 
        {
            context.writeUriAttribute("val", NameValidator.formatByte(value));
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
    
    public final byte getValue() { return value; }
    
    public static abstract class ValueBase extends Delegate
    {
    }
    
    static 
    {
        valAttr = new NameIndex("val");
    }
}
