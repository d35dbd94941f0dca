/*
 * Holds the fraction attributes of a number style: minimum numerator, denominator and integer
 * digit counts, a fixed denominator value and a grouping flag. Parsing reads these attributes
 * through the ATTRIBUTE_NAMES index and skips namespace declarations and every child element.
 * writeContent writes back only non-zero counts and a true grouping flag. Before each attribute it
 * writes, it declares the text namespace as odftext when the writer has no prefix for that
 * namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FractionStyle extends ElementBase {
    private static final NameIndex ATTRIBUTE_NAMES;
    /**
     * Zero in any of the int fields means the attribute is absent; writeContent never emits a
     * zero.
     */
    private int denominatorDigits;
    private int denominatorValue;
    private int numeratorDigits;
    private boolean grouping;
    private int integerDigits;

    static {
        ATTRIBUTE_NAMES = new NameIndex("number:min-numerator-digits", "number:min-denominator-digits",
                "number:denominator-value", "number:min-integer-digits", "number:grouping");
    }

    public FractionStyle() {
        init();
    }

    public FractionStyle(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // Restores the absent state for every field, matching the omission checks in writeContent.
        this.numeratorDigits = 0;
        this.denominatorDigits = 0;
        this.denominatorValue = 0;
        this.integerDigits = 0;
        this.grouping = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before readAttributes so the loop can detect this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no further read is needed.
        boolean started = false;
        // When a skip has just run and the reader is not at an end of element, the current node is
        // examined directly; otherwise readNext advances, and a false return ends the loop.
        while ((started && !reader.isAtEndOfElement()) || reader.readNext()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), elementName)) {
                break;
            }
            // No child element is kept; each is skipped whole, which leaves started true for the
            // next loop test.
            if (reader.getNodeType() == XmlNodeKind.Element) {
                ATTRIBUTE_NAMES.indexOf(reader.getName());
                reader.skip();
                started = true;
            } else {
                started = false;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            String prefix = reader.getAttributePrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // Whichever lookup finds number:denominator-value lands in case 2, so an input value
            // of "16" sets denominatorValue from the parsed 16; an index that matches no case in
            // either switch leaves every field unchanged.
            int attributeIndex = ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName());
            boolean handled = false;
            switch (attributeIndex) {
            case 0: {
                this.numeratorDigits = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 1: {
                this.denominatorDigits = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 2: {
                this.denominatorValue = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 3: {
                this.integerDigits = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 4: {
                this.grouping = NameValidator.parseBoolean(reader.getAttributeValue());
                handled = true;
                break;
            }
            }
            if (handled) {
                continue;
            }
            // Retry with the resolved attribute name.
            attributeIndex = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
            switch (attributeIndex) {
            case 0: {
                this.numeratorDigits = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 1: {
                this.denominatorDigits = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 2: {
                this.denominatorValue = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 3: {
                this.integerDigits = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 4: {
                this.grouping = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            }
            }
        }
        // Called after the last attribute has been consumed, before parseContent checks for an
        // empty element.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // A parsed 0 cannot be told apart from an absent value, so min-numerator-digits="0" in the
        // input is not written back.
        if (this.numeratorDigits != 0) {
            // The same lookup comes before each of the five attributes, so the namespace check
            // runs whichever subset of attributes is written.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-numerator-digits", NameValidator.formatInt(this.numeratorDigits));
        }
        if (this.denominatorDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-denominator-digits", NameValidator.formatInt(this.denominatorDigits));
        }
        if (this.denominatorValue != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:denominator-value", NameValidator.formatInt(this.denominatorValue));
        }
        if (this.integerDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-integer-digits", NameValidator.formatInt(this.integerDigits));
        }
        // A false grouping flag is the default and is omitted, so only "true" ever reaches the
        // output.
        if (this.grouping) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:grouping", this.grouping ? "true" : "false");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
