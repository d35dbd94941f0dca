/*
 * Models a text-target element whose only content is one range child, named charRg or pRg, each
 * wrapping a SlideRange. Parsing walks the children with an XmlReader and keeps the range it
 * finds. Code that builds the element instead goes through the factory made in initDelegates,
 * which calls createRange to add an empty range. writeContent emits the element and then the range
 * under the name it was stored with. The element reads no attributes and resets no fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextTargetElement
    extends ElementBase
{
    /**
     * Index 0 is charRg and index 1 is pRg; the switches in createRange, parseContent and
     * writeContent all depend on this order.
     */
    private static final NameIndex names = new NameIndex("charRg", "pRg");

    private AnimationChildNode.NamedValueFactory addRangeDelegate;

    /**
     * The single range child, or null when none was parsed or created; its node name decides how
     * writeContent casts and names it.
     */
    private AnimationChildNode range;

    public TextTargetElement()
    {
        this.init();
    }

    public TextTargetElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Creates an empty range for the given child name and stores it. Only one range may exist, so
     * a second call throws. Any name outside the index, such as "tgtEl", reaches the default
     * branch and throws.
     */
    private AnimationChildNode createRange(String name)
    {
        if (range != null)
            throw new com.aspose.slides.exceptions.Exception("Range already is initialized.");

        switch (names.indexOf(name))
        {
            case 0:
                return (range = new AnimationChildNode("charRg", new SlideRange()));
            case 1:
                return (range = new AnimationChildNode("pRg", new SlideRange()));
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The start tag's local name marks where the loop must stop: at the end tag carrying the
        // same name.
        String startTag = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children to read, and calling read() here would move past
        // it.
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already moves the reader to the next node
        boolean nextFound = false;

        // When skip() has just moved the reader onto the next node, read() is bypassed so that
        // node is not lost. Otherwise read() advances. The loop ends when input runs out or at the
        // end tag that matches startTag.
        while (((nextFound && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startTag)))
        {
            switch (reader.getNodeType())
            {
                case 1:
                    {
                        switch (names.indexOf(reader.getLocalName()))
                        {
                            // Unlike createRange, this path does not check for an existing range,
                            // so a later charRg or pRg replaces an earlier one.
                            case 0:
                                nextFound = false;
                                range = new AnimationChildNode("charRg", new SlideRange(reader));
                                break;
                            case 1:
                                nextFound = false;
                                range = new AnimationChildNode("pRg", new SlideRange(reader));
                                break;
                            default:
                                nextFound = true;
                                // An unknown child such as <foo/> is skipped as a whole subtree.
                                // skip() leaves the reader on the following node, and nextFound
                                // tells the loop not to read past it.
                                reader.skip();
                                break;
                        }

                        break;
                    }

                default:
                    nextFound = false;
                    break;
            }

        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        if (range != null)
        {
            // Both branches write the SlideRange with prefix "p" under its stored name. A parsed
            // pRg therefore comes back out as pRg.
            switch (names.indexOf(range.getName()))
            {
                case 0:
                    ((SlideRange)range.getValue()).writeContent("p", writer, range.getName());
                    break;
                case 1:
                    ((SlideRange)range.getValue()).writeContent("p", writer, range.getName());
                    break;
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        // Hands out createRange as a named factory so outside code can add a range by child name;
        // the id string names the operation this factory stands for.
        this.addRangeDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createRange(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTextTargetElementElementData.AddRangeInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getAddRangeDelegate()
    {
        return addRangeDelegate;
    }
    public final AnimationChildNode getRange()
    {
        return range;
    }

}
