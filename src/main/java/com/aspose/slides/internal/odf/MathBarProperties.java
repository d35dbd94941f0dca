/*
 * Models the properties of a bar construct: an optional pos child, read as a HexIntValueElement,
 * and an optional ctrlPr child. parseContent fills both fields from XML, and writeContent emits
 * pos before ctrlPr. The handlers built in initDelegates route to setPos and createCtrlPr. The
 * nested Setter and Adder types are the ones MathBar instantiates to receive and store an instance
 * of this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathBarProperties extends ElementBase {
    /**
     * Index 0 is handled as pos and index 1 as ctrlPr in parseContent.
     */
    private static final NameIndex tagNames = new NameIndex("pos", "ctrlPr");

    public MathBarProperties() {
        init();
    }

    public MathBarProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Allows only one ctrlPr to be created through this path and throws on a second attempt.
     * Values read by parseContent are assigned directly and are not checked.
     */
    private CtrlPropertiesElement createCtrlPr() {
        if (ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPr = new CtrlPropertiesElement();
        return ctrlPr;
    }

    private void setPos(HexIntValueElement v) {
        pos = v;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final CtrlPropertiesElement getCtrlPr() {
        return ctrlPr;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The wrapper's local name marks where this element's content ends.
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        // An empty element such as a self-closing barPr leaves both fields unset.
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        // Continues from the current node after a skip() instead of reading again, which would
        // lose the sibling that follows the skipped subtree.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            int index = tagNames.indexOf(reader.getLocalName());
            if (index == 0) {
                // A repeated pos replaces the earlier value, so the last one in the input wins.
                pos = new HexIntValueElement(reader);
            } else if (index == 1) {
                ctrlPr = new CtrlPropertiesElement(reader);
            } else {
                // Unknown children are passed over in full, and the flag records that the reader
                // has already moved.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // The caller's prefix and tag name apply only to the wrapper. Children always use m, pos
        // is written before ctrlPr, and an absent child is left out.
        writer.writeStartElement(prefix, tagName, null);

        if (pos != null)
            pos.writeContent("m", writer, "pos");
        if (ctrlPr != null)
            ctrlPr.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    private HexIntValueElement pos;
    private CtrlPropertiesElement ctrlPr;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addPosHandler = new HexIntValueElement.HexIntValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.AddPosInternal()";
            }
        };

        // apply stores the given HexIntValueElement as pos and replaces any previous value.
        setPosHandler = new HexIntValueElement.HexIntValueSetter() {
            @Override
            public void apply(HexIntValueElement obj) {
                setPos(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.SetPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)";
            }
        };

        // get() delegates to createCtrlPr, so it throws if ctrlPr is already present.
        addCtrlPrHandler = new CtrlPropertiesElement.RunPropertiesGetter() {
            @Override
            public CtrlPropertiesElement get() {
                return createCtrlPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.AddCtrlPrInternal()";
            }
        };

        setCtrlPrHandler = new CtrlPropertiesElement.RunPropertiesSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };

    }

    public final HexIntValueElement.HexIntValueSetter getSetPosHandler() {
        return setPosHandler;
    }

    private HexIntValueElement.HexIntValueSetter setPosHandler;

    public final CtrlPropertiesElement.RunPropertiesGetter getAddCtrlPrHandler() {
        return addCtrlPrHandler;
    }

    private CtrlPropertiesElement.RunPropertiesSetterBase setCtrlPrHandler;

    private CtrlPropertiesElement.RunPropertiesGetter addCtrlPrHandler;
    private HexIntValueElement.HexIntValueFactory addPosHandler;

    public final HexIntValueElement getPos() {
        return pos;
    }

    /**
     * MathBar subclasses this in its setBarPrHandler, and invoke then assigns the instance as that
     * bar's barPr.
     */
    public static abstract class Setter extends Delegate {
        public abstract void invoke(MathBarProperties obj);
    }

    public static abstract class Adder extends Delegate {
    }
}
