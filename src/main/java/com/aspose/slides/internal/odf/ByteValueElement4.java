/*
 * Holds one byte that is read from and written to an XML element's "val" attribute. Parsing reads
 * the attributes first, then skips every child element until the element's own closing node is
 * reached. Writing emits one element that carries only that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValueElement4 extends ElementBase {
    @Override
    protected void onConstructed(){
    }

    public abstract static class ByteValueElementFactory extends Delegate {
        public abstract ByteValueElement4 create();
    }

    public abstract static class ByteValueElementSetter extends Delegate {
    }

    /**
     * Attribute name table built in the static block. Index 0 is "val", the only index that either
     * switch in readAttributes acts on.
     */
    private static final NameIndex names;

    private byte value;

    public ByteValueElement4() {
        init();
    }

    public ByteValueElement4(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Walks every attribute of the current element and ignores those with the xmlns prefix. A
     * "val" match on the qualified name is taken first; only when that fails is the name passed
     * through resolveName and matched again.
     */
    private void readAttributes(XmlReader xmlReader) {
        boolean matched;
        while(xmlReader.moveToNextAttribute()) {
            if("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            matched = false;
            switch(names.indexOf(xmlReader.getName())) {
                case 0: {
                    value = NameValidator.toByte(xmlReader.getValue());
                    matched = true;
                    break;
                }
            }
            if(matched) {
                continue;
            }
            switch(names.indexOf(resolveName(xmlReader))) {
                case 0: {
                    value = NameValidator.toByte(xmlReader.getValue());
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check in parseContent asks about the element itself and not an attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if(xmlReader.isEmptyElement()) {
            return;
        }
        // hasNext: a skip already moved the reader to the next node, so no read is needed
        boolean hasNext = false;
        while((hasNext && !xmlReader.isEof()) || xmlReader.read()) {
            switch(xmlReader.getNodeType()) {
                case 1: {
                    String childName = xmlReader.getLocalName();
                    // The name table has no child entries, so this switch never matches, and every
                    // child element is skipped whole whatever its name.
                    switch(names.indexOf(childName)) {
                    }
                    xmlReader.skip();
                    hasNext = true;
                    break;
                }
                case 15: {
                    // Stops only on a kind-15 node whose local name equals the name captured on
                    // entry. Other kind-15 nodes just continue the loop with a fresh read.
                    if(StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                        return;
                    }
                    hasNext = false;
                    break;
                }
                default: {
                    hasNext = false;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Always writes the attribute, even when value was never set or parsed and still holds a
        // byte field's default of zero.
        writer.writeUriAttribute("val", NameValidator.toString(value));
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    public final byte getValue() {
        return value;
    }

    static {
        names = new NameIndex("val");
    }
}
