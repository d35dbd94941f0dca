/*
 * Reads and writes a group's non-visual properties element, which holds a cNvPr block and a
 * cNvGrpSpPr block, each parsed by its own type from the shared reader. parseContent walks the
 * children in order and hands the reader to the constructor that matches the child, and skips any
 * other child. writeContent always writes both blocks, cNvPr first, so both fields must hold
 * objects by then; onConstructed supplies empty ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupNvPropsParser extends GroupShapeBase {
    /**
     * Index 0 is cNvPr and 1 is cNvGrpSpPr; any other name takes the skip branch.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("cNvPr", "cNvGrpSpPr");

    private CNvPr nvProps;
    private CNvGrpSpPrElementData grpProps;

    public GroupNvPropsParser() {
        init();
    }

    public GroupNvPropsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop ends only at this element's own end tag.
        String elementName = reader.getLocalName();

        skipAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skipped element the reader already stands on the next node
        for (boolean needRead = false; (needRead && !reader.isSkipped()) || reader.read(); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isSameName(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (childNames.indexOf(reader.getLocalName())) {
            case 0:
                // A repeated cNvPr replaces the earlier one, so the last one in the input wins;
                // the same holds for cNvGrpSpPr.
                nvProps = new CNvPr(reader);
                break;
            case 1:
                grpProps = new CNvGrpSpPrElementData(reader);
                break;
            default:
                reader.skipElement();
                needRead = true;
                break;
            }

        }

    }

    @Override
    public void writeContent(String uri, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);

        // Both fields are used without a null check, so each needs a value from parsing or from
        // onConstructed.
        nvProps.writeContent("cdr", writer, "cNvPr");
        grpProps.writeContent("cdr", writer, "cNvGrpSpPr");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        nvProps = new CNvPr();
        grpProps = new CNvGrpSpPrElementData();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    public CNvPr getCNvPr() {
        return nvProps;
    }

    @Override
    public CNvGrpSpPrElementData getCNvGrpSpPr() {
        return grpProps;
    }
}
