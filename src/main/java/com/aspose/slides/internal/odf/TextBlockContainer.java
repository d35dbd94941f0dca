/*
 * Holds an optional number text and an ordered list of paragraph, heading, list and
 * soft-page-break children, each stored as an AnimationChildNode that pairs the element name with
 * its parsed object. parseContent fills number and items from XML, addElement (reached through
 * contentFactory) appends a new empty child by name, and writeContent writes the number first and
 * then each item in list order. The name stored in each pair decides which class its value is cast
 * to when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.threading.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextBlockContainer extends ElementBase {

    public TextBlockContainer() {
        init();
    }

    public TextBlockContainer(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Index 0 is the number text element; indices 1 to 4 are the child element kinds that go into
     * items.
     */
    private static final NameIndex elementNames = new NameIndex("number", "p", "h", "list", "soft-page-break");
    private AnimationChildNode.NamedValueFactory contentFactory;

    /**
     * Creates an empty child of the named kind, appends it to items and returns the pair so the
     * caller can fill it; "number" or any other name throws, for example addElement("span") fails
     * with "Wrong element: span".
     */
    private AnimationChildNode addElement(final String elementName) {
        AnimationChildNode pair;
        switch (elementNames.indexOf(elementName)) {
            case 1:
                pair = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 2:
                pair = new AnimationChildNode("h", new HeadingElement());
                break;
            case 3:
                pair = new AnimationChildNode("list", new ListElement());
                break;
            case 4:
                pair = new AnimationChildNode("soft-page-break", new EmptyElement3());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", elementName));
        }
        items.addItem(pair);
        return pair;
    }

    private void readAttributes(final XmlReader xmlReader) {
    }

    /**
     * The number. Can be null.
     */
    private String number;

    /**
     * @return the child elements as an array
     */
    public final AnimationChildNode[] getItems() {
        // Returns the children in the order they were parsed or added.
        return items.toArray(new AnimationChildNode[0]);
    }

    private List<AnimationChildNode> items;

    @Override
    protected void resetFields() {
        // Each reset starts a new empty list, so earlier children are dropped.
        items = new List<>();
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        String currentElement = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no number and no children to read.
        if (xmlReader.isEmptyElement()) return;
        boolean _isParsed = false;
        while ((_isParsed && !xmlReader.isAtEndOfElement() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xmlReader.getName(), currentElement))) {
            _isParsed = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    switch (elementNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Repeated number elements overwrite rather than append, so only the
                            // last one read is kept.
                            number = xmlReader.readText();
                            if (!xmlReader.isEmptyElement()) {
                                // Reads further nodes until an end element, appending each
                                // readText result, so text split across several nodes ends up in
                                // one string.
                                while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
                                    xmlReader.read();
                                    number = StringExtensions.concat(number, xmlReader.readText());
                                }
                            }
                            break;
                        case 1:
                            // Each child parses itself from the reader and is appended in order,
                            // so mixed content such as p, list, p keeps that sequence in items.
                            items.addItem(new AnimationChildNode("p", new ParagraphElement(xmlReader)));
                            break;
                        case 2:
                            items.addItem(new AnimationChildNode("h", new HeadingElement(xmlReader)));
                            break;
                        case 3:
                            items.addItem(new AnimationChildNode("list", new ListElement(xmlReader)));
                            break;
                        case 4:
                            items.addItem(new AnimationChildNode("soft-page-break", new EmptyElement3(xmlReader)));
                            break;
                        default:
                            // Unknown elements are skipped; _isParsed tells the loop condition the
                            // reader has already moved past them.
                            _isParsed = true;
                            xmlReader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String openXmlPrefix, final OoxmlRelationshipWriter writer, final String elementName) {


        writer.writeStartElement(openXmlPrefix, elementName, null);
        if (!(number == null)) {
            // The number is written before all items, whatever its position in the input.
            writeTextNode("text", writer, "number", number, false);
        }
        List.Enumerator<AnimationChildNode> enumerator = items.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode pair = enumerator.next();
                // The stored name picks the cast; a pair whose name is not one of the four kinds
                // is passed over without output.
                switch (elementNames.indexOf(pair.getName())) {
                    case 1:
                        ((ParagraphElement) pair.getValue()).writeContent("text", writer, pair.getName());
                        break;
                    case 2:
                        ((HeadingElement) pair.getValue()).writeContent("text", writer, pair.getName());
                        break;
                    case 3:
                        ((ListElement) pair.getValue()).writeContent("text", writer, pair.getName());
                        break;
                    case 4:
                        ((EmptyElement3) pair.getValue()).writeContent("text", writer, pair.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed even when writing a child throws.
            if (TypeCheck.isInstanceOf(enumerator, IDisposable.class)) {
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
        // Exposes addElement as a factory, so code holding contentFactory can add children by
        // element name.
        contentFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return TextBlockContainer.this.addElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    /**
     * Delegate type.
     */
    public static abstract class ElementHandlerBase extends DelegateBase {

    }

    /**
     * Delegate type.
     */
    public static abstract class ContentFactory extends DelegateBase {

    }

    /**
     * The owner's hook for this element (ContentHandler).
     */
    public abstract static class ContentHandler extends com.aspose.slides.ms.System.Delegate {
    }
}
