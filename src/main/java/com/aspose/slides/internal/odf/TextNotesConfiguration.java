/*
 * Models a notes configuration element: style and master page names, numbering format and start
 * settings read from attributes, plus an ordered list of forward and backward continuation notices
 * read from child elements. resetFields supplies the absent defaults and a fresh notice list,
 * readAttributes and parseContent fill them from an XmlReader, and writeContent writes each
 * attribute that differs from its default, then the notices in list order. A factory built in
 * initDelegates creates and appends a named notice through createContinuationNotice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextNotesConfiguration extends ElementBase {
    private String numPrefix;
    private String numSuffix;
    private String numFormat;
    /**
     * Indices 0 and 1 are unprefixed child element names used for the continuation notices;
     * indices 2 to 13 are attribute names. readAttributes therefore has no case for 0 or 1, and
     * parseContent and writeContent use only 0 and 1.
     */
    private static final com.aspose.slides.internal.util.NameIndex NOTES_ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("note-continuation-notice-forward", "note-continuation-notice-backward", "text:note-class", "text:citation-style-name", "text:citation-body-style-name", "text:default-style-name", "text:master-page-name", "text:start-value", "style:num-prefix", "style:num-suffix", "style:num-format", "style:num-letter-sync", "text:start-numbering-at", "text:footnotes-position");
    /**
     * Notices in document order; each node's name selects which child element is written and its
     * value is the notice text. resetFields replaces it with a new empty list.
     */
    private List<AnimationChildNode> continuationNotices;
    /**
     * Code from NumberingStart.parse; the reset value 0 keeps text:start-numbering-at out of the
     * output.
     */
    private int startNumberingAt;
    /**
     * Tri-state flag: -1 leaves style:num-letter-sync out, 1 writes "true", and any other value
     * writes "false".
     */
    private byte letterSync;
    /**
     * Code from FieldScope.parse; the reset value 0 keeps text:footnotes-position out of the
     * output.
     */
    private int footnotesPosition;
    /**
     * Code from NoteClass.parse; unlike the other settings it is written on every call, the reset
     * value 0 included.
     */
    private int noteClass;
    /**
     * Unsigned 32-bit start value in a long, with 0xFFFFFFFF as the absent marker, so an explicit
     * 4294967295 is not written back.
     */
    private long startValue;
    private String masterPageName;
    private String citationStyleName;
    private String citationBodyStyleName;
    private String defaultStyleName;
    /**
     * Set in initDelegates; its create method forwards to createContinuationNotice, and
     * getDelegateId returns a fixed identifier string.
     */
    private AnimationChildNode.NamedValueFactory continuationNoticeFactory;

    public TextNotesConfiguration() {
        init();
    }

    public TextNotesConfiguration(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds a notice with empty text for either continuation name, appends it to
     * continuationNotices and returns that same node. Any other name throws with "Wrong element: "
     * followed by the name. The list has to exist first; resetFields is what creates it.
     */
    private AnimationChildNode createContinuationNotice(String name) {
        AnimationChildNode notice;
        switch (NOTES_ATTRIBUTES.indexOf(name)) {
            case 0:
                notice = new AnimationChildNode("note-continuation-notice-forward", StringUtil.EMPTY);
                break;
            case 1:
                notice = new AnimationChildNode("note-continuation-notice-backward", StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        continuationNotices.addItem(notice);
        return notice;
    }

    /**
     * Each value is converted to the type of its field: names and number format are kept as
     * strings, the start value as an unsigned 32-bit number, letter sync as a tri-state flag, and
     * the three enumerations go through their parse helpers. A name that matches no key in either
     * lookup is ignored, and so are the two notice names, which have no case here.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (NOTES_ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 2:
                    noteClass = NoteClass.parse(reader.getValue());
                    break;
                case 3:
                    citationStyleName = reader.getValue();
                    break;
                case 4:
                    citationBodyStyleName = reader.getValue();
                    break;
                case 5:
                    defaultStyleName = reader.getValue();
                    break;
                case 6:
                    masterPageName = reader.getValue();
                    break;
                case 7:
                    // Masking keeps the low 32 bits, so the stored start value lies in
                    // 0..4294967295.
                    startValue = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    numPrefix = reader.getValue();
                    break;
                case 9:
                    numSuffix = reader.getValue();
                    break;
                case 10:
                    numFormat = reader.getValue();
                    break;
                case 11:
                    letterSync = parseBoolean(reader.getValue());
                    break;
                case 12:
                    startNumberingAt = NumberingStart.parse(reader.getValue());
                    break;
                case 13:
                    footnotesPosition = FieldScope.parse(reader.getValue());
                    break;
                default:
                    found = false;
            }

            if (!found) {
                // The same assignments as the first switch, applied to the resolved name when the
                // local name was not a key.
                switch (NOTES_ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 2:
                        noteClass = NoteClass.parse(reader.getValue());
                        break;
                    case 3:
                        citationStyleName = reader.getValue();
                        break;
                    case 4:
                        citationBodyStyleName = reader.getValue();
                        break;
                    case 5:
                        defaultStyleName = reader.getValue();
                        break;
                    case 6:
                        masterPageName = reader.getValue();
                        break;
                    case 7:
                        startValue = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 8:
                        numPrefix = reader.getValue();
                        break;
                    case 9:
                        numSuffix = reader.getValue();
                        break;
                    case 10:
                        numFormat = reader.getValue();
                        break;
                    case 11:
                        letterSync = parseBoolean(reader.getValue());
                        break;
                    case 12:
                        startNumberingAt = NumberingStart.parse(reader.getValue());
                        break;
                    case 13:
                        footnotesPosition = FieldScope.parse(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element so that the isEmptyElement check in parseContent
        // applies to the element and not to its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These are the defaults writeContent compares against: 0 for the enumeration codes,
        // 0xFFFFFFFF for startValue and -1 for letterSync. The string fields are not reset here.
        noteClass = 0;
        startValue = 0xFFFFFFFFL;
        letterSync = -1;
        startNumberingAt = 0;
        footnotesPosition = 0;
        // A new list means that a second parse does not keep notices from an earlier one.
        continuationNotices = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
         // Captured before readAttributes moves the reader, so the loop can find this element's
         // own end tag.
         final String parentName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read is needed then
        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Children are matched by local name, so a notice is recognised whatever
                    // prefix it carries.
                    switch (NOTES_ATTRIBUTES.indexOf(reader.getLocalName())) {
                        case 0:
                            // A self-closing notice has no text node to move to.
                            if (reader.isEmptyElement()) {
                                continuationNotices.addItem(new AnimationChildNode("note-continuation-notice-forward", StringUtil.EMPTY));
                                break;
                            }
                            // The value taken is that of the node right after the start tag. The
                            // loop's next readNext then moves on from there, and the notice's
                            // closing tag does not end the loop because its name differs from
                            // parentName.
                            reader.readNext();// move to the notice text
                            continuationNotices.addItem(new AnimationChildNode("note-continuation-notice-forward", reader.getValue()));
                            break;
                        case 1:
                            if (reader.isEmptyElement()) {
                                continuationNotices.addItem(new AnimationChildNode("note-continuation-notice-backward", StringUtil.EMPTY));
                                break;
                            }
                            reader.readNext();// move to the notice text
                            continuationNotices.addItem(new AnimationChildNode("note-continuation-notice-backward", reader.getValue()));
                            break;
                        // Any other child, known or not, is skipped whole, and setting skipped
                        // stops the next loop test from reading one node too far.
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void writeContent(String string, OoxmlRelationshipWriter writer, String parentName) {
        writer.writeStartElement(string, parentName, null);

        // Always written, whether or not the attribute appeared in the input.
        writer.writeUriAttribute("text:note-class", NoteClass.format(noteClass));

        if (citationStyleName != null) {
            writer.writeUriAttribute("text:citation-style-name", citationStyleName);
        }
        if (citationBodyStyleName != null) {
            writer.writeUriAttribute("text:citation-body-style-name", citationBodyStyleName);
        }
        if (defaultStyleName != null) {
            writer.writeUriAttribute("text:default-style-name", defaultStyleName);
        }
        if (masterPageName != null) {
            writer.writeUriAttribute("text:master-page-name", masterPageName);
        }
        // Left out while startValue still holds the 0xFFFFFFFF absent marker.
        if ((startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:start-value", NameValidator.formatUnsignedInt(startValue));
        }
        if (numPrefix != null) {
            writer.writeUriAttribute("style:num-prefix", numPrefix);
        }
        if (numSuffix != null) {
            writer.writeUriAttribute("style:num-suffix", numSuffix);
        }
        if (numFormat != null) {
            writer.writeUriAttribute("style:num-format", numFormat);
        }
        // Left out while letterSync is -1, so a configuration that never had the attribute
        // round-trips without it.
        if (letterSync != -1) {
            writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }
        if (startNumberingAt != 0) {
            writer.writeUriAttribute("text:start-numbering-at", NumberingStart.format(startNumberingAt));
        }
        if (footnotesPosition != 0) {
            writer.writeUriAttribute("text:footnotes-position", FieldScope.format(footnotesPosition));
        }

        // Notices are written in list order as child elements in the text prefix; a node whose
        // name is neither continuation name is passed over.
        List.Enumerator<AnimationChildNode> enumerator = continuationNotices.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode notice = enumerator.next();
                switch (NOTES_ATTRIBUTES.indexOf(notice.getName())) {
                    case 0:
                        writeTextNode("text", writer, "note-continuation-notice-forward", (String) notice.getValue(), false);
                        break;
                    case 1:
                        writeTextNode("text", writer, "note-continuation-notice-backward", (String) notice.getValue(), false);
                        break;
                }
            }
        } finally {
            // The check runs in a finally block, so dispose is still reached when writing a notice
            // throws.
            if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The factory holds a reference back to this instance through createContinuationNotice, so
        // notices it creates go into this object's list.
        continuationNoticeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createContinuationNotice(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextNotesConfigurationContentElementData.AddContinuationNoticesInternal(System.String)";
            }
        };
    }
}
