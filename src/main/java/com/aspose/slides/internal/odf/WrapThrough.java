/*
 * Parses and writes a through-wrap element with a text-wrap mode, optional left and right
 * distances and a wrapPolygon path. Attributes fill the fields through a plain-name lookup with a
 * resolved-name fallback; the wrapPolygon child is handed to WrapPath, which consumes its subtree
 * from the same reader, and other children are skipped. writeContent emits the mode always, each
 * distance only when it differs from the unset mark, and the path always, so a path object must
 * exist before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Specifies that the object shall have a Wrapping polygon
public class WrapThrough
        extends ElementBase {
    // Specifies the text wrapping behavior for this object
    private int wrapTextMode;

    // Value of the distL attribute; 0xFFFFFFFF when it is not set
    private long distL;

    // Value of the distR attribute; 0xFFFFFFFF when it is not set
    private long distR;

    // Defines the Wrapping Polygon for this object.
    private WrapPath wrapPath;

    // Default Constructor
    public WrapThrough() {
        init();
    }

    public WrapThrough(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Index 0 is the wrapPolygon child and indexes 1 to 3 the attributes; the switches in both
     * parse methods rely on these positions.
     */
    private static final NameIndex nameTable = new NameIndex(
            "wrapPolygon",
            "wrapText",
            "distL",
            "distR"
    );


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String attName = reader.getName();
            boolean hasAtt = false;

            // A wrapPolygon name at index 0 is not an attribute, so it falls to default with
            // hasAtt still false.
            switch (nameTable.indexOf(attName)) {
                case 3:
                    // Masking keeps only the low 32 bits, giving 0 to 4294967295; for example "0"
                    // stores 0, which is later written back.
                    distR = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 2:
                    distL = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 1:
                    wrapTextMode = WrapTextModeKt.parseMode(reader.getValue());
                    hasAtt = true;
                    break;

                default:
                    break;

            }

            // Falls back to the resolved name when the plain name is unknown
            if (!hasAtt) {

                // Same cases as the plain-name switch, reached only when that switch matched
                // nothing.
                switch (nameTable.indexOf(resolveName(reader))) {

                    case 3:
                        distR = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 2:
                        distL = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 1:
                        wrapTextMode = WrapTextModeKt.parseMode(reader.getValue());
                        break;

                    default:
                        break;

                }
            }
        }
        // Moving back to the element is needed so the emptiness test and the read loop start from
        // the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Mode 0 is always written out; the two distances start at the unset mark so absent
        // attributes stay absent on write.
        wrapTextMode = 0;
        distL = 0xFFffFFffl;
        distR = 0xFFffFFffl;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept from before the attribute walk to recognise this element's own closing node in the
        // loop.
        String name = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean checkNext = false;
        do {
            // After a skip the reader already stands on the next node, so no read is needed then
            if (!(checkNext && !reader.isEof() || reader.read())) {
                break;
            }
            checkNext = false;

            switch (reader.getNodeType()) {
                case 15:
                    // Closing nodes of other names are passed over; only this element's own ends
                    // the parse.
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }

                    continue;

                case 1:

                    switch (nameTable.indexOf(reader.getLocalName())) {

                        case 0:
                            // The new WrapPath replaces the default from onConstructed; if several
                            // wrapPolygon children appear, the last one wins.
                            wrapPath = new WrapPath(reader);
                            continue;

                        default:
                            // Other children are skipped with their subtree, and checkNext stops
                            // the next pass from reading past the node skip left behind.
                            checkNext = true;
                            reader.skip();
                            continue;
                    }

                default:
                    continue;

            }

        } while (true);
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {

        writer.writeStartElement(namespace, name, null);

        // Written on every call, including the starting mode 0 when no wrapText attribute was
        // parsed.
        writer.writeUriAttribute("wrapText", WrapTextModeKt.formatMode(wrapTextMode));

        // A stored 0xFFFFFFFF, whether reset or parsed from "4294967295", is omitted; any other
        // value such as 0 is written.
        if ((distL & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distL", NameValidator.formatUInt(distL));
        }

        if ((distR & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distR", NameValidator.formatUInt(distR));
        }


        // Written with no null check, relying on the default from onConstructed or a parsed
        // wrapPolygon child.
        wrapPath.writeContent("wp", writer, "wrapPolygon");


        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Supplies the empty path that writeContent emits when no wrapPolygon child replaces it.
        wrapPath = new WrapPath();
    }


    @Override
    protected void initDelegates() {
    }
}
