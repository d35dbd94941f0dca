/*
 * Keeps an ordered list of adjust-handle children. Each child is an AnimationChildNode that pairs
 * the tag name "ahXY" or "ahPolar" with an XyAdjustHandle or a PolarGuide. parseContent fills the
 * list from an XmlReader and skips other elements. writeContent writes a start tag, then each
 * child in list order under prefix "a", then the end tag. Outside code can also add children by
 * name through the factory that initDelegates stores, which calls addAdjustHandle. Parsing, adding
 * and writing all share the name-to-index mapping in adjustKeys, so its order must match the case
 * numbers in all three places.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.util.ObjectUtil;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// a_CT_AdjustHandleListElementData
public class AdjustHandleListElement extends ElementBase
{
    /**
     * Delegate type whose implementations return an AdjustHandleListElement from create().
     */
    public abstract static class AdjustHandleFactoryDelegate extends Delegate
    {
		public abstract AdjustHandleListElement create();
    }

    public abstract static class AdjustHandleSetterDelegate extends Delegate
    {
    }

    /**
     * Index 0 is "ahXY" and index 1 is "ahPolar"; the switch cases in addAdjustHandle,
     * parseContent and writeContent depend on this order.
     */
    private static final NameIndex adjustKeys = new NameIndex("ahXY", "ahPolar");

    /**
     * Children in document order; it is a list because any number of handles of either kind may
     * appear, and duplicates are kept.
     */
    private List<AnimationChildNode> adjustHandles;

	public AdjustHandleListElement()
    {
        init();
    }

    public AdjustHandleListElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Builds an empty handle for name and appends it, so it is written after every handle already
     * present; for example "ahPolar" yields a node wrapping a new PolarGuide, and any other name
     * throws.
     */
    private AnimationChildNode addAdjustHandle(String name)
    {
        AnimationChildNode nv;
        switch (adjustKeys.indexOf(name))
        {
            case 0:
                nv = new AnimationChildNode("ahXY", new XyAdjustHandle());
                break;
            case 1:
                nv = new AnimationChildNode("ahPolar", new PolarGuide());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        adjustHandles.addItem(nv);
        return nv;
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    @Override
    protected void resetFields()
    {
        // Replaces the list with a new empty one, so any handles held before are dropped.
        adjustHandles = new List<AnimationChildNode> ();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        // A self-closing element has no children, so the list is left as it is and read() is never
        // called.
        if (xmlReader.isEmptyElement())
            return;

        boolean lookingForChild = false;
        // Runs until the end tag whose name equals thisName. Only the skip branch sets
        // lookingForChild; after a child constructor returns, the flag is cleared and read() moves
        // on from wherever that constructor stopped.
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            // Any node that is not a start tag, such as text or an end tag with another name, is
            // passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            AnimationChildNode nv;
            // Matched on the local name, so a prefix on the tag does not change which handle type
            // is built.
            switch (adjustKeys.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    {
                        nv = new AnimationChildNode("ahXY", new XyAdjustHandle(xmlReader));
                        break;
                    }
                case 1:
                    {
                        nv = new AnimationChildNode("ahPolar", new PolarGuide(xmlReader));
                        break;
                    }
                default:
                    {
                        // Unknown elements are skipped with their whole subtree and not kept, so
                        // writeContent will not reproduce them.
                        xmlReader.skip();
                        lookingForChild = true;
                        continue;
                    }
            }
            adjustHandles.addItem(nv);
            lookingForChild = false;
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void writeContent(String varName, OoxmlRelationshipWriter rsWriter, String localName)
    {
        rsWriter.writeStartElement(varName, localName, null);

        // Handles are written in list order, so the order in which they were parsed or added is
        // kept on output.
        List.Enumerator<AnimationChildNode> enumerator = adjustHandles.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode nv = enumerator.next();
                // A node whose name is neither key matches no case and writes nothing.
                switch (adjustKeys.indexOf(nv.getName()))
                {
                    case 0:
                        {
                            ((XyAdjustHandle) nv.getValue()).writeContent("a", rsWriter, nv.getName());
                            break;
                        }
                    case 1:
                        {
                            ((PolarGuide) nv.getValue()).writeContent("a", rsWriter, nv.getName());
                            break;
                        }
                }
            }
        }
        finally
        {
            // Disposal sits in finally so it also runs when writing a child throws.
            if (ObjectUtil.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        rsWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Wraps addAdjustHandle so outside code can add a handle by tag name; the returned node is
        // already in the list.
        adjustHandleFactory = new AnimationChildNode.NamedValueFactory()
                {
                    @Override public AnimationChildNode create(String name)
                    {
                        return addAdjustHandle(name);
                    }
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AdjustHandleListElementData.AddAdjustHandleInternal(System.String)";
                    }
                };
    }

    private AnimationChildNode.NamedValueFactory adjustHandleFactory;

    public final AnimationChildNode.NamedValueFactory getAdjustHandleFactory()
    {
        return adjustHandleFactory;
    }

    public final AnimationChildNode[] getAdjustHandles()
    {
        // Returns the handles in list order as an array, which is empty when none were parsed or
        // added.
        return adjustHandles.toArray(new AnimationChildNode[0]);
    }

}
