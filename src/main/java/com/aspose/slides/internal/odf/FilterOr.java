/*
 * Reads and writes an element whose children are "filter-and" and "filter-condition" nodes, each
 * kept as a named AnimationChildNode in the children list in document order. parseContent fills
 * the list from an XmlReader, addChildNodes appends empty nodes on request through childFactory,
 * and writeContent writes them back under the "table" prefix in the same order. The list is
 * created in resetFields, so both adding paths need that to have run first or children is null.
 * The element reads and writes no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FilterOr extends ElementBase
{

    /**
     * Position 0 is "filter-and" and position 1 is "filter-condition"; every switch in this class
     * uses these numbers as its case labels.
     */
    private static final NameIndex nodeNames = new NameIndex(
        "filter-and", "filter-condition");

    private AnimationChildNode.NamedValueFactory childFactory;
    private List<AnimationChildNode> children;

    public FilterOr()
    {
        init();
    }

    public FilterOr(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Builds a new, empty child of the requested kind, appends it to children and returns it so
     * the caller can fill it in; any other name throws, and the message includes the rejected
     * name.
     */
    private AnimationChildNode addChildNodes(String nodeName)
    {
        AnimationChildNode newNodeValue;
        switch (nodeNames.indexOf(nodeName))
        {
        case 0:
            newNodeValue = new AnimationChildNode("filter-and", new FilterAndElement());
            break;
        case 1:
            newNodeValue = new AnimationChildNode("filter-condition", new FilterCondition());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", nodeName));
        }
        children.addItem(newNodeValue);
        return newNodeValue;
    }
    
    /**
     * Reads nothing: this element defines no attributes, so the reader is left on the element
     * node.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so the list stays as resetFields left it.
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Stops at the end tag whose local name matches the opening tag, or when read reports end
        // of input; text, whitespace and other non-element nodes hit the continue below.
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // Each known child is parsed by its own reader constructor, which consumes that
            // child's subtree; unknown children are skipped whole and leave no trace in children.
            switch (nodeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                children.addItem(new AnimationChildNode("filter-and", new FilterAndElement(reader)));
                break;
            case 1:
                children.addItem(new AnimationChildNode("filter-condition", new FilterCondition(reader)));
                break;
            default: 
                reader.skip();
                skipped = true;
                break;
            }
        }
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
        String lname)
    {
        writer.writeStartElement(ns, lname, null);
        List.Enumerator<AnimationChildNode> it = children.iterator();
        try
        {
            while (it.hasNext())
            {
                AnimationChildNode child = it.next();
                // The stored child name selects the cast; a name outside the index falls to
                // default and writes nothing.
                switch (nodeNames.indexOf(child.getName()))
                {
                case 0:
                    ((FilterAndElement)child.getValue()).writeContent(
                        "table", writer, child.getName());
                    break;
                case 1:
                    ((FilterCondition)child.getValue()).writeContent(
                        "table", writer, child.getName());
                    break;
                default:
                    break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, and this runs even
            // if a child's write throws.
            if (TypeUtil.isInstanceOf(it, IDisposable.class))
            {
                it.dispose();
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
        // Routes factory calls to addChildNodes, so nodes created through the delegate end up in
        // this element's children list.
        childFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String key)
            {
                return addChildNodes(key);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterOrElementData.AddExpressionNodesInternal(System.String)";
            }
        };
    }

}
