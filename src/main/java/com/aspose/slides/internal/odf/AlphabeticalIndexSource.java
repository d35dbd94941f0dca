/*
 * Holds the settings of an alphabetical index source element. It reads the element's attributes
 * and its title-template and entry-template children from an XmlReader, keeps them in fields, and
 * writes them back out through writeContent. readAttributes fills the fields first, then
 * parseContent walks the children until the element's own end tag. The defaults assigned in
 * resetFields are the same values writeContent treats as implicit, so an attribute equal to its
 * default is left out of the output. One name table serves both lookups: child element names sit
 * at positions 0 and 1, and attribute names at positions 2 to 15.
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

public class AlphabeticalIndexSource extends ElementBase {
    /**
     * Last index-title-template child read, so a second such child replaces the first. When it is
     * null, writeContent writes no title template.
     */
    private StyleNameElement indexTitleTemplate;
    /**
     * Entry templates in the order they were read, and writeContent emits them in that same order.
     * resetFields creates the list, so it must have run before parseContent adds to it.
     */
    private List<IndexTemplateElement> entries;
    /**
     * The four handler fields are filled in initDelegates, each with an object that only reports
     * an identifier string.
     */
    private StyleNameElement.ValueHandler addTitleTemplateDelegate;
    private StyleNameElement.ChildHandler setTitleTemplateDelegate;
    private IndexTemplateElement.EntryFactoryDelegate addEntryTemplateDelegate;
    private IndexTemplateElement.TemplateDelegateBase appendEntryTemplateDelegate;

    /**
     * Scope value as produced by SectionScope.parse; writeContent writes it only when it differs
     * from documentType.
     */
    private int indexScope;
    /**
     * Default scope, parsed from "document". resetFields assigns it, and writeContent omits
     * text:index-scope while the scope still equals it.
     */
    public static final int documentType = SectionScope.parse("document");
    private boolean relativeTabStopPosition;
    private boolean ignoreCase;
    /**
     * resetFields does not touch this or the other String attributes. Null means the attribute was
     * absent, and writeContent then skips it.
     */
    private String mainEntryStyleName;
    private boolean alphabeticalSeparators;
    private boolean combineEntries;
    private boolean combineEntriesWithDash;
    private boolean combineEntriesWithPp;
    private boolean useKeysAsEntries;
    private boolean capitalizeEntries;
    private boolean commaSeparated;
    private String language;
    private String country;
    private String sortAlgorithm;

    /**
     * Each position is a case number used below, so inserting or reordering a name shifts every
     * case after it. For example, "text:ignore-case" sits at 4, so case 4 sets ignoreCase.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "index-title-template",
        "alphabetical-index-entry-template",
        "text:index-scope",
        "text:relative-tab-stop-position",
        "text:ignore-case",
        "text:main-entry-style-name",
        "text:alphabetical-separators",
        "text:combine-entries",
        "text:combine-entries-with-dash",
        "text:combine-entries-with-pp",
        "text:use-keys-as-entries",
        "text:capitalize-entries",
        "text:comma-separated",
        "fo:language",
    "fo:country", 
    "text:sort-algorithm"
    );

    public AlphabeticalIndexSource() {
        init();
    }

    public AlphabeticalIndexSource(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Copies every recognised attribute of the current element into its field, then returns the
     * reader to the element node.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName;
            
            attributeName = reader.getPrefix();
            // Namespace declarations carry the prefix "xmlns" and are passed over without a
            // lookup.
            if ("xmlns".equals(attributeName)) {
                continue;
            }

            boolean handled = true;
            // The first lookup uses the qualified name exactly as written, so "text:ignore-case"
            // hits case 4 at once. A name written with another prefix, or with none, returns -1
            // and reaches default.
            switch (attributeNames.indexOf(reader.getName())) {
            case 2:
                this.indexScope = SectionScope.parse(reader.getValue());
                break;
            case 3:
                this.relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
                break;
            case 4:
                this.ignoreCase = NameValidator.toBoolean(reader.getValue());
                break;
            case 5:
                this.mainEntryStyleName = reader.getValue();
                break;
            case 6:
                this.alphabeticalSeparators = NameValidator.toBoolean(reader.getValue());
                break;
            case 7:
                this.combineEntries = NameValidator.toBoolean(reader.getValue());
                break;
            case 8:
                this.combineEntriesWithDash = NameValidator.toBoolean(reader.getValue());
                break;
            case 9:
                this.combineEntriesWithPp = NameValidator.toBoolean(reader.getValue());
                break;
            case 10:
                this.useKeysAsEntries = NameValidator.toBoolean(reader.getValue());
                break;
            case 11:
                this.capitalizeEntries = NameValidator.toBoolean(reader.getValue());
                break;
            case 12:
                this.commaSeparated = NameValidator.toBoolean(reader.getValue());
                break;
            case 13:
                this.language = reader.getValue();
                break;
            case 14:
                this.country = reader.getValue();
                break;
            case 15:
                this.sortAlgorithm = reader.getValue();
                break;
            default:
                handled = false;
                break;
            }

            if (!handled) {
                // The retry uses the name returned by resolveName. An attribute that matches
                // neither lookup is dropped without error.
                switch (attributeNames.indexOf(this.resolveName(reader))) {
                case 2:
                    this.indexScope = SectionScope.parse(reader.getValue());
                    break;
                case 3:
                    this.relativeTabStopPosition = NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.ignoreCase = NameValidator.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.mainEntryStyleName = reader.getValue();
                    break;
                case 6:
                    this.alphabeticalSeparators = NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.combineEntries = NameValidator.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.combineEntriesWithDash = NameValidator.toBoolean(reader.getValue());
                    break;
                case 9:
                    this.combineEntriesWithPp = NameValidator.toBoolean(reader.getValue());
                    break;
                case 10:
                    this.useKeysAsEntries = NameValidator.toBoolean(reader.getValue());
                    break;
                case 11:
                    this.capitalizeEntries = NameValidator.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.commaSeparated = NameValidator.toBoolean(reader.getValue());
                    break;
                case 13:
                    this.language = reader.getValue();
                    break;
                case 14:
                    this.country = reader.getValue();
                    break;
                case 15:
                    this.sortAlgorithm = reader.getValue();
                    break;
                }
            }
        }

        // parseContent tests isEmptyElement right after this method, and that test must be made on
        // the element node rather than on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Each default mirrors a test in writeContent. relativeTabStopPosition, combineEntries and
        // combineEntriesWithPp start true and are written only when false; the other flags start
        // false and are written only when true.
        this.indexScope = documentType;
        this.relativeTabStopPosition = true;
        this.ignoreCase = false;
        this.alphabeticalSeparators = false;
        this.combineEntries = true;
        this.combineEntriesWithDash = false;
        this.combineEntriesWithPp = true;
        this.useKeysAsEntries = false;
        this.capitalizeEntries = false;
        this.commaSeparated = false;
        // A new list on each reset, so templates read earlier are not kept.
        this.entries = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName;
        // The name is captured before attributes are read, so the loop can stop at the end tag
        // that has this same local name.
        elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so waiting for one would read
        // past the element.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean recursion = false;

        // When recursion is set, skip() has already left the reader on the next node, so read() is
        // not called unless the reader is at EOF, in which case read() decides whether anything
        // remains. The loop stops at the end tag with this element's local name or when read()
        // returns false.
        while ((recursion && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            // Text, comments and end tags found between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                recursion = false;
                continue;
            }

            // Local names carry no prefix, so only positions 0 and 1 can match here. A local name
            // such as "index-scope" does not equal "text:index-scope".
            int index = attributeNames.indexOf(reader.getLocalName());

            switch (index) {
            case 0:
                // The child parses itself from the reader. Resetting recursion makes the next pass
                // advance with read().
                this.indexTitleTemplate = new StyleNameElement(reader);
                recursion = false;
                continue;
            case 1:
                this.entries.addItem(new IndexTemplateElement(reader));
                recursion = false;
                continue;
            }

            // Any other child element is skipped together with its descendants. Setting recursion
            // tells the loop head that the reader has already moved on.
            reader.skip();
            recursion = true;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes must be written after the start tag and before any child, which fixes this
        // order: start tag, attributes, title template, entry templates, end tag.
        writer.writeStartElement(namespacePrefix, elementName, null);

        // Only a non-default scope is written. For example, if parsing read
        // text:index-scope="document", the scope equals documentType and the attribute is omitted.
        if (this.indexScope != documentType) {
            writer.writeUriAttribute("text:index-scope", SectionScope.format(this.indexScope));
        }

        // The default is true, so this branch runs only when the flag is false and always writes
        // "false".
        if (!this.relativeTabStopPosition) {
            writer.writeUriAttribute("text:relative-tab-stop-position", this.relativeTabStopPosition ? "true" : "false");
        }

        // The default is false, so this branch always writes "true". The same holds for every flag
        // below whose default is false.
        if (this.ignoreCase) {
            writer.writeUriAttribute("text:ignore-case", this.ignoreCase ? "true" : "false");
        }

        if (mainEntryStyleName != null) {
            writer.writeUriAttribute("text:main-entry-style-name", this.mainEntryStyleName);
        }

        if (this.alphabeticalSeparators) {
            writer.writeUriAttribute("text:alphabetical-separators", this.alphabeticalSeparators ? "true" : "false");
        }

        // Like relativeTabStopPosition, this flag defaults to true and is written only as "false".
        if (!this.combineEntries) {
            writer.writeUriAttribute("text:combine-entries", this.combineEntries ? "true" : "false");
        }

        if (this.combineEntriesWithDash) {
            writer.writeUriAttribute("text:combine-entries-with-dash", this.combineEntriesWithDash ? "true" : "false");
        }

        if (!this.combineEntriesWithPp) {
            writer.writeUriAttribute("text:combine-entries-with-pp", this.combineEntriesWithPp ? "true" : "false");
        }

        if (this.useKeysAsEntries) {
            writer.writeUriAttribute("text:use-keys-as-entries", this.useKeysAsEntries ? "true" : "false");
        }

        if (this.capitalizeEntries) {
            writer.writeUriAttribute("text:capitalize-entries", this.capitalizeEntries ? "true" : "false");
        }

        if (this.commaSeparated) {
            writer.writeUriAttribute("text:comma-separated", this.commaSeparated ? "true" : "false");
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

        if (indexTitleTemplate != null) {
            // The title template is written under the "text" prefix with a fixed element name,
            // whatever prefix it had when it was read.
            indexTitleTemplate.writeContent("text", writer, "index-title-template");
        }

        IndexTemplateElement entry;
        // Entries are written in list order, each under the fixed name
        // text:alphabetical-index-entry-template.
        List.Enumerator<IndexTemplateElement> enumerator = this.entries.iterator();

        try {
            while (enumerator.hasNext()) {
                entry = enumerator.next();

                entry.writeContent("text", writer, "alphabetical-index-entry-template");
            }
        } finally {
            // The finally block runs even when writing an entry throws, and it disposes the
            // enumerator only if it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Closes the element opened at the top of writeContent, after all attributes and children.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each handler object defines only getDelegateId, which returns a fixed identifier string.
        addTitleTemplateDelegate = new StyleNameElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        };
        setTitleTemplateDelegate = new StyleNameElement.ChildHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        addEntryTemplateDelegate = new IndexTemplateElement.EntryFactoryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AddAlphabeticalIndexEntryTemplateInternal()";
            }
        };
        appendEntryTemplateDelegate = new IndexTemplateElement.TemplateDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexSourceElementData.AppendAlphabeticalIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData)";
            }
        };
    }
}
