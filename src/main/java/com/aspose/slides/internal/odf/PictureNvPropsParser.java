/*
 * Reads and writes a picture's non-visual properties element, made of a cNvPr block followed by a
 * cNvPicPr block. parseContent passes the shared reader to the parser for each recognized child
 * and skips every other child, keeping the last occurrence when a name repeats. writeContent
 * always writes both blocks in that fixed order, so both fields need objects; onConstructed
 * provides empty ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureNvPropsParser extends NvPicBase {
    /**
     * Index 0 is cNvPr and 1 is cNvPicPr; any other child name is skipped.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("cNvPr", "cNvPicPr");
    private CNvPr drawingProps;
    private NonVisualPictureProperties picNvProps;

    public PictureNvPropsParser() {
        init();
    }

    public PictureNvPropsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop stops only at this element's own end tag.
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
            switch (elementNames.indexOf(reader.getLocalName())) {
            case 0:
                // A repeated cNvPr replaces the earlier one.
                drawingProps = new CNvPr(reader);
                break;
            case 1:
                picNvProps = new NonVisualPictureProperties(reader);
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

        // Both fields are used without null checks, so each must come from parsing or from
        // onConstructed.
        drawingProps.writeContent("cdr", writer, "cNvPr");
        picNvProps.writeContent("cdr", writer, "cNvPicPr");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        drawingProps = new CNvPr();
        picNvProps = new NonVisualPictureProperties();
    }

    @Override
    protected void initDelegates() {
    }


    @Override
    public CNvPr getCNvPr() {
        return drawingProps;
    }

    @Override
    public NonVisualPictureProperties getCNvPicPr() {
        return picNvProps;
    }
}
