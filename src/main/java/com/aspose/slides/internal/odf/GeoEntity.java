/*
 * Reads and writes a geographic entity element described by a name, an identifier and a location
 * type, all held as attributes. parseContent collects the attributes through the name table and
 * converts the type with LocationType, then skips any child elements until the element's end tag.
 * writeContent writes the three attributes in the order name, id, type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoEntity extends ElementBase {
    /**
     * Index 0 is entityName, 1 is entityId and 2 is entityType, and the case labels in
     * parseAttributes follow this table rather than the order in which the fields are declared.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private String entityName;
    private int entityType;
    private String entityId;

    public GeoEntity() {
        init();
    }

    public GeoEntity(XmlReader xReader) {
        parseElement(xReader);
    }

    /**
     * Name and id are stored exactly as read. Namespace declarations and unrecognised attribute
     * names leave the fields unchanged.
     */
    private void parseAttributes(XmlReader xReader) {
        while (xReader.moveToNextAttribute()) {
            if ("xmlns".equals(xReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(xReader.getName())) {
                case 0: {
                    entityName = xReader.getValue();
                    break;
                }
                case 1: {
                    entityId = xReader.getValue();
                    break;
                }
                case 2: {
                    entityType = LocationType.parseLocationType(xReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                // retry with the name resolved by the base class
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(xReader))) {
                    case 0: {
                        entityName = xReader.getValue();
                        break;
                    }
                    case 1: {
                        entityId = xReader.getValue();
                        break;
                    }
                    case 2: {
                        entityType = LocationType.parseLocationType(xReader.getValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returning to the element node lets parseContent check isEmptyElement and go on reading
        // from the element rather than from its last attribute.
        xReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the type is reset here; entityName and entityId keep whatever they held, which is
        // null on a new instance.
        entityType = 0;
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseAttributes(xReader);
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
        // No read() follows a skip unless the reader is at EOF, so the node that skip() landed on
        // is examined instead of being passed over.
        while (skipped && !xReader.isEof() || xReader.read()) {
            skipped = false;
            switch (xReader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(xReader.getLocalName(), currentElName)) {
                        return;
                    }
                    break;
                }
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(xReader.getLocalName())) {
                        default: {
                            break;
                        }
                    }
                    // Every child element is skipped whole, whatever its name, because the lookup
                    // above has no matching case.
                    xReader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Name and id are passed exactly as stored, which is null if the parsed element lacked
        // those attributes.
        writer.writeAttribute("entityName", entityName);
        writer.writeAttribute("entityId", entityId);
        writer.writeAttribute("entityType", LocationType.formatLocationType(entityType));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("entityName", "entityId", "entityType");
    }

    public static abstract class SetEntityDelegate extends Delegate {
    }

    public static abstract class AddEntityDelegate extends Delegate {
    }
}
