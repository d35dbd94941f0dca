/*
 * Reads and writes the extended document-properties block: text values, counts, tri-state flags, a
 * total-time value and two vector children. parseContent walks the child elements once and routes
 * each one through its position in propertyNames. Each value is stored in its own field.
 * resetFields puts the fields into an "unset" state, and writeContent leaves out most fields that
 * are still unset. Exceptions are Company and the integer counts, which are always written. The
 * heading-pairs and titles vectors are created either from the reader or through the factories
 * that initDelegates builds, and the factories allow only one vector of each kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExtendedProperties extends ElementBase {
    public ExtendedProperties() {
        init();
    }

    public ExtendedProperties(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Strings become empty, and byte flags become 255, which writeContent treats as "not present".
     * totalTime gets the all-ones 32-bit value, which serves the same role. The integer counts and
     * the two vectors are not touched here, so they keep whatever they already held (0 and null
     * for a new instance).
     */
    @Override
    protected void resetFields() {
        template = "";
        manager = "";
        company = "";
        presentationFormat = "";
        totalTime = 4294967295L;
        scaleCrop = (byte) 255;
        linksUpToDate = (byte) 255;
        sharedDoc = (byte) 255;
        hyperlinkBase = "";
        hyperlinksChanged = (byte) 255;
        application = "";
        appVersion = "";
    }

    /**
     * The position of each name is the case label used in parseContent, so inserting or reordering
     * names shifts every later case. Pages, Words, Characters, Lines, CharactersWithSpaces,
     * HLinks, DigSig and DocSecurity have no case, so on reading they are skipped and not kept.
     */
    private static final NameIndex propertyNames
            = new NameIndex(
            "Template",
            "Manager",
            "Company",
            "Pages",
            "Words",
            "Characters",
            "PresentationFormat",
            "Lines",
            "Paragraphs",
            "Slides",
            "Notes",
            "TotalTime",
            "HiddenSlides",
            "MMClips",
            "ScaleCrop",
            "HeadingPairs",
            "TitlesOfParts",
            "LinksUpToDate",
            "CharactersWithSpaces",
            "SharedDoc",
            "HyperlinkBase",
            "HLinks",
            "HyperlinksChanged",
            "DigSig",
            "Application",
            "AppVersion",
            "DocSecurity");

    /**
     * Returns the factory that initDelegates assigned; if initDelegates has not run yet, this is
     * null.
     */
    public final VectorElementAlt.VectorAltFactory getHeadingPairsFactory() {
        return headingPairsFactory;
    }

    public final VectorElement.VectorFactory getTitlesOfPartsFactory() {
        return titlesFactory;
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String value) {
        template = value;
    }

    public final String getManager() {
        return manager;
    }

    public final void setManager(String value) {
        manager = value;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String value) {
        company = value;
    }

    public final String getPresentationFormat() {
        return presentationFormat;
    }

    public final void setPresentationFormat(String value) {
        presentationFormat = value;
    }

    public final void setParagraphs(int value) {
        paragraphs = value;
    }

    public final void setSlides(int value) {
        slides = value;
    }

    public final void setNotes(int value) {
        notes = value;
    }

    public final long getTotalTime() {
        return totalTime;
    }

    public final void setTotalTime(long value) {
        totalTime = value;
    }

    public final void setHiddenSlides(int value) {
        hiddenSlides = value;
    }

    public final void setMmClips(int value) {
        mmClips = value;
    }

    /**
     * 255 means unset. When written, 1 gives "1" and any other value gives "0".
     */
    public final byte getScaleCrop() {
        return scaleCrop;
    }

    public final void setScaleCrop(byte value) {
        scaleCrop = value;
    }

    /**
     * Null until parsed or created through addHeadingPairs; writeContent emits it only when it is
     * non-null.
     */
    private VectorElementAlt headingPairs;

    /**
     * Allows exactly one heading-pairs vector per instance: the first call creates and stores it,
     * and any later call throws.
     */
    private VectorElementAlt addHeadingPairs() {
        if (headingPairs != null)
            throw new Exception("Only one <headingPairs> element can be added.");
        return headingPairs = new VectorElementAlt();
    }

    private VectorElement titlesOfParts;
    /**
     * Tri-state flag, like scaleCrop: 255 unset, 1 true, anything else false.
     */
    private byte linksUpToDate;

    /**
     * Same one-only rule as addHeadingPairs, applied to the titles vector.
     */
    private VectorElement addTitlesOfParts() {
        if (titlesOfParts != null)
            throw new Exception("Only one <titlesOfParts> element can be added.");
        return titlesOfParts = new VectorElement();
    }

    public final byte getLinksUpToDate() {
        return linksUpToDate;
    }

    public final void setLinksUpToDate(byte value) {
        linksUpToDate = value;
    }

    private byte sharedDoc;

    public final byte getSharedDoc() {
        return sharedDoc;
    }

    public final void setSharedDoc(byte value) {
        sharedDoc = value;
    }

    private String hyperlinkBase;

    public final String getHyperlinkBase() {
        return hyperlinkBase;
    }

    public final void setHyperlinkBase(String value) {
        hyperlinkBase = value;
    }

    /**
     * No getter is shown. writeContent reads this field and omits the element while it holds 255.
     */
    private byte hyperlinksChanged;

    public final void setHyperlinksChanged(byte value) {
        hyperlinksChanged = value;
    }

    private String application;

    public final String getApplication() {
        return application;
    }

    public final void setApplication(String value) {
        application = value;
    }

    private String appVersion;

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String value) {
        appVersion = value;
    }

    private String template;
    private String manager;
    private String company;
    private String presentationFormat;
    /**
     * These counts have no sentinel. Each is written on every save, as 0 if it was never parsed or
     * set.
     */
    private int paragraphs;
    private int slides;
    private int notes;
    private long totalTime;
    private int hiddenSlides;
    private int mmClips;
    private byte scaleCrop;

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before reading so the loop can tell this element's own closing tag from those
        // of its children.
        String endName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;


        boolean skipped = false;
        // After skip() the reader already rests on the following node. skipped lets the next pass
        // examine that node instead of reading past it, unless atEndElement reports true.
        while ((skipped && !reader.atEndElement()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(
                    reader.getName(), endName))
                break;
            switch (reader.getNodeType()) {
                // Element node kind; text and other node kinds at this level are passed over.
                case 1: /* Element */

                    // The index comes from propertyNames. For example, "Slides" is at position 9
                    // and lands in case 9.
                    switch (propertyNames.indexOf(reader.getName())) {
                        case 0:
                            // The first readElementContent result is extended by concatenating the
                            // content of each following node until the reader stands on an end
                            // element. A value split across several nodes therefore ends up as one
                            // string.
                            template = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    template = StringExtensions.concat(template, reader.readElementContent());
                                }
                            }
                            break;

                        case 1:
                            manager = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    manager = StringExtensions.concat(manager, reader.readElementContent());
                                }
                            }
                            break;

                        case 2:
                            company = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    company = StringExtensions.concat(company, reader.readElementContent());
                                }
                            }
                            break;

                        case 6:
                            presentationFormat = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    presentationFormat = StringExtensions.concat(presentationFormat, reader.readElementContent());
                                }
                            }
                            break;

                        case 8:
                            // read() steps onto the text node inside the element, and that node's
                            // value is parsed. A non-numeric value makes the parse fail instead of
                            // being ignored.
                            reader.read();
                            paragraphs = NameValidator.parseInt(reader.getValue());
                            break;

                        case 9:
                            reader.read();
                            slides = NameValidator.parseInt(reader.getValue());
                            break;

                        case 10:
                            reader.read();
                            notes = NameValidator.parseInt(reader.getValue());
                            break;

                        case 11:
                            reader.read();
                            // The parsed long is masked to its low 32 bits. "3600" stays 3600.
                            // "-1" becomes 4294967295, which equals the unset value, so
                            // writeContent would then leave TotalTime out.
                            totalTime = NameValidator.parseLong(reader.getValue()) & 4294967295L;
                            break;

                        case 12:
                            reader.read();
                            hiddenSlides = NameValidator.parseInt(reader.getValue());
                            break;

                        case 13:
                            reader.read();
                            mmClips = NameValidator.parseInt(reader.getValue());
                            break;

                        case 14:
                            reader.read();
                            // parseBoolean returns a byte. writeContent later maps 1 to "1" and
                            // any other value except 255 to "0".
                            scaleCrop = parseBoolean(reader.getValue());
                            break;

                        case 15:
                            // Built straight from the reader and assigned, so a later HeadingPairs
                            // element replaces an earlier one. The one-only rule in
                            // addHeadingPairs applies to the factory path.
                            headingPairs = new VectorElementAlt(reader);
                            break;

                        case 16:
                            titlesOfParts = new VectorElement(reader);
                            break;

                        case 17:
                            reader.read();
                            linksUpToDate = parseBoolean(reader.getValue());
                            break;

                        case 19:
                            reader.read();
                            sharedDoc = parseBoolean(reader.getValue());
                            break;

                        case 20:
                            hyperlinkBase = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    hyperlinkBase = StringExtensions.concat(hyperlinkBase, reader.readElementContent());
                                }
                            }
                            break;

                        case 22:
                            reader.read();
                            hyperlinksChanged = parseBoolean(reader.getValue());
                            break;

                        case 24:
                            application = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    application = StringExtensions.concat(application, reader.readElementContent());
                                }
                            }
                            break;

                        case 25:
                            appVersion = reader.readElementContent();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.read();
                                    appVersion = StringExtensions.concat(appVersion, reader.readElementContent());
                                }
                            }
                            break;

                        // Covers unlisted names and every listed name without a case. The whole
                        // subtree is skipped, and skipped stops the loop from reading past the
                        // node skip() moved to.
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;

            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        // The ns argument is ignored. The element is written without a prefix in the
        // extended-properties namespace, which becomes the default namespace of the output.
        writer.writeStartElement("", name, "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");

        // The vt prefix is declared only when the writer does not already map the vector-types
        // namespace to a prefix, so an outer declaration is reused.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
            writer.writeQualifiedAttribute("xmlns", "vt", null, "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");

        if (!"".equals(template))
            writeTextNode("", writer, "Template", template, false);

        if (!"".equals(manager))
            writeTextNode("", writer, "Manager", manager, false);

        // Unlike the other text values, Company is written even when it is empty.
        writeTextNode("", writer, "Company", company, false);

        if (!"".equals(presentationFormat))
            writeTextNode("", writer, "PresentationFormat", presentationFormat, false);

        // Paragraphs, Slides, Notes, HiddenSlides and MMClips are always written, so a fresh
        // instance emits them all as "0".
        writeTextNode("", writer, "Paragraphs", NameValidator.formatInt(paragraphs), false);

        writeTextNode("", writer, "Slides", NameValidator.formatInt(slides), false);

        writeTextNode("", writer, "Notes", NameValidator.formatInt(notes), false);

        // Only the low 32 bits are compared. With the default 4294967295 the element is left out;
        // with 90 it is written as "90".
        long totalTimeValue = totalTime;
        if ((totalTimeValue & 4294967295L) != 4294967295L)
            writeTextNode("", writer, "TotalTime", NameValidator.formatLong(totalTimeValue), false);

        writeTextNode("", writer, "HiddenSlides", NameValidator.formatInt(hiddenSlides), false);

        writeTextNode("", writer, "MMClips", NameValidator.formatInt(mmClips), false);

        // The output order of child elements is fixed by the order of these statements, not by the
        // order in which they were read.
        if (scaleCrop != (byte) 255)
            writeTextNode("", writer, "ScaleCrop", scaleCrop == (byte) 1 ? "1" : "0", false);

        // Each vector writes itself under the fixed name given here and only when it is non-null.
        if (headingPairs != null)
            headingPairs.writeContent("", writer, "HeadingPairs");

        if (titlesOfParts != null)
            titlesOfParts.writeContent("", writer, "TitlesOfParts");

        if (linksUpToDate != (byte) 255)
            writeTextNode("", writer, "LinksUpToDate", linksUpToDate == (byte) 1 ? "1" : "0", false);

        if (sharedDoc != (byte) 255)
            writeTextNode("", writer, "SharedDoc", sharedDoc == (byte) 1 ? "1" : "0", false);

        if (!"".equals(hyperlinkBase))
            writeTextNode("", writer, "HyperlinkBase", hyperlinkBase, false);

        if (hyperlinksChanged != (byte) 255)
            writeTextNode("", writer, "HyperlinksChanged", hyperlinksChanged == (byte) 1 ? "1" : "0", false);

        if (!"".equals(application))
            writeTextNode("", writer, "Application", application, false);

        if (!"".equals(appVersion))
            writeTextNode("", writer, "AppVersion", appVersion, false);

        writer.writeEndElement();
    }

    /**
     * Set only in initDelegates. Their create() methods go through addHeadingPairs and
     * addTitlesOfParts, so vectors made this way follow the one-only rule.
     */
    private VectorElementAlt.VectorAltFactory headingPairsFactory;
    private VectorElement.VectorFactory titlesFactory;

    /**
     * These two objects only report a delegate id and do not assign anything themselves.
     */
    private VectorElementAlt.VectorAltBase headingPairsSetter;
    private VectorElement.VectorBase titlesSetter;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Builds the four delegate objects. Each factory's create() stores its vector in this
        // instance and throws on a second call, because addHeadingPairs and addTitlesOfParts do.
        headingPairsFactory
                = new VectorElementAlt.VectorAltFactory() {
            @Override
            public VectorElementAlt create() {
                return addHeadingPairs();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddHeadingPairsInternal()";
            }
        };

        headingPairsSetter
                = new VectorElementAlt.VectorAltBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetHeadingPairsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorVariantElementData)";
            }
        };

        titlesFactory
                = new VectorElement.VectorFactory() {
            @Override
            public VectorElement create() {
                return addTitlesOfParts();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddTitlesOfPartsInternal()";
            }
        };

        titlesSetter
                = new VectorElement.VectorBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetTitlesOfPartsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorLpstrElementData)";
            }
        };
    }
}
