/*
 * Represents an ink canvas with an optional xml:id, a traceFormatRef string and at most one nested
 * traceFormat child held as TraceFormatData. Parsing reads the two attributes, builds the
 * TraceFormatData from a traceFormat child and skips all other children. The setter delegate from
 * initDelegates replaces the same single field. writeContent emits the non-null attributes,
 * followed by the traceFormat child when one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CanvasElement extends ElementBase {
    /**
     * Index 0 names the child element; indexes 1 and 2 name the attributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("traceFormat", "xml:id", "traceFormatRef");

    public abstract static class CanvasFactory extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class CanvasSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(CanvasElement canvasElement);
    }

    private String xmlId;
    /**
     * Only one is kept, so a later traceFormat child or setter call replaces the earlier value.
     */
    private TraceFormatData traceFormat;
    private String traceFormatRef;
    private TraceFormatData.TraceFormatSetter traceFormatSetter;
    private TraceFormatData.TraceFormatAdder traceFormatFactory;

    public CanvasElement() {
        init();
    }

    public CanvasElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void setTraceFormat(TraceFormatData traceFormatElementData) {
        traceFormat = traceFormatElementData;
    }

    /**
     * Matches by local name first and then through resolveName if that finds nothing. xmlns
     * declarations and unknown attributes are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean shouldSkip = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 1: {
                    xmlId = reader.getAttributeValue();
                    break;
                }
                case 2: {
                    traceFormatRef = reader.getAttributeValue();
                    break;
                }
                default:
                    shouldSkip = false;
                    break;
            }

            if (!shouldSkip) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 1: {
                        xmlId = reader.getAttributeValue();
                        break;
                    }
                    case 2: {
                        traceFormatRef = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }

        // Puts the reader back on the element before parseContent tests isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // The factory delegate carries only its id; the setter delegate stores its argument
        // through setTraceFormat.
        traceFormatFactory = new TraceFormatData.TraceFormatAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData.AddTraceFormatInternal()";
            }
        };
        traceFormatSetter = new TraceFormatData.TraceFormatSetter() {
            @Override
            public void apply(TraceFormatData traceFormatElementData) {
                setTraceFormat(traceFormatElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
            }
        };
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nodeElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        // Stops at this canvas's own end tag. After a skip, the next node is read only when
        // wasSkipped() returns true.
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    // Uses continue rather than break, so a parsed traceFormat never reaches
                    // skipElement and skipped stays false.
                    traceFormat = new TraceFormatData(reader);
                    continue;
                }
            }

            // Any other child is skipped with its content.
            reader.skipElement();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String ns,
                             com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String name) {
        writer.writeStartElement(ns, name, null);

        if (this.xmlId != null) {
            writer.writeUriAttribute("xml:id", xmlId);
        }

        if (this.traceFormatRef != null) {
            writer.writeUriAttribute("traceFormatRef", traceFormatRef);
        }

        // Written after the attributes and only when present, always under the inkml prefix.
        if (this.traceFormat != null) {
            traceFormat.writeContent("inkml", writer, "traceFormat");
        }

        writer.writeEndElement();
    }
}
