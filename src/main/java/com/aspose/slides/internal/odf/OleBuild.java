/*
 * Reads and writes an OLE build element that carries only attributes: spid, grpId, uiExpand and
 * bld. Build values are parsed and formatted through AnimationSubtype. resetFields sets uiExpand
 * to false and the build to the "whole" code. writeContent always writes spid and grpId, and
 * writes uiExpand and bld only when they differ from those defaults. Any child elements in the
 * input are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OleBuild extends ElementBase {
    /**
     * AnimationSubtype code for "whole"; a build equal to it is left out on write.
     */
    public static final int defaultBld = AnimationSubtype.parse("whole");
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("spid", "grpId", "uiExpand", "bld");
    private long groupId;
    private String shapeId;
    private boolean uiExpand;
    /**
     * Holds the bld attribute in AnimationSubtype's encoding.
     */
    private int build;

    public OleBuild() {
        init();
    }

    public OleBuild(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            // Set only by a matching case, so any other name falls through to the resolved-name
            // lookup below.
            boolean handled = false;
            switch (OleBuild.attributeNames.indexOf(reader.getName())) {
                case 0:
                    this.shapeId = reader.getValue();
                    handled = true;
                    break;
                case 1:
                    // Read as a signed 32-bit int and masked to its unsigned value, so -2 becomes
                    // 4294967294.
                    this.groupId = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 2:
                    this.uiExpand = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    handled = true;
                    break;
                case 3:
                    this.build = AnimationSubtype.parse(reader.getValue());
                    handled = true;
                    break;
            }

            // Retry with the resolved attribute name
            if (!handled) {
                switch (OleBuild.attributeNames.indexOf(this.resolveName(reader))) {
                    case 0:
                        this.shapeId = reader.getValue();
                        break;
                    case 1:
                        this.groupId = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        this.uiExpand = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 3:
                        this.build = AnimationSubtype.parse(reader.getValue());
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.uiExpand = false;
        this.build = defaultBld;
    }

    /**
     * Takes a code as returned by AnimationSubtype.parse.
     */
    public final void setBuild(int value) {
        this.build = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            OleBuild.attributeNames.indexOf(reader.getLocalName());
            // Every child element is skipped with its subtree, so only the attributes are kept.
            reader.skip();
            skipped = true;
        }
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    @Override
    public void writeContent(String space, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(space, elementName, null);
        // spid and grpId are always written; uiExpand and bld are written only when they are not
        // at their defaults.
        writer.writeUriAttribute("spid", this.shapeId);
        writer.writeUriAttribute("grpId", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(this.groupId));
        if (this.uiExpand) {
            writer.writeUriAttribute("uiExpand", this.uiExpand ? "1" : "0");
        }

        // Example: a build parsed from "whole" equals defaultBld and produces no bld attribute.
        if (this.build != defaultBld) {
            writer.writeUriAttribute("bld", AnimationSubtype.format(this.build));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final String getShapeId() {
        return this.shapeId;
    }

    public final int getBuild() {
        return this.build;
    }
}
