/*
 * Holds one control element's attributes and its optional extLst and pic children, reading them
 * from an XmlReader and writing them back through an OoxmlRelationshipWriter. parseContent first
 * calls parseAttributes to fill spid, name, showAsIcon, relId, width and height. It then loops
 * over child nodes, building an ExtensionList or an AlternateContentPictureElementData and
 * skipping anything else. resetFields sets the values writeContent treats as absent, and
 * writeContent also leaves out null spid and relId. The delegates built in initDelegates let
 * outside code create or set children through addExtLst, addPic and setExtLst, and the add methods
 * refuse a second extLst or pic.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>Class represents CT_Control from PresentationML Schema.</summary>
public class ControlElementData
    extends ElementBase
{
	/**
	 * Shared lookup for attributes and child elements. Indices 0 and 1 are matched only as child
	 * names in parseContent, and indices 2 to 7 only as attributes in parseAttributes, so an
	 * attribute named extLst or a child named spid is not recognized.
	 */
	private static final NameIndex attributeTable = new NameIndex("extLst", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH");
    private ExtensionList extLst;
    private AlternateContentPictureElementData pic;

    public ControlElementData()
    {
        init();
    }

    /**
     * Builds the element from the reader's current position by handing the reader to
     * ElementBase.parseElement.
     */
    public ControlElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private String spid;

    /**
     * The cast means any ExtensionCollection that is not an ExtensionList throws
     * ClassCastException, while a null value simply clears extLst.
     */
    private void setExtLst(final ExtensionCollection value)
    {
        this.extLst = (ExtensionList)value;
    }

    /**
     * Walks every attribute of the current element, then returns the reader to the element with
     * moveToElement. That lets the isEmptyElement check and child reading in parseContent see the
     * element rather than its last attribute. A namespace declaration named exactly xmlns is
     * passed over.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = false;

            // First tries the local name. For a prefixed attribute such as r:id, the local name
            // drops the prefix, so entry 5 ("r:id") cannot be matched here and depends on the
            // second lookup.
            int localNameIdx = attributeTable.indexOf(reader.getLocalName());

            switch (localNameIdx)
            {
                case 2: // spid
                    spid = reader.getValue();
                    handled = true;
                    break;
                case 3: // name
                    name = reader.getValue();
                    handled = true;
                    break;
                case 4: // showAsIcon
                    showAsIcon = NameValidator.parseBoolean(reader.getValue());
                    handled = true;
                    break;
                case 5: // r:id
                    relId = reader.getValue();
                    handled = true;
                    break;
                case 6: // imgW
                    // The stored width is the attribute divided by 12700, so imgW="1270000" gives
                    // 100.0; writeContent multiplies by the same factor on output.
                    width = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                    handled = true;
                    break;
                case 7: // imgH
                    height = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                    handled = true;
                    break;
            }

            // Attributes not matched by local name get a second try with the name from the base
            // class's resolveName. Anything still unmatched is ignored.
            if (!handled)
            {
                int name = attributeTable.indexOf(resolveName(reader));

                switch (name)
                {
                    case 2: // spid
                        spid = reader.getValue();
                        break;
                    case 3: // name
                        // this.name is required because the int local called name, declared just
                        // above, shadows the field inside this block.
                        this.name = reader.getValue();
                        break;
                    case 4: // showAsIcon
                        showAsIcon = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 5: // r:id
                        relId = reader.getValue();
                        break;
                    case 6: //imgW
                        width = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                        break;
                    case 7: //imgH
                        height = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Backs addExtLstDelegate by creating and returning a new empty ExtensionList for the caller
     * to fill, but only when none is set yet. parseContent assigns extLst directly and does not
     * pass through this check.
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
     * Backs addPicDelegate with the same one-only rule as addExtLst: a second call throws instead
     * of replacing the existing pic.
     */
    private AlternateContentPictureElementData addPic()
    {
        if (pic != null)
        {
            throw new Exception("Only one <pic> element can be added.");
        }

        pic = new AlternateContentPictureElementData();
        return pic;
    }

    /* CT_Control properties */
    /// <summary>Gets the value that represents the spid property.</summary>
    /// <value>The spid property value.</value>    
	public final String getSpid()
    {
        return spid;
    }

    /// <summary>Sets the value that represents the spid property.</summary>
    /// <value>The spid property value.</value>

	public final void setSpid(final String value)
    {
        spid = value;
    }

    private String name;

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

    private boolean showAsIcon;

    /// <summary>Gets the value that represents the showAsIcon property.</summary>
    /// <value>The showAsIcon property value.</value>

	public final boolean isShowAsIcon()
    {
        return showAsIcon;
    }

    private String relId;

    /// <summary>Gets the value that represents the relId property.</summary>
    /// <value>The relId property value.</value>

	public final String getRelId()
    {
        return relId;
    }

    /// <summary>Sets the value that represents the relId property.</summary>
    /// <value>The relId property value.</value>

	public final void setRelId(final String value)
    {
        relId = value;
    }

    private double width;

    /// <summary>Gets the value that represents the width property.</summary>
    /// <value>The width property value.</value>

	public final double getWidth()
    {
        return width;
    }

    /// <summary>Sets the value that represents the width property.</summary>
    /// <value>The width property value.</value>

	public final void setWidth(final double value)
    {
        width = value;
    }

    private double height;

    /// <summary>Gets the value that represents the height property.</summary>
    /// <value>The height property value.</value>

	public final double getHeight()
    {
        return height;
    }

    /// <summary>Sets the value that represents the height property.</summary>
    /// <value>The height property value.</value>

	public final void setHeight(final double value)
    {
        height = value;
    }

    /* CT_Control elements */
    /// <summary>Gets the value that represents the pic element.</summary>
    /// <value>The pic element value.</value>

	public final AlternateContentPictureElementData getPic()
    {
        return pic;
    }

    @Override
    protected void onConstructed()
    {
    }

    /// <summary>Delegate of constructor for control element.</summary>
    public abstract static class ControlElementCreator extends Delegate
    {
        /// <summary>Creates instance of ControlElementData class.</summary>
        public abstract ControlElementData create();
    }

    /// <summary>Delegate of assignment for control element.</summary>
    public abstract static class ControlElementSetter extends Delegate
    {
    }

    /**
     * Built in initDelegates, these wrap the private add and set methods so they can be passed
     * around as objects; of the four, only addPicDelegate has a public getter.
     */
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;

    private ExtensionCollection.ExtensionSetter setExtLstDelegate;

    private AlternateContentPictureElementData.PictureCreator addPicDelegate;

    /// <summary>Gets the value that represents the pic element add delegate.</summary>
    /// <value>The add pic element delegate.</value>

    public final AlternateContentPictureElementData.PictureCreator getAddPicDelegate()
    {
        return addPicDelegate;
    }

    private AlternateContentPictureElementData.FallbackBase setPicDelegate;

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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

        addPicDelegate = new AlternateContentPictureElementData.PictureCreator()
        {
            @Override
            public AlternateContentPictureElementData create() { return addPic(); }

            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddPicInternal()"; }
        };

        setPicDelegate = new AlternateContentPictureElementData.FallbackBase()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)"; }
        };
    }

    /**
     * An empty name and NaN width and height are the values writeContent omits, so a control read
     * without those attributes is written back without them. spid, relId, extLst and pic are not
     * touched here.
     */
    @Override
    protected void resetFields()
    {
        name = "";
        showAsIcon = false;
        width = Double.NaN;
        height = Double.NaN;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The qualified name is captured before parseAttributes moves the reader, so the loop can
        // recognize this element's own closing tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        // A self-closing control has no children to read, and parseAttributes has already put the
        // reader back on the element.
        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        // Stops at end of input or at an EndElement whose name equals the opening name. After a
        // handled child, read() advances to the next node; after skip(), the node the reader
        // already sits on is examined first.
        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            // Only element nodes (kind 1) are acted on; text, comments and whitespace are stepped
            // past by the next read.
            switch (reader.getNodeType())
            {
                case 1: // Element

                    int elementNameIdx = attributeTable.indexOf(reader.getLocalName());

                    switch (elementNameIdx)
                    {
                        case 0: // extLst
                            // A repeated extLst or pic child replaces the earlier one, because
                            // these assignments bypass the one-only checks in addExtLst and
                            // addPic.
                            extLst = new ExtensionList(reader);
                            break;
                        case 1: // pic
                            pic = new AlternateContentPictureElementData(reader);
                            break;
                        default:
                            // Unknown children are skipped along with their subtree, including any
                            // child whose local name matches an attribute entry such as spid.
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

        if (spid != null)
        {
            writer.writeUriAttribute("spid", spid);
        }

        // An empty name, the resetFields default, is left out of the output.
        if (!"".equals(name))
        {
            writer.writeUriAttribute("name", name);
        }

        // showAsIcon is written only when true, so the value emitted here is always "1".
        if (showAsIcon)
        {
            writer.writeUriAttribute("showAsIcon", showAsIcon ? "1" : "0");
        }

        // Before r:id is written, the relationships namespace is declared with prefix r, unless
        // the writer already maps that namespace to some prefix.
        if (relId != null)
        {
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }

            writer.writeUriAttribute("r:id", relId);
        }

        // Multiplies width by 12700 and rounds half to even before formatting, reversing the parse
        // so 100.0 becomes 1270000. NaN, the resetFields default, suppresses the attribute.
        if (!DoubleUtil.isNaN(width))
        {
            writer.writeUriAttribute("imgW", NameValidator.formatInt(TypeHelper.toRadixString(MathUtil.roundHalfEven(width * 12700.0), 14)));
        }

        if (!DoubleUtil.isNaN(height))
        {
            writer.writeUriAttribute("imgH", NameValidator.formatInt(TypeHelper.toRadixString(MathUtil.roundHalfEven(height * 12700.0), 14)));
        }

        // Children always use prefix p, whatever pfx the caller gave for this element, and extLst
        // is written before pic.
        if (extLst != null)
        {
            extLst.writeContent("p", writer, "extLst");
        }

        if (pic != null)
        {
            pic.writeContent("p", writer, "pic");
        }

        writer.writeEndElement();
    }
}
