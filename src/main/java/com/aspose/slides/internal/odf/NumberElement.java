/*
 * Models a number format element with decimal places, minimum integer digits, grouping, a display
 * factor, an optional decimal replacement string and a list of embedded texts. Parsing fills the
 * scalar fields from attributes and turns each number:embedded-text child into a PositionElement,
 * skipping all other children. One ATTRIBUTE_NAMES table serves both the attribute switches and
 * the child-name check. writeContent writes the non-default attributes, declaring namespaces as
 * needed, then each embedded text in list order, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberElement extends ElementBase {
    private static final NameIndex ATTRIBUTE_NAMES;
    /**
     * Filled in document order by parseContent; resetFields replaces it with a new empty list,
     * dropping earlier items.
     */
    private List<PositionElement> embeddedTexts;
    private int decimalPlaces;
    private boolean grouping;
    /**
     * A factor of 1 means no scaling, and writeContent treats it as absent.
     */
    private double displayFactor;
    private int minIntegerDigits;
    /**
     * Null unless number:decimal-replacement is read; resetFields does not clear it.
     */
    private String decimalReplacement;
    private PositionElement.AddPositionDelegate addEmbeddedTextHandler;
    private PositionElement.SetPositionDelegate appendEmbeddedTextHandler;

    static {
        // Index 0 is checked as a child-element name for embedded texts, and indexes 1 to 5 as
        // attribute names.
        ATTRIBUTE_NAMES = new NameIndex("number:embedded-text", "number:decimal-replacement", "number:display-factor",
                "number:decimal-places", "number:min-integer-digits", "number:grouping");
    }

    public NumberElement() {
        init();
    }

    public NumberElement(XmlReader reader) {
        super();
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // These defaults match the omission checks in writeContent, so the reset fields yield no
        // attributes and no embedded texts.
        this.displayFactor = 1D;
        this.decimalPlaces = 0;
        this.minIntegerDigits = 0;
        this.grouping = false;
        this.embeddedTexts = new List<PositionElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no further read is needed.
        boolean started = false;
        while ((started && !reader.isAtEndOfElement()) || reader.readNext()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), elementName)) {
                break;
            }
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Index 0 means number:embedded-text, whose PositionElement constructor reads that
                // child from the reader.
                int childIndex = ATTRIBUTE_NAMES.indexOf(reader.getName());
                switch (childIndex) {
                case 0: {
                    PositionElement embeddedText = new PositionElement(reader);
                    this.embeddedTexts.addItem(embeddedText);
                    // Unlike after a skip, started is cleared so the next iteration calls readNext
                    // instead of testing isAtEndOfElement on the node the child parse left behind.
                    started = false;
                    break;
                }
                default: {
                    // Any other child is skipped whole, and started marks that the reader has
                    // already moved on.
                    reader.skip();
                    started = true;
                    break;
                }
                }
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
            // The local name is tried first, and the resolved name only on a miss. An attribute
            // resolving to number:embedded-text matches index 0 and is ignored.
            int attributeIndex = ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName());
            boolean handled = false;
            switch (attributeIndex) {
            case 1: {
                this.decimalReplacement = reader.getAttributeValue();
                handled = true;
                break;
            }
            case 2: {
                // A value such as "1000" sets displayFactor to 1000.0, which writeContent emits
                // again because it differs from 1.
                this.displayFactor = this.parseDouble(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 3: {
                this.decimalPlaces = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 4: {
                this.minIntegerDigits = NameValidator.parseInt(reader.getAttributeValue());
                handled = true;
                break;
            }
            case 5: {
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
            case 1: {
                this.decimalReplacement = reader.getAttributeValue();
                break;
            }
            case 2: {
                this.displayFactor = this.parseDouble(reader.getAttributeValue());
                break;
            }
            case 3: {
                this.decimalPlaces = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 4: {
                this.minIntegerDigits = NameValidator.parseInt(reader.getAttributeValue());
                break;
            }
            case 5: {
                this.grouping = NameValidator.parseBoolean(reader.getAttributeValue());
                break;
            }
            }
        }
        // Called after the attribute loop, before parseContent looks at isEmptyElement and the
        // children.
        reader.endAttributes();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.decimalReplacement != null) {
            // The XML Schema namespace is declared as xs ahead of decimal-replacement when the
            // writer has no prefix for that URI.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }
            writer.writeUriAttribute("number:decimal-replacement", this.decimalReplacement);
        }
        // The comparison with 1 is exact: a factor read as "1", or never read, is omitted, and any
        // other parsed value goes out through NameValidator.formatDouble.
        if (this.displayFactor != 1D) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:display-factor", NameValidator.formatDouble(this.displayFactor));
        }
        if (this.decimalPlaces != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:decimal-places", NameValidator.formatInt(this.decimalPlaces));
        }
        if (this.minIntegerDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-integer-digits", NameValidator.formatInt(this.minIntegerDigits));
        }
        if (this.grouping) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:grouping", this.grouping ? "true" : "false");
        }
        {
            // Embedded texts come after every attribute, because once a child element starts, no
            // further attribute can go on this element.
            List.Enumerator<PositionElement> enumerator = this.embeddedTexts.iterator();
            try {
                while (enumerator.hasNext()) {
                    PositionElement embeddedText = enumerator.next();
                    // Each item is written as number:embedded-text, the same name parseContent
                    // recognises, so a written element parses back into the same list.
                    embeddedText.writeContent("number", writer, "embedded-text");
                }
            } finally {
                // The finally block disposes the enumerator when it is IDisposable, including when
                // a child write throws.
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId and returns a fixed identifier string.
        this.addEmbeddedTextHandler = new PositionElement.AddPositionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AddEmbeddedTextInternal()";
            }
        };
        this.appendEmbeddedTextHandler = new PositionElement.SetPositionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AppendEmbeddedTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_EmbeddedTextElementData)";
            }
        };
    }
}
