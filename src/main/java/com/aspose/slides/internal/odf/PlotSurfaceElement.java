/*
 * Holds the spPr and extLst children of a chart element, reads each from XML into a
 * ShapeProperties or ExtensionListElement2, and writes them back under the cx prefix. parseContent
 * walks the direct children up to the matching end tag, builds the two known children straight
 * from the reader and skips anything else. initDelegates builds factory and setter delegates that
 * each report a fixed id string; the spPr factory, the spPr setter and the extLst setter route to
 * the private add and set methods. Parsing assigns the fields directly, so a second spPr in the
 * input replaces the first instead of throwing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PlotSurfaceElement extends ElementBase
{
    /**
     * Child names by index: 0 is spPr and 1 is extLst. They are matched against the local name, so
     * any namespace prefix is ignored.
     */
    private static final NameIndex childNames = new NameIndex(new String[] { "spPr", "extLst" });

    public abstract static class PlotSurfaceCreator extends Delegate
    {
        public abstract PlotSurfaceElement create();
    }
    public abstract static class PlotSurfaceSetter extends Delegate
    {
    }


    public PlotSurfaceElement()
    {
        init();
    }

    public PlotSurfaceElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private ShapeProperties shapeProperties;

    private ShapeProperties.Factory addShapePropertiesDelegate;
    /**
     * Creates the spPr child on demand and throws if one is already held, so only one can be added
     * until setShapeProperties sets the field back to null.
     */
    private ShapeProperties addShapeProperties()
    {
        if (shapeProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        return shapeProperties = new ShapeProperties();
    }

    private ShapeProperties.Setter setShapePropertiesDelegate;
    private void setShapeProperties(ShapeProperties shapeProperties)
    {
        this.shapeProperties = shapeProperties;
    }

    private ExtensionListElement2 extensionList;

    private ExtensionListElement2.ExtensionListFactory addExtensionListDelegate;

    private ExtensionListElement2.ExtensionListSetter setExtensionListDelegate;
    private void setExtensionList(ExtensionListElement2 extensionList)
    {
        this.extensionList = extensionList;
    }
    /**
     * No attributes are read, so parseContent goes straight on to the empty-element check.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public final ExtensionListElement2 getExtensionList()
    {
        return extensionList;
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String tagName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so both fields keep their current
        // values.
        if (reader.isEmptyElement()) return;
        outer:
        for (;;)
        {
            // Cleared on every pass of the outer loop; it is set only after a skip, so that the
            // next test does not read past the node skip() left the reader on.
            boolean nextRead = false;
            // Stops at an end tag whose qualified name equals the opening tag's name, or when read
            // returns false at the end of input.
            while ((nextRead || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), tagName)))
            {
                // Text, whitespace and comment nodes are not children; continue outer clears
                // nextRead, so the next test reads past them.
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue outer;
                }
                int declIndex = childNames.indexOf(reader.getLocalName());
                switch (declIndex)
                {
                    case 0:
                        // The child is built from the reader at its start tag; continue outer then
                        // makes the next test read on from wherever that constructor leaves the
                        // reader.
                        shapeProperties = new ShapeProperties(reader);
                        continue outer;
                    case 1:
                        extensionList = new ExtensionListElement2(reader);
                        continue outer;
                    default:
                        // Unknown children, such as elements from other schemas, are dropped with
                        // all their content and are not written back.
                        reader.skip();
                        nextRead = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName)
    {
        // Children are written in a fixed order, spPr before extLst, whatever order they were read
        // in, and always with the cx prefix rather than the caller's prefix.
        writer.writeStartElement(prefix, localName, null);
        if (shapeProperties != null)
        {
            shapeProperties.writeContent("cx", writer, "spPr");
        }
        if (extensionList != null)
        {
            extensionList.writeContent("cx", writer, "extLst");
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
        // Each anonymous delegate captures this instance, so calls through it change this
        // element's fields.
        addShapePropertiesDelegate = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addShapeProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddSpPrInternal()";
            }
        };
        setShapePropertiesDelegate = new ShapeProperties.Setter()
        {
            @Override
            public void setValue(ShapeProperties value)
            {
                setShapeProperties(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        addExtensionListDelegate = new ExtensionListElement2.ExtensionListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddExtLstInternal()";
            }
        };
        setExtensionListDelegate = new ExtensionListElement2.ExtensionListSetter()
        {
            @Override
            public void apply(ExtensionListElement2 value)
            {
                setExtensionList(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Exposes the spPr factory; calling create on it throws once spPr is already set.
     */
    final public ShapeProperties.Factory getAddShapePropertiesDelegate()
    {
        return addShapePropertiesDelegate;
    }

    final public ExtensionListElement2.ExtensionListSetter getSetExtensionListDelegate()
    {
        return setExtensionListDelegate;
    }

    final public ShapeProperties getShapeProperties()
    {
        return shapeProperties;
    }
}
