/*
 * Reads and writes an element with a formula, a display choice and a data style name as attributes
 * and free text as content. readAttributes stores the attribute values, turning display into a
 * ValueOrFormula index, while parseContent joins text and whitespace nodes into one string and
 * skips every child element. writeContent writes back only the values that are set, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFormula extends ElementBase {

    public TextFormula() {
        init();
    }

    public TextFormula(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Entries carry their prefix; a local name that does not match is looked up again through
     * resolveName.
     */
    private static final NameIndex attributeNames = new NameIndex("text:formula", "text:display",
            "style:data-style-name");

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean _recognized = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    formula = xmlReader.getValue();
                    break;
                case 1:
                    // An unknown display keyword becomes 0, the same as no attribute, so it is
                    // dropped on write; value or formula map to their table index.
                    display = ValueOrFormula.fromKeyword(xmlReader.getValue());
                    break;
                case 2:
                    dataStyleName = xmlReader.getValue();
                    break;
                default:
                    _recognized = false;
            }
            if (!_recognized) {
                switch (attributeNames.indexOf(resolveName(xmlReader))) {
                    case 0:
                        formula = xmlReader.getValue();
                        break;
                    case 1:
                        display = ValueOrFormula.fromKeyword(xmlReader.getValue());
                        break;
                    case 2:
                        dataStyleName = xmlReader.getValue();
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    /**
     * The formula. Can be null.
     */
    private String formula;

    /**
     * The display keyword index. 0 when not set.
     */
    private int display;

    /**
     * The data style name. Can be null.
     */
    private String dataStyleName;

    /**
     * The text content. Can be null.
     */
    private String text;

    @Override
    protected void resetFields() {
        // 0 means no display value, which writeContent checks before writing text:display.
        display = 0;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        String currentElement = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        boolean _isParsed = false;
        // node types: 1 = element, 3 = text, 13 = whitespace, 14 = significant whitespace, 15 = end element
        while ((_isParsed && !xmlReader.isAtEndOfElement() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xmlReader.getName(), currentElement))) {
            _isParsed = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    // The empty switch matches nothing, so every child element falls through to
                    // the skip below and its content is not kept.
                    switch (attributeNames.indexOf(xmlReader.getName())) {
                    }
                    _isParsed = true;
                    xmlReader.skip();
                    break;
                case 3:
                case 13:
                case 14:
                    // Text and both whitespace kinds are joined in reading order; for nodes "a "
                    // then "b" the stored text is "a b".
                    text = StringExtensions.concat(text, xmlReader.getValue());
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String openXmlPrefix, final OoxmlRelationshipWriter writer, final String elementName) {


        writer.writeStartElement(openXmlPrefix, elementName, null);
        if (!(formula == null)) {
            writer.writeUriAttribute("text:formula", formula);
        }
        // Display is written only when nonzero, turning the index back into its keyword through
        // ValueOrFormula.
        if (!(display == 0)) {
            writer.writeUriAttribute("text:display", ValueOrFormula.toKeyword(display));
        }
        if (!(dataStyleName == null)) {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        if (!(text == null)) {
            // The text is written after all attributes, as element content.
            writer.writeString(text);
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
