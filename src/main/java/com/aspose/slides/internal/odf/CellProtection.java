/*
 * Reads the locked and hidden attributes of a cell protection element and writes them back,
 * ignoring any child elements. Each flag is a byte with three states. resetFields sets it to -1
 * for absent; otherwise it holds the result of parseBoolean on the attribute value. writeContent
 * writes only the flags that are not -1, so an element with neither attribute is written back
 * without them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellProtection extends ElementBase {
    public abstract static class CellProtectionVisitor extends Delegate {
        public abstract void visit(CellProtection value);
    }

    public abstract static class CellProtectionBase extends Delegate {
    }

    private static final NameIndex attributeNames = new NameIndex("locked", "hidden");
    /**
     * Tri-state flags: -1 means the attribute was absent, 1 is written as "1", and any other value
     * is written as "0".
     */
    private byte lockedState, hiddenState;

    public CellProtection() {
        init();
    }

    public CellProtection(final XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Each attribute is matched by its written name first, then by the name from resolveName.
     * xmlns declarations and unknown names change nothing.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    lockedState = parseBoolean(xmlReader.getValue());
                    break;
                case 1:
                    hiddenState = parseBoolean(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
                continue;

            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0:
                    lockedState = parseBoolean(xmlReader.getValue());
                    break;
                case 1:
                    hiddenState = parseBoolean(xmlReader.getValue());
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        lockedState = -1;
        hiddenState = -1;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        // The loop ends at the end tag whose local name equals this element's, or when read
        // reports no more nodes. Every child element met along the way is skipped whole.
        while ((skipRead && !xmlReader.isEof()) || xmlReader.read()) {
            skipRead = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.isEqual(xmlReader.getLocalName(), str)) {
                    break;
                }
            }

            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.indexOf(xmlReader.getLocalName());
            xmlReader.skip();
            skipRead = true;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (lockedState != -1)
            writer.writeUriAttribute("locked", lockedState == 1 ? "1" : "0");
        if (hiddenState != -1)
            writer.writeUriAttribute("hidden", hiddenState == 1 ? "1" : "0");
        writer.writeEndElement();
    }
}
