/*
 * Models an n-ary math element made of an optional properties child and three argument children,
 * named "sub", "sup" and "e". onConstructed fills the three arguments with empty MathArgument
 * objects. Parsing replaces whichever of the four children it finds by local name and skips
 * unknown children whole. writeContent writes naryPr only when it is set, but always writes sub,
 * sup and e, in that order. The delegates built in initDelegates report fixed ids, and
 * naryPrSetter stores a properties child through setNaryPr.
 */
package com.aspose.slides.internal.odf;

public class NaryElement extends ElementBase
{
    /**
     * Null unless it is parsed or set through naryPrSetter. writeContent leaves it out while it is
     * null.
     */
    private NaryPrElementData naryPr;
    /**
     * writeContent calls these three arguments without a null check, so they rely on onConstructed
     * or on parsing to hold an object.
     */
    private MathArgument subElement;
    private MathArgument supElement;
    private MathArgument baseElement;
    private NaryPrElementData.NaryPrSetter naryPrSetter;
    private NaryPrElementData.NaryPrCreator naryPrAdder;
    private static final com.aspose.slides.internal.util.NameIndex childNames;
    public NaryElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    public NaryElement()
    {
        init();
    }
    /**
     * Called from naryPrSetter's apply. It replaces any existing value.
     */
    private void setNaryPr(NaryPrElementData value)
    {
        naryPr = value;
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    @Override
    protected void resetFields()
    {
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        int elementType;
        boolean illegalElement;
        // After a skipped element the reader already stands on the next node, so it is only read when nothing was skipped
        for (illegalElement = false;
            ((illegalElement && !reader.isEof()) || reader.read())
            && ((elementType = reader.getNodeType()) != 15
            || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)));
            )
        {
            illegalElement = false;
            // 1 = element, 15 = end element
            if (elementType != 1)
                continue;
            // childNames maps naryPr, sub, sup and e to indexes 0 to 3. Any other name takes the
            // default branch.
            int elementNameIndex = childNames.indexOf(reader.getLocalName());
            switch (elementNameIndex)
            {
                // Index 3 is the "e" child, stored in baseElement and written back under the name
                // "e".
                case 3:
                    baseElement = new MathArgument(reader);
                    break;
                case 2:
                    supElement = new MathArgument(reader);
                    break;
                case 1:
                    subElement = new MathArgument(reader);
                    break;
                case 0:
                    naryPr = new NaryPrElementData(reader);
                    break;
                default:
                    // Sets the flag so the loop test uses the node after the skipped subtree
                    // instead of reading past it.
                    illegalElement = true;
                    reader.skip();
                    break;
            }
        }
    }
    @Override
    public void writeContent(String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        // The order is naryPr (if present), then sub, sup and e, each child using the fixed "m"
        // prefix.
        writer.writeStartElement(namespacePrefix, elementName, null);
        if (naryPr != null)
            naryPr.writeContent("m", writer, "naryPr");
        subElement.writeContent("m", writer, "sub");
        supElement.writeContent("m", writer, "sup");
        baseElement.writeContent("m", writer, "e");
        writer.writeEndElement();
    }
    @Override
    protected void onConstructed()
    {
        // Empty arguments here mean that an element whose input lacks sub, sup or e still writes
        // all three as empty children.
        subElement = new MathArgument();
        supElement = new MathArgument();
        baseElement = new MathArgument();
    }
    @Override
    protected void initDelegates()
    {
        // Overrides only getDelegateId, so it creates nothing in this class.
        naryPrAdder = new NaryPrElementData.NaryPrCreator()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryElementData.AddNaryPrInternal()";
            }
        };

        naryPrSetter = new NaryPrElementData.NaryPrSetter()
        {
            @Override
            public void apply(NaryPrElementData value) {
                setNaryPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryElementData.SetNaryPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData)";
            }
        };
    }
    public final NaryPrElementData.NaryPrSetter getNaryPrSetter()
    {
        return naryPrSetter;
    }
    public final NaryPrElementData getNaryPr()
    {
        return naryPr;
    }
    static
    {
        childNames = new com.aspose.slides.internal.util.NameIndex(
            "naryPr",
            "sub",
            "sup",
            "e"
        );
    }
    /**
     * Returns the argument parsed from "sub", or the empty one made in onConstructed if no "sub"
     * child was read.
     */
    public final MathArgument getSub()
    {
        return subElement;
    }
    /**
     * Returns the argument parsed from "e", or the empty one made in onConstructed if none was
     * read.
     */
    public final MathArgument getE()
    {
        return baseElement;
    }
    public final MathArgument getSup()
    {
        return supElement;
    }
}
