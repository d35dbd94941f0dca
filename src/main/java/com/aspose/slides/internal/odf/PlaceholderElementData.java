/*
 * Holds a placeholder element's five attributes and its optional extension list, reading them from
 * an XmlReader and writing them back through an OoxmlRelationshipWriter. readAttributes fills
 * type, orient, size, idx and hasCustomPrompt by looking each attribute name up in
 * ATTRIBUTE_NAMES. parseContent then walks the child nodes, keeping an extLst child and skipping
 * every other element. writeContent emits only the attributes whose values differ from their
 * defaults, then the extension list if one is held. initDelegates wraps addExtLst and setExtLst in
 * delegate objects, and getExtLstSetter exposes the setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PlaceholderElementData extends ElementBase
{
    // Default value of the type attribute.
    public static final byte DEFAULT_TYPE = PlaceholderType.parse("obj");
    
    // Default value of the orientation attribute.
    public static final byte DEFAULT_ORIENT = DirectionConverter2.parse("horz");
    
    // Default value of the size attribute.
    public static final byte DEFAULT_SIZE = FractionEnum.parseFraction("full");
    
    /**
     * Index 0 names the extLst child element, and indexes 1 to 5 name the attributes type, orient,
     * sz, idx and hasCustomPrompt; the switches in readAttributes and parseContent depend on these
     * positions, so reordering the names changes which field a value lands in.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    
    /**
     * Built in initDelegates; the adder calls addExtLst and the setter calls setExtLst on this
     * instance.
     */
    private ExtensionCollection.ExtensionFactory extLstAdder;
    
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Enum codes produced by the parse methods of PlaceholderType, DirectionConverter2 and
     * FractionEnum, and turned back into text by their format methods when written.
     */
    private byte type, orient, size;

    /**
     * Unsigned 32-bit value held in a long; zero is both the reset value and the value that leaves
     * idx out of the output.
     */
    private long idx;

    private boolean hasCustomPrompt;

    /**
     * Both parseContent and addExtLst create this type; while it is null, no extLst element is
     * written.
     */
    private ExtensionListModify extLst;

    /**
     * Replaces the held list; a collection that is not an ExtensionListModify fails the cast with
     * a ClassCastException, and null removes the list.
     */
    private void setExtLst(ExtensionCollection ext)
    {
        extLst = (ExtensionListModify)ext;
    }

    /**
     * Stores the new list and returns that same instance, so the caller fills the list this object
     * writes; a second call while a list is held throws rather than discarding the first.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionListModify();
    }

    /**
     * Visits each attribute of the current element and assigns each recognised one to its field;
     * unknown attributes are ignored, and fields whose attributes are absent keep their values.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;
            // getName returns the qualified name, prefix included, so this lookup matches only
            // names written exactly as listed; an extLst attribute or an unlisted name reaches
            // default.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 1:
                    type = PlaceholderType.parse(reader.getValue());
                    break;
                case 2:
                    orient = DirectionConverter2.parse(reader.getValue());
                    break;
                case 3:
                    size = FractionEnum.parseFraction(reader.getValue());
                    break;
                case 4:
                    // The mask keeps the low 32 bits as a non-negative long, so if the parsed
                    // value arrives as a negative int such as -1, it is stored as 4294967295.
                    idx = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 5:
                    hasCustomPrompt = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // Retry the lookup with the name resolved by the base class.
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    case 1:
                        type = PlaceholderType.parse(reader.getValue());
                        break;
                    case 2:
                        orient = DirectionConverter2.parse(reader.getValue());
                        break;
                    case 3:
                        size = FractionEnum.parseFraction(reader.getValue());
                        break;
                    case 4:
                        idx = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 5:
                        hasCustomPrompt = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Without this step the reader would stay on the last attribute, and the isEmptyElement
        // check and read loop in parseContent would start from the wrong node.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates()
    {
        extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection ext)
            {
                setExtLst(ext);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public abstract static class ExtLstSetter extends Delegate
    {
    }

    public abstract static class ExtLstAdder extends Delegate
    {
        public abstract PlaceholderElementData create();
    }

    public PlaceholderElementData()
    {
        init();
    }

    /**
     * Builds from the reader instead of calling init(); parseContent expects the reader on the
     * element's start tag, because it takes that node's local name as the end tag to stop at.
     */
    public PlaceholderElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // Ends at the end tag named tagName, or when read returns false at end of input; after a
        // skip the isEOF test stands in for read, so the node the skip landed on is examined
        // rather than passed over.
        while ((skipped && !reader.isEOF() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.areEqual(reader.getLocalName(), tagName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // Child names are looked up in the attribute table; only position 0, extLst, is a
                // child element, so a child named like an attribute, such as type, is skipped.
                int stringIndex = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (stringIndex)
                {
                    case 0:
                        // A repeated extLst child replaces the earlier one, because this path
                        // bypasses the single-list check in addExtLst.
                        extLst = new ExtensionListModify(reader);
                        break;
                    default:
                        // skip passes over the whole subtree of an unknown child, including its
                        // end tag.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
    {
        // The attributes must follow the start tag and come before extLst, because a writer cannot
        // add attributes once child content has begun.
        writer.writeStartElement(prefix, tagName, null);

        // An attribute equal to the value resetFields assigns is left out; for example, a
        // placeholder whose type is still DEFAULT_TYPE gets no type attribute.
        if (type != DEFAULT_TYPE)
            writer.writeUriAttribute("type", PlaceholderType.format(type));

        if (orient != DEFAULT_ORIENT)
            writer.writeUriAttribute("orient", DirectionConverter2.format(orient));

        if (size != DEFAULT_SIZE)
            writer.writeUriAttribute("sz", FractionEnum.formatFraction(size));

        // Only the low 32 bits are tested, matching the unsigned range read from idx, so the reset
        // value 0 writes nothing.
        if ((0xffffffffL & idx) != 0L)
            writer.writeUriAttribute("idx", XmlConvert.toString(idx));

        // False is the default and is never written, so a written attribute is always 1.
        if (hasCustomPrompt)
            writer.writeUriAttribute("hasCustomPrompt", hasCustomPrompt ? "1" : "0");

        if ((this.extLst != null))
            extLst.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() 
    {
    }

    @Override
    protected void resetFields()
    {
        // These are the same values writeContent compares against, so after a reset the element is
        // written with no attributes.
        type = DEFAULT_TYPE;
        orient = DEFAULT_ORIENT;
        size = DEFAULT_SIZE;
        idx = 0L;
        hasCustomPrompt = false;
    }

    static
    {
         {
            {
                ATTRIBUTE_NAMES = new NameIndex("extLst", "type", "orient", "sz", "idx", "hasCustomPrompt");
            }
        }
    }

    public final byte getType() 
    {
        return this.type;
    }

    public final void setType(byte value) 
    {
        this.type = value;
    }

    public final byte getOrient() 
    {
        return this.orient;
    }

    public final void setOrient(byte value) 
    {
        this.orient = value;
    }

    public final byte getSize() 
    {
        return this.size;
    }

    public final void setSize(byte value) 
    {
        this.size = value;
    }

    public final long getIdx() 
    {
        return this.idx;
    }

    public final void setIdx(long value) 
    {
        this.idx = value;
    }

    public final boolean isHasCustomPrompt() 
    {
        return this.hasCustomPrompt;
    }

    public final void setHasCustomPrompt(boolean value) 
    {
        this.hasCustomPrompt = value;
    }

    public final ExtensionCollection getExtLst() 
    {
        // Returns the held list itself, typed as the base collection; it is null when none was
        // parsed, added or set.
        return this.extLst;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

}
