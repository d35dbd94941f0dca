/*
 * Holds the three non-visual parts of a picture (cNvPr, cNvPicPr, nvPr), reads them from XML
 * children and writes them back as one element. Parsing builds each recognised child through its
 * own reader constructor, which replaces the default object made in onConstructed, and skips every
 * other child. writeContent emits the three children in the fixed order cNvPr, cNvPicPr, nvPr
 * under the "p" prefix, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NvPicPr extends NvPicBase
{
    /**
     * Child local names map to switch indexes: cNvPr is 0, cNvPicPr 1 and nvPr 2. This order must
     * match the cases in parseContent, or children will land in the wrong field.
     */
    private final static NameIndex ELEMENT_NAMES;

    static
    {
        ELEMENT_NAMES = new NameIndex("cNvPr", "cNvPicPr", "nvPr");
    }


    private CNvPr cNvPr;
    private NvPrElement nvPr;
    private NonVisualPictureProperties cNvPicPr;

    public NvPicPr() { init(); }

    public NvPicPr(XmlReader xmlReader) {
        parseElement(xmlReader);
    }


    @Override
    protected void onConstructed() {
        this.cNvPr = new CNvPr();
        this.cNvPicPr = new NonVisualPictureProperties();
        this.nvPr = new NvPrElement();
    }

    @Override
    protected void initDelegates() {

    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is saved so that the loop can recognise this element's own closing node and
        // stop there, before it reads into the parent's content.
        String initialName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so no read is needed then
        boolean readCurrentNode = false;
        while ((readCurrentNode && !reader.isEof()) || reader.read()) {
            readCurrentNode = false;
            switch (reader.getNodeType()) {
                case 1:
                    // If a child repeats, the later one replaces the earlier object. For example,
                    // two cNvPr children leave only the second one.
                    int index = ELEMENT_NAMES.indexOf(reader.getLocalName());
                    switch (index) {
                        case 0:
                            this.cNvPr = new CNvPr(reader);
                            break;
                        case 1:
                            this.cNvPicPr = new NonVisualPictureProperties(reader);
                            break;
                        case 2:
                            this.nvPr = new NvPrElement(reader);
                            break;
                        default:
                            reader.skip();
                            readCurrentNode = true;
                            break;
                    }
                    break;
                case 15:
                    // A node of this type with a different name belongs to a nested element. It
                    // falls through to default and the loop goes on.
                    if (StringExtensions.areEqual(reader.getLocalName(), initialName)) {
                        return;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String parentPrefix, OoxmlRelationshipWriter output, String nodeName) {
        output.writeStartElement(parentPrefix, nodeName, null);

        // The three children are written without null checks, so each field must hold an object.
        // onConstructed or parsing supplies one.
        this.cNvPr.writeContent("p", output, "cNvPr");
        this.cNvPicPr.writeContent("p", output, "cNvPicPr");
        this.nvPr.writeContent("p", output, "nvPr");

        output.writeEndElement();
    }

    @Override
    public CNvPr getCNvPr() {
        return cNvPr;
    }

    @Override
    public NonVisualPictureProperties getCNvPicPr() {
        return cNvPicPr;
    }

    @Override
    public NvPrElement getNvPr() {
        return nvPr;
    }
}
