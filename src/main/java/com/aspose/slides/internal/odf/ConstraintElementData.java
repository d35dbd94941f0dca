/*
 * Holds one constraint element: a set of enumerated, string and numeric attributes plus an
 * optional extension-list child. parseContent reads the attributes through parseAttributes, then
 * accepts only an extLst child and skips all others. writeContent writes each attribute back only
 * when it differs from the value resetFields assigned, except type, which it always writes. The
 * elementNames index is shared: position 0 is the child element and 1 to 11 are attributes. The
 * two delegates expose addExtLst and setExtLst, which share the extLst field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConstraintElementData extends ElementBase {
    public static abstract class AddExtLstDelegate extends Delegate {
    }

    public static abstract class SetExtLstDelegate extends Delegate {
    }

    /**
     * writeContent compares each field against these defaults and leaves out any attribute whose
     * field still matches.
     */
    public static final int defaultFor = AxisSelectorMapper.parse("self");
    public static final int defaultPtType = PointTypeMap.parse("all");
    public static final int defaultRefType = NumericRuleTypeParser.parse("none");
    public static final int defaultRefFor = AxisSelectorMapper.parse("self");
    public static final int defaultRefPtType = PointTypeMap.parse("all");
    public static final int defaultOp = OperatorCodec.parse("none");
    /**
     * Position 0 is the only child element name and 1 to 11 are attribute names. The case labels
     * in parseAttributes and parseContent rely on this order.
     */
    private static final NameIndex elementNames = new NameIndex("extLst", "type", "for", "forName", "ptType", "refType", "refFor", "refForName", "refPtType", "op", "val", "fact");
    private int op;
    private int type;
    private int forSelector;
    private double val;
    private String forName;
    private double fact;
    /**
     * Optional child. It is null until parsed or created by addExtLst, and writeContent writes it
     * only when it is non-null.
     */
    private ExtensionList2 extLst;
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;
    private ExtensionCollection.ExtensionSetter setExtLstDelegate;
    private int ptType;
    private int refType;
    private int refFor;
    private String refForName;
    private int refPtType;

    public ConstraintElementData() {
        init();
    }

    public ConstraintElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the extension list on the first call. A second call while a list is held throws, so
     * this path never yields more than one.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionList2();
    }

    /**
     * The cast requires an ExtensionList2, and any other ExtensionCollection subtype raises
     * ClassCastException. Passing null clears the list, so writeContent then omits it.
     */
    private void setExtLst(ExtensionCollection extLnst) {
        extLst = (ExtensionList2)extLnst;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean matched;

        // Matching works in two steps: the name as written first, then resolveName. Unknown
        // attributes, and one named extLst at index 0, leave every field unchanged.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            matched = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 1:
                    type = NumericRuleTypeParser.parse(reader.getValue());
                    break;
                case 2:
                    forSelector = AxisSelectorMapper.parse(reader.getValue());
                    break;
                case 3:
                    forName = reader.getValue();
                    break;
                case 4:
                    ptType = PointTypeMap.parse(reader.getValue());
                    break;
                case 5:
                    refType = NumericRuleTypeParser.parse(reader.getValue());
                    break;
                case 6:
                    refFor = AxisSelectorMapper.parse(reader.getValue());
                    break;
                case 7:
                    refForName = reader.getValue();
                    break;
                case 8:
                    refPtType = PointTypeMap.parse(reader.getValue());
                    break;
                case 9:
                    op = OperatorCodec.parse(reader.getValue());
                    break;
                case 10:
                    // val and fact are parsed as doubles; for example fact="0.5" stores 0.5, which
                    // writeContent writes back because it differs from 1.0.
                    val = parseDouble(reader.getValue());
                    break;
                case 11:
                    fact = parseDouble(reader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 1:
                        type = NumericRuleTypeParser.parse(reader.getValue());
                        break;
                    case 2:
                        forSelector = AxisSelectorMapper.parse(reader.getValue());
                        break;
                    case 3:
                        forName = reader.getValue();
                        break;
                    case 4:
                        ptType = PointTypeMap.parse(reader.getValue());
                        break;
                    case 5:
                        refType = NumericRuleTypeParser.parse(reader.getValue());
                        break;
                    case 6:
                        refFor = AxisSelectorMapper.parse(reader.getValue());
                        break;
                    case 7:
                        refForName = reader.getValue();
                        break;
                    case 8:
                        refPtType = PointTypeMap.parse(reader.getValue());
                        break;
                    case 9:
                        op = OperatorCodec.parse(reader.getValue());
                        break;
                    case 10:
                        val = parseDouble(reader.getValue());
                        break;
                    case 11:
                        fact = parseDouble(reader.getValue());
                        break;
                }
            }
        }

        // Moves back to the element, so isEmptyElement in parseContent refers to it rather than to
        // the last attribute.
        reader.moveToElement();
    }

    public final int getPtType() {
        return ptType;
    }

    public final int getRefType() {
        return refType;
    }

    public final int getRefFor() {
        return refFor;
    }

    @Override
    protected void resetFields() {
        // -1 marks type as not yet read. writeContent still formats and writes it unconditionally.
        type = -1;
        forSelector = defaultFor;
        forName = "";
        ptType = defaultPtType;
        refType = defaultRefType;
        refFor = defaultRefFor;
        refForName = "";
        refPtType = defaultRefPtType;
        op = defaultOp;
        // 0.0 and 1.0 are the values at which writeContent leaves val and fact out.
        val = 0.0d;
        fact = 1.0d;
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

            // An extLst child replaces any list held before, whereas addExtLst refuses a second
            // one. Every other child is skipped with its subtree.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    extLst = new ExtensionList2(reader);
                    break;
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
        // Written even when type is still -1 from resetFields.
        writer.writeUriAttribute("type", NumericRuleTypeParser.format(this.type));
        if (this.forSelector != defaultFor) {
            writer.writeUriAttribute("for", AxisSelectorMapper.format(this.forSelector));
        }
        // An empty forName counts as unset and is not written; refForName is treated the same way.
        if (!"".equals(this.forName)) {
            writer.writeUriAttribute("forName", this.forName);
        }
        if (this.ptType != defaultPtType) {
            writer.writeUriAttribute("ptType", PointTypeMap.format(this.ptType));
        }
        if (this.refType != defaultRefType) {
            writer.writeUriAttribute("refType", NumericRuleTypeParser.format(this.refType));
        }
        if (this.refFor != defaultRefFor) {
            writer.writeUriAttribute("refFor", AxisSelectorMapper.format(this.refFor));
        }
        if (!"".equals(this.refForName)) {
            writer.writeUriAttribute("refForName", this.refForName);
        }
        if (this.refPtType != defaultRefPtType) {
            writer.writeUriAttribute("refPtType", PointTypeMap.format(this.refPtType));
        }
        if (this.op != defaultOp) {
            writer.writeUriAttribute("op", OperatorCodec.format(this.op));
        }
        // These are exact comparisons with the defaults, so any other value, such as 1e-9, is
        // written through formatDouble.
        if (this.val != 0.0d) {
            writer.writeUriAttribute("val", NameValidator.formatDouble(this.val));
        }
        if (this.fact != 1.0d) {
            writer.writeUriAttribute("fact", NameValidator.formatDouble(this.fact));
        }
        // The extension list comes after all attributes, because attributes must be written before
        // child content. It always uses the prefix "dgm" and the name "extLst".
        if (this.extLst != null) {
            this.extLst.writeContent("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final String getRefForName() {
        return refForName;
    }

    @Override
    protected void onConstructed() {
    }

    public final int getRefPtType() {
        return refPtType;
    }

    @Override
    protected void initDelegates() {
        // Binds addExtLst and setExtLst to the ExtensionCollection delegate types, each with its
        // own identifier string.
        addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Returns -1 when no type attribute has been read since resetFields.
     */
    public final int getType() {
        return type;
    }

    public final int getOp() {
        return op;
    }

    public final int getFor() {
        return forSelector;
    }

    public final double getVal() {
        return val;
    }

    public final String getForName() {
        return forName;
    }

    public final double getFact() {
        return fact;
    }
}
