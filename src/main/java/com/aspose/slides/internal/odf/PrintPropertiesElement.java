/*
 * Models print settings: what to print, a color mode, three flags for hidden slides, scaling to
 * the paper and slide frames, plus an optional extension list. Parsing reads the five attributes,
 * keeps an extLst child and skips anything else. Writing emits each attribute only when it differs
 * from its default, then the extension list if present. resetFields sets the defaults both sides
 * compare against, so a value equal to its default is written as no attribute and reads back as
 * that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PrintPropertiesElement extends ElementBase {
    /**
     * Both defaults are computed once at class load from their XML names. The comparisons in
     * writeContent therefore use the same parsed form that readAttributes stores.
     */
    public static final int defaultPrintWhat = PrintWhat.parse("slides");
    public static final int defaultClrMode = ClrMode.parse("clr");
    /**
     * Index 0 is the child element name used by parseContent, and indices 1 to 5 are attribute
     * names used by readAttributes; both switches depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("extLst", "prnWhat", "clrMode", "hiddenSlides", "scaleToFitPaper", "frameSlides");
    private ExtensionList extLst;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private int prnWhat;
    private int clrMode;
    private boolean hiddenSlides;
    private boolean scaleToFitPaper;
    private boolean frameSlides;

    public PrintPropertiesElement() {
        init();
    }

    public PrintPropertiesElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * The argument must be an ExtensionList, otherwise the cast throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection extensionCollection) {
        extLst = (ExtensionList) extensionCollection;
    }

    /**
     * Reached through extLstAdder; it throws when a list already exists, while setExtLst replaces
     * the list without checking.
     */
    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList();
        return this.extLst;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean attributeIsConsumed = false;
            // The written name is matched first. If it is not in the table, the name returned by
            // resolveName is tried, and unknown attributes are dropped. The final moveToElement
            // returns the reader to the element for parseContent.
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 5:
                    frameSlides = NameValidator.toBoolean(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
                case 4:
                    scaleToFitPaper = NameValidator.toBoolean(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
                case 3:
                    hiddenSlides = NameValidator.toBoolean(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
                case 2:
                    clrMode = ClrMode.parse(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
                case 1:
                    prnWhat = PrintWhat.parse(xmlReader.getValue());
                    attributeIsConsumed = true;
                    break;
            }
            if (attributeIsConsumed) {
                continue;
            }
            String resolvedName = this.resolveName(xmlReader);
            switch (attributeNames.indexOf(resolvedName)) {
                case 5:
                    frameSlides = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    scaleToFitPaper = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    hiddenSlides = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    clrMode = ClrMode.parse(xmlReader.getValue());
                    break;
                case 1:
                    prnWhat = PrintWhat.parse(xmlReader.getValue());
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults mirror the checks in writeContent. For example, with prnWhat left at the
        // slides value, clrMode at clr and every flag false, the element is written with no
        // attributes at all.
        this.prnWhat = PrintPropertiesElement.defaultPrintWhat;
        this.clrMode = PrintPropertiesElement.defaultClrMode;
        this.hiddenSlides = false;
        this.scaleToFitPaper = false;
        this.frameSlides = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children or end tag, so returning here keeps the loop from
        // reading the parent's nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            skipped = false;
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Only extLst is recognised here, and a second extLst replaces the first. Other
            // elements are skipped together with their subtrees.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    extLst = new ExtensionList(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        int prnWhat = this.prnWhat;
        if (prnWhat != defaultPrintWhat) {
            writer.writeAttribute("prnWhat", PrintWhat.toXmlValue(prnWhat));
        }
        int clrMode = this.clrMode;
        if (clrMode != defaultClrMode) {
            writer.writeAttribute("clrMode", ClrMode.toXmlValue(clrMode));
        }

        boolean hiddenSlides = this.hiddenSlides;
        // Inside each of these branches the flag is true, so the attribute is always "1". A false
        // flag is left out and reads back as false through resetFields.
        if (hiddenSlides) {
            writer.writeAttribute("hiddenSlides", hiddenSlides ? "1" : "0");
        }

        boolean scaleToFitPaper = this.scaleToFitPaper;
        if (scaleToFitPaper) {
            writer.writeAttribute("scaleToFitPaper", scaleToFitPaper ? "1" : "0");
        }

        boolean frameSlides = this.frameSlides;
        if (frameSlides) {
            writer.writeAttribute("frameSlides", frameSlides ? "1" : "0");
        }


        ExtensionList extLst = this.extLst;
        if (extLst != null) {
            // The extension list is written under the p prefix whatever prefix this element itself
            // was given.
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public abstract static class ExtLstSetter extends com.aspose.slides.ms.System.Delegate {
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

        // The adder goes through addExtLst and so refuses a second list; the setter assigns its
        // argument directly.
        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return PrintPropertiesElement.this.addExtLst();
            }
        };

        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection extensionCollection) {
                PrintPropertiesElement.this.setExtLst(extensionCollection);
            }
        };
    }

    public abstract static class ExtLstAdder extends com.aspose.slides.ms.System.Delegate {
    }

}
