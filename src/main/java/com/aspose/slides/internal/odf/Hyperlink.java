/*
 * Models a hyperlink element made only of string attributes: ref, r:id, location, tooltip and
 * display. Parsing stores each recognised attribute as given and skips every child element.
 * writeContent writes ref first, then each other attribute that is non-null, declaring the
 * relationships namespace with the r prefix when r:id needs it. The element is always written with
 * no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Hyperlink extends ElementBase {
    /**
     * All five names are attributes. r:id keeps its prefix, so the first lookup in readAttributes
     * matches it when the reader reports that qualified name.
     */
    private static final NameIndex attributeNames = new NameIndex("ref", "r:id",
            "location", "tooltip", "display");
    /**
     * Each field stays at Java's default of null when its attribute is absent, since resetFields
     * assigns nothing.
     */
    private String reference;
    private String location;
    private String relationId;
    private String tooltip;
    private String display;

    @Override
    protected void onConstructed() {
    }

    public Hyperlink() {
        init();
    }

    public static abstract class AddHyperlinkDelegate extends Delegate {
    }

    public static abstract class SetHyperlinkDelegate extends Delegate {
    }

    public Hyperlink(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Values are stored as raw text with no parsing. Lookup tries getAttributeName and falls back
     * to resolveName, and a repeated attribute overwrites the earlier one.
     */
    private void readAttributes(XmlReader reader) {
        String attrValue;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean handled = false;
            switch (attributeNames.indexOf(reader.getAttributeName())) {
                case 0:
                    attrValue = reader.getAttributeValue();
                    reference = attrValue;
                    handled = true;
                    break;
                case 1:
                    attrValue = reader.getAttributeValue();
                    relationId = attrValue;
                    handled = true;
                    break;
                case 2:
                    attrValue = reader.getAttributeValue();
                    location = attrValue;
                    handled = true;
                    break;
                case 3:
                    attrValue = reader.getAttributeValue();
                    tooltip = attrValue;
                    handled = true;
                    break;
                case 4:
                    attrValue = reader.getAttributeValue();
                    display = attrValue;
                    handled = true;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        attrValue = reader.getAttributeValue();
                        reference = attrValue;
                        break;
                    case 1:
                        attrValue = reader.getAttributeValue();
                        relationId = attrValue;
                        break;
                    case 2:
                        attrValue = reader.getAttributeValue();
                        location = attrValue;
                        break;
                    case 3:
                        attrValue = reader.getAttributeValue();
                        tooltip = attrValue;
                        break;
                    case 4:
                        attrValue = reader.getAttributeValue();
                        display = attrValue;
                        break;
                }
            }
        }
        // Moves back from the attribute to the element before parseContent checks isEmptyElement
        // and reads children.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean next = false;
        // next keeps the loop from reading again after skip has already moved to the following
        // node, unless atEndOfElement reports the end.
        while ((next && !reader.atEndOfElement()) || reader.read()) {
            next = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.namesEqual(reader.getName(), startElementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            // no child elements are expected; every one is skipped
            attributeNames.indexOf(reader.getName());
            reader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // ref is written unconditionally, while the attributes after it are written only when
        // non-null.
        writer.writeUriAttribute("ref", reference);
        if (relationId != null) {
            // When no prefix is bound to the relationships namespace yet, this element declares
            // xmlns:r for it, so the r:id attribute written next has its prefix bound.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", relationId);
        }
        // location, tooltip and display are written in this fixed order whenever they are set.
        if (location != null)
            writer.writeUriAttribute("location", location);
        if (tooltip != null)
            writer.writeUriAttribute("tooltip", tooltip);
        if (display != null)
            writer.writeUriAttribute("display", display);
        writer.writeEndElement();
    }
}
