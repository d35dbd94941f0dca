/*
 * Represents a PresentationML graphic frame: non-visual properties, a 2D transform, the graphic
 * itself and an optional extension list. Parsing sends each child by name to its matching parser
 * class. Writing emits the children in the fixed order nvGraphicFramePr, xfrm, graphic, then
 * extLst if present. onConstructed creates the three required children with their parameterless
 * constructors. The extension list stays null until it is parsed, added through createExtLst or
 * set through the setter delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicFrame extends AbstractChartElement
{
    private static final NameIndex childNames = new NameIndex("nvGraphicFramePr", "xfrm", "graphic", "extLst");
    private NonVisualGraphicFrameProps nonVisualFrameProps;
    private GraphicDataContainer graphicData;
    private Transform2D transform;
    /**
     * Null when the frame has no extension list; writeContent then omits the element.
     */
    private ExtensionListModify extLst;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        // The PresentationML namespace is passed only when the writer does not already map it to
        // the p prefix; otherwise null is passed. For example, when an enclosing element has bound
        // p to that namespace, lookupPrefix yields "p" and null goes to writeStartElement.
        writer.writeStartElement(prefix, elementName, "p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main")) ? null : "http://schemas.openxmlformats.org/presentationml/2006/main");

        nonVisualFrameProps.writeContent("p", writer, "nvGraphicFramePr");
        transform.writeContent("p", writer, "xfrm");
        // The graphic child uses the a prefix, while its siblings use p.
        graphicData.writeContent("a", writer, "graphic");
        ExtensionListModify extLst = this.extLst;
        if (extLst != null) {
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /** Parameterless constructor*/
    public GraphicFrame()
    {
        init();
    }

    /** Constructor
     @param reader XmlReader-compatible reader*/
    public GraphicFrame(XmlReader reader)
    {
        parseElement(reader);
    }

    /** Specifies the extension list of this graphic frame.
     @return Extension list, or null when there is none*/
    @Override
    public ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /** Add a new <literal>p:extLst</literal>
     @return ExtensionCollection*/
    private ExtensionCollection createExtLst()
    {
        // At most one extension list may be added through the factory; a second call throws
        // instead of replacing the first.
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionListModify();
    }

    private void setExtLst(ExtensionCollection value)
    {
        // The cast accepts an ExtensionListModify or null; any other ExtensionCollection subtype
        // raises ClassCastException.
        extLst = (ExtensionListModify)value;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        {
            readAttributes(reader);
            if (reader.isEmptyElement())
                return;
            // Reads child nodes up to the end of this element (node type 1: element, 15: end element)
            boolean skipUnknown = false;
            // When the previous pass called skip(), the reader already stands on the next node, so
            // read() is bypassed unless the input has ended. The loop stops at the end tag whose
            // local name equals this element's.
            while ((skipUnknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                skipUnknown = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                // A repeated child replaces the one read before it, since each case simply
                // reassigns the field.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        this.nonVisualFrameProps = new NonVisualGraphicFrameProps(reader);
                        break;
                    case 1:
                        this.transform = new Transform2D(reader);
                        break;
                    case 2:
                        this.graphicData = new GraphicDataContainer(reader);
                        break;
                    case 3:
                        // Parsing assigns the list directly rather than through createExtLst, so
                        // the one-list check does not apply here.
                        extLst = new ExtensionListModify(reader);
                        break;
                    default:
                        reader.skip();
                        skipUnknown = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void onConstructed()
    {
        // Supplies the three children that writeContent uses without a null check; the extension
        // list is left null because it is optional.
        this.nonVisualFrameProps = new NonVisualGraphicFrameProps();
        this.transform = new Transform2D();
        this.graphicData = new GraphicDataContainer();
    }

    @Override
    protected void initDelegates()
    {
        this.extLstFactory = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return createExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public ElementParserBase getNvGraphicFramePr()
    {
        return nonVisualFrameProps;
    }

    @Override
    public Transform2D getXfrm() {
        return transform;
    }

    @Override
    public GraphicDataContainer getGraphic() {
        return graphicData;
    }
}
