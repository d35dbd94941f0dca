/*
 * Reads and writes an index entry template: an outline level and a style name held as attributes,
 * plus an ordered list of entry children of five kinds. Each child is wrapped in an
 * AnimationChildNode that pairs an element name with the handler object parsed for it. The list
 * keeps those pairs in document order. writeContent walks that list and uses each stored name to
 * cast the handler back to its type and write it. createEntry, reached through the delegate built
 * in initDelegates, appends an empty handler of the kind a given name maps to. resetFields creates
 * the list that parsing and createEntry fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element holding an ordered list of index entry children with outline level and style name attributes.
/// </summary>
public class UserIndexEntryTemplate extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * Indexes 0 to 4 are the entry child names used both for matching and as the stored entry
     * names; 5 and 6 are attribute names read in readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "index-entry-chapter",
            "index-entry-page-number",
            "index-entry-text",
            "index-entry-span",
            "index-entry-tab-stop",
            "text:outline-level",
            "text:style-name");

    /**
     * No shown code sets this outside readAttributes, so a template without text:outline-level
     * keeps Java's default 0, and writeContent writes 0.
     */
    private long outlineLevel;
    private String styleName;
    /**
     * Built in initDelegates; it forwards each create call to createEntry.
     */
    private AnimationChildNode.NamedValueFactory entryFactory;

    public UserIndexEntryTemplate()
    {
        init();
    }

    public UserIndexEntryTemplate(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            boolean processed = true;
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 5:
                    // Masking keeps the low 32 bits, giving a value in 0..4294967295.
                    this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
                    break;
                case 6:
                    this.styleName = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }

            if (!processed)
            {
                nameIndex = attrNames.indexOf(resolveName(reader));
                switch (nameIndex)
                {
                    case 5:
                        this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
                        break;
                    case 6:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Brings the reader back from the attributes to the element for the empty-element check in
        // parseContent.
        reader.moveToElement();
    }


    @Override
    protected void initDelegates()
    {
        // The anonymous factory only forwards to createEntry; its getDelegateId string identifies
        // the delegate.
        this.entryFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String s)
            {
                return createEntry(s);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }

    /**
     * Maps the name to a table index and builds the handler type paired with that index in
     * parseContent and writeContent. For example, "index-entry-text" gives index 2 and an empty
     * Span. Any name outside indexes 0 to 4, including the two attribute names, throws.
     */
    private AnimationChildNode createEntry(String name)
    {
        AnimationChildNode entry;
        int index = attrNames.indexOf(name);

        switch (index)
        {
            case 0:
                entry = new AnimationChildNode("index-entry-chapter", new IndexEntryPageNumber());
                break;
            case 1:
                entry = new AnimationChildNode("index-entry-page-number", new IndexEntryTabStop());
                break;
            case 2:
                entry = new AnimationChildNode("index-entry-text", new Span());
                break;
            case 3:
                entry = new AnimationChildNode("index-entry-span", new IndexEntryText());
                break;
            case 4:
                entry = new AnimationChildNode("index-entry-tab-stop", new TabStop2());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concatValues("Wrong element: ", name));
        }

        // Appending keeps creation order, which is the order writeContent later emits entries in;
        // entries must already exist, as resetFields provides.
        this.entries.addItem(entry);
        return entry;
    }

    public abstract static class IndexEntryBase extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class EntryFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    @Override
    protected void resetFields()
    {
        // A fresh list per reset means entries never carry over from an earlier state;
        // parseContent and createEntry both assume it is non-null.
        this.entries = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String baseElementName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            // Processing empty tag
            return;
        }

        boolean skipRead = false;
        // skipRead marks that skip() has already advanced the reader, so the next pass must not
        // call read() and pass over that node.
        while ((skipRead && !reader.isEOF()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), baseElementName))
            {
                // Last interesting content was read.
                return;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // Other node types are ignored
                skipRead = false;
                continue;
            }

            // Matching by local name ignores the prefix. The handler type chosen per case here
            // must equal the cast used for the same name in writeContent and the type built in
            // createEntry.
            int index = attrNames.indexOf(reader.getLocalName());
            switch (index)
            {
                case 0:
                {
                    // The handler parses the child from the reader and is stored under the element
                    // name, so document order is kept in entries.
                    IndexEntryPageNumber handler = new IndexEntryPageNumber(reader);

                    AnimationChildNode entry = new AnimationChildNode("index-entry-chapter", handler);
                    this.entries.addItem(entry);
                    break;
                }
                case 1:
                {
                    IndexEntryTabStop handler = new IndexEntryTabStop(reader);

                    AnimationChildNode entry = new AnimationChildNode("index-entry-page-number", handler);
                    this.entries.addItem(entry);
                    break;
                }
                case 2:
                {
                    Span handler = new Span(reader);

                    AnimationChildNode entry = new AnimationChildNode("index-entry-text", handler);
                    this.entries.addItem(entry);
                    break;
                }
                case 3:
                {
                    IndexEntryText handler = new IndexEntryText(reader);

                    AnimationChildNode entry = new AnimationChildNode("index-entry-span", handler);
                    this.entries.addItem(entry);
                    break;
                }
                case 4:
                {
                    TabStop2 handler = new TabStop2(reader);

                    AnimationChildNode entry = new AnimationChildNode("index-entry-tab-stop", handler);
                    this.entries.addItem(entry);
                    break;
                }
                default:
                    // Elements whose names are not entry names are skipped with their subtrees and
                    // are not kept.
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }


    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Written unconditionally, unlike the sibling classes, which have an absent marker; a
        // value of 0 is written as is.
        writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.outlineLevel));

        writer.writeUriAttribute("text:style-name", this.styleName);

        // Walks entries in insertion order, so children are written in the order they were parsed
        // or created.
        List.Enumerator<AnimationChildNode> iter = this.entries.iterator();
        try
        {
            while (iter.hasNext())
            {
                AnimationChildNode entry = iter.next();
                // The stored name selects the cast; a handler of a different type under the same
                // name would fail the cast at write time.
                int index = attrNames.indexOf(entry.getName());

                // No default case exists; only the five entry names can be written, and the shown
                // code never stores any other name.
                switch (index)
                {
                    case 0:
                        ((IndexEntryPageNumber) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 1:
                        ((IndexEntryTabStop) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 2:
                        ((Span) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 3:
                        ((IndexEntryText) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                    case 4:
                        ((TabStop2) entry.getValue()).writeContent("text", writer, entry.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even if a write throws, releasing the iterator when it implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(iter, IDisposable.class))
            {
                iter.dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Ordered entry wrappers filled by parseContent and createEntry and replaced by resetFields.
     */
    private List<AnimationChildNode> entries;

    /**
     * The owner's hook for this element (TemplateAdder).
     */
    public abstract static class TemplateAdder extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (TemplateAppender).
     */
    public abstract static class TemplateAppender extends com.aspose.slides.ms.System.Delegate
    {
    }
}
