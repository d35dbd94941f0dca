/*
 * Holds the contents of a signature setup element as plain strings: sixteen optional text children
 * plus a default namespace taken from an unprefixed xmlns attribute. parseContent fills these
 * fields from an XmlReader, joining each child's text. writeContent emits the xmlns attribute and
 * then each non-null field as a text child, in a fixed order. Callers fill an instance built with
 * the no-argument constructor through the setters, and a field left null is simply not written.
 * The construction, reset and delegate hooks are empty here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignatureSetup extends ElementBase {
    /**
     * Delegate type whose create() supplies a SignatureSetup instance.
     */
    public static abstract class SetupFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract SignatureSetup create();
    }

    /**
     * Delegate type with no members beyond those of Delegate.
     */
    public static abstract class SetupDelegate extends com.aspose.slides.ms.System.Delegate { }
    /**
     * Indices 0 to 15 are the child elements matched in parseContent, and they also give the write
     * order. Index 16, xmlns, is matched only against attribute names.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("SetupID", "SignatureText", "SignatureImage", "SignatureComments", "WindowsVersion", "OfficeVersion", "ApplicationVersion", "Monitors", "HorizontalResolution", "VerticalResolution", "ColorDepth", "SignatureProviderId", "SignatureProviderUrl", "SignatureProviderDetails", "SignatureType", "ManifestHashAlgorithm", "xmlns");

    public SignatureSetup() {
        init();
    }

    public SignatureSetup(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Every field below keeps the raw text of its child element, with no numeric or format check.
     * For example, a ColorDepth of 32 is stored as the string 32.
     */
    private String colorDepth;
    /**
     * Holds the default namespace read from an unprefixed xmlns attribute and writes it back as
     * that attribute. Null omits the attribute.
     */
    private String namespace;
    private String horizontalResolution;
    private String manifestHashAlgorithm;
    private String officeVersion;
    private String applicationVersion;
    private String monitors;
    private String signatureComments;
    private String signatureImage;
    private String signatureProviderDetails;
    private String signatureProviderId;
    private String signatureProviderUrl;
    private String signatureText;
    private String setupId;
    private String signatureType;
    private String verticalResolution;
    private String windowsVersion;

    /**
     * Empty: unlike SignatureData, no child needs a default here, because every field is optional
     * on write.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Nothing to reset: this class has no collection field, unlike SignatureData's object list.
     */
    @Override
    protected void resetFields() {
    }

    /**
     * Walks the element's attributes, keeps only an unprefixed xmlns value, then returns the
     * reader to the element.
     */
    private void readChildElements(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Prefixed declarations such as xmlns:xd have the prefix xmlns and are skipped. The
            // default declaration has an empty prefix and the name xmlns, so it reaches index 16.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String fullName = reader.getName();
            boolean readed = false;

            // Tries the name as written first. If that doesn't match, resolveName supplies an
            // alternative spelling for a second lookup.
            switch (ELEMENT_NAMES.indexOf(fullName)) {
                case 16:
                    namespace = reader.getValue();
                    readed = true;
            }

            if (!readed) {
                String alternativeName = resolveName(reader);
                switch (ELEMENT_NAMES.indexOf(alternativeName)) {
                    case 16:
                        namespace = reader.getValue();
                        break;
                }
            }
        }

        // Returns to the element node, so isEmptyElement and getLocalName in parseContent refer to
        // the element and not to its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before the attribute walk, so the loop can stop at this element's own end tag.
        String endName = reader.getLocalName();
        String localName;
        String content;

        readChildElements(reader);

        // A self-closing element has no children to read; at most the namespace attribute has been
        // set.
        if (reader.isEmptyElement()) {
            return;
        }

        // set after skip(), which has already moved the reader to the next node
        boolean thisLevelMove = false;
        while (true) {
            // A skip() already leaves the reader on the following node, so no read is made then
            // unless the reader reports end of file.
            if (!thisLevelMove || reader.isEof()) {
                if (!reader.read()) {
                    return;
                }
            }
            thisLevelMove = false;

            // end tag of this element
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName)) {
                return;
            }

            // only element nodes are handled
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            localName = reader.getLocalName();
            // The switch index is the name's position in ELEMENT_NAMES. A repeated child
            // overwrites the earlier value rather than appending to it.
            switch (ELEMENT_NAMES.indexOf(localName)) {
                case 0:
                    // readString takes the text at the start of the element but can stop before
                    // the end tag. The loop then advances one node at a time and appends each
                    // further readString result until an end tag is current, so text split by
                    // other nodes is joined in document order.
                    content = reader.readString();
                    // For a self-closing SetupID the loop is bypassed, and content keeps what
                    // readString returned.
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            // The loop ends with the reader on the child's end tag, and the outer
                            // loop's next read moves past it.
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    setupId = content;
                    break;
                // Index 1, SignatureText, uses the same text-gathering steps as SetupID.
                case 1:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureText = content;
                    break;
                // Index 2, SignatureImage, is kept as raw text, so whatever encoding the text uses
                // is written back unchanged.
                case 2:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureImage = content;
                    break;
                // Index 3, SignatureComments, is the only field that also has a getter.
                case 3:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureComments = content;
                    break;
                // Indices 4 to 6 hold version strings. They are stored verbatim and never compared
                // or parsed.
                case 4:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    windowsVersion = content;
                    break;
                case 5:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    officeVersion = content;
                    break;
                case 6:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    applicationVersion = content;
                    break;
                // Indices 7 to 10 are kept as strings like the rest, so text such as 1920 stays
                // the string 1920, and nothing rejects input that isn't digits.
                case 7:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    monitors = content;
                    break;
                case 8:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    horizontalResolution = content;
                    break;
                case 9:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    verticalResolution = content;
                    break;
                case 10:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    colorDepth = content;
                    break;
                // Indices 11 to 13 describe the signature provider. The URL is stored as plain
                // text and is not checked as a URI.
                case 11:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureProviderId = content;
                    break;
                case 12:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureProviderUrl = content;
                    break;
                case 13:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureProviderDetails = content;
                    break;
                // Index 14, SignatureType, is copied as is, with no check against a set of allowed
                // values.
                case 14:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    signatureType = content;
                    break;
                // Index 15 is the last child name. Index 16 has no case here, so an element named
                // xmlns falls through to default and is skipped.
                case 15:
                    content = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (true) {
                            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                                break;
                            }

                            reader.read();
                            content = StringUtil.concat(content, reader.readString());
                        }
                    }
                    manifestHashAlgorithm = content;
                    break;
                default:
                    // Unknown children are skipped along with their subtrees, and the flag
                    // suppresses the next read.
                    reader.skip();
                    thisLevelMove = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // Written with the given prefix and a null namespace URI. Any namespace comes only from
        // the xmlns attribute written next.
        writer.writeStartElement(prefix, localName, null);

        // attributes
        String namespace = this.namespace;
        if (namespace != null) {
            // Round-trips the value parsed from an unprefixed xmlns attribute, or the value given
            // to setNamespace.
            writer.writeUriAttribute("xmlns", namespace);
        }

        // Optional node without attribute
        String setupId = this.setupId;
        if (setupId != null) {
            // Each child is written only when its field is non-null, and always in ELEMENT_NAMES
            // order whatever the input order was. An empty string is non-null, so it still
            // produces an element.
            writeTextNode("", writer, "SetupID", setupId, false);
        }

        // Optional node without attribute
        String signatureText = this.signatureText;
        if (signatureText != null) {
            writeTextNode("", writer, "SignatureText", signatureText, false);
        }

        // Optional node without attribute
        String signatureImage = this.signatureImage;
        if (signatureImage != null) {
            writeTextNode("", writer, "SignatureImage", signatureImage, false);
        }

        // Optional node without attribute
        String signatureComments = this.signatureComments;
        if (signatureComments != null) {
            writeTextNode("", writer, "SignatureComments", signatureComments, false);
        }

        // Optional node without attribute
        String windowsVersion = this.windowsVersion;
        if (windowsVersion != null) {
            writeTextNode("", writer, "WindowsVersion", windowsVersion, false);
        }

        // Optional node without attribute
        String officeVersion = this.officeVersion;
        if (officeVersion != null) {
            writeTextNode("", writer, "OfficeVersion", officeVersion, false);
        }

        // Optional node without attribute
        String applicationVersion = this.applicationVersion;
        if (applicationVersion != null) {
            writeTextNode("", writer, "ApplicationVersion", applicationVersion, false);
        }

        // Optional node without attribute
        String monitors = this.monitors;
        if (monitors != null) {
            writeTextNode("", writer, "Monitors", monitors, false);
        }

        // Optional node without attribute
        String horizontalResolution = this.horizontalResolution;
        if (horizontalResolution != null) {
            writeTextNode("", writer, "HorizontalResolution", horizontalResolution, false);
        }

        // Optional node without attribute
        String verticalResolution = this.verticalResolution;
        if (verticalResolution != null) {
            writeTextNode("", writer, "VerticalResolution", verticalResolution, false);
        }

        // Optional node without attribute
        String colorDepth = this.colorDepth;
        if (colorDepth != null) {
            writeTextNode("", writer, "ColorDepth", colorDepth, false);
        }

        // Optional node without attribute
        String signatureProviderId = this.signatureProviderId;
        if (signatureProviderId != null) {
            writeTextNode("", writer, "SignatureProviderId", signatureProviderId, false);
        }

        // Optional node without attribute
        String signatureProviderUrl = this.signatureProviderUrl;
        if (signatureProviderUrl != null) {
            writeTextNode("", writer, "SignatureProviderUrl", signatureProviderUrl, false);
        }

        // Optional node without attribute
        String signatureProviderDetails = this.signatureProviderDetails;
        if (signatureProviderDetails != null) {
            writeTextNode("", writer, "SignatureProviderDetails", signatureProviderDetails, false);
        }

        // Optional node without attribute
        String signatureType = this.signatureType;
        if (signatureType != null) {
            writeTextNode("", writer, "SignatureType", signatureType, false);
        }

        // Optional node without attribute
        String manifestHashAlgorithm = this.manifestHashAlgorithm;
        if (manifestHashAlgorithm != null) {
            writeTextNode("", writer, "ManifestHashAlgorithm", manifestHashAlgorithm, false);
        }

        // Closes the element opened at the start. With every field null, only the start and end
        // tags are written.
        writer.writeEndElement();
    }

    /**
     * Passing null removes SetupID from the next writeContent output. Any other value is written
     * exactly as given.
     */
    public final void setSetupId(String value) {
        setupId = value;
    }

    public final void setSignatureText(String value) {
        signatureText = value;
    }

    public final void setSignatureImage(String value) {
        signatureImage = value;
    }

    /**
     * The only read accessor in this class; the other fields are visible only in writeContent
     * output.
     */
    public final String getSignatureComments() {
        return signatureComments;
    }

    public final void setSignatureComments(String value) {
        signatureComments = value;
    }

    public final void setWindowsVersion(String value) {
        windowsVersion = value;
    }

    public final void setOfficeVersion(String value) {
        officeVersion = value;
    }

    public final void setApplicationVersion(String value) {
        applicationVersion = value;
    }

    public final void setMonitors(String value) {
        monitors = value;
    }

    public final void setHorizontalResolution(String value) {
        horizontalResolution = value;
    }

    public final void setVerticalResolution(String value) {
        verticalResolution = value;
    }

    public final void setColorDepth(String value) {
        colorDepth = value;
    }

    public final void setSignatureProviderId(String value) {
        signatureProviderId = value;
    }

    public final void setSignatureProviderUrl(String value) {
        signatureProviderUrl = value;
    }

    public final void setSignatureProviderDetails(String value) {
        signatureProviderDetails = value;
    }

    public final void setSignatureType(String value) {
        signatureType = value;
    }

    /**
     * This field is written last among the children.
     */
    public final void setManifestHashAlgorithm(String value) {
        manifestHashAlgorithm = value;
    }

    /**
     * Sets the value written as the element's xmlns attribute. Null leaves the attribute out.
     */
    public final void setNamespace(String value) {
        namespace = value;
    }

    /**
     * Empty: no delegates are needed here, unlike SignatureData, which builds four.
     */
    @Override
    protected void initDelegates() {
    }
}
