/*
 * Holds six page margins as doubles and moves them between an XML element's attributes and an
 * output writer. Parsing reads the attributes by name and returns the reader to the element. It
 * then skips every child element up to this element's end tag, since none are kept. Writing always
 * emits all six attributes in a fixed order: left, right, top, bottom, header, footer. A margin
 * that no attribute supplied keeps the NaN set by resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageMargins extends ElementBase {
    /**
     * The position of each name here is its case number in both switches of readMarginAttributes,
     * so reordering this list changes which field an attribute fills; note that it lists right
     * before top, unlike the field declarations.
     */
    private static final com.aspose.slides.internal.util.NameIndex MARGIN_ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(new String[] { "left", "right", "top", "bottom", "header", "footer" });
    private double left;
    private double top;
    private double right;
    private double bottom;
    private double header;
    private double footer;

    public static abstract class ApplyMarginsDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(PageMargins target);
    }

    public static abstract class MarginsDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public PageMargins() {
        init();
    }

    public PageMargins(com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseElement(r);
    }

    @Override
    protected void resetFields() {
        // NaN stands for a margin not given, so a margin of 0 read from a file stays distinct from
        // a missing one.
        this.left = Double.NaN;
        this.right = Double.NaN;
        this.top = Double.NaN;
        this.bottom = Double.NaN;
        this.header = Double.NaN;
        this.footer = Double.NaN;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each attribute is looked up by its plain name and, when that fails, by the inherited
     * resolveName; xmlns declarations are skipped and unrecognised names leave every field
     * untouched.
     */
    private void readMarginAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;

            boolean correctLocalName = true;
            switch (MARGIN_ATTRIBUTE_NAMES.indexOf(r.getAttributeName())) {
                case 0:
                    this.left = parseDouble(r.getValue());
                    break;
                case 1:
                    this.right = parseDouble(r.getValue());
                    break;
                case 2:
                    this.top = parseDouble(r.getValue());
                    break;
                case 3:
                    this.bottom = parseDouble(r.getValue());
                    break;
                case 4:
                    this.header = parseDouble(r.getValue());
                    break;
                case 5:
                    this.footer = parseDouble(r.getValue());
                    break;
                default:
                    correctLocalName = false;
            }
            if (correctLocalName)
                continue;

            // Same mapping as the first switch, applied to the name resolveName produces for an
            // attribute the first lookup did not recognise.
            switch (MARGIN_ATTRIBUTE_NAMES.indexOf(resolveName(r))) {
                case 0:
                    this.left = parseDouble(r.getValue());
                    break;
                case 1:
                    this.right = parseDouble(r.getValue());
                    break;
                case 2:
                    this.top = parseDouble(r.getValue());
                    break;
                case 3:
                    this.bottom = parseDouble(r.getValue());
                    break;
                case 4:
                    this.header = parseDouble(r.getValue());
                    break;
                case 5:
                    this.footer = parseDouble(r.getValue());
                    break;
            }
        }
        // Returns from the attribute nodes to the element so that isEmptyElement below tests the
        // element itself.
        r.moveToElement();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();

        readMarginAttributes(r);

        // A self-closing element has no children and no end tag to wait for.
        if (r.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        while ((skipped && !r.isEof()) || r.read()) {
            skipped = false;
            if (r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), elementName)) {
                break;
            }

            if (r.getNodeType() != XmlNodeKind.Element)
                continue;

            // The switch has only a default, so every child element, whatever its name, is skipped
            // together with its content.
            switch (MARGIN_ATTRIBUTE_NAMES.indexOf(r.getLocalName())) {
                default:
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String elementName) {
        w.writeStartElement(nsPrefix, elementName, null);

        // There is no check against NaN, so each margin is formatted and written even when it
        // still holds the value resetFields gave it.
        w.writeAttribute("left", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.left));
        w.writeAttribute("right", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.right));
        w.writeAttribute("top", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.top));
        w.writeAttribute("bottom", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.bottom));
        w.writeAttribute("header", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.header));
        w.writeAttribute("footer", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.footer));
        w.writeEndElement();
    }

}
