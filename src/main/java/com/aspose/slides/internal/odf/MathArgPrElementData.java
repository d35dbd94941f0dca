/*
 * Holds the optional argSz child of a math argument-properties element, reading it from an
 * XmlReader and writing it back out. The reader constructor hands off to parseElement, and
 * parseContent walks the child nodes, keeping an argSz child as a MathByteValueElement and
 * skipping every other child subtree. writeContent emits a wrapper element around that child when
 * it is present. initDelegates builds callback objects, and the setter callback stores into the
 * same field that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathArgPrElementData extends ElementBase 
{
/**
 * Lookup for the one child name this element understands; index 0 means argSz, and any other
 * result falls to the default branch and is skipped.
 */
private static final NameIndex argSzKey = new NameIndex("argSz");
    /**
     * Stays null until an argSz child is parsed or the setter delegate runs; writeContent leaves
     * the child out while it is null.
     */
    private MathByteValueElement argSzElement;

    private MathByteValueElement.ValueSetter setArgSzDelegate;
    private MathByteValueElement.AddValueAction addArgSzDelegate;

        public MathArgPrElementData()
    {
        init();
    }

    public MathArgPrElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void setArgSzElement(MathByteValueElement element)
    {
        argSzElement = element;
    }

    private void readHeader(XmlReader r)
    {
    }

    @Override protected void resetFields()
    {
    }

    @Override protected void parseContent(XmlReader r)
    {
        String elementName = r.getLocalName();
        readHeader(r);
        // An empty element has no children and no end node, so running the loop would read on into
        // sibling nodes.
        if (r.isEmptyElement()) return;

        // Node type 1 is an element start, 15 is an element end.
        boolean fStep = true;
        // The first pass advances past this element's start node. After a skip the reader already
        // stands on the next node, so that node is checked before advancing. The loop
        // stops at end of input or at an end node whose local name matches this element's.
        while (((fStep == false || r.read()) && r.isEof() == false) && (!(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(r.getLocalName(), elementName))))
        {
            fStep = true;
            switch (r.getNodeType())
            {
                case 1:
                    {
                        // When several argSz children appear, each replaces the one before, so
                        // only the last is kept.
                        switch (argSzKey.indexOf(r.getLocalName()))
                        {
                            case 0:
                                // The child's constructor consumes its own nodes from the reader,
                                // and fStep stays true, so the next pass moves on with read().
                                this.argSzElement = new MathByteValueElement(r);
                                break;
                            default:
                                r.skip();
                                fStep = false;
                                break;
                        }                           
                    }
                    break;
            }
        }
    }

    @Override public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName)
    {
        // The caller chooses the wrapper's prefix and name, but the child is always written with
        // prefix m and name argSz.
        writer.writeStartElement(prefix, nodeName, null);
        if (argSzElement != null)
            argSzElement.writeContent("m", writer, "argSz");

        writer.writeEndElement();
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
        // Only the id is overridden here, so this action adds no behaviour of its own.
        addArgSzDelegate = new MathByteValueElement.AddValueAction()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgPrElementData.AddArgSzInternal()";
            }

        };

        // Routes a supplied element into argSzElement through setArgSzElement, replacing any value
        // parsing stored.
        setArgSzDelegate = new MathByteValueElement.ValueSetter()
        {
            @Override
            public void invoke(MathByteValueElement obj)
            {
                setArgSzElement(obj);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgPrElementData.SetArgSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_Integer2ElementData)";
            }

        };

    }

    /**
     * Returns what initDelegates stored, which is null if it has not run on this instance.
     */
    public final MathByteValueElement.ValueSetter getSetArgSzDelegate()
    {
        return setArgSzDelegate;
    }

    public final MathByteValueElement getArgSzElement()
    {
        return argSzElement;
    }

/**
 * Delegate base for callbacks that act on a whole argument-properties element through apply.
 */
public abstract static class ArgPrSetter extends Delegate
{
    public abstract void apply(MathArgPrElementData target);
}

public abstract static class AddArgSzAction extends Delegate
{
}

}
