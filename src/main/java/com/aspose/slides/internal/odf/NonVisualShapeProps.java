/*
 * Holds the two non-visual property children of a shape, cNvPr and cNvSpPr, reading them from XML
 * and writing them back in that order. The reader constructor goes through parseContent, which
 * builds each recognised child from the same reader and skips anything else until its own end tag.
 * onConstructed supplies empty children for objects that are not parsed from a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualShapeProps extends BaseNonVisualElement {
    private CNvPr cNvPr;
    private CNvSpPr cNvSpPr;
    private static final NameIndex CNVPR_KEYS;

    public NonVisualShapeProps() {
        this.init();
    }

    public NonVisualShapeProps(XmlReader reader) {
        this.parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        label76:
        while (true) {
            boolean skipped = false;
            while (((skipped && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue label76;
                }

                // Each recognised child is built by its own constructor from the current reader
                // position, and continuing the outer loop resets skipped so the next node is read;
                // a repeated child replaces the one kept before.
                switch (CNVPR_KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                        this.cNvPr = new CNvPr(reader);
                        continue label76;
                    case 1:
                        this.cNvSpPr = new CNvSpPr(reader);
                        continue label76;
                    default:
                        // skip already advances past the unknown element, so setting skipped stops
                        // the loop condition from calling read a second time.
                        reader.skip();
                        skipped = true;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // Both children are written with the cdr prefix whatever prefix is passed, and both fields
        // are dereferenced, so they must be non-null here.
        writer.writeStartElement(prefix, localName, null);
        this.cNvPr.writeContent("cdr", writer, "cNvPr");
        this.cNvSpPr.writeContent("cdr", writer, "cNvSpPr");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        this.cNvPr = new CNvPr();
        this.cNvSpPr = new CNvSpPr();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    public CNvPr getCNvPr() {
        return this.cNvPr;
    }

    @Override
    public CNvSpPr getCNvSpPr() {
        return this.cNvSpPr;
    }

    static {
        CNVPR_KEYS = new NameIndex("cNvPr", "cNvSpPr");
    }
}
