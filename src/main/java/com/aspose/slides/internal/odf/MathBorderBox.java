/*
 * Models a border-box construct in an Office Math tree: an optional borderBoxPr properties child
 * and a required e argument. parseContent turns those XML children into MathBorderBoxPr and
 * MathArgument objects. writeContent writes them back with the properties first. The handler
 * returned by getSetBorderBoxPrHandler assigns the properties through the private setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathBorderBox extends ElementBase {
    private static final NameIndex tagNames = new NameIndex("borderBoxPr", "e");

    public MathBorderBox() {
        init();
    }

    public MathBorderBox(XmlReader reader) {
        parseElement(reader);
    }

    private void setBorderBoxPr(MathBorderBoxPr value) {
        borderBoxPr = value;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final MathBorderBoxPr getBorderBoxPr() {
        return borderBoxPr;
    }

    public final MathArgument getElement() {
        return element;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Stored so that only this element's own end tag stops the loop.
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no content to read, so the fields keep whatever values they
        // already had.
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        // After skip() the reader is not advanced again, so the sibling that follows a skipped
        // subtree is still examined.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            int index = tagNames.indexOf(reader.getLocalName());
            if (index == 0) {
                // Repeated borderBoxPr or e tags overwrite the field, so the last of each is kept.
                borderBoxPr = new MathBorderBoxPr(reader);
            } else if (index == 1) {
                element = new MathArgument(reader);
            } else {
                // Unrecognised children and their subtrees are discarded and not written out
                // again.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        if (borderBoxPr != null)
            borderBoxPr.writeContent("m", writer, "borderBoxPr");
        // Dereferenced without a check, so element must be non-null here, either from
        // onConstructed or from a parsed e. One e tag is always written.
        element.writeContent("m", writer, "e");
        writer.writeEndElement();
    }

    private MathBorderBoxPr borderBoxPr;
    private MathArgument element;

    @Override
    protected void onConstructed() {
        // Supplies an empty argument for a newly built box so writeContent can write its required
        // e.
        element = new MathArgument();
    }

    @Override
    protected void initDelegates() {
        addBorderBoxPrHandler = new MathBorderBoxPr.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxElementData.AddBorderBoxPrInternal()";
            }
        };

        // invoke stores the given MathBorderBoxPr as borderBoxPr, replacing any earlier one.
        setBorderBoxPrHandler = new MathBorderBoxPr.Setter() {
            @Override
            public void invoke(MathBorderBoxPr obj) {
                setBorderBoxPr(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxElementData.SetBorderBoxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData)";
            }
        };

    }

    public final MathBorderBoxPr.Setter getSetBorderBoxPrHandler() {
        return setBorderBoxPrHandler;
    }

    private MathBorderBoxPr.Setter setBorderBoxPrHandler;

    private MathBorderBoxPr.Adder addBorderBoxPrHandler;
}
