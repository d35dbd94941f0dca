/*
 * Reads and writes an ODF list item. An item has a text:start-value attribute, optional
 * text:number text and an ordered list of p, h, list and soft-page-break children. Each child is
 * kept as a node that pairs its element name with the parsed object, and on output that name alone
 * picks the cast and the writer. The reader constructor fills the item through parseContent, while
 * the no-argument constructor calls init. Children can then be appended through the factory from
 * getItemFactory, which calls addElement. Both paths share the items list, so output order is the
 * order in which children arrived.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * odftext:CT_ListItemElement
 */
public class ListItemElement extends ElementBase {
    /**
     * Unsigned 32-bit start value held in a long. 0xFFFFFFFF marks it as absent, and writeContent
     * omits the attribute for that value.
     */
    private long startValue;
    private List<AnimationChildNode> items;
    /**
     * Text of the text:number child, or null when none was read. A later text:number element
     * replaces an earlier one.
     */
    private String number;
    private AnimationChildNode.NamedValueFactory itemFactory;

    /**
     * Positions in this table are the case labels of every switch in the class: 0 is number, 1 is
     * p, 2 is h, 3 is list, 4 is soft-page-break and 5 is the start-value attribute. Reordering
     * the entries would change which branch handles each name.
     */
    private static final NameIndex elementNames = new NameIndex(
            "number",
            "p",
            "h",
            "list",
            "soft-page-break",
            "text:start-value"
    );

    /**
     * odftext:CT_ListItemElement.AddTextElements
     */
    private AnimationChildNode addElement(String name) {
        AnimationChildNode nv;

        // Only indexes 1 to 4 build a child. The number entry, the start-value attribute name and
        // unknown names all reach the default branch and throw, and nothing is added to items.
        switch (elementNames.indexOf(name)) {
            case 1:
                // p
                nv = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 2:
                // h
                nv = new AnimationChildNode("h", new HeadingElement());
                break;
            case 3:
                // list
                nv = new AnimationChildNode("list", new ListElement());
                break;
            case 4:
                // soft-page-break
                nv = new AnimationChildNode("soft-page-break", new EmptyElement3());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appending here is what makes a child created through the factory show up in getItems and
        // in the written output.
        items.addItem(nv);
        return nv;
    }

    /**
     * odftext:CT_ListItemElementData
     */

    public ListItemElement(XmlReader reader) {
        parseElement(reader);
    }

    public ListItemElement() {
        init();
    }

    private void parseAttributes(XmlReader reader) {
        // Parse attributes
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are skipped.
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (elementNames.indexOf(reader.getName())) {
                    case 5:
                        // text:start-value
                        startValue = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default: {
                        // When the qualified name does not match, the name from resolveName gets a
                        // second lookup. Only an attribute that matches the start-value entry by
                        // either name is stored, and all others are ignored.
                        int attributeIndex = elementNames.indexOf(this.resolveName(reader));
                        switch (attributeIndex) {
                            case 5:
                                // text:start-value
                                startValue = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                                break;
                        }
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check in parseContent depends on.
        reader.moveToElement();
    }

    /**
     * odftext:CT_ListItemElement
     */
    @Override
    protected void resetFields() {
        // Starts from the absent marker and an empty child list.
        startValue = 0xFFFFFFFFL;
        items = new List<AnimationChildNode>();
    }

    public static abstract class ListItemElementFactory extends Delegate {
        public abstract ListItemElement create();
    }

    public static abstract class ListItemElementHandler extends Delegate {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Set after an unknown element was skipped; the reader then already stands on the next node
        boolean isTextNode = false;
        // Local name of this element, used to recognize its own closing tag and end the loop.
        String name = reader.getLocalName();

        // Parse attributes
        parseAttributes(reader);

        // A self-closing item has no children, so reading on would run past its end.
        if (reader.isEmptyElement()) {
            return;
        }

        // Parse child elements
        while (((isTextNode && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            // The loop condition skips the read right after reader.skip(), because skip has
            // already moved to the next node. The loop stops at the end tag whose local name
            // equals this element's.
            isTextNode = false;

            // Only elements are handled here
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            AnimationChildNode newValue;

            // Children match by local name, so any prefix maps onto the table. Each known child is
            // parsed by its own reader constructor.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // text:number
                    number = reader.readString();

                    // After the first readString, while the reader is not on an end element, it
                    // reads on and appends each further readString result, so text spread over
                    // several nodes is joined into number.
                    if (reader.isEmptyElement()) {
                        continue;
                    }

                    //EndElement
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        number = StringUtil.append(number, reader.readString());
                    }
                    // number lives in its own field, not in items, so continue bypasses the append
                    // below.
                    continue;
                case 1:
                    // text:p
                    ParagraphElement p = new ParagraphElement(reader);
                    newValue = new AnimationChildNode("p", p);
                    break;
                case 2:
                    // h
                    HeadingElement h = new HeadingElement(reader);
                    newValue = new AnimationChildNode("h", h);
                    break;
                case 3:
                    // list
                    ListElement list = new ListElement(reader);
                    newValue = new AnimationChildNode("list", list);
                    break;
                case 4:
                {
                    // soft-page-break
                    EmptyElement3 emptyElement = new EmptyElement3(reader);
                    newValue = new AnimationChildNode("soft-page-break", emptyElement);
                    break;
                }
                default:
                    // Unknown children are skipped together with their subtree, and the flag tells
                    // the loop condition not to read again.
                    reader.skip();
                    isTextNode = true;
                    continue;
            }

            // Children keep document order, which writeContent reproduces.
            items.addItem(newValue);
        }
    }

    /**
     * odftext:CT_ListItemElementData
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // The cast turns 0xFFFFFFFF into -1, so the absent marker writes no attribute. A parsed 3
        // gives text:start-value="3".
        if ((int) (startValue & 0xFFFFFFFFL) != -1)
            writer.writeUriAttribute("text:start-value", NameValidator.formatUInt32(this.startValue));

        // Output order is fixed: the attribute, then number, then items, whatever position number
        // had in the input.
        if (number != null)
            writeTextNode("text", writer, "number", number, false);

        List.Enumerator<AnimationChildNode> enumerator = items.iterator();

        try {
            while (enumerator.hasNext()) {
                AnimationChildNode item = enumerator.next();
                // The stored name picks the cast, and names outside indexes 1 to 4 write nothing.
                switch (elementNames.indexOf(item.getName())) {
                    case 1:
                        // text:p
                        ParagraphElement p = (ParagraphElement) item.getValue();
                        p.writeContent("text", writer, item.getName());
                        break;

                    case 2:
                        // text:h
                        HeadingElement h = (HeadingElement) item.getValue();
                        h.writeContent("text", writer, item.getName());
                        break;

                    case 3:
                        // text:list
                        ListElement list = (ListElement) item.getValue();
                        list.writeContent("text", writer, item.getName());
                        break;

                    case 4:
                        // text:soft-page-break
                        EmptyElement3 b = (EmptyElement3) item.getValue();
                        b.writeContent("text", writer, item.getName());
                        break;
                }
            }
        } finally {
            // Disposal runs in finally, so the enumerator is released even when a child writer
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    /**
     * odftext:CT_ListItemElement
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Returns the children as an array in the order they were added.
     */
    public final AnimationChildNode[] getItems() {
        return items.toArray(new AnimationChildNode[0]);
    }

    public final AnimationChildNode.NamedValueFactory getItemFactory() {
        return itemFactory;
    }

    @Override
    protected void initDelegates() {
        // The factory routes create(name) to addElement, so a caller building an item adds a child
        // through it and gets the new node back. The id string names the delegate.
        itemFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) { return addElement(name); }
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData.AddTextElementsInternal(System.String)"; }
        };
    }
}
