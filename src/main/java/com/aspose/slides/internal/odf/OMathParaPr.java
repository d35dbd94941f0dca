/*
 * Holds the properties of a math paragraph, where the only child kept is a jc justification
 * element. Parsing reads no attributes, builds an OMathJc from a jc child, with a later jc
 * replacing an earlier one, and skips every other child together with its subtree. Writing emits
 * this element and includes jc only when one is set. Outside code replaces jc through the setter
 * delegate returned by getSetJcDelegate, which forwards to the private setJc.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents the CT_OMathParaPr element.
 */
public class OMathParaPr extends ElementBase {

    /**
     * Single-entry lookup: index 0 means the child is jc.
     */
    private static final NameIndex JC_TAG = new NameIndex("jc");

    /**
     * Represents an abstract set value delegate.
     */
    public abstract static class ParaPrSetter extends Delegate {
        /**
         * Sets value.
         *
         * @param u
         *            Value to set.
         */
        public abstract void apply(OMathParaPr u);
    }

    /**
     * Represents an abstract add value delegate.
     */
    public abstract static class ParaPrAdder extends Delegate {
    }

    public OMathParaPr() {
        init();
    }

    public OMathParaPr(XmlReader reader) {
        parseElement(reader);
    }

    private OMathJc jc;

    /**
     * Retrieves jc propety.
     */
    public final OMathJc getJc() {
        return jc;
    }

    private void setJc(final OMathJc value) {
        jc = value;
    }

    private OMathJc.ValueAdder addJcDelegate;
    private OMathJc.ValueSetter setJcDelegate;

    @Override
    protected void initDelegates() {
        addJcDelegate = new OMathJc.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData.AddJcInternal()";
            }
        };

        setJcDelegate = new OMathJc.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData.SetJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathJcElementData)";
            }

            @Override
            public void apply(OMathJc u) {
                // Stores the given element as it is, replacing any earlier jc; with null,
                // writeContent then leaves jc out.
                OMathParaPr.this.setJc(u);
            }
        };
    }

    @Override
    protected void onConstructed() {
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

            if (JC_TAG.indexOf(reader.getLocalName()) == 0) {
                // The OMathJc parse ends on the jc end tag or on the empty element, so needSkip
                // stays false and the next read() moves past it.
                jc = new OMathJc(reader);
                needSkip = false;
            } else {
                // The reader now already stands on the next node, and needSkip makes the loop
                // examine that node before it reads again.
                reader.skip();
                needSkip = true;
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    public final OMathJc.ValueSetter getSetJcDelegate() {
        return setJcDelegate;
    }

    @Override
    public void writeContent(final String ns,
                             final OoxmlRelationshipWriter writer,
                             final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        if (jc != null) {
            // The child always uses the "m" prefix and the name jc, whatever ns was passed in.
            jc.writeContent("m", writer, "jc");
        }

        writer.writeEndElement();
    }

}
