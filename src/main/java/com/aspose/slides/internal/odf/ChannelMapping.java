/*
 * Describes a channel mapping with an optional xml:id, an invertible flag and a nested mapping
 * child held as TraceMapping. Parsing reads the attributes, replaces the mapping with one built
 * from a mapping child and skips all other children. writeContent writes xml:id when set,
 * invertible only when true, and then the mapping in every case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChannelMapping extends ElementBase {
    /**
     * Index 0 names the child element; indexes 1 and 2 are the attributes read in readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("mapping", "xml:id", "invertible");

    public abstract static class ChannelMappingFactory extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class ChannelMappingSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(ChannelMapping channelMapping);
    }

    private String xmlId;
    private TraceMapping mapping;
    private boolean invertible;

    public ChannelMapping() {
        init();
    }

    public ChannelMapping(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean shouldSkip = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 1: {
                    xmlId = reader.getAttributeValue();
                    break;
                }
                case 2: {
                    // parseBoolean turns the attribute text into the flag; the resolveName branch
                    // below does the same conversion.
                    invertible = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                default:
                    shouldSkip = false;
                    break;
            }

            if (!shouldSkip) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 1: {
                        xmlId = reader.getAttributeValue();
                        break;
                    }
                    case 2: {
                        invertible = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // false is the default, which writeContent leaves out.
        invertible = false;
    }

    @Override
    protected void onConstructed() {
        // Gives mapping a default TraceMapping, because writeContent calls mapping.writeContent
        // without a null check.
        mapping = new TraceMapping();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nodeElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    // A mapping child replaces the default. continue keeps it from reaching
                    // skipElement.
                    mapping = new TraceMapping(reader);
                    continue;
                }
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

        if (this.xmlId != null) {
            writer.writeUriAttribute("xml:id", xmlId);
        }

        // Only true passes this test, so the attribute is written as "1". A false flag writes no
        // attribute at all.
        if (this.invertible != false) {
            writer.writeUriAttribute("invertible", invertible ? "1" : "0");
        }

        // Written last and unconditionally, so mapping must be non-null at this point.
        mapping.writeContent("inkml", writer, "mapping");
        writer.writeEndElement();
    }
}
