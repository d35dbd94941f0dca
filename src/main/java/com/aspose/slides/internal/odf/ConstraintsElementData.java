/*
 * Parses and writes a container of constraint elements. parseContent turns each constr child into
 * a ConstraintElementData, which reads its own subtree from the reader, and keeps them in document
 * order; every other child is skipped. writeContent writes the container element and then each
 * constraint as dgm:constr in that same order. The container reads no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConstraintsElementData extends ElementBase {
    /**
     * Only constr is recognised; any other child name reaches the default branch and is skipped.
     */
    private static final NameIndex constrNames = new NameIndex("constr");
    private List<ConstraintElementData> constraints;
    private ConstraintElementData.AddExtLstDelegate addConstrDelegate;
    private ConstraintElementData.SetExtLstDelegate appendConstrDelegate;

    public ConstraintsElementData() {
        init();
    }

    public ConstraintsElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reads nothing and leaves the reader where it was, so isEmptyElement in parseContent still
     * refers to the element.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // Must exist before parseContent or writeContent touch it.
        constraints = new List<ConstraintElementData>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        do {
            // After a skip the reader already stands on the next node.
            if (!(skipped && !reader.isEof()) && !reader.read()) {
                return;
            }
            skipped = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
                return;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (constrNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // The constructor reads the whole constr element, both its attributes and its
                    // extLst child, from the reader before the loop continues.
                    ConstraintElementData item = new ConstraintElementData(reader);
                    constraints.addItem(item);
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        } while (true);

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespace) {
        writer.writeStartElement(prefix, namespace, null);
        List.Enumerator<ConstraintElementData> enumerator = constraints.iterator();
        try {
            while (enumerator.hasNext()) {
                ConstraintElementData item = enumerator.next();
                // Each constraint is written with the prefix "dgm" and the element name "constr",
                // whatever prefix was passed for the container.
                item.writeContent("dgm", writer, "constr");
            }
        } finally {
            // The finally block disposes the enumerator even when a constraint's writeContent
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns the constraints as an array in document order.
     */
    public final ConstraintElementData[] getConstraints() {
        return constraints.toArray(new ConstraintElementData[0]);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates supply only an identifier through getDelegateId and wrap no method of
        // this class.
        addConstrDelegate = new ConstraintElementData.AddExtLstDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AddConstrInternal()";
            }
        };
        appendConstrDelegate = new ConstraintElementData.SetExtLstDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AppendConstrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData)";
            }
        };
    }
}
