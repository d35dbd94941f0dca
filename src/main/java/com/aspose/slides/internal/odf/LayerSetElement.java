/*
 * Holds the layers read from layer child elements and writes them back in the same order. Parsing
 * hands each layer child to a LayerElement that parses itself from the reader, and it skips any
 * other element. Writing emits the container and then each layer as draw:layer. The list is
 * created only in resetFields, and parsing, writing and getLayers all depend on that.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LayerSetElement extends ElementBase {
    /**
     * There is only one name here: index 0 means a layer child, and any other result means an
     * element to skip.
     */
    private static final NameIndex LAYER_NAMES = new NameIndex("layer");

    /**
     * Holds the layers in parse order; getLayers and writeContent both read from this list.
     */
    private List<LayerElement> layers;

    private LayerElement.LayerSerializer layerAppender;

    private LayerElement.LayerFactory layerFactory;

    public LayerSetElement() {
        init();
    }

    public LayerSetElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void resetFields() {
        layers = new List<LayerElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Stores the set's own local name so that a layer's end element, which has a different
        // name, does not stop the loop.
        String name = reader.getLocalName();
        boolean read = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // A skipped element leaves the reader on the next node, so it is only read again at the end of input.
        // Node type 1 is an element, 15 an end element.
        while ((read && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            read = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (LAYER_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The LayerElement constructor parses the whole layer, and its own loop stops
                    // on the layer's end element, so the next pass here reads on from there.
                    layers.addItem(new LayerElement(reader));
                    break;
                default:
                    read = true;
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        List.Enumerator<LayerElement> enumerator = layers.iterator();
        try {
            while (enumerator.hasNext()) {
                // Every layer is written as draw:layer, whatever prefix and local name the set
                // itself is written with.
                enumerator.next().writeContent("draw", writer, "layer");
            }
        } finally {
            // Disposal sits in finally so the enumerator is released even if writing a layer
            // throws.
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    public final LayerElement[] getLayers() {
        // Returns the layers as an array in list order; an empty set gives an empty array.
        return layers.toArray(new LayerElement[0]);
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        layerFactory = new LayerElement.LayerFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AddLayerInternal()";
            }
        };
        layerAppender = new LayerElement.LayerSerializer() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AppendLayerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerElementData)";
            }
        };
    }
}
