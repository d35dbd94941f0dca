/*
 * Models a document metadata element as an ordered list of named values plus a list of
 * unrecognized child elements. Parsing maps each child's local name through metaNames to a typed
 * value: strings for text fields, DateTime for the creation and print dates, TimeSpan for editing
 * duration, a long for editing cycles, and dedicated objects for the template, auto-reload,
 * hyperlink behaviour, statistics and user-defined entries. Any other child is kept as a
 * ChildElement. Writing replays the items in list order, choosing the meta or dc prefix by name,
 * and then writes every unknown element. Both lists exist only after resetFields, and createItem,
 * addItem and the delegates all append to them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class OfficeMeta extends ElementBase {
    /**
     * Accepted child names. Each case number in the switches below is a name's position in this
     * list (8 is creation-date, 16 is editing-duration), so reordering the list breaks all three
     * switches.
     */
    private static final com.aspose.slides.internal.util.NameIndex metaNames = new com.aspose.slides
            .internal.util.NameIndex("generator", "title", "description", "subject", "keyword",
            "initial-creator", "creator", "printed-by", "creation-date", "date", "print-date", "template",
            "auto-reload", "hyperlink-behaviour", "language", "editing-cycles", "editing-duration",
            "document-statistic", "user-defined");

    /**
     * Adapter over createItem. This field and the two below are set in initDelegates.
     */
    private AnimationChildNode.NamedValueFactory itemFactory;
    private AnyElement.AnyElementAdder anyElementFactory;
    private ChildElement.ChildVisitor anyElementAppender;
    /**
     * Known values in the order they were read or added. Duplicates are kept, so a name can appear
     * more than once.
     */
    private List<AnimationChildNode> items;
    /**
     * Unrecognized children. They are written after every item, wherever they appeared in the
     * source.
     */
    private List<ChildElement> anyElements;

    public OfficeMeta() {
        init();
    }

    public OfficeMeta(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates a default-valued item for name, appends it to items and returns it. For example,
     * "title" gives index 1 and StringUtil.EMPTY, while "editing-cycles" gives index 15 and the
     * long default. Unknown names throw, and there is no duplicate check.
     */
    private AnimationChildNode createItem(String name) {
        AnimationChildNode tmpResult;
        int index = metaNames.indexOf(name);
        switch (index) {
            case 8:
                tmpResult = new AnimationChildNode("creation-date", new com.aspose.slides.ms.System.DateTime());
                break;

            case 10:
                tmpResult = new AnimationChildNode("print-date", new com.aspose.slides.ms.System.DateTime());
                break;

            case 16:
                tmpResult = new AnimationChildNode("editing-duration", new com.aspose.slides.ms.System.TimeSpan());
                break;

            case 15:
                // The default is boxed as a Long, which writeContent later casts back with
                // long.class.
                tmpResult = new AnimationChildNode("editing-cycles",
                        (Long) com.aspose.slides.internal.runtime.TypeHelper.defaultValue(long.class));
                break;

            case 0:
                tmpResult = new AnimationChildNode("generator", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 1:
                tmpResult = new AnimationChildNode("title", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 2:
                tmpResult = new AnimationChildNode("description", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 3:
                tmpResult = new AnimationChildNode("subject", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 4:
                tmpResult = new AnimationChildNode("keyword", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 5:
                tmpResult = new AnimationChildNode("initial-creator", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 6:
                tmpResult = new AnimationChildNode("creator", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 7:
                tmpResult = new AnimationChildNode("printed-by", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 9:
                tmpResult = new AnimationChildNode("date", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 11:
                tmpResult = new AnimationChildNode("template", new ExternalReference());
                break;

            case 12:
                tmpResult = new AnimationChildNode("auto-reload", new AutoReload());
                break;

            case 13:
                tmpResult = new AnimationChildNode("hyperlink-behaviour", new TargetFrameLink());
                break;

            case 14:
                tmpResult = new AnimationChildNode("language", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;

            case 17:
                tmpResult = new AnimationChildNode("document-statistic", new DocumentStatistics());
                break;

            case 18:
                tmpResult = new AnimationChildNode("user-defined", new UserDefinedMeta());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        (items).addItem(tmpResult);
        return tmpResult;
    }

    /**
     * Target of anyElementAppender. It appends without checking for duplicates.
     */
    private void addAnyElement(ChildElement item) {
        (anyElements).addItem(item);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // Creates fresh lists on each call, so any earlier items and unknown elements are dropped.
        items = new List<AnimationChildNode>();
        anyElements = new List<ChildElement>();
    }

    /**
     * Appends an already built item without checking its name. writeContent's switch has no
     * default case, so it writes nothing for an item whose name is not in metaNames.
     */
    public final void addItem(AnimationChildNode item) {
        (items).addItem(item);
    }

    /**
     * Reads children until the end node whose name matches the start element. Text fields advance
     * one node and read the text, while structured fields hand the reader to their own
     * constructor. For example, a creator element with text x has local name "creator", which
     * gives index 6 and the item ("creator", "x").
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);

        // An empty element has no children and no matching end node.
        if (reader.isEmptyElement())
            return;

        // Unlike OfficeBody, this loop calls read() before every step, because unknown children
        // are consumed by constructing a ChildElement rather than by reader.skip().
        Label0:
        while (reader.read()) {
            switch (reader.getNodeType()) {
                case 1:
                    AnimationChildNode tmpResult;
                    int index = metaNames.indexOf(reader.getLocalName());
                    switch (index) {
                        case 0:
                            // Moves from the start tag onto its content so that readText reads the
                            // field's text.
                            reader.read();
                            tmpResult = (new AnimationChildNode("generator", reader.readText()));
                            break;

                        case 1:
                            reader.read();
                            tmpResult = (new AnimationChildNode("title", reader.readText()));
                            break;

                        case 2:
                            reader.read();
                            tmpResult = (new AnimationChildNode("description", reader.readText()));
                            break;

                        case 3:
                            reader.read();
                            tmpResult = (new AnimationChildNode("subject", reader.readText()));
                            break;

                        case 4:
                            reader.read();
                            tmpResult = (new AnimationChildNode("keyword", reader.readText()));
                            break;

                        case 5:
                            reader.read();
                            tmpResult = (new AnimationChildNode("initial-creator", reader.readText()));
                            break;

                        case 6:
                            reader.read();
                            tmpResult = (new AnimationChildNode("creator", reader.readText()));
                            break;

                        case 7:
                            reader.read();
                            tmpResult = (new AnimationChildNode("printed-by", reader.readText()));
                            break;

                        case 8:
                            reader.read();
                            // Parsed with the invariant culture, so the stored date does not
                            // depend on the machine's locale settings.
                            com.aspose.slides.ms.System.DateTime creationDate = com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.readText(),
                                    com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copy();
                            tmpResult = (new AnimationChildNode("creation-date", creationDate.copy()));
                            break;

                        case 9:
                            reader.read();
                            tmpResult = (new AnimationChildNode("date", reader.readText()));
                            break;

                        case 10:
                            reader.read();
                            com.aspose.slides.ms.System.DateTime printDate = com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.readText(),
                                    com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copy();
                            tmpResult = (new AnimationChildNode("print-date", printDate.copy()));
                            break;

                        case 11:
                            // Structured values read their own attributes and subtree from the
                            // reader, so no read() comes before them.
                            tmpResult = (new AnimationChildNode("template", new ExternalReference(reader)));
                            break;

                        case 12:
                            tmpResult = (new AnimationChildNode("auto-reload", new AutoReload(reader)));
                            break;

                        case 13:
                            tmpResult = (new AnimationChildNode("hyperlink-behaviour",
                                    new TargetFrameLink(reader)));
                            break;

                        case 14:
                            reader.read();
                            tmpResult = (new AnimationChildNode("language", reader.readText()));
                            break;

                        // Masking with 0xffffffffL keeps only the low 32 bits: if the parsed value
                        // arrives as the int -1, it is stored as 4294967295.
                        case 15:
                            reader.read();
                            // the count is an unsigned 32-bit value
                            (items).addItem(new AnimationChildNode("editing-cycles",
                                    com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.readText()) & 0xffffffffL));
                            // The item is appended above, and continue skips the shared append
                            // after the switch, so it is added only once.
                            continue Label0;

                        case 16:
                            reader.read();
                            // The inherited parseTimeSpan produces the stored TimeSpan, and
                            // formatDuration turns it back into text on write.
                            com.aspose.slides.ms.System.TimeSpan duration = parseTimeSpan(reader.readText()).copy();
                            tmpResult = (new AnimationChildNode("editing-duration",
                                    duration.copy()));
                            break;

                        case 17:
                            tmpResult = (new AnimationChildNode("document-statistic",
                                    new DocumentStatistics(reader)));
                            break;

                        case 18:
                            tmpResult = (new AnimationChildNode("user-defined", new UserDefinedMeta(reader)));
                            break;

                        // Any other child is kept as a ChildElement so that it is written back
                        // rather than lost.
                        default:
                            (anyElements).addItem(new ChildElement(reader));
                            continue Label0;
                    }

                    (items).addItem(tmpResult);
                    break;

                case 15:
                    // Only the end node whose name equals the start name ends the read; other end
                    // nodes just continue the loop.
                    if (com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), startName))
                        return;
                    break;
            }
        }
    }

    /**
     * Writes the items in list order, then the unknown elements, inside one start/end pair. The
     * dates, duration, cycles, generator, keyword, initial-creator, printed-by and the structured
     * entries use the meta prefix; title, description, subject, creator, date and language use dc.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        List.Enumerator<AnimationChildNode> enumerator = (items).iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode item = enumerator.next();
                String value;
                String tmpPrefix;
                String tmpLocalName;
                int index = metaNames.indexOf(item.getName());
                switch (index) {
                    case 8:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("creation-date");
                        // Formatted with seven fractional-second digits followed by the K
                        // time-zone designator.
                        value = com.aspose.slides.ms.System.Xml.NameValidator.formatDate(com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 10:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("print-date");
                        value = com.aspose.slides.ms.System.Xml.NameValidator.formatDate(com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 16:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("editing-duration");
                        value = formatDuration(com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), com.aspose.slides.ms.System.TimeSpan.class).copy());
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 15:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("editing-cycles");
                        // Cast back to long, matching both the Long default from createItem and
                        // the masked value from parseContent.
                        value = com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.cast(item.getValue(), long.class).longValue());
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 0:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("generator");
                        // Items under string-valued names must hold a String, or this cast throws
                        // a ClassCastException.
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 1:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("title");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 2:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("description");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 3:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("subject");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 4:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("keyword");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 5:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("initial-creator");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 6:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("creator");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 7:
                        tmpPrefix = ("meta");
                        tmpLocalName = ("printed-by");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 9:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("date");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 14:
                        tmpPrefix = ("dc");
                        tmpLocalName = ("language");
                        value = (String) item.getValue();
                        writeTextNode(tmpPrefix, writer, tmpLocalName, value, false);
                        break;

                    case 11:
                        ((ExternalReference) item.getValue()).writeContent("meta", writer, item.getName());
                        break;

                    case 12:
                        (((AutoReload) item.getValue())).writeContent("meta", writer, item.getName());
                        break;

                    case 13:
                        (((TargetFrameLink) item.getValue())).writeContent("meta", writer, item.getName());
                        break;

                    case 17:
                        (((DocumentStatistics) item.getValue())).writeContent("meta", writer, item.getName());
                        break;

                    case 18:
                        (((UserDefinedMeta) item.getValue())).writeContent("meta", writer, item.getName());
                        break;

                }
            }
        } finally {
            // dispose runs only when the enumerator implements IDisposable, and it sits in finally
            // so it also runs if a write throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        // Unknown elements come last, so their original position relative to the known fields is
        // not kept.
        List.Enumerator<ChildElement> enumerator1 = anyElements.iterator();
        try {
            while (enumerator1.hasNext()) {
                ChildElement anyElement = enumerator1.next();
                anyElement.writeContent("", writer, "");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator1, IDisposable.class))
                enumerator1.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Two of the adapters forward to private methods: itemFactory to createItem and
        // anyElementAppender to addAnyElement. anyElementFactory only supplies its delegate id.
        itemFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddStrictElementInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String itemName) {
                return createItem(itemName);
            }
        };
        anyElementFactory = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddAnyElementInternal()";
            }
        };
        anyElementAppender = new ChildElement.ChildVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void visit(ChildElement item) {
                addAnyElement(item);
            }
        };
    }

    /**
     * Returns the items as an array, in the order they are stored.
     */
    public final AnimationChildNode[] getItems() {
        return items.toArray(new AnimationChildNode[0]);
    }

    /**
     * Delegate type for a holder that can hand out its OfficeMeta.
     */
    public abstract static class MetaOwner extends com.aspose.slides.ms.System.Delegate {
        public abstract OfficeMeta getMeta();
    }

    public abstract static class MetaItemBase extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract OfficeMeta create();
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
