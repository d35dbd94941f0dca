/*
 * Holds one brush property as three string attributes, name, value and units. They are read from
 * the current element and written back as a single element with no children. Parsing reads the
 * attributes and then skips every child element up to the matching end tag. The fields are also
 * exposed through plain getters and setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BrushPropertyElement extends ElementBase {
    /**
     * Positions 0, 1 and 2 match the cases in readAttributes; child elements are never matched
     * against this table.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("name", "value", "units");

    public abstract static class BrushPropertyFactory extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class BrushPropertySetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(BrushPropertyElement brushPropertyElement);
    }

    private String name;
    private String value;
    private String units;

    public BrushPropertyElement() {
        init();
    }

    public BrushPropertyElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each non-xmlns attribute is matched by local name first and, if that finds nothing, by
     * resolveName. For example, units="mm" gives index 2 and sets units to "mm". Other attributes
     * are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean shouldSkip = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    name = reader.getAttributeValue();
                    break;
                }
                case 1: {
                    value = reader.getAttributeValue();
                    break;
                }
                case 2: {
                    units = reader.getAttributeValue();
                    break;
                }
                default:
                    shouldSkip = false;
                    break;
            }

            if (!shouldSkip) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 0: {
                        name = reader.getAttributeValue();
                        break;
                    }
                    case 1: {
                        value = reader.getAttributeValue();
                        break;
                    }
                    case 2: {
                        units = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }

        // Moves the reader back to the element so parseContent's isEmptyElement check applies to
        // it and not to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Saved before attributes are read, so the end tag of this element can be recognised.
        String nodeElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        // Same end rule as the other elements here: stop at the end tag named like the start tag.
        // After a skip, readNext is called only when wasSkipped() returns true.
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // The switch has no cases, so every child element falls through to skipElement.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            }

            reader.skipElement();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String ns,
                             com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String name) {
        writer.writeStartElement(ns, name, null);

        // name and value are written without a null check, while units is written only when set.
        writer.writeUriAttribute("name", this.name);
        writer.writeUriAttribute("value", value);

        if (this.units != null) {
            writer.writeUriAttribute("units", units);
        }

        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getUnits() {
        return units;
    }

    public final void setUnits(String units) {
        this.units = units;
    }
}
