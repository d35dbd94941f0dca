/*
 * Models an element with a single dir attribute, held as the int form used by InOutDirection.
 * parseContent reads dir through readAttributes and skips any child element. writeContent writes
 * dir only when it differs from the default direction "out", so a reset element is written as an
 * empty tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShowDirection extends ElementBase {
    /**
     * Default direction, parsed once from "out". resetFields assigns it, and writeContent compares
     * against it.
     */
    public static final int defaultDir = InOutDirection.parseInOutDirection("out");

    public ShowDirection() {
        init();
    }

    public ShowDirection(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean matched = true;
            switch (childNames.indexOf(reader.getAttributeName())) {
                case 0: {
                    // A dir attribute reported under its plain name is parsed here; any other name
                    // falls through to the resolveName lookup below.
                    this.dir = InOutDirection.parseInOutDirection(reader.getAttributeValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            // Fallback match on the name produced by resolveName. Attributes matching neither way
            // are ignored.
            if (!matched && childNames.indexOf(resolveName(reader)) == 0) {
                this.dir = InOutDirection.parseInOutDirection(reader.getAttributeValue());
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Omitted while equal to the default, so a dir read as "out" is not written back out.
        if (this.dir != defaultDir) {
            writer.writeUriAttribute("dir", InOutDirection.formatInOutDirection(this.dir));
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void resetFields() {
        this.dir = defaultDir;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        int depth;
        String parentTag = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        depth = 0;
        // depth marks that the previous child was skipped, so no extra read is needed
        while ((depth != 0 && !reader.isEndOfElement()) || reader.read()) {
            depth = 0;
            if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), parentTag)) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue;
                }
                // childNames holds only the attribute name, and the switch has only a default
                // case, so every child element is skipped whole.
                switch (childNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        depth = 1;
                    }
                }
                continue;
            }
            return;
        }
    }

    public final void setDir(int value) {
        this.dir = value;
    }

    public final int getDir() {
        return this.dir;
    }
    private static final NameIndex childNames = new NameIndex("dir");

    private int dir;
}
