/*
 * Holds the build attributes of one shape: shape id, group id, an expand flag, a build mode and a
 * background-animation flag. Parsing reads all five from attributes, matching by qualified name
 * and then by resolved name, and skips every child element up to the matching end tag. Writing
 * always emits spid and grpId. It emits the other three only when they differ from the values
 * resetFields sets, so those defaults round-trip as absent attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*
OOXML: element holding a shape's build attributes (spid, grpId, uiExpand, bld, animBg).
*/
public class ShapeBuildProperties extends ElementBase {


    /**
     * The index order matches the switch cases in readAttributes: 0 spid, 1 grpId, 2 uiExpand, 3
     * bld, 4 animBg.
     */
    private static final NameIndex attrKeys = new NameIndex("spid", "grpId", "uiExpand", "bld", "animBg");

    /**
     * Computed once when the class loads. resetFields uses it as the starting build, and
     * writeContent compares against it to decide whether bld is written.
     */
    public static final int defaultBuild = ParagraphBuildConverter.parse("allAtOnce");

    private String shapeId;
    public final String getShapeId() {
        return this.shapeId;
    }
    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    /**
     * Has no accessor; it is set only from the grpId attribute, masked into the unsigned 32-bit
     * range.
     */
    private long groupId;

    /**
     * Set only by parsing; false after resetFields and written only when true.
     */
    private boolean uiExpand;

    private int build;
    public final int getBuild() {
        return this.build;
    }
    public final void setBuild(int value) {
        this.build = value;
    }

    /**
     * Set to true by resetFields and written only when false, as "0".
     */
    private boolean animBg;

    public ShapeBuildProperties() {
        init();
    }

    public ShapeBuildProperties(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // A name matching no key reaches default, which retries with resolveName; names
            // matching neither are ignored.
            switch (attrKeys.indexOf(xmlReader.getName())) {
                case 0:
                    shapeId = xmlReader.getValue();
                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long.
                    groupId = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    uiExpand = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    build = ParagraphBuildConverter.parse(xmlReader.getValue());
                    break;
                case 4:
                    animBg = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                default: {
                    switch (attrKeys.indexOf(resolveName(xmlReader))) {
                        case 0:
                            shapeId = xmlReader.getValue();
                            break;
                        case 1:
                            groupId = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 2:
                            uiExpand = NameValidator.toBoolean(xmlReader.getValue());
                            break;
                        case 3:
                            build = ParagraphBuildConverter.parse(xmlReader.getValue());
                            break;
                        case 4:
                            animBg = NameValidator.toBoolean(xmlReader.getValue());
                            break;
                    }
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // shapeId and groupId are not reset here, yet writeContent writes both on every call.
        uiExpand = false;
        build = defaultBuild;
        animBg = true;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {

        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read is needed then
        boolean childElement = false;
        // When a skipped child leaves the reader at end of input, read() is called instead and
        // ends the loop.
        while (childElement && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                childElement = false;
                continue;
            }
            attrKeys.indexOf(xmlReader.getLocalName());
            xmlReader.skip();
            childElement = true;
        }
    }

    @Override
    public void writeContent(String str, OoxmlRelationshipWriter writer, String str2) {
        writer.writeStartElement(str, str2, null);
        // spid and grpId have no default check; grpId is turned back into text through
        // NameValidator.toString.
        writer.writeUriAttribute("spid", shapeId);
        writer.writeUriAttribute("grpId", NameValidator.toString(groupId));
        if (uiExpand)
            writer.writeUriAttribute("uiExpand", uiExpand ? "1" : "0" );
        // For example, a parsed "allAtOnce" equals defaultBuild and is omitted on write.
        if (build != defaultBuild)
            writer.writeUriAttribute("bld", ParagraphBuildConverter.format(build));
        // Only the non-default false is written, always as "0".
        if (!animBg)
            writer.writeUriAttribute("animBg", !animBg ? "0" : "1" );
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
