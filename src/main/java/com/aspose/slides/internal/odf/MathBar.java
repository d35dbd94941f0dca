/*
 * Models a bar construct in an Office Math tree, made of an optional barPr properties child and a
 * required e argument. parseContent reads those children from XML into MathBarProperties and
 * MathArgument objects. writeContent writes them back with barPr first. The handler returned by
 * getSetBarPrHandler stores a properties object through the private setBarPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathBar extends ElementBase {
    private static final NameIndex tagNames = new NameIndex("barPr", "e");

    public MathBar() {
        init();
    }

    public MathBar(XmlReader reader) {
        parseElement(reader);
    }

    private void setBarPr(MathBarProperties value) {
        barPr = value;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final MathBarProperties getBarPr() {
        return barPr;
    }

    public final MathArgument getElement() {
        return element;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept so the loop stops only at this element's own closing tag.
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        // The skipped flag prevents a second advance after skip() has already moved the reader
        // forward.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            int index = tagNames.indexOf(reader.getLocalName());
            if (index == 0) {
                // Each barPr or e tag overwrites the field, so when a tag repeats only the last
                // one is kept.
                barPr = new MathBarProperties(reader);
            } else if (index == 1) {
                element = new MathArgument(reader);
            } else {
                // An unknown child is discarded with its subtree, so it is dropped when the
                // element is written again.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        if (barPr != null)
            barPr.writeContent("m", writer, "barPr");
        // Written without a null check, so element must already be set, either by onConstructed or
        // by an e child parsed from XML. An e tag is emitted even when barPr is absent.
        element.writeContent("m", writer, "e");
        writer.writeEndElement();
    }

    private MathBarProperties barPr;
    private MathArgument element;

    @Override
    protected void onConstructed() {
        // Gives a newly built bar an empty argument, so writeContent always has an e to write.
        element = new MathArgument();
    }

    @Override
    protected void initDelegates() {
        addBarPrHandler = new MathBarProperties.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.AddBarPrInternal()";
            }
        };

        // Implements MathBarProperties.Setter. invoke stores the given object as barPr and
        // replaces any earlier one.
        setBarPrHandler = new MathBarProperties.Setter() {
            @Override
            public void invoke(MathBarProperties obj) {
                setBarPr(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.SetBarPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData)";
            }
        };

    }

    public final MathBarProperties.Setter getSetBarPrHandler() {
        return setBarPrHandler;
    }

    private MathBarProperties.Setter setBarPrHandler;

    private MathBarProperties.Adder addBarPrHandler;
}
