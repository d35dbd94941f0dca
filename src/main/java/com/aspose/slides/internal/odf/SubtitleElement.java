/*
 * Parses and writes a chart subtitle: four optional attributes (cell range, x, y, style name) and
 * at most one kept paragraph child. readAttributes fills the string fields, parseContent builds a
 * ParagraphElement from a p child and skips other elements, and writeContent writes the non-null
 * attributes followed by the paragraph as text:p. initDelegates fills the two delegate fields with
 * objects that hold only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SubtitleElement extends ElementBase {

    /**
     * Index 0 is the child element name used by parseContent; entries 1 to 4 are the attribute
     * names used by readAttributes, matching the constants below.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("p",
            "table:cell-range", "svg:x", "svg:y", "chart:style-name");

    private static final int p_Index = 0;
    private static final int table_cell_range_Index = 1;
    private static final int svg_x_Index = 2;
    private static final int svg_y_Index = 3;
    private static final int style_name_Index = 4;

    private ParagraphElement paragraph;
    private String cellRange;
    private String svgX;
    private String svgY;
    private String styleName;

    private ParagraphElement.AddParagraphDelegate paragraphAdder;
    private ParagraphElement.SetParagraphDelegate paragraphSetter;

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The qualified name is tried first, and the resolveName lookup runs only on a miss.
            // An attribute named p lands on index 0, which neither switch handles, so it is
            // ignored.
            int index = attributeNames.indexOf(reader.getName());
            boolean found = true;
            switch (index) {
                case table_cell_range_Index: {
                    this.cellRange = reader.getValue();
                    break;
                }
                case svg_x_Index: {
                    this.svgX = reader.getValue();
                    break;
                }
                case svg_y_Index: {
                    this.svgY = reader.getValue();
                    break;
                }
                case style_name_Index: {
                    this.styleName = reader.getValue();
                    break;
                }
                default: {
                    found = false;
                    break;
                }
            }
            if (found) {
                continue;
            }
            index = attributeNames.indexOf(resolveName(reader));
            switch (index) {
                case table_cell_range_Index: {
                    this.cellRange = reader.getValue();
                    break;
                }
                case svg_x_Index: {
                    this.svgX = reader.getValue();
                    break;
                }
                case svg_y_Index: {
                    this.svgY = reader.getValue();
                    break;
                }
                case style_name_Index: {
                    this.styleName = reader.getValue();
                    break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so the isEmptyElement
        // check applies to the subtitle element itself.
        reader.moveToElement();
    }

    public SubtitleElement() 
    {
        init();
    }

    public SubtitleElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        // Read before the attribute walk moves the reader; the child loop stops at the EndElement
        // with this local name.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing subtitle has no end tag, so the child loop would never meet its matching
        // EndElement.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // Stops on the subtitle's own EndElement or at end of input, leaving the reader on
            // that end tag.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                String n = reader.getLocalName();
                // Matched by local name, so a p child with any prefix is accepted. Example: two p
                // children each build a ParagraphElement, but the field keeps only the second.
                switch (attributeNames.indexOf(n)) {
                    case p_Index: {
                        this.paragraph = new ParagraphElement(reader);
                        // Restarts with contentProcessed false, so the node after the paragraph is
                        // obtained with read().
                        continue nextNode;
                    }
                    default: {
                        // skip() already advances past the unknown element; contentProcessed tells
                        // the loop condition not to call read() again.
                        reader.skip();
                        contentProcessed = true;
                        break;
                    }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tag)
    {
        // Attributes come straight after the start tag and before the paragraph child, as XML
        // writers require attributes to precede content.
        writer.writeStartElement(prefix, tag, null);
        if (cellRange != null)
        {
            writer.writeUriAttribute("table:cell-range", cellRange);
        }

        if (svgX != null)
        {
            writer.writeUriAttribute("svg:x", svgX);
        }

        if (svgY != null)
        {
            writer.writeUriAttribute("svg:y", svgY);
        }

        if (styleName != null)
        {
            writer.writeUriAttribute("chart:style-name", styleName);
        }

        if (paragraph != null)
        {
            // The paragraph is written with the text prefix and tag p, whatever prefix it had in
            // the input.
            paragraph.writeContent("text", writer, "p");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates() {
        // Each delegate object overrides only getDelegateId and returns a fixed identifier string,
        // one for adding and one for setting the paragraph.
        paragraphAdder = new ParagraphElement.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.AddPInternal()";
            }
        };
        paragraphSetter = new ParagraphElement.SetParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    public static abstract class SubtitleSetter extends com.aspose.slides.ms.System.Delegate
    {
    }

    public static abstract class SubtitleAdder extends com.aspose.slides.ms.System.Delegate
    {
    }
}
