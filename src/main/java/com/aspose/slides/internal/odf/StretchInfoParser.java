/*
 * Reads and writes an element whose only kept content is an optional "fillRect" child, parsed into
 * an InsetsElement. parseContent takes a fillRect child and skips every other child. writeContent
 * writes it back under prefix "a" when it is present. Hand-built instances add one through
 * getFillRectAdder, whose create calls addFillRect.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StretchInfoParser extends com.aspose.slides.internal.odf.ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex FILL_RECT_NAME = new com.aspose.slides
            .internal.util.NameIndex("fillRect");

    private InsetsElement fillRect;

    public final InsetsElement.ElementFactory getFillRectAdder() {
        return fillRectAdder;
    }

    public final InsetsElement getFillRect() {
        return fillRect;
    }

    private InsetsElement.Options fillRectSetter;
    private InsetsElement.ElementFactory fillRectAdder;

    public StretchInfoParser() {
        init();
    }

    public StretchInfoParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Creates an empty InsetsElement, then stores and returns it. A second call while fillRect is
     * set throws, so at most one can be added this way.
     */
    private InsetsElement addFillRect() {
        if (this.fillRect != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <fillRect> element can be added.");
        }

        InsetsElement result = new InsetsElement();
        this.fillRect = result;
        return this.fillRect;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean isRead = false;

        // skip() already moved to the next node; read again only if that hit the end
        while (isRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), rootName)) {
                break;
            }

            isRead = false;

            if (reader.getNodeType() == XmlNodeKind.Element) {
                isRead = true;
                switch (FILL_RECT_NAME.indexOf(reader.getLocalName())) {
                    case 0:
                        // Parsing assigns the field directly, without the addFillRect check, so a
                        // repeated fillRect child replaces the earlier one.
                        this.fillRect = new InsetsElement(reader);
                        break;
                    default:
                        isRead = false;
                        break;
                }

                // After a handled child, isRead is cleared so the loop calls read(). Only a
                // skipped child leaves it true, so that the loop stays on the node skip() moved
                // to.
                if (isRead) {
                    isRead = false;
                    continue;
                }
                reader.skip();
                isRead = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String rootName) {
        String relPrefix = null;
        // If prefix "a" is already bound to the drawingml URI, no namespace is passed; otherwise
        // the URI is given with the start element.
        String result = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");

        if ("a".equals(result))
            relPrefix = null;
        else
            relPrefix = "http://schemas.openxmlformats.org/drawingml/2006/main";

        writer.writeStartElement(prefix, rootName, relPrefix);

        // Without a fillRect, the element is written with no content.
        if (this.fillRect != null) {
            fillRect.writeContent("a", writer, "fillRect");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        fillRectAdder = new InsetsElement.ElementFactory() {
            @Override
            public InsetsElement create() {
                return addFillRect();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRectInternal()";
            }
        };

        fillRectSetter = new InsetsElement.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.SetFillRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }
}
