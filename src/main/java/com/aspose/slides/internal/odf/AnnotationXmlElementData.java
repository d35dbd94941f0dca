/*
 * Holds an annotation element's three optional attributes (type, encoding and href) and an ordered
 * list of arbitrary child elements, reading them from an XmlReader and writing them back out.
 * parseContent reads the attributes first. It then wraps every child element in a ChildElement and
 * appends it to the list, stopping at the end tag whose local name matches the start element.
 * writeContent writes only the attributes that are non-null, then each stored child in list order.
 * The list exists only after resetFields has run, so getAnyElements and writeContent depend on it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * represents the AnnotationXmlData complex type
 */
public class AnnotationXmlElementData extends ElementBase {
    /**
     * Namespace Identifier
     */
    private String type;

    /**
     * Get the namespace identifier
     */
    public final String getType() {
        return type;
    }

    /**
     * Encoding Identifier
     */
    private String encoding;

    /**
     * Get the encoding identifier
     */
    public final String getEncoding() {
        return encoding;
    }

    /**
     * URL to the external properties
     */
    private String href;

    /**
     * Get the URL of the external properties
     */
    public final String getHref() {
        return href;
    }

    /**
     * List of Any Element
     */
    private List<ChildElement> anyElements;

    /**
     * Get a list of any element
     */
    public final ChildElement[] getAnyElements() {
        // Throws NullPointerException if resetFields has not yet created the list.
        return anyElements.toArray(new ChildElement[0]);
    }

    /**
     * Maps type, encoding and href to indexes 0, 1 and 2; both switches in parseAttributes depend
     * on this order.
     */
    private static final NameIndex childNames;
    private AnyElement.AnyElementAdder anyElementAdder;
    private ChildElement.ChildVisitor anyElementAppender;

    /**
     * Reached through anyElementAppender, so code holding that delegate can add children to this
     * instance; duplicates are kept and order of calls is order of output.
     */
    private void appendAnyElement(ChildElement value) {
        anyElements.addItem(value);
    }

    /**
     * ctor.
     */
    public AnnotationXmlElementData() {
        init();
    }

    /**
     * ctor.
     */
    public AnnotationXmlElementData(XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The raw attribute name is tried first; an attribute written as encoding matches
            // index 1 directly.
            int index = childNames.indexOf(reader.getName());

            switch (index) {
                case 0:
                    type = reader.getValue();
                    break;
                case 1:
                    encoding = reader.getValue();
                    break;
                case 2:
                    href = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                // Only when the raw name gives no match is the name from resolveName looked up; an
                // attribute matching neither lookup is ignored and leaves its field unchanged.
                index = childNames.indexOf(resolveName(reader));

                switch (index) {
                    case 0:
                        type = reader.getValue();
                        break;
                    case 1:
                        encoding = reader.getValue();
                        break;
                    case 2:
                        href = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so parseContent can
        // test isEmptyElement and read the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        anyElements = new List<ChildElement>();
    }

    /**
     * Parses the Annotation XML Element of the xml document
     *
     * @param reader the xml document.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before anything is read so the loop can recognise this element's own end tag.
        String startName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no end tag, so reading further would consume the parent's
        // content.
        if (reader.isEmptyElement()) {
            return;
        }

        while (reader.read()
                && !(reader.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.equals(reader.getLocalName(), startName))) {
            // Text, whitespace, comments and end tags are passed over; only element nodes become
            // list entries.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String name = reader.getLocalName();

            childNames.indexOf(name);
            ChildElement value = new ChildElement(reader);
            anyElements.addItem(value);

            // Every child element is read; the loop ends at the element's end tag.
            continue;
        }
    }


    public final void setType(String value) {
        this.type = value;
    }


    /**
     * Serializes an annotation xml data object into xml file.
     *
     * @param prefix The prefix of the element
     * @param writer The xml writer
     * @param name   Name of the Element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Null attributes are omitted entirely rather than written empty.
        if (type != null) {
            writer.writeUriAttribute("type", type);
        }
        if (encoding != null) {
            writer.writeUriAttribute("encoding", encoding);
        }
        if (href != null) {
            writer.writeUriAttribute("href", href);
        }
        List.Enumerator<ChildElement> enumerator = anyElements.iterator();
        try {
            while (enumerator.hasNext()) {
                ChildElement item = enumerator.next();
                // Each child is written with an empty prefix and name, in the order it was read or
                // appended.
                item.writeContent("", writer, "");
            }
        } finally {
            // Disposal sits in finally so the enumerator is released even if a child's
            // writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    public final void setHref(String value) {
        this.href = value;
    }

    @Override
    protected void initDelegates() {
        // anyElementAppender is handed out by getAnyElementAppender and routes visits to
        // appendAnyElement on this instance.
        anyElementAdder = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData.AddAnyElementInternal()";
            }
        };
        anyElementAppender = new ChildElement.ChildVisitor() {
            @Override
            public void visit(ChildElement value) {
                appendAnyElement(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
    static {
        childNames = new NameIndex("type", "encoding", "href");
    }

    public final void setEncoding(String value) {
        this.encoding = value;
    }

    public final ChildElement.ChildVisitor getAnyElementAppender() {
        return anyElementAppender;
    }

    public abstract static class AnnotationXmlSetterBase extends Delegate {
        public abstract void apply(AnnotationXmlElementData value);
    }

    public abstract static class AnnotationXmlAdderBase extends Delegate {
    }
}
