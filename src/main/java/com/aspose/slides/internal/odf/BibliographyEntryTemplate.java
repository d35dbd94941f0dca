/*
 * Reads and writes a bibliography entry template. It has a type code, a style name, and an ordered
 * list of child entries, each a span, tab stop or data field wrapped in an AnimationChildNode
 * together with its element name. One name table serves both roles: indices 0 to 2 are child
 * element names and 3 to 4 are attribute names. parseContent builds the list in document order,
 * and writeContent replays it under the text prefix, so child order survives a round trip.
 * addEntry, reached through the factory set up in initDelegates, appends a new empty child of a
 * given kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MulticastDelegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographyEntryTemplate extends ElementBase {
    /**
     * Indices 0–2 are matched against child local names and 3–4 against attribute names. Moving an
     * entry changes which switch case it reaches in every method here.
     */
    private static final NameIndex elementNames = new NameIndex("index-entry-span", "index-entry-tab-stop", "index-entry-bibliography", "text:bibliography-type", "text:style-name");

    public BibliographyEntryTemplate() {
        init();
    }

    public BibliographyEntryTemplate(XmlReader reader) {
        parseElement(reader);
    }

    private int bibliographyType;

    /**
     * Children in document order. The name stored in each node decides which cast writeContent
     * applies to its value.
     */
    private List<AnimationChildNode> entries;

    /**
     * Creates an empty child of the named kind and appends it. For example, "index-entry-tab-stop"
     * gives index 1 and a new TabStop2. Any other name throws, including the attribute names at 3
     * and 4.
     */
    private AnimationChildNode addEntry(String name) {
        AnimationChildNode entry;
        switch (elementNames.indexOf(name)) {
            case 0:
                entry = new AnimationChildNode("index-entry-span", new IndexEntryText());
                break;
            case 1:
                entry = new AnimationChildNode("index-entry-tab-stop", new TabStop2());
                break;
            case 2:
                entry = new AnimationChildNode("index-entry-bibliography", new BibliographyDataField());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        entries.addItem(entry);
        return entry;
    }

    private String styleName;

    /**
     * Uses the same two-step lookup as the other elements: local name first, then resolveName.
     * Only indices 3 and 4 are acted on, so a child element name that appears as an attribute is
     * ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean loopResult = true;
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 3:
                    bibliographyType = BibliographyTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 4:
                    styleName = reader.getAttributeValue();
                    break;
                default:
                    loopResult = false;
                    break;
            }
            if (loopResult) {
                continue;
            }

            switch (elementNames.indexOf(resolveName(reader))) {
                case 3:
                    bibliographyType = BibliographyTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 4:
                    styleName = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }

        // Returns the reader to the element node before parseContent checks isEmptyElement and
        // reads children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        bibliographyType = 0;
        // Each reset replaces the list, dropping any entries held before.
        entries = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Tag name saved to recognise the matching end tag.
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        while (true) {
            if (!((skipRead && !reader.isEmpty()) || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
                break;
            skipRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            AnimationChildNode entry;
            // Each known child is handed to a constructor that takes the reader and parses that
            // child element. Unknown children are skipped whole.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    entry = new AnimationChildNode("index-entry-span", new IndexEntryText(reader));
                    entries.addItem(entry);
                    break;
                case 1:
                    entry = new AnimationChildNode("index-entry-tab-stop", new TabStop2(reader));
                    entries.addItem(entry);
                    break;
                case 2:
                    entry = new AnimationChildNode("index-entry-bibliography", new BibliographyDataField(reader));
                    entries.addItem(entry);
                    break;
                default:
                    reader.skip();
                    // After skip the reader is already on the next node, so the next pass must not
                    // call read.
                    skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);
        writer.writeUriAttribute("text:bibliography-type", BibliographyTypeConverter.format(bibliographyType));
        writer.writeUriAttribute("text:style-name", styleName);
        List.Enumerator<AnimationChildNode> enumerator = entries.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode entry = enumerator.next();
                // The stored name selects the cast. Parsing and addEntry only create names at
                // indices 0–2; any other name is passed over without output.
                switch (elementNames.indexOf(entry.getName())) {
                    case 0:
                        ((IndexEntryText) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 1:
                        ((TabStop2) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 2:
                        ((BibliographyDataField) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable. Because this runs in
            // finally, it happens even if writing a child throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    /**
     * Factory that forwards to addEntry. It is created in initDelegates.
     */
    private AnimationChildNode.NamedValueFactory entryFactory;

    @Override
    protected void initDelegates() {
        entryFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addEntry(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }


    /**
     * Empty delegate types; BibliographySource declares handler fields of both types.
     */
    public static abstract class AddBibliographyEntryTemplateDelegate extends MulticastDelegate {
    }

    public static abstract class AppendBibliographyEntryTemplateDelegate extends MulticastDelegate {
    }
}
