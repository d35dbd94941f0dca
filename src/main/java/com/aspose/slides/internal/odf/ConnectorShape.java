/*
 * Models a connector shape element with required non-visual and shape property children and
 * optional style and extension list children. Parsing fills the fields directly from child
 * elements. Code that builds a shape in memory adds the optional parts through the delegate
 * objects made in initDelegates, which forward to addStyle, addExtLst or setExtLst. addStyle and
 * addExtLst throw when the part already exists, whereas parsing simply overwrites, so a file with
 * two style children keeps the last one. writeContent emits nvCxnSpPr, spPr, style and extLst in
 * that order and leaves out the optional parts that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectorShape extends ElementContainer {

    private static final NameIndex childNames = new NameIndex("nvCxnSpPr", "spPr", "style", "extLst");

    // elements
    private ConnectorNonVisualProperties nonVisualProps;
    private ShapeProperties shapeProperties;

    /**
     * Stays null until a style child is parsed or addStyle runs, so getStyle may return null.
     */
    private StyleReferences style;
    private StyleReferences.Factory styleAdder;
    private StyleReferences.Setter styleSetter;

    /**
     * Stored as the ExtensionListModify subtype, although it is exposed as ExtensionCollection.
     */
    private ExtensionListModify extLst;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public ConnectorShape() {

        init();
    }

    public ConnectorShape(XmlReader reader) {

        parseElement(reader);
    }

    // extLst element support
    private void setExtLst(ExtensionCollection value) {

        // Because of the cast, any value passed in must be an ExtensionListModify or null; any
        // other ExtensionCollection throws ClassCastException.
        extLst = (ExtensionListModify) value;
    }

    @Override
    public ExtensionCollection getExtLst() {

        return extLst;
    }

    @Override
    public StyleReferences.Factory getStyleFactory() {

        // Callers receive the factory rather than the field, so a second style still goes through
        // the duplicate check in addStyle.
        return styleAdder;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {

        return extLstSetter;
    }

    // CT_Connector has no attributes

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {

    }

    // for CT_Connector

    @Override
    protected void parseContent(XmlReader reader) {

        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
                switch (childNames.indexOf(reader.getLocalName())) {

                    case 0: // element
                        nonVisualProps = new ConnectorNonVisualProperties(reader);
                        break;

                    case 1: // element
                        shapeProperties = new ShapeProperties(reader);
                        break;

                    case 2: // element
                        style = new StyleReferences(reader);
                        break;

                    case 3: // element
                        extLst = new ExtensionListModify(reader);
                        break;

                    default:
                        reader.skip();
                        advanced = true;
                        break;
                }
        }
    }

    // write for CT_Connector

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // nonVisualProps and shapeProperties are written without null checks and rely on
        // onConstructed or parsing to have set them.
        writer.writeStartElement(writeNs, elementName, null);

        // elements
        nonVisualProps.writeContent("p", writer, "nvCxnSpPr");
        shapeProperties.writeContent("p", writer, "spPr");

        if (style != null)
            style.writeContent("p", writer, "style");

        if (extLst != null)
            extLst.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

        // Only the two required parts are created; style and extLst stay null and are therefore
        // not written.
        nonVisualProps = new ConnectorNonVisualProperties();
        shapeProperties = new ShapeProperties();
    }

    // initialize delegates

    @Override
    protected void initDelegates() {

        // styleSetter supplies only its identifier string, while styleAdder and both extLst
        // delegates forward to the private add and set methods of this instance.
        styleAdder = new StyleReferences.Factory() {
            @Override
            public StyleReferences create() {
                return addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddStyleInternal()";
            }
        };

        styleSetter = new StyleReferences.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };

        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                ConnectorShape.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    private StyleReferences addStyle() {

        // Permits at most one style. For example, calling getStyleFactory().create() twice throws
        // on the second call and leaves the first style in place.
        if (style != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");

        return style = new StyleReferences();
    }

    private ExtensionCollection addExtLst() {

        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        // The new list is stored before it is returned, so getExtLst reflects it at once.
        return extLst = new ExtensionListModify();
    }

    /**
     * These overrides expose the non-visual properties, shape properties and style. The style may
     * be null.
     */
    @Override
    public ConnectorNonVisualBase getNvCxnSpPr() {

        return nonVisualProps;
    }

    @Override
    public ShapeProperties getSpPr() {

        return shapeProperties;
    }

    @Override
    public StyleReferences getStyle() {

        return style;
    }
}
