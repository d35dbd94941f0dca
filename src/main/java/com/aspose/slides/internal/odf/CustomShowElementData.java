/*
 * Represents one custom show: a name, an unsigned 32-bit id, a slide list and an optional
 * extension list. parseAttributes reads name and id, and parseContent then replaces slideList and
 * extLst from sldLst and extLst children. writeContent always emits name, id and sldLst, followed
 * by extLst only when it is set. onConstructed supplies an empty SlideRelationshipList, which
 * writeContent relies on because it uses slideList without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>Class represents CT_CustomShow from PresentationML Schema.</summary>
public class CustomShowElementData
    extends ElementBase
{
	/**
	 * Indices 0 and 1 are child element names, and 2 and 3 are attribute names; each switch checks
	 * only its own half.
	 */
	private static final NameIndex attributeTable = new NameIndex("sldLst", "extLst", "name", "id");
    private String name;
    private SlideRelationshipList slideList;
    /**
     * Held as a long so the full unsigned 32-bit range fits without turning negative.
     */
    private long id;
    private ExtensionList extLst;

    public CustomShowElementData()
    {
        init();
    }

    public CustomShowElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Backs addExtLstDelegate and throws if an extLst already exists. Parsing assigns extLst
     * directly and does not pass through this check.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The cast means any ExtensionCollection that is not an ExtensionList throws
     * ClassCastException; null clears the field.
     */
    private void setExtLst(final ExtensionCollection value)
    {
        this.extLst = (ExtensionList)value;
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = false;

            int localNameIdx = attributeTable.indexOf(reader.getLocalName());

            switch (localNameIdx)
            {
                case 2: // name
                    name = reader.getValue();
                    handled = true;
                    break;
                case 3: // id
                    // The mask keeps the low 32 bits as a non-negative long, so a parsed int of -1
                    // becomes 4294967295.
                    id = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    handled = true;
                    break;
            }

            if (!handled)
            {
                // Fallback lookup by resolveName for attributes the local name missed. The int
                // local called name shadows the field here, hence this.name below.
                int name = attributeTable.indexOf(resolveName(reader));

                switch (name)
                {
                    case 2: // name
                        this.name = reader.getValue();
                        break;
                    case 3: // id
                        id = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /* CT_CustomShow properties */
    /// <summary>Gets the value that represents the name property.</summary>
    /// <value>The name property value.</value>

	public final String getName()
    {
        return name;
    }

    /// <summary>Sets the value that represents the name property.</summary>
    /// <value>The name property value.</value>

	public final void setName(final String value)
    {
        name = value;
    }

    /// <summary>Gets the value that represents the id property.</summary>
    /// <value>The id property value.</value>

	public final long getId()
    {
        return id;
    }

    /// <summary>Sets the value that represents the id property.</summary>
    /// <value>The id property value.</value>

	public final void setId(final long value)
    {
        id = value;
    }

    /* CT_CustomShow elements */
    /// <remarks>Contains relationship ids for custom show slides.</remarks>
    /// <value>The sldLst element value.</value>

	public final SlideRelationshipList getSlideList()
    {
        return slideList;
    }

    @Override
	protected void onConstructed()
    {
        // Replaced by a parsed list when a sldLst child is read.
        slideList = new SlideRelationshipList();
    }

    /// <summary>Delegate of constructor for custShow element.</summary>
    public abstract static class CustomShowCreator extends Delegate
    {
        /// <summary>Creates instance of CustomShowElementData class.</summary>
        public abstract CustomShowElementData create();
    }

    /// <summary>Delegate of assignment for custShow element.</summary>
    public abstract static class CustomShowSetter extends Delegate
    {
    }

    private ExtensionCollection.ExtensionFactory addExtLstDelegate;

    private ExtensionCollection.ExtensionSetter setExtLstDelegate;

    @Override
	protected void initDelegates()
    {
        addExtLstDelegate = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(final ExtensionCollection value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Nothing is reset here, so name, id and extLst keep their field defaults unless parsing or a
     * setter changes them.
     */
    @Override
	protected void resetFields()
    {
    }

    @Override
	protected void parseContent(XmlReader reader)
    {
        // The name is kept so the loop can stop at this element's own end tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            switch (reader.getNodeType())
            {
                case 1: // Element

                    int elementNameIdx = attributeTable.indexOf(reader.getLocalName());

                    switch (elementNameIdx)
                    {
                        case 0: // sldLst
                            // A repeated sldLst or extLst child replaces the earlier one.
                            slideList = new SlideRelationshipList(reader);
                            break;
                        case 1: // extLst
                            extLst = new ExtensionList(reader);
                            break;
                        default:
                            // Unknown children are skipped with their subtree; the flag tells the
                            // loop not to read past the node skip() landed on.
                            reader.skip();
                            readerExtentionFlag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(pfx, elementName, null);

        // name and id are written unconditionally, and an id that was never parsed or set is
        // written as 0 through formatUnsignedLong.
        writer.writeUriAttribute("name", name);
        writer.writeUriAttribute("id", NameValidator.formatUnsignedLong(id));

        // sldLst is always written, even when it holds no slides.
        slideList.writeContent("p", writer, "sldLst");

        if (extLst != null)
        {
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }
}
