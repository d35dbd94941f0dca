/*
 * Models a header and footer element: four boolean flags carried as attributes and six optional
 * text children for odd, even and first-page headers and footers. readAttributes fills the flags.
 * parseContent collects the text of each recognised child by name and skips any other child.
 * writeContent writes the flags that differ from their reset defaults, then each text child that
 * was read. A text field left null means that child was absent, and it is then not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HeaderFooter2 extends ElementBase {
    /**
     * Indices 0 to 5 are the text children matched in parseContent, and 6 to 9 are the boolean
     * attributes matched in readAttributes. Both switches depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("oddHeader", "oddFooter",
            "evenHeader", "evenFooter", "firstHeader", "firstFooter",
            "differentOddEven", "differentFirst", "scaleWithDoc", "alignWithMargins");
    private String evenHeader;
    private String evenFooter;
    private String firstHeader;
    private boolean differentOddEven;
    private String firstFooter;
    private boolean scaleWithDoc;
    private boolean differentFirst;
    private boolean alignWithMargins;
    /**
     * The text fields stay null until their child is read, and writeContent tests for null to
     * decide whether to write that child.
     */
    private String oddHeader;
    private String oddFooter;

    @Override
    protected void onConstructed() {
    }

    public HeaderFooter2() {
        init();
    }

    public static abstract class AddHeaderFooterDelegate extends Delegate {
    }

    public static abstract class SetHeaderFooterDelegate extends Delegate {
        public abstract void invoke(HeaderFooter2 object);
    }

    public HeaderFooter2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Only indices 6 to 9 are handled here, so an attribute carrying a child-element name, or any
     * unknown name, is ignored. Lookup tries getAttributeName first and resolveName only when that
     * misses.
     */
    private void readAttributes(XmlReader reader) {
        String attrValue;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean handled = false;
            switch (attributeNames.indexOf(reader.getAttributeName())) {
                case 6:
                    attrValue = reader.getAttributeValue();
                    // NameValidator.parseBoolean turns the text into the flag, and a repeated
                    // attribute overwrites the earlier value.
                    differentOddEven = NameValidator.parseBoolean(attrValue);
                    handled = true;
                    break;
                case 7:
                    attrValue = reader.getAttributeValue();
                    differentFirst = NameValidator.parseBoolean(attrValue);
                    handled = true;
                    break;
                case 8:
                    attrValue = reader.getAttributeValue();
                    scaleWithDoc = NameValidator.parseBoolean(attrValue);
                    handled = true;
                    break;
                case 9:
                    attrValue = reader.getAttributeValue();
                    alignWithMargins = NameValidator.parseBoolean(attrValue);
                    handled = true;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 6:
                        attrValue = reader.getAttributeValue();
                        differentOddEven = NameValidator.parseBoolean(attrValue);
                        break;
                    case 7:
                        attrValue = reader.getAttributeValue();
                        differentFirst = NameValidator.parseBoolean(attrValue);
                        break;
                    case 8:
                        attrValue = reader.getAttributeValue();
                        scaleWithDoc = NameValidator.parseBoolean(attrValue);
                        break;
                    case 9:
                        attrValue = reader.getAttributeValue();
                        alignWithMargins = NameValidator.parseBoolean(attrValue);
                        break;
                }
            }
        }
        // Returns to the element so the isEmptyElement check and the reads in parseContent apply
        // to it rather than to its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        // These defaults are exactly what writeContent leaves out: the first two flags are written
        // only when true, and the last two only when false.
        differentOddEven = false;
        differentFirst = false;
        scaleWithDoc = true;
        alignWithMargins = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean next = false;
        // After skip the reader is already on the next node, so next avoids an extra read unless
        // atEndOfElement reports true.
        while ((next && !reader.atEndOfElement()) || reader.read()) {
            next = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.namesEqual(reader.getName(), startElementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Takes the child's text from readText, and a second oddHeader child replaces
                    // the first.
                    oddHeader = reader.readText();
                    // For an empty child, only the text just read is kept.
                    if (reader.isEmptyElement())
                        continue;
                    // Otherwise the loop advances and appends each further readText result until
                    // the reader stands on an end node, so the stored string is the concatenation
                    // of those pieces.
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        oddHeader = StringUtil.concat(oddHeader, reader.readText());
                    }
                    continue;
                case 1:
                    // Collects oddFooter text the same way as oddHeader. The cases for the other
                    // four children follow the same pattern.
                    oddFooter = reader.readText();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        oddFooter = StringUtil.concat(oddFooter, reader.readText());
                    }
                    continue;
                case 2:
                    evenHeader = reader.readText();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        evenHeader = StringUtil.concat(evenHeader, reader.readText());
                    }
                    continue;
                case 3:
                    evenFooter = reader.readText();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        evenFooter = StringUtil.concat(evenFooter, reader.readText());
                    }
                    continue;
                case 4:
                    firstHeader = reader.readText();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        firstHeader = StringUtil.concat(firstHeader, reader.readText());
                    }
                    continue;
                case 5:
                    firstFooter = reader.readText();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == XmlNodeKind.EndElement) break;
                        reader.read();
                        firstFooter = StringUtil.concat(firstFooter, reader.readText());
                    }
                    continue;
            }
            // Unrecognised children, including any named after an attribute, are skipped whole.
            reader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        Object attrValue;
        // This branch runs only when the flag is true, so the value written is always 1. For
        // scaleWithDoc and alignWithMargins below, it is always 0.
        if (differentOddEven) {
            attrValue = differentOddEven ? "1" : "0";
            writer.writeUriAttribute("differentOddEven", (String) attrValue);
        }
        if (differentFirst) {
            attrValue = differentFirst ? "1" : "0";
            writer.writeUriAttribute("differentFirst", (String) attrValue);
        }
        // Written only when false, because true is the reset default.
        if (!scaleWithDoc) {
            attrValue = scaleWithDoc ? "1" : "0";
            writer.writeUriAttribute("scaleWithDoc", (String) attrValue);
        }
        if (!alignWithMargins) {
            attrValue = alignWithMargins ? "1" : "0";
            writer.writeUriAttribute("alignWithMargins", (String) attrValue);
        }
        // Text children follow the attributes in a fixed order, oddHeader through firstFooter,
        // whatever their order in the source. Each goes through writeTextNode under the ssml
        // prefix with true as the last argument.
        if (oddHeader != null)
            writeTextNode("ssml", writer, "oddHeader", oddHeader, true);
        if (oddFooter != null)
            writeTextNode("ssml", writer, "oddFooter", oddFooter, true);
        if (evenHeader != null)
            writeTextNode("ssml", writer, "evenHeader", evenHeader, true);
        if (evenFooter != null)
            writeTextNode("ssml", writer, "evenFooter", evenFooter, true);
        if (firstHeader != null)
            writeTextNode("ssml", writer, "firstHeader", firstHeader, true);
        if (firstFooter != null)
            writeTextNode("ssml", writer, "firstFooter", firstFooter, true);
        writer.writeEndElement();
    }
}
