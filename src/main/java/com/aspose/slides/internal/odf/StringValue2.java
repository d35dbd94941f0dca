/*
 * Holds a single string point: an idx attribute kept as an unsigned 32-bit number, and a text
 * value. Parsing reads idx in readAttributes, then takes the text from the node just after the
 * start tag. writeContent writes idx and the text back inside one element. The nested delegate
 * types let a level create points on demand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValue2 extends ElementBase {
    
    /**
     * Position 0 (idx) is matched against attribute names only.
     */
    private static final com.aspose.slides.internal.util.NameIndex
    	attributeNames = new com.aspose.slides.internal.util.NameIndex("idx");
    private long index;
    private String value;
    
    public StringValue2() {
        init();
    }
    
    public StringValue2(XmlReader reader) {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean parsed = false;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    parsed = true;
                    // The mask keeps the low 32 bits, so index lies in 0..4294967295.
                    index =
                      com.aspose.slides.ms.System.Xml.NameValidator.
                          parseUInt32(
                              reader.
                                  getValue())
                          &
                          4294967295L;
                    break;
                }
            // Fallback match under the name resolveName returns.
            if (!parsed)
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        index =
                          com.aspose.slides.ms.System.Xml.NameValidator.
                              parseUInt32(
                                  reader.
                                      getValue())
                              &
                              4294967295L;
                        break;
                    }
        }
        // Returns to the element so the isEmptyElement check below refers to it, not to an
        // attribute.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields() { }
    
    public final void setIndex(long value) { index = value; }
    
    @Override
    protected void parseContent(XmlReader reader) {
        reader.getLocalName();
        readAttributes(reader);
        // A self-closing element leaves value as it was, which is null on a new instance.
        if (reader.isEmptyElement())
            return;
        // Reads exactly one node past the start tag and takes its value as the text. The reader is
        // left on that node, not on the end tag.
        reader.read();
        value = reader.getValue();
    }
    
    public final void setValue(String value) { this.value = value; }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        writer.writeUriAttribute("idx",
                                    com.aspose.slides.ms.System.Xml.NameValidator.
                                        formatUInt32(
                                            index));
        // The text goes after the idx attribute, since attributes must come before element
        // content.
        writer.writeString(value);
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() { }
    
    public final long getIndex() { return index; }
    
    public final String getValue() { return value; }
    
    /**
     * Callback type whose invoke creates and returns a StringValue2. StringLevel's pt delegate
     * implements it by calling addPoint.
     */
    public abstract static class AddValueDelegate extends Delegate {
        
        public abstract StringValue2 invoke();
        
    }
    
    public abstract static class AppendValueDelegate extends Delegate {  }
    
}
