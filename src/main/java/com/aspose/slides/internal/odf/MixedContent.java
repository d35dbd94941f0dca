/*
 * Keeps an element's content without interpreting it: every attribute as a name/value pair, and
 * every child element or text run in document order, so it can all be written back. Children are
 * name/value pairs named either _AnyElement, holding a ChildElement, or _TEXT, holding the string.
 * parseContent fills both lists from a reader, addMixedContentDelegate appends empty children on
 * demand, and writeContent replays the attributes and then the children in their stored order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class MixedContent extends ElementBase
{

    private static final com.aspose.slides.internal.util.NameIndex elementNames =
            new com.aspose.slides.internal.util.NameIndex(
                    "_AnyElement",
                    "_TEXT");

    /**
     * Attributes stored as local name and string value, in the order the reader gave them.
     */
    private List<AnimationChildNode> attributes;
    private AnimationChildNode.NamedValueFactory addMixedContentDelegate;
    private List<AnimationChildNode> children;

    /**
     * Appends an empty child for one of the two names: _AnyElement gets a new ChildElement, and
     * _TEXT gets StringUtil.EMPTY as its value. Any other name throws.
     */
    private AnimationChildNode addMixedContentElement(String elementName)
    {
        AnimationChildNode child = null;

        switch (elementNames.indexOf(elementName))
        {
            case 0:
                child = new AnimationChildNode("_AnyElement", new ChildElement());
                break;
            case 1:
                child = new AnimationChildNode("_TEXT", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }

        children.addItem(child);

        return child;
    }

    public MixedContent()
    {
        init();
    }

    public MixedContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Keeps every attribute except namespace declarations. Only the local name is stored, so the
     * prefix is not part of what writeContent later emits.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            elementNames.indexOf(resolveName(reader));

            attributes.addItem(new AnimationChildNode(reader.getAttributeLocalName(), reader.getValue()));
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Both lists start empty. parseAttributes, parseContent and addMixedContentElement append
        // to them, so they need this method to have run first.
        attributes = new List<AnimationChildNode>();
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String ceName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // There is no skip path here: every child element is parsed by ChildElement. Text,
        // whitespace and significant whitespace nodes each become a separate _TEXT entry, so the
        // interleaving of text and elements is kept.
        while (reader.read())
        {
            switch (reader.getNodeType())
            {
                case 1: // element
                    elementNames.indexOf(reader.getLocalName());
                    /* _AnyElement: every child element is kept */
                    children.addItem
                    (
                            new AnimationChildNode
                                    (
                                            "_AnyElement",
                                            new ChildElement(reader)
                                    )
                    );
                    break;
                case 14: // significant whitespace
                case 13: // whitespace
                case 3: // text
                    String value = reader.getValue();
                    /* _TEXT */
                    children.addItem
                    (
                            new AnimationChildNode
                                    (
                                            "_TEXT",
                                            value
                                    )
                    );
                    break;
                case 15: // end element
                    // Stops at the end tag that carries this element's local name.
                    if (com.aspose.slides.ms.System.StringUtil.nameEquals(reader.getLocalName(), ceName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsId, com.aspose.slides.internal.markup.OoxmlRelationshipWriter
            writer, String name)
    {
        // Attributes are written before any child. Children follow in stored order: _AnyElement
        // entries through ChildElement.writeContent with an empty namespace id, _TEXT entries as
        // plain text.
        writer.writeStartElement(nsId, name, null);
        List.Enumerator<AnimationChildNode> enumerator = attributes.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode attribute = enumerator.next();
                writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
            }
        }
        finally
        {
            // Both enumerators are disposed in finally blocks, and only when they implement
            // IDisposable.
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        List.Enumerator<AnimationChildNode> childEnumerator = children.iterator();
        try
        {
            while (childEnumerator.hasNext())
            {
                AnimationChildNode child = childEnumerator.next();
                switch (elementNames.indexOf(child.getName()))
                {
                    case 0:
                        /* _AnyElement */
                        ((ChildElement) child.getValue()).writeContent
                                (
                                        "",
                                        writer,
                                        child.getName()
                                );
                        break;
                    case 1:
                        /* _TEXT */
                        writer.writeString((String) child.getValue());
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(childEnumerator, IDisposable.class))
            {
                childEnumerator.dispose();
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
        // The factory forwards the element name to addMixedContentElement, so an unknown name
        // throws there.
        addMixedContentDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String elementName)
            {
                return addMixedContentElement(elementName);
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_MathMarkupElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }
}
