/*
 * Holds one direction value for an element, read from and written back to a dir attribute.
 * parseContent reads the attributes through readAttributes and then skips any child elements.
 * writeContent writes an empty element that carries dir only when the value differs from
 * DEFAULT_DIR. resetFields puts the value back to that default, and setDirValue and getDirValue
 * read and set it directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DirElementData2 extends ElementBase {
    /**
     * Default for dirValue: resetFields sets it, and writeContent leaves out the dir attribute
     * whenever the value equals it.
     */
    public static final int DEFAULT_DIR = Direction4.parseDirection4("l");

    private static final NameIndex dirAttr = new NameIndex("dir");
    private int dirValue;

    public DirElementData2() {
        init();
    }

    public DirElementData2(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        // Each attribute is handled once. Attributes with the xmlns prefix are namespace
        // declarations and are passed over. A dir match on the plain name wins; otherwise the name
        // returned by resolveName is tried, and any other attribute is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean knownAttr = true;
            switch (dirAttr.indexOf(reader.getName())) {
            case 0:
                this.dirValue = Direction4.parseDirection4(reader.getValue());
                break;
            default:
                knownAttr = false;
            }
            if (knownAttr) {
                continue;
            }
            switch (dirAttr.indexOf(resolveName(reader))) {
            case 0:
                this.dirValue = Direction4.parseDirection4(reader.getValue());
                break;
            default:
                break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the content loop look at the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.dirValue = DEFAULT_DIR;
    }

    public final void setDirValue(int value) {
        this.dirValue = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so returning here keeps the loop from reading past it.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so no read is needed
        boolean readFirstNode = false;
        while ((readFirstNode && !reader.isEof()) || reader.read()) {
            readFirstNode = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // The only case is default, so every child element is skipped together with its
            // content. The loop stops at the end tag whose local name matches this element's.
            switch (dirAttr.indexOf(reader.getLocalName())) {
            default:
                reader.skip();
                readFirstNode = true;
            }
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);
        int dirValue = this.dirValue;
        // Example: after parsing dir="l" the value equals DEFAULT_DIR, so the element is written
        // back with no attribute at all.
        if (dirValue != DEFAULT_DIR) {
            writer.writeUriAttribute("dir", Direction4.formatDirection4(dirValue));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() { }

    public final int getDirValue() {
        return this.dirValue;
    }
}
