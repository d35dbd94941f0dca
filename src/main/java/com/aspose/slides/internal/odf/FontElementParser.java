/*
 * Models a font description as an ordered list of named properties, each pairing a name such as b,
 * sz or color with a typed child element. parseContent builds the list from the XML children,
 * createProperty lets a caller add an empty property by name, and writeContent replays the list in
 * stored order. All three paths look up the name in the propertyKeys table, and the position found
 * picks the child type, so the three switches must stay in step with that table. Repeated children
 * are kept as separate entries and are all written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontElementParser extends ElementBase
{
    /**
     * Emptied only by resetFields. Entries keep the order in which they were parsed or created,
     * and each entry pairs a property name with the child element that carries its value.
     */
    private List<AnimationChildNode> properties;
    /**
     * Built in initDelegates as a forwarder to createProperty, so whoever holds it adds properties
     * to this instance's list.
     */
    private AnimationChildNode.NamedValueFactory elementFactory;
    public FontElementParser() {
        init();
    }
    
    public FontElementParser(XmlReader reader) {
        parseElement(reader);
    }
    /**
     * The case numbers in all three switches are positions in this list. For example, "sz" is 11
     * and maps to DoubleValElement, and "scheme" is 14 and maps to IntValElement2. A new name
     * needs a matching case in createProperty, parseContent and writeContent, placed at its index
     * here.
     */
    private static final NameIndex propertyKeys = new NameIndex("name", "charset", "family", "b", "i", "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme");
    /**
     * Creates an empty child of the type chosen by the name, appends it to properties and returns
     * the same node so the caller can fill it in. A name outside the table throws, for example
     * "size" gives "Wrong element: size", and nothing is appended.
     */
    private AnimationChildNode createProperty(String content)
    {
        AnimationChildNode val = null;
        switch (propertyKeys.indexOf(content))
        {
            case 0:
            {
                val = new AnimationChildNode("name", new StringValElement());
                break;
            }
            case 1:
            {
                // charset and family share one child type, as do the seven on/off properties b
                // through extend. They differ only in the name stored in the node.
                val = new AnimationChildNode("charset", new ValueElement5());
                break;
            }
            case 2:
            {
                val = new AnimationChildNode("family", new ValueElement5());
                break;
            }
            case 3:
            {
                val = new AnimationChildNode("b", new BooleanElement());
                break;
            }
            case 4:
            {
                val = new AnimationChildNode("i", new BooleanElement());
                break;
            }
            case 5:
            {
                val = new AnimationChildNode("strike", new BooleanElement());
                break;
            }
            case 6:
            {
                val = new AnimationChildNode("outline", new BooleanElement());
                break;
            }
            case 7:
            {
                val = new AnimationChildNode("shadow", new BooleanElement());
                break;
            }
            case 8:
            {
                val = new AnimationChildNode("condense", new BooleanElement());
                break;
            }
            case 9:
            {
                val = new AnimationChildNode("extend", new BooleanElement());
                break;
            }
            case 10:
            {
                val = new AnimationChildNode("color", new ColorElement2());
                break;
            }
            case 11:
            {
                val = new AnimationChildNode("sz", new DoubleValElement());
                break;
            }
            case 12:
            {
                val = new AnimationChildNode("u", new GroupingElement());
                break;
            }
            case 13:
            {
                val = new AnimationChildNode("vertAlign", new ValueEnumElement());
                break;
            }
            case 14:
            {
                val = new AnimationChildNode("scheme", new IntValElement2());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", content));
            }
        } 
        // Reached only after a known name, so every node added here holds a freshly created,
        // non-null child.
        properties.addItem(val);
        return val;
    }
    
    @Override
    protected void initDelegates()
    {
        // create forwards to createProperty, so it throws for unknown names and appends for known
        // ones. getDelegateId returns a fixed identifying string.
        elementFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name)
            {
                return createProperty(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData.AddFontPropertiesInternal(System.String)";
            }

        };
    }
    
    @Override
    protected void resetFields()
    {
        // Each reset starts from an empty list. No other method in this class removes entries.
        properties = new List<AnimationChildNode>();
    }
    
    /**
     * Reads no attributes and does not move the reader, which is still on the element node when
     * isEmptyElement is checked.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing font element leaves the property list empty.
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            boolean parsingCompleted = false;
            // parsingCompleted is set only after skip(), which already moved the reader to the
            // next node. In that case the node is examined without calling read(), unless end of
            // input was reached. The loop stops at the end tag whose local name equals this
            // element's name.
            while (((parsingCompleted && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                // Text, whitespace and comments between children restart the outer loop, which
                // resets the flag so the next node is fetched with read().
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                // A known child is parsed by its type's reader constructor and stored under the
                // same name. For example, an sz child becomes a DoubleValElement in the entry
                // ("sz", element), appended after any earlier entries.
                switch (propertyKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        StringValElement val = new StringValElement(reader);
                        properties.addItem(new AnimationChildNode("name", val));
                        // Jumping to outer resets parsingCompleted, so the next pass calls read()
                        // after the child constructor has handled this element.
                        continue outer;
                    }
                    case 1:
                    {
                        ValueElement5 val = new ValueElement5(reader);
                        properties.addItem(new AnimationChildNode("charset", val));
                        continue outer;
                    }
                    case 2:
                    {
                        ValueElement5 val = new ValueElement5(reader);
                        properties.addItem(new AnimationChildNode("family", val));
                        continue outer;
                    }
                    case 3:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("b", val));
                        continue outer;
                    }
                    case 4:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("i", val));
                        continue outer;
                    }
                    case 5:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("strike", val));
                        continue outer;
                    }
                    case 6:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("outline", val));
                        continue outer;
                    }
                    case 7:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("shadow", val));
                        continue outer;
                    }
                    case 8:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("condense", val));
                        continue outer;
                    }
                    case 9:
                    {
                        BooleanElement val = new BooleanElement(reader);
                        properties.addItem(new AnimationChildNode("extend", val));
                        continue outer;
                    }
                    case 10:
                    {
                        ColorElement2 val = new ColorElement2(reader);
                        properties.addItem(new AnimationChildNode("color", val));
                        continue outer;
                    }
                    case 11:
                    {
                        DoubleValElement val = new DoubleValElement(reader);
                        properties.addItem(new AnimationChildNode("sz", val));
                        continue outer;
                    }
                    case 12:
                    {
                        GroupingElement val = new GroupingElement(reader);
                        properties.addItem(new AnimationChildNode("u", val));
                        continue outer;
                    }
                    case 13:
                    {
                        ValueEnumElement val = new ValueEnumElement(reader);
                        properties.addItem(new AnimationChildNode("vertAlign", val));
                        continue outer;
                    }
                    case 14:
                    {
                        IntValElement2 val = new IntValElement2(reader);
                        properties.addItem(new AnimationChildNode("scheme", val));
                        continue outer;
                    }
                    default:
                    {
                        // An unknown child is skipped together with its descendants. skip leaves
                        // the reader on the following node, so the flag tells the loop condition
                        // not to read past it.
                        reader.skip();
                        parsingCompleted = true;
                        break;
                    }
                }
            }
            // Reached when read() reports end of input or the matching end tag is found.
            return;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // The element itself uses the caller's prefix and name, while every property below is
        // written with the prefix ssml and its stored name.
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<AnimationChildNode> enumerator = properties.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode property = enumerator.next();
                // Dispatch goes by the stored name, not by runtime type. The cast must match the
                // type that createProperty or parseContent put under that name, or a
                // ClassCastException follows. A name absent from the table matches no case and
                // writes nothing.
                switch (propertyKeys.indexOf(property.getName()))
                {
                    case 0:
                    {
                        StringValElement val = (StringValElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 1:
                    {
                        ValueElement5 val = (ValueElement5) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 2:
                    {
                        ValueElement5 val = (ValueElement5) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 3:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 4:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 5:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 6:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 7:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 8:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 9:
                    {
                        BooleanElement val = (BooleanElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 10:
                    {
                        ColorElement2 val = (ColorElement2) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 11:
                    {
                        DoubleValElement val = (DoubleValElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 12:
                    {
                        GroupingElement val = (GroupingElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 13:
                    {
                        ValueEnumElement val = (ValueEnumElement) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                    case 14:
                    {
                        IntValElement2 val = (IntValElement2) property.getValue();
                        val.writeContent("ssml", writer, property.getName());
                        break;
                    }
                } 
            }
        }
        finally
        {
            // The finally block disposes the enumerator, but only when it implements IDisposable.
            // It does so even if a child's write throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // Closed after all properties, so an empty list still produces an empty element.
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    /**
     * Has no members of its own. FontsElementParser stores an anonymous subclass of it that
     * supplies only a delegate id.
     */
    public static abstract class ElementDelegateB extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

    public static abstract class ElementDelegateA extends com.aspose.slides.internal.threading.DelegateBase
    {
    }


    /**
     * Has no members of its own. FontsElementParser builds an anonymous subclass of it that
     * overrides only getDelegateId.
     */
    public static abstract class FontPropertyFactory extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

    /**
     * Stores a child read or made elsewhere in its owner.
     */
    public static abstract class FontSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
}
