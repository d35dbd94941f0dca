/*
 * Holds a bibliography configuration element: its prefix, suffix, numbering, sorting and locale
 * attributes, plus an ordered list of sort-key children. readAttributes fills the fields, then
 * parseContent collects sort-key children until the element's end tag, skipping every other child.
 * writeContent writes the String attributes only when non-null and the two flags only when they
 * differ from the resetFields defaults, then writes the sort keys.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographyConfiguration extends ElementBase {
    /**
     * Sort keys in document order, written back in the same order. resetFields creates the list
     * before parseContent adds to it.
     */
    private List<SortKeyElement2> sortKeys;
    private SortKeyElement2.Placeholder addSortKeyDelegate;
    private SortKeyElement2.Content appendSortKeyDelegate;

    /**
     * resetFields does not touch these Strings. Null means the attribute was absent, and
     * writeContent then leaves it out.
     */
    private String prefix;
    private String suffix;
    private boolean numberedEntries;
    private boolean sortByPosition;
    private String language;
    private String country;
    private String sortAlgorithm;

    /**
     * Position 0 is the sort-key child name used in parseContent. Positions 1 to 7 are attribute
     * names whose indexes are the case numbers in readAttributes; for example, "fo:language" at 5
     * sets language.
     */
    private static final NameIndex sortKeyAttributes = new NameIndex(
        "sort-key",
        "text:prefix",
        "text:suffix",
        "text:numbered-entries",
        "text:sort-by-position",
        "fo:language",
        "fo:country",
    "text:sort-algorithm"
    );

    public BibliographyConfiguration() {
        init();
    }

    public BibliographyConfiguration(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName;
            
            attributeName = reader.getPrefix();
            // Namespace declaration attributes are passed over.
            if ("xmlns".equals(attributeName)) {
                continue;
            }

            boolean handled = true;
            // Matches on the qualified name as written. A different prefix yields -1, and the
            // default branch leads to a retry with resolveName.
            switch (sortKeyAttributes.indexOf(reader.getName())) {
            case 1:
                this.prefix = reader.getValue();
                break;
            case 2:
                this.suffix = reader.getValue();
                break;
            case 3:
                this.numberedEntries = NameValidator.toBoolean(reader.getValue());
                break;
            case 4:
                this.sortByPosition = NameValidator.toBoolean(reader.getValue());
                break;
            case 5:
                this.language = reader.getValue();
                break;
            case 6:
                this.country = reader.getValue();
                break;
            case 7:
                this.sortAlgorithm = reader.getValue();
                break;
            default:
                handled = false;
                break;
            }

            if (!handled) {
                // An attribute that matches in neither lookup is dropped.
                switch (sortKeyAttributes.indexOf(this.resolveName(reader))) {
                case 1:
                    this.prefix = reader.getValue();
                    break;
                case 2:
                    this.suffix = reader.getValue();
                    break;
                case 3:
                    this.numberedEntries = NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.sortByPosition = NameValidator.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.language = reader.getValue();
                    break;
                case 6:
                    this.country = reader.getValue();
                    break;
                case 7:
                    this.sortAlgorithm = reader.getValue();
                    break;
                }
            }
        }

        // Returns the reader to the element node so parseContent can test isEmptyElement there.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These mirror writeContent, which writes numbered-entries only when true and
        // sort-by-position only when false.
        this.numberedEntries = false;
        this.sortByPosition = true;
        this.sortKeys = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName;
        elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no end tag for the loop to stop on.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean recursion = false;

        // read() runs only when no skip happened just before or the reader is at EOF, because
        // skip() already advances the reader. The loop ends at the end tag with this element's
        // local name.
        while ((recursion && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            if (reader.getNodeType() != XmlNodeKind.Element) {
                recursion = false;
                continue;
            }

            int index = sortKeyAttributes.indexOf(reader.getLocalName());

            // Only sort-key children are kept. Any other element is skipped together with its
            // subtree.
            if (index == 0) {
                this.sortKeys.addItem(new SortKeyElement2(reader));
                recursion = false;
                continue;
            }

            reader.skip();
            recursion = true;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        if (prefix != null) {
            writer.writeUriAttribute("text:prefix", this.prefix);
        }

        if (suffix != null) {
            writer.writeUriAttribute("text:suffix", this.suffix);
        }

        if (this.numberedEntries) {
            writer.writeUriAttribute("text:numbered-entries", this.numberedEntries ? "true" : "false");
        }

        // The default is true, so this branch always writes "false".
        if (!this.sortByPosition) {
            writer.writeUriAttribute("text:sort-by-position", this.sortByPosition ? "true" : "false");
        }

        if (language != null) {
            writer.writeUriAttribute("fo:language", this.language);
        }

        if (country != null) {
            writer.writeUriAttribute("fo:country", this.country);
        }

        if (sortAlgorithm != null) {
            writer.writeUriAttribute("text:sort-algorithm", this.sortAlgorithm);
        }

        SortKeyElement2 sortKey;
        List.Enumerator<SortKeyElement2> enumerator = this.sortKeys.iterator();

        try {
            while (enumerator.hasNext()) {
                sortKey = enumerator.next();

                // Each key is written with the fixed prefix "text" and the name "sort-key".
                sortKey.writeContent("text", writer, "sort-key");
            }
        } finally {
            // The finally block disposes the enumerator even if writing a key throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The two handler objects only report fixed identifier strings.
        addSortKeyDelegate = new SortKeyElement2.Placeholder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AddSortKeyInternal()";
            }
        };
        appendSortKeyDelegate = new SortKeyElement2.Content() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyConfigurationElementData.AppendSortKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SortKeyElementData)";
            }
        };
    }
}
