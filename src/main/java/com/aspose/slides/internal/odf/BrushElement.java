/*
 * Models an ink brush element that is read from an XmlReader and written back through an
 * OoxmlRelationshipWriter. Parsing first takes the xml:id and brushRef attributes. It then turns
 * each brushProperty, annotation and annotationXML child into its own element object and appends
 * it to one of three lists, skipping any other child. The setter delegates built in initDelegates
 * append to the same three lists, and the public getters expose them as arrays. Writing emits the
 * non-null attributes and then the three lists in a fixed order, each child under the inkml
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BrushElement extends ElementBase {
    /**
     * One table serves both child elements and attributes. Positions 0 to 2 (brushProperty,
     * annotation, annotationXML) are matched against child local names in parseContent, and
     * positions 3 and 4 (xml:id, brushRef) against attribute names in readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("brushProperty", "annotation", "annotationXML", "xml:id", "brushRef");

    public abstract static class BrushFactory extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class BrushSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(BrushElement brushElement);
    }

    private String xmlId;
    private String brushRef;
    /**
     * Each child kind has its own list, filled while parsing or through the setter delegates, and
     * writeContent writes each list whole.
     */
    private List<BrushPropertyElement> brushProperties;
    private List<CustomDataParser> annotations;
    private List<AnnotationXmlElementData> annotationXmls;
    private BrushPropertyElement.BrushPropertySetter brushPropertySetter;
    private BrushPropertyElement.BrushPropertyFactory brushPropertyFactory;
    private CustomDataParser.DataSetter annotationSetter;
    private CustomDataParser.DataFactory annotationFactory;
    private AnnotationXmlElementData.AnnotationXmlSetterBase annotationXmlSetter;
    private AnnotationXmlElementData.AnnotationXmlAdderBase annotationXmlFactory;

    /**
     * Builds an empty brush through init(), with no reader involved.
     */
    public BrushElement() {
        init();
    }

    /**
     * Reads the brush from the reader's current element through ElementBase.parseElement instead
     * of init().
     */
    public BrushElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void addAnnotationXml(AnnotationXmlElementData annotationXmlElementData) {
        annotationXmls.addItem(annotationXmlElementData);
    }

    private void addAnnotation(CustomDataParser customDataParser) {
        annotations.addItem(customDataParser);
    }

    private void addBrushProperty(BrushPropertyElement brushPropertyElementData) {
        brushProperties.addItem(brushPropertyElementData);
    }

    /**
     * Walks every attribute of the current element and ignores xmlns declarations. Each name is
     * first looked up by its local name. Only when that finds no entry is the name passed through
     * resolveName and looked up again, so both switches make the same assignments. Unrecognised
     * attributes leave the fields untouched.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean shouldSkip = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 3: {
                    xmlId = reader.getAttributeValue();
                    break;
                }
                case 4: {
                    brushRef = reader.getAttributeValue();
                    break;
                }
                default:
                    shouldSkip = false;
                    break;
            }

            if (!shouldSkip) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 3: {
                        xmlId = reader.getAttributeValue();
                        break;
                    }
                    case 4: {
                        brushRef = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check and the child loop in parseContent see the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Gives each child kind a fresh empty list for the add methods and writeContent to work
        // on.
        brushProperties = new List<BrushPropertyElement>();
        annotations = new List<CustomDataParser>();
        annotationXmls = new List<AnnotationXmlElementData>();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The three factory delegates carry only an id. Each setter delegate appends its argument
        // to the matching list through the private add methods.
        brushPropertyFactory = new BrushPropertyElement.BrushPropertyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddBrushPropertyInternal()";
            }
        };
        brushPropertySetter = new BrushPropertyElement.BrushPropertySetter() {
            @Override
            public void apply(BrushPropertyElement brushPropertyElementData) {
                addBrushProperty(brushPropertyElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendBrushPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushPropertyElementData)";
            }
        };
        annotationFactory = new CustomDataParser.DataFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddAnnotationInternal()";
            }
        };
        annotationSetter = new CustomDataParser.DataSetter() {
            @Override
            public void apply(CustomDataParser customDataParserElementData) {
                addAnnotation(customDataParserElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationElementData)";
            }
        };
        annotationXmlFactory = new AnnotationXmlElementData.AnnotationXmlAdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddAnnotationXMLInternal()";
            }
        };
        annotationXmlSetter = new AnnotationXmlElementData.AnnotationXmlSetterBase() {
            @Override
            public void apply(AnnotationXmlElementData annotationXmlElementData) {
                addAnnotationXml(annotationXmlElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendAnnotationXMLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData)";
            }
        };
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The qualified name is saved before the reader moves, because the loop below stops only
        // at an end tag with this exact name.
        String nodeElementName = reader.getName();
        readAttributes(reader);
        // A self-closing brush has no children, so the lists keep whatever they held.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        // After a skipElement, readNext is called only when wasSkipped() returns true. When it
        // returns false, the current node is examined as it is. The loop ends when reading fails
        // or at the end tag whose name matches nodeElementName.
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            // Text, comments and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            ElementBase elem = null;
            List list = null;
            // Children are matched by local name, so any prefix is accepted. For example,
            // <inkml:annotation> gives index 1 and is parsed into a CustomDataParser.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    list = brushProperties;
                    // The child constructor reads the child element from the shared reader before
                    // the loop goes on.
                    elem = new BrushPropertyElement(reader);
                    break;
                }
                case 1: {
                    list = annotations;
                    elem = new CustomDataParser(reader);
                    break;
                }
                case 2: {
                    list = annotationXmls;
                    elem = new AnnotationXmlElementData(reader);
                    break;
                }
                default:
                    // Unknown children are skipped together with their content. Setting skipped
                    // makes the next loop test consult wasSkipped() before reading on.
                    reader.skipElement();
                    skipped = true;
                    continue;
            }

            // A raw List lets one add call cover all three element types.
            list.addItem(elem);
        }
    }

    public final String getXmlId() {
        return xmlId;
    }

    public final void setXmlId(String xmlId) {
        this.xmlId = xmlId;
    }

    public final String getBrushRef() {
        return brushRef;
    }

    public final void setBrushRef(String brushRef) {
        this.brushRef = brushRef;
    }

    @Override
    public void writeContent(String ns,
                             com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String name) {
        // The ns argument prefixes only this element; its children always use inkml.
        writer.writeStartElement(ns, name, null);

        // Null attributes are left out, so an unset xml:id or brushRef writes nothing.
        if (this.xmlId != null) {
            writer.writeUriAttribute("xml:id", xmlId);
        }

        if (this.brushRef != null) {
            writer.writeUriAttribute("brushRef", brushRef);
        }

        // Children are written grouped by kind: every brushProperty first, then every annotation,
        // then every annotationXML, whatever their order when read.
        List.Enumerator<BrushPropertyElement> brushPropertyEnumerator = brushProperties.iterator();
        try {
            while (brushPropertyEnumerator.hasNext()) {
                brushPropertyEnumerator.next().writeContent("inkml", writer, "brushProperty");
            }
        } finally {
            // Each enumerator is disposed in a finally block when it is IDisposable, so it is
            // released even if a child's writeContent throws.
            if (com.aspose.slides.internal.runtime.Operators.is(brushPropertyEnumerator, IDisposable.class)) {
                brushPropertyEnumerator.dispose();
            }
        }

        List.Enumerator<CustomDataParser> annotationEnumerator = annotations.iterator();
        try {
            while (annotationEnumerator.hasNext()) {
                annotationEnumerator.next().writeContent("inkml", writer, "annotation");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(annotationEnumerator, IDisposable.class)) {
                annotationEnumerator.dispose();
            }
        }

        List.Enumerator<AnnotationXmlElementData> annotationXmlEnumerator = annotationXmls.iterator();
        try {
            while (annotationXmlEnumerator.hasNext()) {
                annotationXmlEnumerator.next().writeContent("inkml", writer, "annotationXML");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(annotationXmlEnumerator, IDisposable.class)) {
                annotationXmlEnumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns the brush properties as an array built from the list.
     */
    public final BrushPropertyElement[] getBrushProperties() {
        return brushProperties.toArray(new BrushPropertyElement[0]);
    }

    public final BrushPropertyElement.BrushPropertySetter getBrushPropertySetter() {
        return brushPropertySetter;
    }

    public final CustomDataParser[] getAnnotations() {
        return annotations.toArray(new CustomDataParser[0]);
    }

    public final CustomDataParser.DataSetter getAnnotationSetter() {
        return annotationSetter;
    }

    public final AnnotationXmlElementData.AnnotationXmlSetterBase getAnnotationXmlSetter() {
        return annotationXmlSetter;
    }

    public final AnnotationXmlElementData[] getAnnotationXmls() {
        return annotationXmls.toArray(new AnnotationXmlElementData[0]);
    }
}
