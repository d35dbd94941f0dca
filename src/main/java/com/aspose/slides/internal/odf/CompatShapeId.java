/*
 * Holds one string, the spid attribute of an element written in the "com" compatibility namespace.
 * Reading keeps that attribute and skips every child element; writing emits an empty element that
 * carries only spid.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CompatShapeId extends ElementBase {
    private static final NameIndex spidLookup = new NameIndex("spid");

    public CompatShapeId() {
        this.init();
    }

    public CompatShapeId(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Passes over namespace declarations and keeps the value of an attribute named spid, matched
     * by raw name or else by resolved name. The value is stored as text without conversion, and
     * the reader ends on the element so parseContent can test isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean attributeRead = false;

            if (spidLookup.indexOf(reader.getName()) == 0) {
                attributeRead = true;
                shapeId = reader.getValue();
            }

            if (!attributeRead && spidLookup.indexOf(this.resolveName(reader)) == 0) {
                shapeId = reader.getValue();
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields(){
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String parentTag = reader.getLocalName();

        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed then.
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), parentTag))
                return;
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            spidLookup.indexOf(reader.getLocalName());
            // No child element is kept; each one is skipped with its whole subtree.
            reader.skip();
            skipped = true;
        }
    }

    /**
     * Null until it is set or read from an spid attribute; resetFields leaves it unchanged.
     */
    private String shapeId;

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    @Override
    public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("com", elementName, "http://schemas.openxmlformats.org/drawingml/2006/compatibility");
        
        // Written on every call, without the presence check that ChartStyleData applies to its id.
        writer.writeUriAttribute("spid", shapeId);
        
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }


    /**
     * Callback type whose create() returns a CompatShapeId; subclasses supply the instance.
     */
    public abstract static class CompatShapeIdFactory extends Delegate {
        public abstract CompatShapeId create();    
    };


    public final String getShapeId() {
        return this.shapeId;
    }
}
