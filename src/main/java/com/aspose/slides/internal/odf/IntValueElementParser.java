/*
 * Holds a single int taken from a "val" attribute, reads it from an XmlReader and writes it back.
 * readAttributes converts the attribute text with CrossBetweenMapper.parseCrossBetween, and
 * writeContent converts the int back with formatCrossBetween. Every child element is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import javax.xml.XMLConstants;

/// <remarks>
/// Element handler for elements with an integer <c>val</c> attribute.
/// </remarks>
public class IntValueElementParser extends ElementBase {
    /// <remarks>
    /// Delegate for setting elements.
    /// </remarks>
    public abstract static class SetterDelegate extends Delegate {
    }

    /// <remarks>
    /// Delegate for adding elements.
    /// </remarks>
    public abstract static class AdderDelegate extends Delegate {
        public abstract IntValueElementParser create();
    }

    private static final NameIndex valNames = new NameIndex("val");

    /**
     * Assigned from the val attribute, from setValue, or to -1 by resetFields.
     */
    private int value;

    public IntValueElementParser() {
        init();
    }

    public IntValueElementParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        // -1 is the value kept after a reset when no val attribute is read.
        value = -1;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skipped child the reader already stands on the next node.
        boolean advanced = false;
        while ((advanced && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            advanced = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            String name = reader.getLocalName();
            // The switch has only a default branch, so every child element is skipped. Only the
            // val attribute carries data.
            switch (valNames.indexOf(name)) {
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        // Visits every attribute of the element, one by one.
        while (reader.moveToNextAttribute()) {
            // Attributes whose prefix equals XMLConstants.XMLNS_ATTRIBUTE ("xmlns") count as
            // handled and are ignored.
            boolean handled = XMLConstants.XMLNS_ATTRIBUTE.equals(reader.getPrefix());
            if (!handled) {
                String name = reader.getName();
                // This matches the qualified name, so only an unprefixed "val" reaches case 0.
                switch (valNames.indexOf(name)) {
                    case 0:
                        handled = true;
                        value =
                            CrossBetweenMapper.parseCrossBetween(reader.getValue());
                        break;
                }
            }
            // This fallback runs only when the qualified name is neither "val" nor xmlns-prefixed.
            // It checks the name from resolveName instead.
            if (!handled && valNames.indexOf(resolveName(reader)) == 0) {
                value =
                    CrossBetweenMapper.parseCrossBetween(reader.getValue());
            }
        }
        // Returns the reader from the last attribute to the element, so parseContent's
        // isEmptyElement check and its loop start from the element itself.
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // val is always written, including when value is still -1. How -1 is formatted is decided
        // by formatCrossBetween.
        writer.writeAttributeString("val", CrossBetweenMapper.formatCrossBetween(value));
        writer.writeEndElement();
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
