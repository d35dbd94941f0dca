/*
 * Models a geo data entity query as two attributes: an entity type, converted to and from its text
 * form by LocationType, and an entity id kept as text. readAttributes stores both values.
 * parseContent then skips every child element, so only the attributes survive a read followed by a
 * write. writeContent writes both attributes and closes the element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

///
/// cx_CT_GeoDataEntityQueryElementData.
///
public class GeoDataEntityElement extends ElementBase {
    /**
     * Attribute names: entityType is index 0 and entityId is index 1.
     */
    private static final NameIndex attributeNames =
            new NameIndex("entityType", "entityId");

    /**
     * Integer code returned by LocationType.parseLocationType; it is 0 after resetFields until an
     * entityType attribute is read.
     */
    private int entityType;
    private String entityId;

    public GeoDataEntityElement() { init(); }
    public GeoDataEntityElement(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of CT_GeoDataEntityQueryElementData from the current element of the specified reader.
    ///
    private void readAttributes(XmlReader reader) {
        // Visits each attribute, skipping xmlns namespace declarations, which hold no data.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean read = false;
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    String stringValue = reader.getAttributeValue();
                    // The text is turned into a code by LocationType; writeContent reverses this
                    // with formatLocationType.
                    entityType = LocationType.parseLocationType(stringValue);
                    read = true;
                    break;
                case 1:
                    entityId = reader.getAttributeValue();
                    read = true;
                    break;
            }
            // When the local name matched neither attribute, the name from resolveName is tried; a
            // name that still has no match is ignored.
            if (!read) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        String stringValue = reader.getAttributeValue();
                        entityType = LocationType.parseLocationType(stringValue);
                        break;
                    case 1:
                        entityId = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Moves back from the last attribute so the following isEmptyElement and getName calls
        // read the element.
        reader.moveToElement();
        return;
    }

    @Override
    protected void resetFields() {
        // The type code starts at 0; entityId keeps whatever value the field already has.
        entityType = 0;
        return;
    }

    ///
    /// Reads all the members of CT_GeoDataEntityQueryElementData from the current element of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        String parentName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean consumed = false;
        // Runs only for a non-empty element and loops until the end tag named like the start tag.
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Every child element is skipped whether or not its name is in the index, so this
                // element keeps no child content; this lookup uses the qualified name from
                // getName.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0:
                    case 1:
                        reader.skip();
                        consumed = true;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.equals(reader.getName(), parentName)) {
                    return;
                }
                consumed = false;
            } else {
                consumed = false;
            }
        }
        return;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The stored code is turned back into text by LocationType.formatLocationType before it is
        // written.
        writer.writeUriAttribute("entityType", LocationType.formatLocationType(entityType));
        writer.writeUriAttribute("entityId", entityId);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Empty Delegate subtypes; GeoDataEntityQueryData declares its entity query delegate fields
     * with these types.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
