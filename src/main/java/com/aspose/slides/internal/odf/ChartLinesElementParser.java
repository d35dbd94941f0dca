/*
 * Holds the optional spPr child of a chart lines element, reads it from an XmlReader and writes it
 * back. parseContent builds spPr from the reader and skips every other child element. writeContent
 * emits the wrapper element, with spPr under the "c" prefix when it is present. In code, spPrAdder
 * creates spPr once and throws on a second add, and spPrSetter replaces or clears it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <remarks>
/// Element handler for chart lines elements.
/// </remarks>
public class ChartLinesElementParser extends ElementBase {
    public abstract static class ElementDelegate extends Delegate {
    }

    /// <remarks>
    /// Delegate for setting elements.
    /// </remarks>
    public abstract static class SetterDelegate extends Delegate {
    }

    /// <remarks>
    /// Delegate for adding elements.
    /// </remarks>
    public abstract static class AdderDelegate extends Delegate {
        /**
         * Implementations supply a new ChartLinesElementParser each time they are called.
         */
        public abstract ChartLinesElementParser create();
    }

    /**
     * spPr is at index 0, which is case 0 in parseContent's switch.
     */
    private static final NameIndex spPrNames = new NameIndex("spPr");

    private ShapeProperties.Setter spPrSetter;
    private ShapeProperties.Factory spPrAdder;

    private ShapeProperties spPr;

    public ChartLinesElementParser() {
        init();
    }

    public ChartLinesElementParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create() goes to addSpPr, which throws once spPr is set; setValue() goes to setSpPr,
        // which assigns without a check.
        spPrAdder =
            new ShapeProperties.Factory() {
                @Override
                public ShapeProperties create() {
                    return addSpPr();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.AddSpPrInternal()";
                }
            };
        spPrSetter =
            new ShapeProperties.Setter() {
                @Override
                public void setValue(ShapeProperties shapeProperties) {
                    setSpPr(shapeProperties);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
                }
            };
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skipped child the reader already stands on the next node.
        boolean advanced = false;
        // When advanced is true and the input has not ended, the node left by skip() is examined
        // without calling read(). The loop stops at the end tag whose local name matches the
        // wrapper's.
        while ((advanced && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            advanced = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            String name = reader.getLocalName();
            // A repeated spPr overwrites the earlier one. Any other element is skipped and
            // dropped.
            switch (spPrNames.indexOf(name)) {
                case 0:
                    spPr = new ShapeProperties(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }

    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // With spPr null, this writes an empty wrapper element.
        writer.writeStartElement(prefix, elementName, null);
        ShapeProperties spPrLocal = spPr;
        if (spPrLocal != null) {
            spPrLocal.writeContent("c", writer, "spPr");
        }
        writer.writeEndElement();
    }

    /**
     * Passing null clears spPr, so it is left out of the output and addSpPr can run again.
     */
    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    public final ShapeProperties.Factory getSpPrAdder() {
        return spPrAdder;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    private ShapeProperties addSpPr() {
        // A spPr assigned by parsing blocks this as well. Otherwise the stored empty instance is
        // returned for the caller to fill.
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties();
        return spPr;
    }
}
