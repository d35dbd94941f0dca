/*
 * Keeps a list of unsigned 32-bit values held as long, and maps it to and from a wrapper element
 * whose children are idx elements carrying a val attribute. Parsing turns each idx child into one
 * value, addValue appends values directly, and writeContent emits one cx:idx element per value in
 * list order. The list is created in resetFields and shared by all these paths. getValues hands it
 * out as a long array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LongList extends ElementBase {
    
    /**
     * Despite the field name, this index is matched against child element names; position 0 is
     * idx.
     */
    private static final com.aspose.slides.internal.util.NameIndex
    	attributeNames = new com.aspose.slides.internal.util.NameIndex("idx");
    private List<Long> values;
    
    public LongList() {
        init();
    }
    
    public LongList(XmlReader reader) {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader) {}
    
    @Override
    protected void resetFields() {
        values = new List<Long>();
    }
    
    /**
     * Appends in list order. Unlike parsed values, the argument is not masked to 32 bits.
     */
    public final void addValue(long item) { values.addItem((Long) item); }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Node type 1 starts an element, 15 ends one; after a skip the reader
        // already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement
                   || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            boolean parsed = false;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    parsed = true;
                    {
                        // Whatever parseUInt32 returns, the mask keeps only its low 32 bits, so
                        // the stored value lies in 0..4294967295. For example, a result whose
                        // 32-bit pattern is all ones is stored as 4294967295.
                        long item =
                          com.aspose.slides.ms.System.Xml.NameValidator.
                              parseUInt32(
                                  reader.
                                      getAttribute(
                                          "val"))
                              &
                              4294967295L;
                        values.addItem((Long) item);
                    }
                    break;
                }
            // Children other than idx are skipped with their subtrees and add nothing to the list.
            if (!parsed) {
                reader.skip();
                skipped = true;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        // The wrapper takes the given prefix, but each child always uses prefix cx and carries its
        // value in the val attribute.
        writer.writeStartElement(prefix, elementName, null);
        for (long value : values) {
            writer.writeStartElement("cx", "idx", null);
            writer.writeUriAttribute("val",
                                        com.aspose.slides.ms.System.Xml.NameValidator.
                                            formatUInt32(
                                                value));
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() { }
    
    public final long[] getValues() {
        return com.aspose.slides.internal.markup.ExceptionHandler.toLongArray(values);
    }
    
    public abstract static class AddListDelegate extends Delegate { }
    
    /**
     * Callback type; subclasses implement invoke to receive a LongList.
     */
    public abstract static class SetListDelegate extends Delegate {
        
        public abstract void invoke(LongList list);
        
    }
    
}
