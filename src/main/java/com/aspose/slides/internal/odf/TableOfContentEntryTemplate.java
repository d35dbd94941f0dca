/*
 * Holds a table-of-content entry template: an outline level, a style name and an ordered list of
 * index entry children of seven kinds. Each child is stored as an AnimationChildNode that pairs
 * its element name with a typed object. parseContent, createEntry and writeContent all choose a
 * class by the position of that name in attributeNames, so they must agree on the class for each
 * position. Parsing appends children in document order and skips unknown ones. Writing replays the
 * list in the same order under the text prefix and casts each value back by its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableOfContentEntryTemplate extends ElementBase
{
    public TableOfContentEntryTemplate()
    {
        init();
    }

    public TableOfContentEntryTemplate(XmlReader reader)
    {
        parseElement(reader);
    }
    /**
     * Unsigned 32-bit value kept in a long. Parsing masks it to the low 32 bits.
     */
    private long outlineLevel;
    /**
     * Children in document order. resetFields creates the list, and createEntry and parseContent
     * append to it.
     */
    private List<AnimationChildNode> entries;
    private String styleName;
    private AnimationChildNode.NamedValueFactory entryFactory;
    /**
     * Indexes 0 to 6 are child element names and must match the case numbers in createEntry,
     * parseContent and writeContent. Indexes 7 and 8 are attribute names.
     */
    private static final NameIndex attributeNames = new NameIndex("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop", "index-entry-link-start", "index-entry-link-end", "text:outline-level", "text:style-name");

    /**
     * Builds an empty child of the named kind, appends it to entries and returns it, so the caller
     * fills the same object that will later be written. An unrecognised name throws and adds
     * nothing.
     */
    private AnimationChildNode createEntry(String name)
    {
        AnimationChildNode entry;
        switch (attributeNames.indexOf(name))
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
        case 5:
            entry = new AnimationChildNode("index-entry-link-start", new IndexEntryLinkEnd());
            break;
        case 6:
            entry = new AnimationChildNode("index-entry-link-end", new IndexEntryLinkStart());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concatAll("Wrong element: ", name));
        }
        entries.addItem(entry);
        return entry;
    }

    private void parseAttributes(XmlReader reader)
    {
        // Each attribute is tried by its qualified name and, only on a miss, by the name from
        // resolveName. Other attributes are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            int index = attributeNames.indexOf(reader.getName());
            switch (index)
            {
            case 7:
                // The mask keeps large values positive. For example, 3000000000, which an int
                // holds as -1294967296, is stored back as 3000000000.
                outlineLevel = (NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                break;
            case 8:
                styleName = reader.getValue();
                break;
            default:
                parsed = false;
            }
            if (parsed) continue;
            index = attributeNames.indexOf(resolveName(reader));
            switch (index)
            {
            case 7:
                outlineLevel = (NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                break;
            case 8:
                styleName = reader.getValue();
                break;
            }
        }
        // Leaves the reader on the element node for the isEmptyElement check that follows.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the list is set here, so outlineLevel and styleName keep the Java defaults 0 and
        // null until an attribute sets them.
        entries = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean readNext = false;
        // After a skip the reader already stands on the next node, so readNext stops another read
        // from passing over it. The isEof check ends the loop at the end of input.
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // Each known child is parsed by its reader constructor and appended with its element
            // name, using the same name-to-class pairing as createEntry.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                entries.addItem(new AnimationChildNode("index-entry-chapter", new IndexEntryPageNumber(reader)));
                continue;
            case 1:
                entries.addItem(new AnimationChildNode("index-entry-page-number", new IndexEntryTabStop(reader)));
                continue;
            case 2:
                entries.addItem(new AnimationChildNode("index-entry-text", new Span(reader)));
                continue;
            case 3:
                entries.addItem(new AnimationChildNode("index-entry-span", new IndexEntryText(reader)));
                continue;
            case 4:
                entries.addItem(new AnimationChildNode("index-entry-tab-stop", new TabStop2(reader)));
                continue;
            case 5:
                entries.addItem(new AnimationChildNode("index-entry-link-start", new IndexEntryLinkEnd(reader)));
                continue;
            case 6:
                entries.addItem(new AnimationChildNode("index-entry-link-end", new IndexEntryLinkStart(reader)));
                continue;
            }
            // Unknown children are skipped whole, and the following node is processed on the next
            // pass without another read.
            reader.skip();
            readNext = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Both attributes are written without a presence check, so a template with no parsed level
        // writes 0.
        writer.writeAttributeString("text:outline-level", NameValidator.toString(outlineLevel));
        writer.writeAttributeString("text:style-name", styleName);

        // Entries are written in list order. The cast for each entry is chosen by the index of its
        // stored name, and a name outside 0 to 6 matches no case and is not written.
        List.Enumerator<AnimationChildNode> enumerator = entries.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode entry = enumerator.next();
                switch (attributeNames.indexOf(entry.getName()))
                {
                case 0:
                    ((IndexEntryPageNumber)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 1:
                    ((IndexEntryTabStop)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 2:
                    ((Span)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 3:
                    ((IndexEntryText)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 4:
                    ((TabStop2)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 5:
                    ((IndexEntryLinkEnd)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                case 6:
                    ((IndexEntryLinkStart)entry.getValue()).writeContent("text", writer, entry.getName());
                    continue;
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally, and only if it implements IDisposable, so it
            // is released even when a child's writeContent throws.
            if (TypeUtils.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {
        // Wraps createEntry as a factory keyed by element name. getDelegateId returns a fixed
        // identifier string.
        entryFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createEntry(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }
        };
    }

    /**
     * Empty Delegate subclasses that serve as handler types. TableOfContentSource creates
     * anonymous instances of both in its initDelegates.
     */
    public static abstract class EntryTemplateAppender extends Delegate
    {
    }
    public static abstract class EntryTemplateAdder extends Delegate
    {
    }
}
