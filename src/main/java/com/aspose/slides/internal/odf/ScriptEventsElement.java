/*
 * Keeps the mixed content of a script-events element in document order. Each event-listeners child
 * becomes an AnimationChildNode holding an EventListenersParser, and each text or whitespace node
 * becomes a separate _TEXT node holding its string. The optional text:name attribute goes into
 * name. writeContent replays the list in order, so text between listener blocks is written back
 * where it was. createChild, reached through the factory built in initDelegates, appends empty
 * nodes of the same two kinds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class ScriptEventsElement
    extends ElementBase
{
    public ScriptEventsElement()
    {
        init();
    }

    public ScriptEventsElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Built by initDelegates; it forwards create calls to createChild.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    /**
     * Ordered mixed content of listener blocks and text; resetFields starts it empty.
     */
    private List<AnimationChildNode> listeners;

    /**
     * Maps the name through elementNames: index 0 gives an empty event-listeners node and index 2
     * an empty text node, while text:name (index 1) or an unknown name throws. The node is
     * appended to listeners before it is returned, so the caller receives a node that is already
     * attached.
     */
    private final AnimationChildNode createChild(String name)
    {
        AnimationChildNode child;
        switch (elementNames.indexOf(name))
        {
            case 0:
                child = new AnimationChildNode("event-listeners", new EventListenersParser());
                break;
            case 2:
                child = new AnimationChildNode("_TEXT", StringUtil.Empty);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concatValues("Wrong element: ", name));
        }
        listeners.addItem(child);
        return child;
    }

    /**
     * One table serves both attributes and children: indexes 0 and 2 are content kinds and index 1
     * is the only attribute. The case numbers in createChild, readAttributes, parseContent and
     * writeContent all depend on this order.
     */
    private static final NameIndex elementNames = new NameIndex("event-listeners", "text:name", "_TEXT");

    private String name;

    /**
     * Captures only text:name. A raw-name match continues to the next attribute; otherwise the
     * name from resolveName is tried.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 1:
                    name = reader.getValue();
                    continue;
            }
            // not matched by its name: try the resolved name
            switch (elementNames.indexOf(resolveName(reader)))
            {
                case 1:
                    name = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        listeners = new List();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The parser consumes the listener subtree from the reader, so skipRead
                        // stays false and the loop reads on normally.
                        listeners.addItem(new AnimationChildNode("event-listeners", new EventListenersParser(reader)));
                        skipRead = false;
                        break;
                    default:
                        // Other children, including an element named text:name, are dropped whole.
                        reader.skip();
                        skipRead = true;
                        break;
                }
                continue;
            }
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Text is not concatenated: each node gets its own entry and keeps its place among
                // the listener blocks, so text, listeners, text yields three entries that are
                // written in that order.
                listeners.addItem(new AnimationChildNode("_TEXT", reader.getValue()));
                continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (name != null) writer.writeUriAttribute("text:name", name);
        final List.Enumerator<AnimationChildNode> enumerator = listeners.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                final AnimationChildNode child = enumerator.next();
                {
                    // Only names 0 and 2 are ever added to listeners in this class, so these two
                    // cases cover every entry.
                    switch (elementNames.indexOf(child.getName()))
                    {
                        // Listener blocks are written under the office prefix, using the node's
                        // stored name as the local name.
                        case 0:
                            ((EventListenersParser)child.getValue()).writeContent("office", writer, child.getName());
                            break;
                        case 2:
                            writer.writeString((String)child.getValue());
                            break;
                    }
                }
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable, and this also happens
            // when writing throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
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
        childFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String elementName)
            {
                return createChild(elementName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ExecuteMacroElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }
}
