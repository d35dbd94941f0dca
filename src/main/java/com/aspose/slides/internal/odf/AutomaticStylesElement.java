/*
 * Reads and writes an ODF automatic-styles container holding an ordered list of style children of
 * ten kinds. parseContent walks the child elements up to the matching end tag, builds a typed
 * object for each local name found in styleNames and stores it under that name; elements with any
 * other name are skipped with their subtrees. The factory built in initDelegates and returned by
 * getChildParser appends empty children by name instead. writeContent emits the children in stored
 * order and picks the namespace prefix for each kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AutomaticStylesElement extends ElementBase
{
    public static abstract class ElementFactory extends Delegate
    {
        public abstract AutomaticStylesElement create();
    }

    public static abstract class ElementParser extends Delegate
    {
    }

    /**
     * The index of each name decides the child type in addChildElement and parseContent, and the
     * cast and prefix in writeContent, so all three switches must stay in step with this order.
     */
    private static final NameIndex styleNames = new NameIndex("style", "list-style", "number-style", "currency-style", "percentage-style", "date-style", "time-style", "boolean-style", "text-style", "page-layout");

    /**
     * Style children in document or insertion order, each tagged with its local name.
     */
    private List<AnimationChildNode> children;
    private AnimationChildNode.NamedValueFactory childParser;

    @Override
    protected void resetFields()
    {
        // Replaces the list with a new empty one, so any children added earlier are discarded.
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Creates an empty child of the type that matches the name, appends it and returns it for
     * filling; e.g. "date-style" is index 5 and yields a new DateStyleElement. Names outside the
     * table throw.
     */
    private AnimationChildNode addChildElement(String name)
    {
        AnimationChildNode child;
        switch (styleNames.indexOf(name))
        {
            case 0:
                child = new AnimationChildNode("style", new StyleElement());
                break;
            case 1:
                child = new AnimationChildNode("list-style", new ListStyle());
                break;
            case 2:
                child = new AnimationChildNode("number-style", new OdfNumberStyle());
                break;
            case 3:
                child = new AnimationChildNode("currency-style", new CurrencyStyle());
                break;
            case 4:
                child = new AnimationChildNode("percentage-style", new NumberStyleTextProperties());
                break;
            case 5:
                child = new AnimationChildNode("date-style", new DateStyleElement());
                break;
            case 6:
                child = new AnimationChildNode("time-style", new TimeStyleElementData());
                break;
            case 7:
                child = new AnimationChildNode("boolean-style", new BooleanStyle());
                break;
            case 8:
                child = new AnimationChildNode("text-style", new TextStyleElementData());
                break;
            case 9:
                child = new AnimationChildNode("page-layout", new PageLayoutStyle());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    @Override
    protected void initDelegates()
    {
        // Every create call goes to addChildElement, so children made through the factory share
        // the list that writeContent and getChildren read.
        childParser = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String elementName)
            {
                return addChildElement(elementName);
            }

            @Override
            public String getDelegateId()
            {
                // Fixed identifier returned for this delegate; the create logic does not use it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData.AddItemsInternal(System.String)";
            }
        };
    }

    public AutomaticStylesElement()
    {
        init();
    }

    /**
     * The reader should stand on the start tag, because parseContent uses its local name to find
     * the closing tag.
     */
    public AutomaticStylesElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * No attributes are read, and the reader is not moved, so parseContent still tests
     * isEmptyElement on the element itself.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String frameTagName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing container yields no children.
        if (xmlReader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so it is read again only at the end of input.
        // Node type 15 is an end element, 1 a start element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), frameTagName)))
        {
            skipped = false;
            // Only start tags are matched; text and whitespace between children are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) continue;
            switch (styleNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    // Each child constructor gets the reader on its own start tag, and the name
                    // stored with it is what writeContent switches on later.
                    children.addItem(new AnimationChildNode("style", new StyleElement(xmlReader)));
                    break;
                case 1:
                    children.addItem(new AnimationChildNode("list-style", new ListStyle(xmlReader)));
                    break;
                case 2:
                    children.addItem(new AnimationChildNode("number-style", new OdfNumberStyle(xmlReader)));
                    break;
                case 3:
                    children.addItem(new AnimationChildNode("currency-style", new CurrencyStyle(xmlReader)));
                    break;
                case 4:
                    children.addItem(new AnimationChildNode("percentage-style", new NumberStyleTextProperties(xmlReader)));
                    break;
                case 5:
                    children.addItem(new AnimationChildNode("date-style", new DateStyleElement(xmlReader)));
                    break;
                case 6:
                    children.addItem(new AnimationChildNode("time-style", new TimeStyleElementData(xmlReader)));
                    break;
                case 7:
                    children.addItem(new AnimationChildNode("boolean-style", new BooleanStyle(xmlReader)));
                    break;
                case 8:
                    children.addItem(new AnimationChildNode("text-style", new TextStyleElementData(xmlReader)));
                    break;
                case 9:
                    children.addItem(new AnimationChildNode("page-layout", new PageLayoutStyle(xmlReader)));
                    break;
                default:
                    // Style kinds not listed in styleNames are dropped, so they are not written
                    // back.
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                // The prefix is chosen by kind: style and page-layout go under style, list-style
                // under text, and the other seven kinds under number. A name that matches no case
                // is not written.
                switch (styleNames.indexOf(child.getName()))
                {
                    case 0:
                        ((StyleElement)child.getValue()).writeContent("style", writer, child.getName());
                        break;
                    case 1:
                        ((ListStyle)child.getValue()).writeContent("text", writer, child.getName());
                        break;
                    case 2:
                        ((OdfNumberStyle)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 3:
                        ((CurrencyStyle)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 4:
                        ((NumberStyleTextProperties)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 5:
                        ((DateStyleElement)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 6:
                        ((TimeStyleElementData)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 7:
                        ((BooleanStyle)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 8:
                        ((TextStyleElementData)child.getValue()).writeContent("number", writer, child.getName());
                        break;
                    case 9:
                        ((PageLayoutStyle)child.getValue()).writeContent("style", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even if writing a child throws, and disposes the enumerator only when it
            // implements IDisposable.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Returns the factory built in initDelegates; children it creates appear in getChildren and in
     * the written output.
     */
    public final AnimationChildNode.NamedValueFactory getChildParser()
    {
        return childParser;
    }

    /**
     * Returns the current children in stored order as an array.
     */
    public final AnimationChildNode[] getChildren()
    {
        return children.toArray(new AnimationChildNode[0]);
    }



}
