/*
 * Wraps a cMediaNode child together with a full-screen flag. Parsing reads the fullScrn attribute
 * and then walks the body. A child named cMediaNode is handed to a new MediaBehavior built from
 * the same reader, and any other child element is skipped. Writing emits fullScrn only when the
 * flag is set, then always writes the media child under the "p" prefix, so mediaNode must be
 * non-null by then.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*
OOXML: media element with a cMediaNode child and a fullScrn attribute.
*/

public class MediaNodeFullScreen extends ElementBase {

    /**
     * Index 0 names the child element looked for in parseContent; index 1 names the only attribute
     * read.
     */
    private static final NameIndex attrKeys = new NameIndex("cMediaNode", "fullScrn");

    private boolean fullScreen;
    public final boolean getFullScreen() {
        return this.fullScreen;
    }
    public final void setFullScreen(boolean value) {
        this.fullScreen = value;
    }

    private MediaBehavior mediaNode;
    public final MediaBehavior getMediaNode() {
        return this.mediaNode;
    }

    public MediaNodeFullScreen() {
        init();
    }

    public MediaNodeFullScreen(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            // Tried with the qualified name, then with the resolved name; any other attribute is
            // ignored.
            if (attrKeys.indexOf(xmlReader.getName()) == 1)
                fullScreen = NameValidator.toBoolean(xmlReader.getValue());
            else if (attrKeys.indexOf(resolveName(xmlReader)) == 1)
                fullScreen = NameValidator.toBoolean(xmlReader.getValue());
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // mediaNode is not cleared here; it gets its value in onConstructed or from a parsed
        // child.
        fullScreen = false;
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
                // A later cMediaNode replaces an earlier one, so only the last is kept.
                // childElement is cleared so the next pass calls read() instead of testing the
                // current node again.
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
        if (fullScreen) {
            // Inside this branch the flag is true, so "1" is written; false is expressed by
            // leaving the attribute out.
            writer.writeUriAttribute("fullScrn", fullScreen ? "1" : "0");
        }
        mediaNode.writeContent("p", writer,"cMediaNode");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Supplies a default-constructed MediaBehavior, which writeContent dereferences without a
        // null check.
        mediaNode = new MediaBehavior();
    }

    @Override
    protected void initDelegates() {
    }
}
