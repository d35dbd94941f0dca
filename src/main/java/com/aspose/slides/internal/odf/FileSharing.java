/*
 * Models a file-sharing element with a read-only-recommended flag, a user name and a 16-bit
 * reservation password, read from an XmlReader and written back through an
 * OoxmlRelationshipWriter. Parsing fills these three fields from attributes and skips any child
 * elements. Writing emits only the values that differ from the defaults resetFields sets, and a
 * null userName. The password uses 0xffff as its not-present marker, both as the default and in
 * the check in writeContent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt16Helper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FileSharing extends ElementBase {

    /**
     * Positions 0 to 2 must match the case labels in readAttributes.
     */
    private static final NameIndex attributeTable = new NameIndex("readOnlyRecommended",
        "userName", "reservationPassword");

    private boolean readOnlyRecommended;
    /**
     * Stored in an int although only the low 16 bits carry the value; writeContent masks with
     * 0xffff before it compares and formats.
     */
    private int reservationPassword;
    private String userName;

    public FileSharing() {
        init();
    }

    public FileSharing(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Uses the same two-stage match as the other elements here: local name first, then resolveName
     * as a fallback. Attributes with the xmlns prefix are skipped and unknown names are ignored.
     * The reader is put back on the element before returning, which parseContent relies on.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 0:
                    // NameValidator.parseBoolean decides which spellings of the text count as
                    // true.
                    readOnlyRecommended = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 1:
                    userName = reader.getValue();
                    break;
                case 2:
                    // The result replaces the 0xffff default, so a parsed value of 0xffff cannot
                    // be told apart from an absent attribute and is not written back.
                    reservationPassword = UInt16Helper.parseWithStyles(reader.getValue(), 0x0203);
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeTable.indexOf(resolveName(reader))) {
                    case 0:
                        readOnlyRecommended = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        userName = reader.getValue();
                        break;
                    case 2:
                        reservationPassword = UInt16Helper.parseWithStyles(reader.getValue(), 0x0203);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These are the values writeContent leaves out, so together with a null userName an
        // untouched instance writes an element with no attributes.
        readOnlyRecommended = false;
        reservationPassword = 0xffff;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Text and other non-element nodes send control back to read(). Child elements are skipped
        // whole, and the loop stops at this element's end tag or at end of input.
        outerloop:
        while (true) {
            // after skip() the reader already stands on the next node, so it is read again only at the end
            for (boolean afterSkip = false; (afterSkip && !reader.isEof() || reader.read()) &&
                    (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), elementName)); afterSkip = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outerloop;
                }
                attributeTable.indexOf(reader.getName());
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String localName){
        writer.writeStartElement(prefix, localName, null);
        // The flag is written only when true, as the text 1; false is the default and is omitted.
        if (readOnlyRecommended) {
            writer.writeUriAttribute("readOnlyRecommended", readOnlyRecommended ? "1" : "0");
        }
        if (userName != null)
            writer.writeUriAttribute("userName", userName);

        // Example: 0x1A2B is written as 1A2B and 0x1F as 001F, because X4 pads to four upper-case
        // hex digits; 0xffff, the not-present marker, is skipped.
        if ((reservationPassword & 0xffff) != 0xffff)
            writer.writeUriAttribute("reservationPassword", Int32Helper.format(reservationPassword & 0xFFFF, "X4"));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Callback shape for code that receives a FileSharing instance through apply.
     */
    public static abstract class FileSharingApplier extends Delegate {
        public abstract void apply(FileSharing settings);
    }

    public static abstract class FileSharingHandler extends Delegate {
    }
}
