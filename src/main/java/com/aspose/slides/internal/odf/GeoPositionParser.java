/*
 * Reads and writes three float values, lat, lon and rev, held as attributes of one element; no
 * child content is kept. readAttributes divides each integer attribute by 60000. writeContent
 * multiplies by 60000 and rounds half-even, so a value survives a round trip when it is a whole
 * number of 1/60000 steps. resetFields sets all three to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoPositionParser extends com.aspose.slides.internal.odf.ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex ATTR_NAMES = new com.aspose.slides
            .internal.util.NameIndex("lat", "lon", "rev");

    public abstract static class GeoPositionSetter extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class GeoPositionBuilder extends com.aspose.slides.ms.System.Delegate {
        public abstract GeoPositionParser build();
    }

    private float latitude;

    public final float getLatitude() {
        return latitude;
    }

    private float longitude;

    public final float getLongitude() {
        return longitude;
    }

    private float revolution;

    public final float getRevolution() {
        return revolution;
    }

    public GeoPositionParser() {
        init();
    }

    public GeoPositionParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is matched first by its raw name, then by resolveName when that misses.
     * Namespace declarations are skipped and unknown names are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            switch (ATTR_NAMES.indexOf(reader.getName())) {
                case 0:
                    // Example: lat="2700000" gives 2700000 / 60000 = 45.0. The int is cast to
                    // float before dividing, so "30000" gives 0.5 instead of the 0 that integer
                    // division would give.
                    this.latitude = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                case 1:
                    this.longitude = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                case 2:
                    this.revolution = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                default:
                    isRead = false;
                    break;
            }

            if (isRead)
                continue;

            switch (ATTR_NAMES.indexOf(resolveName(reader))) {
                case 0:
                    this.latitude = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                case 1:
                    this.longitude = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                case 2:
                    this.revolution = (float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000;
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Once reset, a value whose attribute is absent stays NaN, because readAttributes assigns
        // only the names it finds.
        latitude = Float.NaN;
        longitude = Float.NaN;
        revolution = Float.NaN;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean isRead = false;

        // skip() already moved to the next node; read again only if that hit the end
        while (isRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), rootName)) {
                break;
            }

            isRead = false;

            if (reader.getNodeType() == XmlNodeKind.Element) {
                isRead = true;
                // The switch has only a default branch, so every child element is skipped and
                // nothing from the element body is kept.
                switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        isRead = false;
                        break;
                }

                if (!isRead) {
                    // skip() moves past the child and its subtree; isRead then keeps the loop test
                    // from reading past the node skip() stopped on.
                    reader.skip();
                    isRead = true;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String rootName) {
        // No namespace is passed for the element.
        writer.writeStartElement(prefix, rootName, null);

        // Reverses the parse: 45.0 × 60000 = 2700000, rounded half-even to a whole number before
        // formatting. All three attributes are written on every call.
        writer.writeUriAttribute("lat", com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.internal.runtime.TypeHelper
                .changeType(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.latitude * 60000), 14)));

        writer.writeUriAttribute("lon", com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.internal.runtime.TypeHelper
                .changeType(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.longitude * 60000), 14)));

        writer.writeUriAttribute("rev", com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.internal.runtime.TypeHelper
                .changeType(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.revolution * 60000), 14)));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    public final void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public final void setRevolution(float revolution) {
        this.revolution = revolution;
    }

    @Override
    protected void initDelegates() {
    }
}
