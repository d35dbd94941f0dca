/*
 * Models a math paragraph that holds an optional properties block and an ordered list of math
 * elements. parseContent dispatches each child by local name: oMathParaPr builds the properties
 * and replaces any earlier set, each oMath is parsed and appended in document order, and any other
 * child is skipped with its subtree. writeContent writes the properties first and then each math
 * element in list order, using the "m" prefix for the children whatever ns this element itself
 * used. Delegate objects let outside code replace the properties or create and append a math
 * element through the private members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OMathParaElement extends ElementBase {
    /**
     * Index 0 is oMathParaPr and index 1 is oMath; this order fixes the case numbers in
     * parseContent.
     */
    private static final NameIndex OMATH_PARA_PR_TAG = new NameIndex(
            "oMathParaPr", "oMath");

    private OMathParaPr.ParaPrAdder addParaPrDelegate;
    private OMathParaPr.ParaPrSetter setParaPrDelegate;
    private OMathElement.ElementAdder addOMathDelegate;
    private OMathElement.ElementSetter appendOMathDelegate;
    private OMathParaPr oMathParaPr;

    /**
     * Represents the oMathPara paragraph element.
     */
    public OMathParaElement() {
        init();
    }

    public OMathParaElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Created by resetFields; addOMath, parseContent, getOMaths and writeContent dereference it
     * without a check, so they need resetFields to have run first.
     */
    private List<OMathElement> oMaths;

    /**
     * Retrieves sub-oMaths collection.
     */
    public final OMathElement[] getOMaths() {
        return oMaths.toArray(new OMathElement[0]);
    }

    /**
     * Appends the new element before returning it, so whatever the caller fills in afterwards is
     * already part of the list and gets written.
     */
    private OMathElement addOMath() {
        final OMathElement element = new OMathElement();
        oMaths.addItem(element);
        return element;
    }

    private void setParaPr(final OMathParaPr value) {
        oMathParaPr = value;
    }

    @Override
    protected void initDelegates() {
        addParaPrDelegate = new OMathParaPr.ParaPrAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AddOMathParaPrInternal()";
            }
        };
        setParaPrDelegate = new OMathParaPr.ParaPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.SetOMathParaPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData)";
            }

            @Override
            public void apply(OMathParaPr u) {
                // Routes the setter delegate to the private field, so outside code can replace or
                // clear the properties without a public setter.
                OMathParaElement.this.setParaPr(u);
            }
        };
        addOMathDelegate = new OMathElement.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AddOMathInternal()";
            }

            @Override
            public OMathElement create() {
                // Each create() call appends one fresh element; calling it twice yields two list
                // entries.
                return OMathParaElement.this.addOMath();
            }
        };

        appendOMathDelegate = new OMathElement.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AppendOMathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void resetFields() {
        oMaths = new List<OMathElement>();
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

            switch (OMATH_PARA_PR_TAG.indexOf(childName))
            {
                case 0: {
                    // A second oMathParaPr child replaces the first rather than merging with it.
                    oMathParaPr = new OMathParaPr(reader);
                    // The nested parse stops on the child's own end tag, or on the element itself
                    // when it is empty, so the loop must call read() next to move on.
                    needSkip = false;
                    break;
                }

                case 1: {
                    final OMathElement child = new OMathElement(reader);
                    oMaths.addItem(child);
                    needSkip = false;
                    break;
                }

                default: {
                    // skip() consumes the unknown child and its descendants and leaves the reader
                    // on the following node, which needSkip keeps from being read past.
                    reader.skip();
                    needSkip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    public final OMathParaPr.ParaPrSetter getSetParaPrDelegate() {
        return this.setParaPrDelegate;
    }

    public final OMathElement.ElementAdder getAddOMathDelegate() {
        return this.addOMathDelegate;
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
                      final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        // Properties are written only when present and always ahead of the oMath children.
        if (oMathParaPr != null) {
            oMathParaPr.writeContent("m", writer, "oMathParaPr");
        }

        final List.Enumerator<OMathElement> enumerator = oMaths.iterator();
        // The finally block releases the enumerator even if a child write throws, but only when it
        // implements IDisposable.
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("m", writer, "oMath");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    public final OMathParaPr getParaPr() {
        return oMathParaPr;
    }

}
