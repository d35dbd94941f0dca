/*
 * Reads and writes a reference to a geographic entity, given by its location type and identifier
 * attributes. parseContent reads those two attributes, ignoring namespace declarations, and skips
 * any child elements. writeContent writes the type and then the id, turning the stored integer
 * back into a type name through LocationType. GeoDataPointToEntityQuery builds one of these for
 * its geoDataPointToEntityQuery child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoEntityReference extends ElementBase {
    /**
     * Index 0 is entityType and index 1 is entityId, and the case labels in parseAttributes depend
     * on these positions.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private int entityType;
    private String entityId;

    public GeoEntityReference() {
        init();
    }

    public GeoEntityReference(XmlReader xReader) {
        parseElement(xReader);
    }

    private void parseAttributes(XmlReader xReader) {
        while (xReader.moveToNextAttribute()) {
            // The reader reports namespace declarations as attributes, but they carry no data for
            // this element.
            if ("xmlns".equals(xReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(xReader.getName())) {
                case 0: {
                    // An unrecognised type name is stored as 0, the same value resetFields leaves
                    // when the attribute is absent.
                    entityType = LocationType.parseLocationType(xReader.getValue());
                    break;
                }
                case 1: {
                    entityId = xReader.getValue();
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
                        entityType = LocationType.parseLocationType(xReader.getValue());
                        break;
                    }
                    case 1: {
                        entityId = xReader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        xReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // entityId is not reset here; it stays null on a new instance until an entityId attribute
        // is read.
        entityType = 0;
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseAttributes(xReader);
        // An empty element has no end tag to wait for, so parsing ends once the attributes are
        // read.
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
        while (skipped && !xReader.isEof() || xReader.read()) {
            skipped = false;
            switch (xReader.getNodeType()) {
                case 15: {
                    // A matching local name marks this element's own end tag. Parsing returns with
                    // the reader on that tag, so the caller's next read() moves past it.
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
                    // Any child element is passed over together with its whole subtree, and
                    // nothing from it is stored.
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
        writer.writeAttribute("entityType", LocationType.formatLocationType(entityType));
        writer.writeAttribute("entityId", entityId);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("entityType", "entityId");
    }

    public static abstract class SetGeoEntityDelegate extends Delegate {
    }

    public static abstract class AddGeoEntityDelegate extends Delegate {
    }
}
