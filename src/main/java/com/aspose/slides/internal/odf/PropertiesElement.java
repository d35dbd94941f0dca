/*
 * Reads and writes a container whose children are property and list-property elements, kept in
 * document order as AnimationChildNode wrappers named after the child type. Building from an
 * XmlReader leads to parseContent, which constructs each known child straight from the reader,
 * appends it to the shared properties list and skips any other element. writeContent walks the
 * same list and writes each child back with the form prefix, using the stored name to pick the
 * concrete type. addFormProperty, reached through propertyFactory, appends an empty child by name
 * and relies on the list that resetFields creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PropertiesElement extends ElementBase {
    /**
     * An empty delegate type; RadioElement subclasses it only to supply an identifier string.
     */
    public abstract static class AddPropertyDelegate extends Delegate
    {
    }
    
    public abstract static class SetPropertiesDelegate extends Delegate
    {
    }
    
    /**
     * Children in order, each holding a PropertyElement or ListPropertyElement under the name it
     * was read or created with; writeContent relies on that name to cast the value back.
     */
    private List<AnimationChildNode> properties;
    private AnimationChildNode.NamedValueFactory propertyFactory;
    /**
     * The switches below treat position 0 as property and 1 as list-property; any other name falls
     * to the default branch.
     */
    private static final NameIndex propertyNames = new NameIndex("property", "list-property");
    
    public PropertiesElement()
    {
        init();
    }
    
    /**
     * The reader must sit on this element's start tag, because parseContent takes the end-tag name
     * to stop at from reader.getName().
     */
    public PropertiesElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Appends to the list built in resetFields, so that must have run first; for example
     * list-property yields a ListPropertyElement wrapped as list-property, while an unknown name
     * throws before the list changes.
     */
    private com.aspose.slides.internal.odf.AnimationChildNode addFormProperty(String name)
    {
        AnimationChildNode value;
        switch (propertyNames.indexOf(name))
        {
            case 0:
                PropertyElement e0 = new PropertyElement();
                value = new AnimationChildNode("property", e0);
                break;

            case 1:
                ListPropertyElement e1 = new ListPropertyElement();
                value = new AnimationChildNode("list-property", e1);
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));

        }

        properties.addItem(value);
        return value;
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
        // A fresh list on each reset, so children from earlier parsing are not kept.
        properties = new List<com.aspose.slides.internal.odf.AnimationChildNode>();
    }


    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no content to walk, so parsing ends at its start tag.
        if (reader.isEmptyElement())
            return;
        outer:
        do
        {
            // set after a skip, which already moved the reader forward
            boolean empty = false;
            // Runs until the reader is done or reaches the end tag named like this element; when
            // empty is true the check uses isDone instead of hasNextNode, so the node a skip
            // landed on is tested rather than moved past.
            while ((empty && !reader.isDone() || reader.hasNextNode())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName)))
            {
                // Text, whitespace and other non-element nodes restart the outer loop, which
                // resets empty and tests the condition again.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                AnimationChildNode value;
                // Children are matched on local name, so whatever prefix they carry makes no
                // difference.
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The child constructor reads its own element; continuing the outer loop
                        // then clears empty so hasNextNode is consulted next.
                        PropertyElement property = new PropertyElement(reader);
                        value = new AnimationChildNode("property", property);
                        properties.addItem(value);
                        continue outer;

                    case 1:
                        ListPropertyElement item = new ListPropertyElement(reader);
                        value = new AnimationChildNode("list-property", item);
                        properties.addItem(value);
                        continue outer;

                    default:
                        // Unknown child elements are skipped as a whole.
                        reader.skip();
                        empty = true;
                        break;

                }

            }

            break;
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        List.Enumerator<AnimationChildNode> iterator = properties.iterator();
        try
        {
            while (iterator.hasNext())
            {
                AnimationChildNode value = iterator.next();
                // Entries named neither property nor list-property are not written, since this
                // switch has no default.
                switch (propertyNames.indexOf(value.getName()))
                {
                    case 0:
                        ((PropertyElement)value.getValue()).writeContent("form", writer, value.getName());
                        break;

                    case 1:
                        ((ListPropertyElement)value.getValue()).writeContent("form", writer, value.getName());
                        break;
                }
            }
        }
        finally
        {
            // Releases the enumerator when it implements IDisposable, even if writing a child
            // throws.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                iterator.dispose();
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
        // Wraps addFormProperty in a factory object so children can be added by name;
        // getDelegateId returns a fixed identifier string.
        propertyFactory = new AnimationChildNode.NamedValueFactory()
                {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData.AddFormPropertyInternal(System.String)";
            }

                    @Override
                    public com.aspose.slides.internal.odf.AnimationChildNode create(String name)
                    {
                        return addFormProperty(name);
                    }

                };
    }
}
