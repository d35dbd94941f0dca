/*
 * Represents one number-format entry, a numeric id paired with a format-code string, that can be
 * parsed from an XmlReader, filled through setters and written back. NumFmts creates instances in
 * two ways: from the reader for each numFmt child it finds, and through its factory delegate.
 * writeContent emits both attributes on every call, because no default is checked.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumFmt extends ElementBase {

    /**
     * Positions 0 and 1 feed the two case labels in readAttributes.
     */
    private static final NameIndex attributeTable = new NameIndex("numFmtId",
        "formatCode");

    /**
     * Holds an unsigned 32-bit id in a long, so values above 2147483647 stay positive.
     */
    private long numFmtId;
    private String formatCode;

    public NumFmt() {
        init();
    }

    public NumFmt(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Matches each attribute by local name, then by resolveName if that fails. Namespace
     * declarations and unknown names are passed over, and the reader is returned to the element at
     * the end.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 0:
                    // The mask keeps only the low 32 bits as a non-negative long; if the parsed
                    // number arrives as a negative int such as -1, the stored value becomes
                    // 4294967295.
                    numFmtId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    formatCode = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeTable.indexOf(resolveName(reader))) {
                    case 0:
                        numFmtId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        formatCode = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Nothing is reset here, so a fresh instance keeps Java's defaults, 0 and null, until parsing
     * or a setter changes them.
     */
    @Override
    protected void resetFields() {
    }

    /**
     * No range check is done; callers must keep the value within 0 to 4294967295, since it reaches
     * formatUInt32 as given.
     */
    public final void setNumFmtId(long numFmtId) {
        this.numFmtId = numFmtId;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Child elements are skipped whole, and non-element nodes are read past. The loop stops at
        // this element's own end tag or at end of input.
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

    public final void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String localName){
        writer.writeStartElement(prefix, localName, null);
        // Unlike the sibling elements, no default suppresses these attributes, so both are written
        // on every call.
        writer.writeUriAttribute("numFmtId", NameValidator.formatUInt32(numFmtId));
        writer.writeUriAttribute("formatCode", formatCode);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final long getNumFmtId() {
        return numFmtId;
    }

    public final String getFormatCode() {
        return formatCode;
    }

    public static abstract class NumFmtHandler extends Delegate {
    }

    public static abstract class NumFmtAppender extends Delegate {
    }

    /**
     * Factory shape used by NumFmts, whose delegate returns a new NumFmt that is already added to
     * its list.
     */
    public static abstract class NumFmtFactory extends Delegate {
        public abstract NumFmt create();
    }
}
