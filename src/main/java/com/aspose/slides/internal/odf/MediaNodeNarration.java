/*
 * Wraps a cMediaNode child together with a narration flag. Parsing reads the isNarration attribute
 * and then walks the body. A cMediaNode child is parsed by a new MediaBehavior on the same reader,
 * and every other child element is skipped up to the matching end tag. Writing emits isNarration
 * only when it is true, then always writes the media child with the "p" prefix, which requires
 * mediaNode to be non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*
OOXML: media element with a cMediaNode child and an isNarration attribute.
*/

public class MediaNodeNarration extends ElementBase {

    /**
     * Position 0 is the child element name checked in parseContent; position 1 is the attribute
     * read in readAttributes.
     */
    private static final NameIndex attrKeys = new NameIndex("cMediaNode", "isNarration");

    private boolean narration;
    public final boolean getNarration() {
        return this.narration;
    }
    public final void setNarration(boolean value) {
        this.narration = value;
    }

    private MediaBehavior mediaNode;
    public final MediaBehavior getMediaNode() {
        return this.mediaNode;
    }

    public MediaNodeNarration() {
        init();
    }

    public MediaNodeNarration(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            // The qualified name is tried first, then the resolved name; unmatched attributes are
            // ignored.
            if (attrKeys.indexOf(xmlReader.getName()) == 1)
                narration = NameValidator.toBoolean(xmlReader.getValue());
            else if (attrKeys.indexOf(resolveName(xmlReader)) == 1)
                narration = NameValidator.toBoolean(xmlReader.getValue());
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the flag is reset; mediaNode keeps the value from onConstructed or from parsing.
        narration = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {

        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read is needed then
        boolean childElement = false;
        while (childElement && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                childElement = false;
                continue;
            }
            if (attrKeys.indexOf(xmlReader.getLocalName()) == 0) {
                // Each cMediaNode child overwrites the previous one. With childElement false, the
                // loop reads the next node itself rather than reusing the current one.
                mediaNode = new MediaBehavior(xmlReader);
                childElement = false;
            }
            else {
                xmlReader.skip();
                childElement = true;
            }
        }
    }

    @Override
    public void writeContent(String str, OoxmlRelationshipWriter writer, String str2) {
        writer.writeStartElement(str, str2, null);
        if (narration) {
            // The flag is true here, so the written value is always "1"; false is written by
            // omission.
            writer.writeUriAttribute("isNarration", narration ? "1" : "0");
        }
        mediaNode.writeContent("p", writer,"cMediaNode");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Default child, so writeContent has a MediaBehavior to call into.
        mediaNode = new MediaBehavior();
    }

    @Override
    protected void initDelegates() {
    }
}
