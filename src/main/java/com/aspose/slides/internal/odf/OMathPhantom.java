/*
 * Models a phantom math construct made of optional phantom properties and one argument element
 * named e. onConstructed supplies a default empty MathArgument, and writeContent writes e
 * unconditionally after the optional phantPr without checking eElement for null. Parsing replaces
 * phantPr or eElement whenever the matching child appears, so the last occurrence wins, and it
 * skips any other child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OMathPhantom extends ElementBase {
    /**
     * phantPr is index 0 and e is index 1, matching the switch cases in parseContent.
     */
    private static final NameIndex PHANT_PR_TAG = new NameIndex(
            "phantPr", "e");

    private PhantPr.ValueAdder addPhantPrDelegate;
    private PhantPr.ValueSetter setPhantPrDelegate;
    private PhantPr phantPr;
    private MathArgument eElement;

    public OMathPhantom() {
        init();
    }

    public OMathPhantom(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void initDelegates() {
        addPhantPrDelegate = new PhantPr.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantElementData.AddPhantPrInternal()";
            }
        };
        setPhantPrDelegate = new PhantPr.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantElementData.SetPhantPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {

        // Gives eElement a value before any parsing, so an element read without an e child still
        // has an argument to write.
        eElement = new MathArgument();

    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node.
        boolean needSkip = false;

        while ((needSkip && !reader.isEOF())
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.areEqual(reader.getLocalName(),
                    elementName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                needSkip = false;
                continue;
            }

            final String childName = reader.getLocalName();

            switch (PHANT_PR_TAG.indexOf(childName)) {
                case 0: {
                    // The nested parse leaves the reader on this child's end tag or empty element,
                    // so the loop can go on with a normal read().
                    phantPr = new PhantPr(reader);
                    needSkip = false;
                    break;
                }

                case 1: {
                    // Replaces the default argument that onConstructed created.
                    eElement = new MathArgument(reader);
                    needSkip = false;
                    break;
                }

                default: {
                    // Unrecognised children are dropped along with their subtree, and the reader
                    // then already stands on the following node.
                    reader.skip();
                    needSkip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
                                   final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        if (phantPr != null) {
            phantPr.writeContent("m", writer, "phantPr");
        }

        // Written every time, after phantPr, because eElement is expected to hold a value from
        // onConstructed or from parsing.
        eElement.writeContent("m", writer, "e");

        writer.writeEndElement();
    }

}
