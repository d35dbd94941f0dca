/*
 * Holds up to four optional child elements, thickness, spPr, pictureOptions and extLst, each in
 * its own field. Children arrive either through parseContent, which builds each one straight from
 * the reader, or through the factory and setter delegates built in initDelegates, which call the
 * private add and set methods. The add methods refuse a second instance of a child, while parsing
 * and the setters simply replace it. writeContent emits the present children in a fixed order
 * under the "c" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SurfaceElement extends com.aspose.slides.internal.odf.ElementBase
{
    public abstract static class Creator extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SurfaceElement create();
    }


    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }


    /**
     * Delegate fields are filled by initDelegates; each forwards to the matching private add or
     * set method of this instance.
     */
    private LongValue.Factory thicknessAdder;
    private ShapeProperties.Factory spPrAdder;
    private ExtensionItem.ExtensionItemFactory pictureOptionsAdder;
    private LongValue thickness;
    private ShapeProperties spPr;
    private PictureOptions pictureOptions;
    private ExtensionListElement extLst;
    private LongValue.Setter thicknessSetter;
    private ShapeProperties.Setter spPrSetter;
    private ExtensionItem.ExtensionItemSetter pictureOptionsSetter;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * The position of a name here is the case number used in parseContent: thickness 0, spPr 1,
     * pictureOptions 2, extLst 3.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("thickness", "spPr", "pictureOptions", "extLst");

    public SurfaceElement()
    {
        init();
    }

    public SurfaceElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private ExtensionItem addPictureOptions()
    {
        // Guards the delegate path: a second pictureOptions through the adder throws instead of
        // silently dropping the first, including one that came from parsing.
        if (this.pictureOptions != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <pictureOptions> element can be added.");
        }

        // The new child is stored before it is returned, so the caller fills the same object that
        // writeContent will output.
        this.pictureOptions = new PictureOptions();
        return this.pictureOptions;
    }

    private ExtensionCollection addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElement();
        return extLst;
    }

    private void setPictureOptions(ExtensionItem value)
    {
        // The cast requires a PictureOptions or null; any other ExtensionItem raises
        // ClassCastException.
        this.pictureOptions = (PictureOptions)value;
    }

    private void setSpPr(ShapeProperties value)
    {
        this.spPr = value;
    }

    @Override
    protected void resetFields()
    {
    }

    private void setExtLst(ExtensionCollection value)
    {
        // Same cast rule: only an ExtensionListElement or null is accepted.
        this.extLst = (ExtensionListElement)value;
    }

    /**
     * This element has no attributes of its own, so nothing is read and the reader stays on the
     * element.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    private LongValue addThickness()
    {
        // Example: calling the thickness adder twice returns a new LongValue the first time and
        // throws on the second.
        if (this.thickness != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <thickness> element can be added.");
        }

        this.thickness = new LongValue();
        return thickness;
    }

    private ShapeProperties addSpPr()
    {
        if (this.spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        this.spPr = new ShapeProperties();
        return spPr;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set when the reader already stands on the node after a consumed child
        boolean isEof = false;
        // Reads node by node until the end tag named like this element; isEof suppresses the extra
        // read() when the reader already sits on the next node.
        while (((isEof && !reader.isAtEnd()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), localName)))
        {
            isEof = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Children are matched by local name only, so a prefix or namespace does not affect
            // which case runs.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Direct assignment, not addThickness, so a repeated child replaces the
                    // earlier one without an error.
                    this.thickness = new LongValue(reader);
                    break;
                case 1:
                    this.spPr = new ShapeProperties(reader);
                    break;
                case 2:
                    // Only this child sets isEof, so the reader is taken to be left on the next
                    // node after PictureOptions parses, and read() is not called before the next
                    // check.
                    this.pictureOptions = new PictureOptions(reader);
                    isEof = true;
                    break;
                case 3:
                    this.extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Unknown children are dropped with their whole subtree and are not written
                    // back.
                    reader.skip();
                    isEof = true;
                    continue;
            }
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        // Output order is fixed as thickness, spPr, pictureOptions, extLst, whatever order the
        // input had; absent children are left out.
        writer.writeStartElement(prefix, localName, null);

        if (this.thickness != null)
        {
            // Children always use the "c" prefix, while this element itself uses the prefix the
            // caller passes.
            this.thickness.writeContent("c", writer, "thickness");
        }

        if (this.spPr != null)
        {
            this.spPr.writeContent("c", writer, "spPr");
        }

        if (this.pictureOptions != null)
        {
            this.pictureOptions.writeContent("c", writer, "pictureOptions");
        }

        if (this.extLst != null)
        {
            this.extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final LongValue getThickness()
    {
        return thickness;
    }

    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    public final PictureOptions getPictureOptions()
    {
        return pictureOptions;
    }

    public final ExtensionListElement getExtLst()
    {
        return extLst;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate pairs its call with a fixed identifier string returned by getDelegateId.
        this.thicknessAdder = new LongValue.Factory()
        {
            @Override
            public LongValue create()
            {
                return addThickness();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddThicknessInternal()";
            }
        };

        this.thicknessSetter = new LongValue.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetThicknessInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
        this.spPrAdder = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddSpPrInternal()";
            }
        };

        // Setter path: replaces spPr through setSpPr with no check for an existing value.
        this.spPrSetter = new ShapeProperties.Setter()
        {
            @Override
            public void setValue(ShapeProperties value)
            {
                setSpPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        this.pictureOptionsAdder = new ExtensionItem.ExtensionItemFactory()
        {
            @Override
            public ExtensionItem create()
            {
                return addPictureOptions();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddPictureOptionsInternal()";
            }
        };

        this.pictureOptionsSetter = new ExtensionItem.ExtensionItemSetter()
        {
            @Override
            public void set(ExtensionItem value)
            {
                setPictureOptions(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
            }
        };

        this.extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddExtLstInternal()";
            }
        };

        this.extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Accessors for the delegates; they return whatever initDelegates stored, null before it runs.
     */
    public final LongValue.Factory getThicknessAdder()
    {
        return thicknessAdder;
    }

    public final ShapeProperties.Factory getSpPrAdder()
    {
        return spPrAdder;
    }

    public final ExtensionItem.ExtensionItemFactory getPictureOptionsAdder()
    {
        return pictureOptionsAdder;
    }

    public final ExtensionItem.ExtensionItemSetter getPictureOptionsSetter()
    {
        return pictureOptionsSetter;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }
}
