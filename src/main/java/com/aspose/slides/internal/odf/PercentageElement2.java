/*
 * Models an element whose "val" attribute is converted to and from an int by ErrorValueTypeEnum,
 * with the default taken from parsing "percentage". Parsing sets the value from val and skips all
 * child elements, and writing always emits val. The static block fills percentageDefault once, and
 * resetFields copies it into each new instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PercentageElement2 extends ElementBase 
{
    /**
     * Public so other code can compare with the default; it is computed once, in the static block,
     * by ErrorValueTypeEnum.parse.
     */
    public static final int percentageDefault;
    private static final NameIndex valAttr;
    private int value;
    public PercentageElement2() { init(); }
        
    public PercentageElement2(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader xmlReader) 
    {
        while (xmlReader.moveToNextAttribute()) 
        {
            // Unlike its sibling elements, this matches val only through the name from resolveName
            // and never checks the raw qualified name; xmlns-prefixed attributes and all other
            // names are skipped. A repeated val overwrites the earlier one.
            if ("xmlns".equals(xmlReader.getPrefix()) || PercentageElement2.valAttr.indexOf(this.resolveName(xmlReader)) != 0) continue;
            value = ErrorValueTypeEnum.parse(xmlReader.getValue());
        }
        xmlReader.moveToElement();
    }
    
    @Override
    protected void resetFields() 
    {
        value = PercentageElement2.percentageDefault;
    }
    
    public final void setValue(int value) 
    {
        this.value = value;
    }
    
    @Override
    protected void parseContent(XmlReader reader) 
    {
        String name = reader.getLocalName();
        // Attributes must be read before the isEmptyElement check, because readAttributes leaves
        // the reader back on the element that check looks at.
        readAttributes(reader);
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        // Each child element is skipped whole and readNext is cleared so the next node is not read
        // past; the loop ends at the end tag whose local name is this element's.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            PercentageElement2.valAttr.indexOf(reader.getLocalName());
            reader.skip();
            readNext = false;
        }
    }
    
    @Override
    public void writeContent(String emitterName, OoxmlRelationshipWriter context, String name) 
    {
        context.writeStartElement(emitterName, name, null);
        // val is written even when it equals percentageDefault, so output always carries the
        // attribute.
        context.writeUriAttribute("val", ErrorValueTypeEnum.format(value));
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
    
    static 
    {
        // percentageDefault is set before valAttr; neither depends on the other, and both are
        // ready before any instance can call resetFields.
        percentageDefault = ErrorValueTypeEnum.parse("percentage");
        valAttr = new NameIndex("val");
    }
}
