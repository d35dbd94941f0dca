/*
 * Holds two page-setup flags, automatic page breaks and fit to page, read from an element's
 * attributes and written back to one. Parsing matches the attribute names, returns the reader to
 * the element, and then skips every child element up to the element's end tag. Writing emits a
 * flag only when it differs from the default in resetFields: true for autoPageBreaks and false for
 * fitToPage.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageSetupProperties extends ElementBase {
    /**
     * Index 0 is autoPageBreaks and index 1 is fitToPage, matching the case numbers in
     * readSetupPropertyAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex SETUP_PROPERTY_NAMES = new com.aspose.slides.internal.util.NameIndex(new String[] { "autoPageBreaks", "fitToPage" });
    private boolean autoPageBreaks;
    private boolean fitToPage;

    public static abstract class ApplySetupPropertiesDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class SetupPropertiesDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public PageSetupProperties() {
        init();
    }

    public PageSetupProperties(com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseElement(r);
    }

    @Override
    protected void resetFields() {
        this.autoPageBreaks = true;
        this.fitToPage = false;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each attribute is looked up by its plain name and then through the inherited resolveName if
     * the first lookup misses; xmlns declarations and unknown names leave both flags unchanged.
     */
    private void readSetupPropertyAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;

            boolean correctLocalName = true;
            switch (SETUP_PROPERTY_NAMES.indexOf(r.getAttributeName())) {
                case 0:
                    this.autoPageBreaks = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 1:
                    this.fitToPage = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                default:
                    correctLocalName = false;
            }
            if (correctLocalName)
                continue;

            switch (SETUP_PROPERTY_NAMES.indexOf(resolveName(r))) {
                case 0:
                    this.autoPageBreaks = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 1:
                    this.fitToPage = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
            }
        }
        // Returns the reader to the element node so parseContent can test isEmptyElement on the
        // element itself.
        r.moveToElement();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();

        readSetupPropertyAttributes(r);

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

            // No case is listed, so every child element is skipped together with its content.
            switch (SETUP_PROPERTY_NAMES.indexOf(r.getLocalName())) {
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

        // With both flags at their defaults the element is written with no attributes;
        // autoPageBreaks false gives autoPageBreaks="0", and fitToPage true gives fitToPage="1".
        if (!this.autoPageBreaks)
            w.writeAttribute("autoPageBreaks", this.autoPageBreaks ? "1" : "0");
        if (this.fitToPage)
            w.writeAttribute("fitToPage", this.fitToPage ? "1" : "0");
        w.writeEndElement();
    }

}
