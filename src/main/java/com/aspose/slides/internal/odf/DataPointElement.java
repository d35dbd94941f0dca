/*
 * Holds one chart data point in memory: its idx attribute plus optional spPr and extLst children.
 * The reader constructor passes the reader to parseElement; parseContent reads idx in
 * readChildren, then reads each known child with that child's reader constructor and skips unknown
 * ones, stopping at the matching end tag. initDelegates wires the factory and setter delegates to
 * the private add and set methods, and addSpPr allows only one spPr. writeContent always emits
 * idx, then spPr and extLst if present, with the cx prefix on the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Data point element: an index with its own shape properties and extension list.
 */
public class DataPointElement extends ElementBase {

    /**
     * Indexes 0 and 1 are child elements handled in parseContent, and index 2 is the idx attribute
     * handled in readChildren. The case numbers depend on this order.
     */
    private final static NameIndex childNames =
            new NameIndex("spPr", "extLst", "idx");
    /**
     * Stored in a long because the attribute is an unsigned 32-bit value. resetFields does not
     * touch it, so a new element starts at 0.
     */
    private long idx;
    private ShapeProperties spPr;
    private ExtensionListElement2 extLst;

    /**
     * Constructs this element with all attributes default.
     */
    public DataPointElement() {
        init();
    }

    /**
     * Constructs this element, reading all the attributes and child nodes from reader specified.
     *
     * @param reader the XmlReader to read all data from.
     */
    public DataPointElement(XmlReader reader) {
        parseElement(reader);
    }

    private ShapeProperties.Factory spPrFactory;

    /**
     * Returns delegate that adds the SpPr sub-element.
     */
    public final ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    /**
     * Throws once spPr is set, whether by an earlier call, setSpPr or parsing. setSpPr itself
     * replaces the value without this check.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        return spPr = new ShapeProperties();
    }

    private ShapeProperties.Setter spPrSetter;

    /**
     * Returns SpPr sub-element.
     */
    public final ShapeProperties getSpPr() {
        return spPr;
    }

    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    private ExtensionListElement2.ExtensionListFactory extLstFactory;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;

    /**
     * Returns delegate that sets the ExtLst sub-element.
     */
    public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Returns ExtLst sub-element.
     */
    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    private void setExtLst(ExtensionListElement2 value) {
        extLst = value;
    }

    /**
     * Returns the idx attribute, an unsigned 32-bit value.
     */
    public final long getIdx() {
        return idx;
    }

    public final void setIdx(long value) {
        idx = value;
    }

    /**
     * Each delegate that defines create, setValue or apply forwards to the private add or set
     * method of this instance; getDelegateId returns a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPrInternal()";
            }
        };

        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties value) {
                setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData." +
                        "SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        extLstFactory = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public void apply(ExtensionListElement2 value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData." +
                        "SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Nothing to reset: there are no lists, and idx keeps its value.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            // The first attempt matches the plain local name against index 2.
            if (childNames.indexOf(reader.getLocalName()) != 2) {  // 2 = "idx"
                matched = false;
            } else {
                // Keeps only the low 32 bits of the parsed value, so idx stays within 0 to
                // 4294967295. For example, a parsed int of -1 becomes 4294967295.
                idx = NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
            }
            // This fallback tries the name given by resolveName, and only when the local name did
            // not match, so idx is parsed at most once per attribute.
            if (!matched && childNames.indexOf(resolveName(reader)) == 2)
                idx = NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
        }
        reader.endAttributes();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();
        readChildren(reader);  // read attributes
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Stops at the end tag named like the start element or when no node is left. After skip(),
        // the node it left the reader on is examined without another read().
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {  // spPr
                    // A second spPr or extLst replaces the first; no duplicate check is made on
                    // this path.
                    spPr = new ShapeProperties(reader);
                    continue;
                }
                case 1: {  // extLst
                    extLst = new ExtensionListElement2(reader);
                    continue;
                }
                default: {
                    // Unknown children are skipped with their whole subtree, and skipped is set so
                    // the loop head does not read past the next node.
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    /**
     * Writes its content into OoxmlRelationshipWriter writer in usual course.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // idx is written even when it is 0, unlike pos in DataLabelsElement. formatUInt turns the
        // long back into text.
        writer.writeUriAttribute("idx", NameValidator.formatUInt(idx));
        ShapeProperties spPr = this.spPr;
        // Optional children follow the attribute in a fixed order, spPr then extLst, each with the
        // cx prefix and omitted when null.
        if (spPr != null) spPr.writeContent("cx", writer, "spPr");
        ExtensionListElement2 extLst = this.extLst;
        if (extLst != null) extLst.writeContent("cx", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Base class for delegates that create a DataPointElement.
     */
    static public abstract class DataPointFactory extends Delegate {

        public abstract DataPointElement create();
    }

    /**
     * Base class for delegates that set a DataPointElement.
     */
    static public abstract class DataPointSetterBase extends Delegate {
    }
}
