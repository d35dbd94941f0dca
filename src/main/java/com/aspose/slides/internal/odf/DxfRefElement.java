/*
 * Maps two attributes, a numeric dxfId and a cellColor flag, between XML and fields, and skips any
 * child elements. writeContent leaves out dxfId while it holds the 0xffffffff marker from
 * resetFields, and leaves out cellColor while it holds its default of true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DxfRefElement extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("dxfId", "cellColor");

    public DxfRefElement() {
        init();
    }

    public DxfRefElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * An unsigned 32-bit value kept in a long; 0xffffffff means the attribute was not given.
     */
    private long dxfId;
    private boolean cellColor;

    private void parseAttributes(XmlReader reader) {
        // Skips xmlns declarations, matches each attribute by local name and then by the name from
        // resolveName, and ignores names that match neither.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean wellKnownAttr = true;
            String attrPrefix = reader.getLocalName();
            switch (attrNames.indexOf(attrPrefix)) {
                case 0: dxfId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 1: {
                    String s = reader.getValue();
                    cellColor = NameValidator.parseBoolean(s);
                } break;
                default: { wellKnownAttr = false; } break;
            }
            if (wellKnownAttr)
                continue;

            String attrName = resolveName(reader);
            switch (attrNames.indexOf(attrName)) {
                case 0: dxfId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 1: {
                    String s = reader.getValue();
                    cellColor = NameValidator.parseBoolean(s);
                } break;
            }
        }
        // Puts the reader back on the element so that isEmptyElement reflects the element rather
        // than its last attribute.
        reader.moveToElement();
    }

    @Override protected void resetFields() {
        dxfId = 0xffffffffL;
        // Defaults to true, so only an explicit false survives a write-out.
        cellColor = true;
    }

    @Override protected void parseContent(XmlReader reader) {
        String elemQualName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // When a skip ends at end of input, read() is tried instead, returns false, and the loop
        // ends.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(reader.getName(), elemQualName))
                        return;
                } break;

                case 1: {
                    // No child is kept: every child element, whatever its name, is skipped with
                    // its descendants.
                    String elemName = reader.getName();
                    switch (attrNames.indexOf(elemName)) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                } break;
            }
        }
    }

    @Override public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elemName) {
        writer.writeStartElement(nsPrefix, elemName, null);
        if ((dxfId & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("dxfId", NameValidator.formatUInt32(dxfId));
        // Written only when false, so its text is always 0; reading cellColor="1" writes nothing,
        // which carries the same meaning.
        if (!cellColor)
            writer.writeUriAttribute("cellColor", (cellColor ? "1" : "0"));
        writer.writeEndElement();
    }

    @Override protected void onConstructed() {
    }

    @Override protected void initDelegates() {
    }



}
