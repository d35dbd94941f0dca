/*
 * Holds one index entry template: an outline level, a style name and an ordered list of entry
 * parts. Each part is a chapter, page number, text, span or tab stop entry, wrapped in an
 * AnimationChildNode together with its element name. parseContent reads the two attributes, then
 * turns each recognised child into a part through that part's reader constructor and appends it,
 * so the list keeps document order. writeContent writes the attributes and then each part in list
 * order under the "text" prefix. createEntry, reached through the factory built in initDelegates,
 * appends an empty part of a named kind instead of parsing one; it and parseContent both rely on
 * the list that resetFields creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexTemplateElement extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * Indices 0 to 4 are the part element names, used by createEntry, parseContent and
     * writeContent. Indices 5 and 6 are the prefixed attribute names, used only by
     * parseAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex entryNames = new com.aspose.slides.internal.util.NameIndex("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop", "text:outline-level", "text:style-name");
    /**
     * Held as an int: SeparatorLevel.parse converts the attribute text on reading, and
     * SeparatorLevel.format converts it back on writing.
     */
    private int outlineLevel;
    /**
     * Each item pairs an element name with its part object. writeContent chooses the cast from the
     * name, so the two must match.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> entries;
    private String styleName;
    /**
     * Created in initDelegates; its create method forwards to createEntry.
     */
    private AnimationChildNode.NamedValueFactory entryFactory;

    public IndexTemplateElement() { init(); }

    public IndexTemplateElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Builds an empty part of the kind named by entryName, appends it to the end of entries and
     * returns the same wrapper; for example, "index-entry-tab-stop" gives index 4 and a new
     * IndexEntryTabStop. Any name outside indices 0 to 4, including the two attribute names,
     * throws with the name in the message.
     */
    private AnimationChildNode createEntry(String entryName) {
        AnimationChildNode namedValue;
        switch (entryNames.indexOf(entryName)) {
            case 0:
                namedValue = new AnimationChildNode("index-entry-chapter", new IndexEntryChapter());
                break;
            case 1:
                namedValue = new AnimationChildNode("index-entry-page-number", new IndexEntryPageNumber());
                break;
            case 2:
                namedValue = new AnimationChildNode("index-entry-text", new IndexEntryText());
                break;
            case 3:
                namedValue = new AnimationChildNode("index-entry-span", new IndexEntrySpan());
                break;
            case 4:
                namedValue = new AnimationChildNode("index-entry-tab-stop", new IndexEntryTabStop());
                break;
            default:
                // Nothing is appended when a name is rejected, because the throw comes before
                // addItem.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", entryName));
        }
        this.entries.addItem(namedValue);
        return namedValue;
    }

    /**
     * Reads text:outline-level and text:style-name, trying each name as written and then through
     * resolveName. Part names at indices 0 to 4 fall through both switches and are ignored as
     * attributes.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                switch (entryNames.indexOf(xmlReader.getName())) {
                    case 5:
                        this.outlineLevel = SeparatorLevel.parse(xmlReader.getValue());
                        break;
                    case 6:
                        this.styleName = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    // Retry with the attribute name resolved against the known prefixes.
                    switch (entryNames.indexOf(resolveName(xmlReader))) {
                        case 5:
                            this.outlineLevel = SeparatorLevel.parse(xmlReader.getValue());
                            break;
                        case 6:
                            this.styleName = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Leaves the reader on the element again, so parseContent's checks start from there.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Resetting the level and creating a new list means a reset drops every part collected
        // earlier.
        this.outlineLevel = 0;
        this.entries = new com.aspose.slides.Collections.Generic.List<>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Saved before reading, so the loop can stop at the end tag with this local name.
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // After a skip the reader already stands on the next node, so only the end of input is checked.
            boolean skipped = false;
            // Continues until end of input or this element's end tag. continue outer resets
            // skipped, so every pass after a parsed part or a non-element node reads the next
            // node.
            while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Each part's reader constructor parses that part's own element, and its wrapper
                // is appended. Two text entries in the source therefore become two list items in
                // the same order.
                switch (entryNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.entries.addItem(new AnimationChildNode("index-entry-chapter", new IndexEntryChapter(xmlReader)));
                        continue outer;
                    case 1:
                        this.entries.addItem(new AnimationChildNode("index-entry-page-number", new IndexEntryPageNumber(xmlReader)));
                        continue outer;
                    case 2:
                        this.entries.addItem(new AnimationChildNode("index-entry-text", new IndexEntryText(xmlReader)));
                        continue outer;
                    case 3:
                        this.entries.addItem(new AnimationChildNode("index-entry-span", new IndexEntrySpan(xmlReader)));
                        continue outer;
                    case 4:
                        this.entries.addItem(new AnimationChildNode("index-entry-tab-stop", new IndexEntryTabStop(xmlReader)));
                        continue outer;
                    default:
                        // Unknown children are skipped whole; setting skipped then prevents the
                        // condition from reading past the node that skip already moved to.
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // Both attributes are written unconditionally, before any part.
        ooxmlRelationshipWriter.writeAttributeString("text:outline-level", SeparatorLevel.format(this.outlineLevel));
        ooxmlRelationshipWriter.writeAttributeString("text:style-name", this.styleName);
        // The enumerator is released in the finally block even if writing a part throws.
        com.aspose.slides.Collections.Generic.List.Enumerator<AnimationChildNode> it = this.entries.iterator();
        try {
            while (it.hasNext()) {
                AnimationChildNode next = it.next();
                // A part whose name is not one of the five entry names is not written at all.
                switch (entryNames.indexOf(next.getName())) {
                    case 0:
                        ((IndexEntryChapter)next.getValue()).writeContent("text", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 1:
                        ((IndexEntryPageNumber)next.getValue()).writeContent("text", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 2:
                        ((IndexEntryText)next.getValue()).writeContent("text", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 3:
                        ((IndexEntrySpan)next.getValue()).writeContent("text", ooxmlRelationshipWriter, next.getName());
                        break;
                    case 4:
                        ((IndexEntryTabStop)next.getValue()).writeContent("text", ooxmlRelationshipWriter, next.getName());
                        break;
                }
            }
        } finally {
            // dispose runs only when the enumerator implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(it, IDisposable.class)) {
                it.dispose();
            }
        }
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Calling create on this factory adds a part by name exactly as createEntry does.
        // getDelegateId returns a fixed identifier string for this delegate.
        this.entryFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String entryName) {
                return IndexTemplateElement.this.createEntry(entryName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }

    /**
     * Declares no members beyond those inherited from Delegate.
     */
    public static abstract class EntryFactoryDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Like EntryFactoryDelegate, an empty abstract subclass of Delegate.
     */
    public static abstract class TemplateDelegateBase extends com.aspose.slides.ms.System.Delegate
    {
    }
}
