/*
 * Reads and writes a table's list of tracked-change records, kept in document order, plus a
 * boolean table:track-changes attribute. Each record is an AnimationChildNode that pairs an
 * element name (cell-content-change, insertion, deletion or movement) with the object that parses
 * and writes that kind of record. parseContent builds records from the reader, and createItem,
 * reached through itemAddDelegate, builds empty ones by name. Both append to the items list that
 * resetFields creates. writeContent emits the attribute and then each record, dispatching on the
 * record's stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TrackedChanges extends ElementBase
{
    /**
     * Indices 0 to 3 are child element names and select the record type; index 4 is the only
     * attribute readAttributes recognises.
     */
    private static final NameIndex changeTypeNames = new NameIndex("cell-content-change", "insertion", "deletion",
                                                                   "movement", "table:track-changes");
    private boolean trackChanges;
    private AnimationChildNode.NamedValueFactory itemAddDelegate;
    /**
     * resetFields is the only place this list is assigned, so createItem and parseContent need
     * resetFields to have run first.
     */
    private List<AnimationChildNode> items;

    public TrackedChanges()
    {
        init();
    }

    public TrackedChanges(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Maps a name to a new empty record and appends it to items. Example: "deletion" gives index
     * 2, a ChangeInfo wrapped under "deletion", and "movement" gives a TrackedChangeElement. Any
     * other name throws "Wrong element: " followed by the name and adds nothing.
     */
    private AnimationChildNode createItem(String name)
    {
        int changeType = changeTypeNames.indexOf(name);
        AnimationChildNode result;
        switch (changeType)
        {
            case 0:
                result = new AnimationChildNode("cell-content-change", new CellContentChangeData());
                break;
            case 1:
                result = new AnimationChildNode("insertion", new InsertionElement());
                break;
            case 2:
                result = new AnimationChildNode("deletion", new ChangeInfo());
                break;
            case 3:
                result = new AnimationChildNode("movement", new TrackedChangeElement());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
        items.addItem(result);
        return result;
    }

    /**
     * Stores only table:track-changes, parsed with NameValidator.parseBoolean. Other attributes
     * are ignored, and the reader is returned to the element afterwards.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeParsed = true;
            int attributeIndex = changeTypeNames.indexOf(reader.getName());
            switch (attributeIndex)
            {
                case 4:
                    trackChanges = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    attributeParsed = false;
                    break;
            }
            if (attributeParsed)
                continue;
            // Falls back to the name from resolveName when the literal attribute name did not
            // match.
            String attributeName = resolveName(reader);
            attributeIndex = changeTypeNames.indexOf(attributeName);
            switch (attributeIndex)
            {
                case 4:
                    trackChanges = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Starting from false and a fresh empty list means a reset instance writes no attribute
        // and no records.
        trackChanges = false;
        items = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // set after skipping an unknown element, which already moves the reader to the next node
        boolean skipped = false;
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.areEqual(reader.getLocalName(), tagName))
                    break;
                continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            List<AnimationChildNode> subElements;
            AnimationChildNode subElement;
            // Each recognised child is parsed by its type's reader constructor and appended, so
            // repeated children add up instead of replacing each other. For example, insertion,
            // deletion, insertion gives three records in that order.
            int subElementIndex = changeTypeNames.indexOf(reader.getLocalName());
            switch (subElementIndex)
            {
                case 0:
                    CellContentChangeData subElement1 = new CellContentChangeData(reader);
                    subElements = items;
                    subElement = new AnimationChildNode("cell-content-change", subElement1);
                    subElements.addItem(subElement);
                    break;
                case 1:
                    InsertionElement subElement2 = new InsertionElement(reader);
                    subElements = items;
                    subElement = new AnimationChildNode("insertion", subElement2);
                    subElements.addItem(subElement);
                    break;
                case 2:
                    ChangeInfo subElement3 = new ChangeInfo(reader);
                    subElements = items;
                    subElement = new AnimationChildNode("deletion", subElement3);
                    subElements.addItem(subElement);
                    break;
                case 3:
                    TrackedChangeElement subElement4 = new TrackedChangeElement(reader);
                    subElements = items;
                    subElement = new AnimationChildNode("movement", subElement4);
                    subElements.addItem(subElement);
                    break;
                // Unknown children are skipped with their subtree, and skipped tells the loop not
                // to read again.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(ns, tagName, null);
        // The attribute is written only when it is true, so a parsed false and an unset value both
        // leave it out.
        if (trackChanges)
            writer.writeUriAttribute("table:track-changes", trackChanges ? "true" : "false");
        List.Enumerator<AnimationChildNode> enumerator0 = items.iterator();
        try
        {
            while (enumerator0.hasNext())
            {
                AnimationChildNode item = enumerator0.next();
                // Dispatch uses the stored name, so each cast matches the type chosen when the
                // record was built. A record whose name is not at indices 0 to 3 writes nothing.
                int changeType = changeTypeNames.indexOf(item.getName());
                switch (changeType)
                {
                    case 0:
                        ((CellContentChangeData) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 1:
                        ((InsertionElement) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 2:
                        ((ChangeInfo) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 3:
                        ((TrackedChangeElement) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    default:
                        break;
                }
            }
        }
        finally
        {
            // The finally block disposes the enumerator when it is disposable, even if a write
            // throws.
            if (TypeHelper.isInstanceOf(enumerator0, IDisposable.class))
            {
                enumerator0.dispose();
            }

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
        // Forwards create to createItem, so records made through this factory are appended to
        // items like parsed ones.
        itemAddDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createItem(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData.AddItemsInternal(System.String)";
            }
        };
    }

    public static abstract class ItemSetHandler extends Delegate
    {
    }

    public static abstract class ItemAddHandler extends Delegate
    {
    }
}
