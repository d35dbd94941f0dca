/*
 * Holds the three non-visual parts of a graphic frame, cNvPr, cNvGraphicFramePr and nvPr, each
 * parsed by its own class and written back in that order under the p prefix. Parsing matches
 * children by local name and skips any other element. onConstructed supplies a fresh instance of
 * each part, and the getters return the stored objects themselves.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualGraphicFrameProps extends ElementParserBase
{
    /**
     * Positions in this index select the switch cases in parseContent, so reordering the names
     * changes which parser each child reaches.
     */
    private static final NameIndex childNames = new NameIndex("cNvPr", "cNvGraphicFramePr", "nvPr");
    private CNvPr drawingProps;
    private GraphicFramePrData graphicFrameDrawingProps;
    private NvPrElement dataProps;

    /** Parameterless constructor*/
    public NonVisualGraphicFrameProps()
    {
        init();
    }

    /** Constructor
     @param reader XmlReader-compatible reader*/
    public NonVisualGraphicFrameProps(XmlReader reader)
    {
        parseElement(reader);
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
        String elementName = reader.getLocalName();
        {
            readAttributes(reader);
            // For a self-closing element no child is read, so the three fields keep whatever
            // values they already hold.
            if (reader.isEmptyElement())
                return;
            // Reads child nodes up to the end of this element (node type 1: element, 15: end element)
            boolean skipUnknown = false;
            // skipUnknown is set only after skip(), which has already advanced the reader. read()
            // is then bypassed unless end of input was reached, so no node is consumed twice.
            while ((skipUnknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                skipUnknown = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        this.drawingProps = new CNvPr(reader);
                        break;
                    case 1:
                        this.graphicFrameDrawingProps = new GraphicFramePrData(reader);
                        break;
                    case 2:
                        // A repeated child replaces the earlier one; only the last occurrence of
                        // each name is kept.
                        dataProps = new NvPrElement(reader);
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
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // All three parts are written without a null check, so each must be non-null here. The
        // order cNvPr, cNvGraphicFramePr, nvPr matches the parse index.
        drawingProps.writeContent("p", writer, "cNvPr");
        graphicFrameDrawingProps.writeContent("p", writer, "cNvGraphicFramePr");
        dataProps.writeContent("p", writer, "nvPr");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        this.drawingProps = new CNvPr();
        this.graphicFrameDrawingProps = new GraphicFramePrData();
        this.dataProps = new NvPrElement();
    }

    @Override
    protected void initDelegates() {
    }

    /** Non-visual drawing properties.
     @return CNvPr Object*/
    @Override
    public CNvPr getDrawingProps()
    {
        return drawingProps;
    }

    /** Non-visual graphic frame drawing properties.
     @return GraphicFramePrData Object*/
    @Override
    public GraphicFramePrData getGraphicFrameProps()
    {
        return graphicFrameDrawingProps;
    }

    /** Non-visual properties of the graphic frame.
     @return NvPrElement Object*/
    public NvPrElement getDataProps()
    {
        return dataProps;
    }
}
