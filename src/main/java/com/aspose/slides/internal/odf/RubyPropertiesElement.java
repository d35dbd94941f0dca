/*
 * Holds a ruby-properties style element. parseAttributes turns the two known attributes into
 * integer codes through LabelPosition and ParagraphAlignment2 and keeps every other non-xmlns
 * attribute as a name/value pair. parseContent keeps each child element whole as a ChildElement.
 * writeContent replays that state in a fixed order: the two coded attributes when non-zero, then
 * the kept attributes in read order, then the kept children. The lists that parsing appends to and
 * writing iterates are created in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RubyPropertiesElement extends ElementBase
{
    /**
     * Positions of the two names in rubyAttributeNames; indexOf returns these values, so the
     * constants must follow the order of the names.
     */
    private static final int __ruby_position = 0;
    private static final int __ruby_align = 1;
    private static final com.aspose.slides.internal.util.NameIndex rubyAttributeNames = new com.aspose.slides.internal.util.NameIndex("style:ruby-position", "style:ruby-align");
    /**
     * Code from LabelPosition.parse; 0 counts as unset, and writeContent then omits the attribute.
     */
    private int rubyPosition;
    /**
     * Attributes other than the two known ones, in read order, written back under their original
     * qualified name.
     */
    private List<AnimationChildNode> attributes;
    private int rubyAlign;

    private List<ChildElement> anyElements;

    private AnyElement.AnyElementAdder anyElementDelegate;
    private ChildElement.ChildVisitor appendAnyElementDelegate;

    public RubyPropertiesElement( )
    {
        init();
    }
    public RubyPropertiesElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void addAnyElement(ChildElement element)
    {
        anyElements.addItem(element);
    }

    /**
     * Names are passed through resolveName before lookup. For example, style:ruby-align gives
     * index 1 and its value goes through ParagraphAlignment2.parse, while an unmatched name falls
     * to the default branch and is kept.
     */
    private void parseAttributes(XmlReader reader)
    {
        int idx;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped, so they are neither parsed nor copied into
            // attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            idx = rubyAttributeNames.indexOf(resolveName(reader));
            switch (idx)
            {
                case __ruby_position:
                    rubyPosition = LabelPosition.parse(reader.getValue());
                    break;

                case __ruby_align:
                    rubyAlign = ParagraphAlignment2.parse(reader.getValue());
                    break;

                default:
                    attributes.addItem(new AnimationChildNode(reader.getName(), reader.getValue()));
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // and read calls in parseContent act on the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields( )
    {
        rubyPosition = 0;
        rubyAlign = 0;
        attributes = new List<AnimationChildNode>();
        anyElements = new List<ChildElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before reading on, so the loop stops at this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Each child start tag becomes a ChildElement; text and other node kinds are passed over.
        while (reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
                break;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {

                rubyAttributeNames.indexOf(reader.getLocalName());
                ChildElement any = new ChildElement(reader);
                anyElements.addItem(any);
            }
        }
    }

    @Override()
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The coded attributes come first whatever their position in the input.
        if (rubyPosition != 0)
            writer.writeUriAttribute("style:ruby-position", LabelPosition.format(rubyPosition));

        if (rubyAlign != 0)
            writer.writeUriAttribute("style:ruby-align", ParagraphAlignment2.format(rubyAlign));

        List.Enumerator<AnimationChildNode> enumerator = attributes.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode attr = enumerator.next();
                writer.writeUriAttribute(attr.getName(), (String)attr.getValue());
            }
        }
        finally
        {
            // Disposes the enumerator only when it implements IDisposable, and also when a write
            // threw.
            if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        List.Enumerator<ChildElement> anyEnumerator = anyElements.iterator();
        try
        {
            // Written with an empty prefix and name, which leaves each ChildElement to emit its
            // own tag.
            while (anyEnumerator.hasNext())
                anyEnumerator.next().writeContent("", writer, "");
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.Operators.is(anyEnumerator, IDisposable.class))
                anyEnumerator.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed( )
    {
    }

    @Override
    protected void initDelegates( )
    {
        // This adder only reports its id string; appendAnyElementDelegate is the one that adds,
        // through addAnyElement.
        anyElementDelegate = new AnyElement.AnyElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        appendAnyElementDelegate = new ChildElement.ChildVisitor()
        {
            @Override
            public void visit(ChildElement child)
            {
                addAnyElement(child);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
}
