/*
 * Holds a preset name and two flip flags read from the "prst", "invX" and "invY" attributes.
 * parseContent reads the attributes and then skips child elements up to the matching end tag.
 * writeContent writes prst only when the preset is not null and writes each flag only when it is
 * true, so false flags never appear in the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresetGeometry extends ElementBase {
    public PresetGeometry() {
        init();
    }

    public PresetGeometry(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * "prst" is index 0, "invX" is index 1 and "invY" is index 2.
     */
    private static final NameIndex attributeNames = new NameIndex("prst", "invX", "invY");
    /**
     * Stays null when no prst attribute is read and setPreset is not called; writeContent then
     * leaves prst out.
     */
    private String preset;
    private boolean invertY;
    private boolean invertX;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) continue;
            boolean handled = false;
            switch (attributeNames.getIndex(reader.getAttributeLocalName())) {
            case 0:
                handled = true;
                // The preset is kept as raw attribute text with no conversion.
                preset = reader.getAttributeValue();
                break;
            case 1:
                handled = true;
                // NameValidator.parseBoolean turns the attribute text into the flag.
                invertX = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            case 2:
                handled = true;
                invertY = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            }
            if (!handled) {
                // The same three names are tried again on the name from resolveName when the local
                // name did not match.
                switch (attributeNames.getIndex(resolveName(reader))) {
                case 0:
                    preset = reader.getAttributeValue();
                    break;
                case 1:
                    invertX = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 2:
                    invertY = NameValidator.parseBoolean(reader.getAttributeValue());
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Both flags start as false, which matches their being absent from the output.
        invertX = false;
        invertY = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // read() advances on the first pass and after continue outer; after skip() it is only
            // called at end of input. The loop ends on read failure or at the end tag with the
            // saved name.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // The only branch is default, so every child element is skipped.
                switch (attributeNames.getIndex(reader.getName())) {
                default: {
                    reader.skip();
                }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String localName) {
        String prefix = namespacePrefix;
        String uri = null;
        writer.writeStartElement(prefix, localName, uri);
        if (preset != null) {
            writer.writeUriAttribute("prst", getPreset());
        }
        // Inside each guard the flag is true, so the attribute is always written as "1".
        if (isInvertX()) {
            writer.writeUriAttribute("invX", isInvertX() ? "1" : "0");
        }
        if (invertY) {
            writer.writeUriAttribute("invY", invertY ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public final void setPreset(String value) {
        preset = value;
    }

    public final void setInvertX(boolean value) {
        invertX = value;
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public final String getPreset() {
        return preset;
    }

    public final boolean isInvertX() {
        return invertX;
    }

}
