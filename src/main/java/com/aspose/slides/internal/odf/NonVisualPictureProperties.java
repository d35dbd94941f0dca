/*
 * Models a non-visual picture properties element: a preferRelativeResize flag that defaults to
 * true, an optional picLocks child and an optional extLst child. Parsing reads the attribute
 * first, then walks the children, building a PictureLocks and an ExtensionList2 from the reader
 * and skipping any other element. Writing emits the flag only when it is false, followed by
 * whichever children are present, each with the a prefix. The delegates made in initDelegates also
 * let callers add children, and each adder allows only one of its child and throws on a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualPictureProperties extends ElementBase
{
    /**
     * Set to true in resetFields, and written out only when false.
     */
    private boolean preferRelativeResize;

    private PictureLocks picLocks;

    private ExtensionList2 extLst;

    /**
     * parseContent silently overwrites an existing picLocks, but this path refuses a second one.
     */
    private PictureLocks addPicLocks()
    {
        if (picLocks != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <picLocks> element can be added.");
        }

        picLocks = new PictureLocks();
        return picLocks;
    }

    private void setExtLst(ExtensionCollection value)
    {
        // The cast requires an ExtensionList2, so any other ExtensionCollection subtype raises a
        // ClassCastException.
        extLst = (ExtensionList2) value;
    }

    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * One table serves the child names at indices 0 and 1 and the attribute name at index 2.
     * parseAttributes acts only on index 2, and parseContent acts only on indices 0 and 1.
     */
    private static final NameIndex allowedAttributes = new NameIndex("picLocks", "extLst", "preferRelativeResize");

    private void parseAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Namespace declarations are not part of this model and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean parsed = false;
            // The raw attribute name is tried first. If it does not match, the name returned by
            // resolveName is tried, and attributes matching neither are ignored.
            switch (allowedAttributes.indexOf(reader.getName()))
            {
                case 2:
                    preferRelativeResize = NameValidator.toBoolean(reader.getValue());
                    parsed = true;
                    break;
            }
            if (parsed)
                continue;
            switch (allowedAttributes.indexOf(resolveName(reader)))
            {
                case 2: preferRelativeResize = NameValidator.toBoolean(reader.getValue()); break;
            }
        }
        // Moves the reader back from the last attribute to the element node, so that
        // isEmptyElement and read act on the element.
        reader.moveToElement();
    }

    public final PictureLocks getPicLocks()
    {
        return picLocks;
    }

    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }

    public NonVisualPictureProperties()
    {
        init();
    }

    @Override
    protected void resetFields()
    {
        preferRelativeResize = true;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The loop runs until it reaches an end tag with this local name.
        final String initDepth = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no children, so only the attribute value is kept.
        if (reader.isEmptyElement())
            return;
        // After a skip the reader already stands on the next node, so it is not read again
        boolean positioned = false;
        // When positioned is true, the current node is examined without reading again. Otherwise
        // read advances the reader, and a false result at the end of input stops the loop.
        while ((positioned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getLocalName(), initDepth)))
        {
            positioned = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (allowedAttributes.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // A repeated picLocks or extLst child replaces the earlier one without error.
                    picLocks = new PictureLocks(reader);
                    break;
                }
                case 1:
                {
                    extLst = new ExtensionList2(reader);
                    break;
                }
                default:
                {
                    reader.skip();
                    positioned = true;
                    break;
                }
            }
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    public NonVisualPictureProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    public void writeContent(String tnamespace, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tnamespace, tagName, null);
        // The attribute is written only when false, so its output value is always "0".
        if (!preferRelativeResize)
            writer.writeUriAttribute("preferRelativeResize", preferRelativeResize ? "1" : "0");
        // Children are always written with picLocks before extLst, whatever order they were parsed
        // in.
        if (picLocks != null)
            picLocks.writeContent("a", writer, "picLocks");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * This field and the three below are built in initDelegates and route to the private add and
     * set methods, and each reports an id string through getDelegateId.
     */
    private PictureLocks.Factory picLocksAdder;

    private PictureLocks.Setter picLocksSetter;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    @Override
    protected void initDelegates()
    {
        picLocksAdder = new PictureLocks.Factory()
        {
            @Override
            public PictureLocks create()
            {
                return addPicLocks();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocksInternal()";
            }
        };
        // This setter overrides only getDelegateId and calls no method of this class.
        picLocksSetter = new PictureLocks.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetPicLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData)";
            }
        };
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddExtLstInternal()";
            }
        };
        // Routes to setExtLst, which replaces any current extLst without the one-only check that
        // addExtLst applies.
        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection extensionCollection)
            {
                setExtLst(extensionCollection);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final PictureLocks.Factory getPicLocksAdder()
    {
        return picLocksAdder;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    public final boolean isPreferRelativeResize()
    {
        return preferRelativeResize;
    }

    /**
     * Affects writing only: false adds preferRelativeResize="0" to the output.
     */
    public final void setPreferRelativeResize(boolean preferRelativeResize)
    {
        this.preferRelativeResize = preferRelativeResize;
    }

}
