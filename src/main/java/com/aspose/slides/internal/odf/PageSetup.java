/*
 * Carries print page-setup settings: unsigned 32-bit numbers, enumerated values held as int codes,
 * on/off flags and an optional relationship id. Parsing reads them from the element's attributes,
 * skips any child elements, and leaves every setting not given at the value resetFields assigned.
 * Writing compares each setting with that same default and emits only those that differ. So
 * resetFields, the DEFAULT_* constants and the checks in writeContent have to change together. The
 * relationship id goes out as r:id, with the relationships namespace declared on the element when
 * the writer has no prefix for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageSetup extends ElementBase {
    /**
     * A name's position in this list is its case number in both switches of
     * readPageSetupAttributes, from paperSize at 0 to r:id at 16; the last entry is stored with
     * its r: prefix included.
     */
    private static final com.aspose.slides.internal.util.NameIndex PAGE_SETUP_ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(new String[] { "paperSize", "scale", "firstPageNumber", "fitToWidth", "fitToHeight", "pageOrder", "orientation", "usePrinterDefaults", "blackAndWhite", "draft", "cellComments", "useFirstPageNumber", "errors", "horizontalDpi", "verticalDpi", "copies", "r:id" });
    private long paperSize;
    private long scale;
    private long firstPageNumber;
    private long fitToWidth;
    private long fitToHeight;
    private int pageOrder;
    private int orientation;
    private boolean usePrinterDefaults;
    private boolean blackAndWhite;
    private boolean draft;
    private int cellComments;
    private boolean useFirstPageNumber;
    private int errors;
    private long horizontalDpi;
    private long verticalDpi;
    private long copies;
    /**
     * Null means there is no relationship id; resetFields does not touch it, and writeContent only
     * writes it when it is non-null.
     */
    private String relationId;
    /**
     * Each enumerated default is computed once, when the class is initialised, by parsing its
     * attribute spelling. This happens before any constructor runs, so resetFields and
     * writeContent compare against the same int codes.
     */
    public static final int DEFAULT_PAGE_ORDER = PageOrderType.parse("downThenOver");
    public static final int DEFAULT_ORIENTATION = OrientationType.parse("default");
    public static final int DEFAULT_CELL_COMMENTS = CellCommentsType.parse("none");
    public static final int DEFAULT_ERRORS = PrintErrorsType.parse("displayed");

    public static abstract class ApplyPageSetupDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(PageSetup target);
    }

    public static abstract class PageSetupDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public PageSetup() {
        init();
    }

    public PageSetup(com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseElement(r);
    }

    @Override
    protected void resetFields() {
        // Each value here is the one writeContent leaves out, for example scale 100 or 600 for
        // both DPI fields. A setting read from a file with exactly its default value is therefore
        // not written back.
        this.paperSize = 1L;
        this.scale = 100L;
        this.firstPageNumber = 1L;
        this.fitToWidth = 1L;
        this.fitToHeight = 1L;
        this.pageOrder = DEFAULT_PAGE_ORDER;
        this.orientation = DEFAULT_ORIENTATION;
        this.usePrinterDefaults = true;
        this.blackAndWhite = false;
        this.draft = false;
        this.cellComments = DEFAULT_CELL_COMMENTS;
        this.useFirstPageNumber = false;
        this.errors = DEFAULT_ERRORS;
        this.horizontalDpi = 600L;
        this.verticalDpi = 600L;
        this.copies = 1L;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each attribute is matched by its plain name and, when that misses, through the inherited
     * resolveName; xmlns declarations are skipped and names outside the list change nothing.
     * Numbers are masked to an unsigned 32-bit range, enumerations go through their type's parse,
     * and flags go through toBoolean.
     */
    private void readPageSetupAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;

            boolean correctLocalName = true;
            switch (PAGE_SETUP_ATTRIBUTE_NAMES.indexOf(r.getAttributeName())) {
                case 0:
                    this.paperSize = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    this.scale = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    this.firstPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    this.fitToWidth = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 4:
                    this.fitToHeight = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 5:
                    // The parsed int code is what writeContent later compares with
                    // DEFAULT_PAGE_ORDER.
                    this.pageOrder = PageOrderType.parse(r.getValue());
                    break;
                case 6:
                    this.orientation = OrientationType.parse(r.getValue());
                    break;
                case 7:
                    this.usePrinterDefaults = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 8:
                    this.blackAndWhite = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 9:
                    this.draft = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 10:
                    this.cellComments = CellCommentsType.parse(r.getValue());
                    break;
                case 11:
                    this.useFirstPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 12:
                    this.errors = PrintErrorsType.parse(r.getValue());
                    break;
                case 13:
                    this.horizontalDpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 14:
                    this.verticalDpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    this.copies = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    // Stored as the raw attribute text and written back unchanged under r:id.
                    this.relationId = r.getValue();
                    break;
                default:
                    correctLocalName = false;
            }
            if (correctLocalName)
                continue;

            // Same mapping as the first switch, used on the name resolveName gives for an
            // attribute the first lookup did not recognise.
            switch (PAGE_SETUP_ATTRIBUTE_NAMES.indexOf(resolveName(r))) {
                case 0:
                    this.paperSize = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    this.scale = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    this.firstPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    this.fitToWidth = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 4:
                    this.fitToHeight = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 5:
                    this.pageOrder = PageOrderType.parse(r.getValue());
                    break;
                case 6:
                    this.orientation = OrientationType.parse(r.getValue());
                    break;
                case 7:
                    this.usePrinterDefaults = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 8:
                    this.blackAndWhite = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 9:
                    this.draft = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 10:
                    this.cellComments = CellCommentsType.parse(r.getValue());
                    break;
                case 11:
                    this.useFirstPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(r.getValue());
                    break;
                case 12:
                    this.errors = PrintErrorsType.parse(r.getValue());
                    break;
                case 13:
                    this.horizontalDpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 14:
                    this.verticalDpi = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    this.copies = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    this.relationId = r.getValue();
                    break;
            }
        }
        // Returns the reader from the attributes to the element node so isEmptyElement below sees
        // the element.
        r.moveToElement();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();

        readPageSetupAttributes(r);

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

            // The switch holds only a default, so every child element is skipped along with its
            // content; no child data is kept.
            switch (PAGE_SETUP_ATTRIBUTE_NAMES.indexOf(r.getLocalName())) {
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

        // The comparison works on the low 32 bits, so paperSize 1 is omitted, while paperSize 9 is
        // written through formatUInt32.
        if ((this.paperSize & 0xffffffffL) != 1L)
            w.writeAttribute("paperSize", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.paperSize));
        if ((this.scale & 0xffffffffL) != 100L)
            w.writeAttribute("scale", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.scale));
        if ((this.firstPageNumber & 0xffffffffL) != 1L)
            w.writeAttribute("firstPageNumber", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.firstPageNumber));
        if ((this.fitToWidth & 0xffffffffL) != 1L)
            w.writeAttribute("fitToWidth", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.fitToWidth));
        if ((this.fitToHeight & 0xffffffffL) != 1L)
            w.writeAttribute("fitToHeight", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.fitToHeight));
        // Enumerations are compared as int codes and turned back into attribute text by the
        // matching format method.
        if (this.pageOrder != DEFAULT_PAGE_ORDER)
            w.writeAttribute("pageOrder", PageOrderType.format(this.pageOrder));
        if (this.orientation != DEFAULT_ORIENTATION)
            w.writeAttribute("orientation", OrientationType.format(this.orientation));
        // This flag is written only when it is false, so the ternary always yields "0"; each of
        // the three flags below defaults to false, so when written it is always "1".
        if (!this.usePrinterDefaults)
            w.writeAttribute("usePrinterDefaults", this.usePrinterDefaults ? "1" : "0");
        if (this.blackAndWhite)
            w.writeAttribute("blackAndWhite", this.blackAndWhite ? "1" : "0");
        if (this.draft)
            w.writeAttribute("draft", this.draft ? "1" : "0");
        if (this.cellComments != DEFAULT_CELL_COMMENTS)
            w.writeAttribute("cellComments", CellCommentsType.format(this.cellComments));
        if (this.useFirstPageNumber)
            w.writeAttribute("useFirstPageNumber", this.useFirstPageNumber ? "1" : "0");
        if (this.errors != DEFAULT_ERRORS)
            w.writeAttribute("errors", PrintErrorsType.format(this.errors));
        if ((this.horizontalDpi & 0xffffffffL) != 600L)
            w.writeAttribute("horizontalDpi", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.horizontalDpi));
        if ((this.verticalDpi & 0xffffffffL) != 600L)
            w.writeAttribute("verticalDpi", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.verticalDpi));
        if ((this.copies & 0xffffffffL) != 1L)
            w.writeAttribute("copies", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.copies));
        // The r:id name needs the r prefix. xmlns:r is declared on this element only when
        // lookupPrefix returns null for the relationships namespace, which keeps the namespace
        // from being declared twice.
        if (this.relationId != null) {
            if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                w.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            w.writeAttribute("r:id", this.relationId);
        }
        w.writeEndElement();
    }

}
