/*
 * Reads and writes one geographic data point element that carries an entity type, a latitude and a
 * longitude as attributes. parseContent first takes the attributes by their positions in
 * ATTRIBUTE_NAMES and turns the type string into an integer through LocationType. It then skips
 * every child element, whatever its name, until it reaches the element's own end tag. writeContent
 * always emits all three attributes, mapping the integer type back to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataPoint extends ElementBase {
    /**
     * Positions matter: 0 is entityType, 1 is latitude and 2 is longitude, and the case labels in
     * parseAttributes depend on this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private int entityType;
    private double longitude;
    private double latitude;

    public GeoDataPoint() {
        init();
    }

    public GeoDataPoint(XmlReader xReader) {
        parseElement(xReader);
    }

    /**
     * Visits every attribute of the current element and stores the three known ones; unrecognised
     * names leave the fields unchanged. The final moveToElement puts the reader back on the
     * element, so parseContent tests isEmptyElement on the element itself and not on its last
     * attribute.
     */
    private void parseAttributes(XmlReader xReader) {
        while (xReader.moveToNextAttribute()) {
            if ("xmlns".equals(xReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(xReader.getName())) {
                case 0: {
                    // A type name that is not in LocationType's table becomes 0, the same value
                    // resetFields uses.
                    entityType = LocationType.parseLocationType(xReader.getValue());
                    break;
                }
                case 1: {
                    latitude = parseDouble(xReader.getValue());
                    break;
                }
                case 2: {
                    longitude = parseDouble(xReader.getValue());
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
                        latitude = parseDouble(xReader.getValue());
                        break;
                    }
                    case 2: {
                        longitude = parseDouble(xReader.getValue());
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
        // Type 0 is the fallback, and both coordinates start as NaN, so a missing coordinate
        // attribute never reads as 0.0; writeContent passes NaN to formatDouble unchanged.
        entityType = 0;
        latitude = Double.NaN;
        longitude = Double.NaN;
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
        // When the previous node was skipped, read() is not called unless the reader is at EOF;
        // otherwise read() advances one node, and the loop ends when it returns false.
        while (skipped && !xReader.isEof() || xReader.read()) {
            skipped = false;
            switch (xReader.getNodeType()) {
                // 15 is the end-element node type. Only an end tag whose local name equals this
                // element's ends parsing, and the reader is left on that tag.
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
        writer.writeAttribute("latitude", NameValidator.formatDouble(latitude));
        writer.writeAttribute("longitude", NameValidator.formatDouble(longitude));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("entityType", "latitude", "longitude");
    }

    public static abstract class SetGeoDataPointDelegate extends Delegate {
    }

    public static abstract class AddGeoDataPointDelegate extends Delegate {
    }
}
