/*
 * Holds the single content child of an office body element (text, drawing, presentation,
 * spreadsheet, chart or image), wrapped in an AnimationChildNode that pairs the child's name with
 * its object. Reading walks the reader's children, builds the matching object from each recognized
 * local name and stores it in body. Writing emits the outer element and hands body to the child's
 * own writeContent under the office prefix. createBody, reached through bodyFactory, is the
 * programmatic path: it builds a new child with its no-argument constructor.
 */
package com.aspose.slides.internal.odf;

public class OfficeBody extends ElementBase {
    /**
     * Names of the accepted children. Each switch below maps a name's position in this list to one
     * child type, so the order here must match the case labels.
     */
    private static final com.aspose.slides.internal.util.NameIndex bodyElementNames =
            new com.aspose.slides.internal.util.NameIndex("text", "drawing", "presentation", "spreadsheet", "chart", "image");

    private AnimationChildNode.NamedValueFactory bodyFactory;
    /**
     * The only child kept. It is null until a child is parsed or created, and writeContent writes
     * it.
     */
    private AnimationChildNode body;

    public OfficeBody() {
        init();
    }

    public OfficeBody(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds a new child for name and stores it as body. It throws if a body is already set or if
     * the name is not one of the six; for example, "chart" gives index 4 and a new
     * OdfChartContent.
     */
    private AnimationChildNode createBody(String name) {
        if (body != null)
            throw new com.aspose.slides.exceptions.Exception("Body already is initialized.");

        AnimationChildNode tmpResult;
        int index = bodyElementNames.indexOf(name);
        switch (index) {
            case 0:
                tmpResult = new AnimationChildNode("text", new OfficeText());
                break;

            case 1:
                tmpResult = new AnimationChildNode("drawing", new DrawingElementDataParser());
                break;

            case 2:
                tmpResult = new AnimationChildNode("presentation", new PresentationElement());
                break;

            case 3:
                tmpResult = new AnimationChildNode("spreadsheet", new OdfSpreadsheetElement());
                break;

            case 4:
                tmpResult = new AnimationChildNode("chart", new OdfChartContent());
                break;

            case 5:
                tmpResult = new AnimationChildNode("image", new OfficeImage());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        body = tmpResult;
        return body;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Reads children until the end node whose name matches the start element. For example, a
     * presentation child has local name "presentation", which gives index 2.
     * PresentationElement(reader) consumes that subtree, and the next read reaches this element's
     * end node, which returns.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);

        // An empty element has no children and no end node to wait for.
        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already sits on the next node. The skipped flag lets the
        // loop look at that node without calling read() again, unless isEmpty() reports true.
        Label0:
        for (boolean skipped = false; (skipped && !reader.isEmpty()) || reader.read(); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    int index = bodyElementNames.indexOf(reader.getLocalName());
                    AnimationChildNode tmpResult;
                    switch (index) {
                        case 0:
                            tmpResult = new AnimationChildNode("text", new OfficeText(reader));
                            break;

                        case 1:
                            tmpResult = new AnimationChildNode("drawing", new DrawingElementDataParser(reader));
                            break;

                        case 2:
                            tmpResult = new AnimationChildNode("presentation", new PresentationElement(reader));
                            break;

                        case 3:
                            tmpResult = new AnimationChildNode("spreadsheet", new OdfSpreadsheetElement(reader));
                            break;

                        case 4:
                            tmpResult = new AnimationChildNode("chart", new OdfChartContent(reader));
                            break;

                        case 5:
                            tmpResult = new AnimationChildNode("image", new OfficeImage(reader));
                            break;

                        default:
                            // Unknown children are passed over whole, not parsed.
                            reader.skip();
                            skipped = true; // skipping goto read
                            continue Label0;
                    }

                    // Unlike createBody, this path does not reject a second child: a later
                    // recognized child replaces the earlier one.
                    body = tmpResult;
                    break;

                case 15:
                    // Only the end node whose name equals the start name stops the loop; other end
                    // nodes fall through and reading goes on.
                    if (com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), startName))
                        return;
                    break;

                default:
                    continue Label0;
            }
        }
    }

    /**
     * Writes the outer element, which stays empty when body is null. The child is written under
     * the office prefix with its stored name, and the switch handles only the six names this class
     * creates.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (body != null) {
            int index = bodyElementNames.indexOf(body.getName());
            switch (index) {
                case 0:
                    (((OfficeText) body.getValue())).writeContent("office", writer,
                            body.getName());
                    break;

                case 1:
                    (((DrawingElementDataParser) body.getValue())).writeContent("office", writer, body.getName());
                    break;

                case 2:
                    (((PresentationElement) body.getValue())).writeContent("office", writer,
                            body.getName());
                    break;

                case 3:
                    (((OdfSpreadsheetElement) body.getValue())).writeContent("office", writer,
                            body.getName());
                    break;

                case 4:
                    (((OdfChartContent) body.getValue())).writeContent("office", writer,
                            body.getName());
                    break;

                case 5:
                    (((OfficeImage) body.getValue())).writeContent("office", writer, body.getName());
                    break;

            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Adapter that lets holders of the factory reach createBody. It is null until
        // initDelegates runs.
        bodyFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeBodyContentElementData.AddBodyInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String localName) {
                return createBody(localName);
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getBodyFactory() {
        return bodyFactory;
    }

    public final AnimationChildNode getBody() {
        return body;
    }
}
