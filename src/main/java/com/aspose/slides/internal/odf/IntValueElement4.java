/*
 * Holds one integer that is read from and written to the "val" attribute of an XML element,
 * converting between the attribute text and the integer with LegendPositionConverter in both
 * directions. Parsing reads the attributes first and then skips every child element. Writing emits
 * the element and adds "val" only when the value differs from the default, which is converted from
 * the text "r".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement4 extends ElementBase {
    /**
     * Converted once, when the class loads; resetFields assigns it and writeContent compares
     * against it to decide whether "val" is written.
     */
    public static final int defaultValue = LegendPositionConverter.fromXmlValue("r");
    private int value;
    public IntValueElement4() {init();}
    
    public IntValueElement4(XmlReader reader) {parseElement(reader);}
    public abstract static class IntValueElementFactory extends Delegate {
        public abstract IntValueElement4 create();
    }
    
    public abstract static class IntValueElementSetterBase extends Delegate {
    }
    
    private static final NameIndex valNames = new NameIndex("val");
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeLocalName()))
                continue;
            
            boolean valMark = false;
            // valNames holds only "val", so a zero index means this attribute is "val"; the
            // converted text overwrites value, and a later duplicate would win.
            if (valNames.indexOf(reader.getAttributeName()) == 0) {
                value = LegendPositionConverter.fromXmlValue(reader.getAttributeValue());
                valMark = true;
            }
            
            // fall back to the resolved name when the plain one did not match
            if (!valMark) {
                // Checks the attribute a second time under the name given by resolveName, but only
                // when the plain name did not match.
                if (valNames.indexOf(resolveName(reader)) == 0) {
                    value = LegendPositionConverter.fromXmlValue(reader.getAttributeValue());
                }
            }
        }
        // Returns the reader from the last attribute to the element, so parseContent's
        // isEmptyElement and end-tag checks apply to the element itself.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields() {
        value = defaultValue;
    }
    
    @Override
    protected void onConstructed() {
    }
    
    public final void setValue(int value) {
        this.value = value;
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getElementName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean moved = false;
        while (moved && !reader.isEndElement() || reader.readNextNode()) {
            // only a skip() leaves the reader already on the next node
            moved = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getElementName(),
                elementName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            
            // The switch has only a default branch, so every child element, including one named
            // "val", is skipped together with its subtree.
            switch (valNames.indexOf(reader.getElementName())) {
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // When the value equals defaultValue, the element is written with no attributes at all.
        if (value != defaultValue)
            writer.writeUriAttribute("val", LegendPositionConverter.toXmlValue(value));
        writer.writeEndElement();
    }
    
    @Override
    protected void initDelegates() {
    }
    
    public final int getValue() {return value;}
}
