/*
 * Holds a build setting made of a type byte and an unsigned level, read from and written back to
 * an XML element. The reader constructor goes through parseElement, which reaches parseContent.
 * parseContent reads the attributes first, then walks the element body and skips every child
 * element until the matching end tag. writeContent emits the element again with type always
 * present and lvl only when nonzero, so a level of 0 round-trips as an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*
OOXML: build type element
*/
public class BuildType extends ElementBase {

    /**
     * The index position selects the attribute in readAttributes: 0 for type, 1 for lvl.
     */
    private static final NameIndex attrKeys = new NameIndex("type", "lvl");

    private byte type;
    public final byte getType() {
        return this.type;
    }
    public final void setType(byte value) {
        this.type = value;
    }

    /**
     * Kept in a long so the whole unsigned 32-bit range fits; parsing masks the value into
     * 0..4294967295.
     */
    private long level;
    public final long getLevel() {
        return this.level;
    }
    public final void setLevel(long value) {
        this.level = value;
    }

    public BuildType() {
        init();
    }

    public BuildType(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // Namespace declarations were skipped above. Other attributes are matched by qualified
            // name first and, only when that finds no key, by the name resolveName gives, so both
            // forms set the same field.
            switch (attrKeys.indexOf(xmlReader.getName())) {
                case 0:
                    type = ChartBuildConverter.parse(xmlReader.getValue());
                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, e.g. a 32-bit result
                    // with all bits set becomes 4294967295 rather than -1.
                    level = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                default: {
                    switch (attrKeys.indexOf(resolveName(xmlReader))) {
                        case 0:
                            type = ChartBuildConverter.parse(xmlReader.getValue());
                            break;
                        case 1:
                            level = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                    }
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the body walk in parseContent start from the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        type = (byte) 0;
        level = 0;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {

        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read is needed then
        boolean childElement = false;
        // When a child was just skipped and the reader is at end of input, the condition falls
        // through to read(), which then ends the loop.
        while (childElement && !xmlReader.isEof() || xmlReader.read()) {
            // Only an end tag with this element's own local name stops the walk; that name is
            // captured before readAttributes moves the reader.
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
        writer.writeUriAttribute("type", ChartBuildConverter.format(type));
        // Zero, the value resetFields sets, is left out on write.
        if ((0xFFFFFFFFL & level) != 0L)
            writer.writeUriAttribute("lvl", NameValidator.toString(level));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
